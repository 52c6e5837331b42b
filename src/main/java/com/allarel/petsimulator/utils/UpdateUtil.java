/*
 * update compares the server's version number with the installed versionCode and, if the server's
 * is newer, shows a dialog on the top activity. Its positive button calls download, which fetches
 * the apk on the io scheduler, hashing it as it writes. On the main thread the file then goes to
 * install, which opens the package installer through a FileProvider URI. A forced update gives a
 * dialog that cannot be cancelled and has no "later" button.
 */
package com.allarel.petsimulator.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.allarel.petsimulator.bean.ApkInfoBean;
import com.allarel.petsimulator.http.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.ToastUtils;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * In-app update: offers a newer apkVersionNum than the installed versionCode, downloads apkUrl
 * (resolved against the app's host, so a relative path is served by it), checks md5 and installs.
 */
public class UpdateUtil {

    public static void update(Context context, ApkInfoBean apkInfo) {
        long versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // If the lookup fails, versionCode 0 makes any positive server version count as newer.
            versionCode = 0;
        }
        // apkVersionNum must parse as a long; for example, "12" against versionCode 11 goes on to
        // the dialog, while "11" stops here.
        if (TextUtils.isEmpty(apkInfo.apkVersionNum) || Long.parseLong(apkInfo.apkVersionNum) <= versionCode) {
            ToastUtils.showShort("当前已是最新版本");
            return;
        }
        // The dialog needs an Activity rather than the passed Context, so it uses the last
        // activity on AppManager's stack.
        Activity activity = AppManager.getActivityStack().lastElement();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (apkInfo.apkVersion == null ? "" : apkInfo.apkVersion))
                .setMessage(apkInfo.apkUpdateContent)
                .setCancelable(!apkInfo.force)
                .setPositiveButton("立即更新", (dialog, which) -> download(context.getApplicationContext(), apkInfo));
        if (!apkInfo.force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private static void download(Context context, ApkInfoBean apkInfo) {
        ToastUtils.showShort("正在下载新版本");
        // Any exception thrown in the callable, including a bad HTTP status or an md5 mismatch,
        // reaches the error consumer and shows the failure toast.
        Observable.fromCallable(() -> {
            // OkHttp's resolve keeps an absolute apkUrl as it is and resolves a relative one
            // against the host.
            HttpUrl url = HttpUrl.get(RetrofitClient.host()).resolve(apkInfo.apkUrl);
            File file = new File(context.getCacheDir(), "update.apk");
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The call runs synchronously, which works here because the callable is subscribed on
            // the io scheduler.
            try (Response response = RetrofitClient.getInstance().callFactory().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // Hashing in the same loop as writing avoids reading the file a second time.
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        md5.update(buffer, 0, n);
                    }
                }
            }
            // %032x pads with leading zeros, so a digest that starts with a zero byte still gives
            // 32 hex digits, which are compared without regard to case.
            String sum = String.format("%032x", new BigInteger(1, md5.digest()));
            // When the server sends no md5, the check is skipped.
            if (!TextUtils.isEmpty(apkInfo.md5) && !apkInfo.md5.equalsIgnoreCase(sum)) {
                throw new IOException("md5 mismatch");
            }
            return file;
        }).compose(Rx2SchedulersUtils.observableIO2Main())
                .subscribe(file -> install(context, file), e -> ToastUtils.showShort("下载失败，请稍后重试"));
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".adFileProvider", apk),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_NEW_TASK is needed because the context is the application's and not an
        // activity's; the read grant lets the installer open the cached file.
        context.startActivity(intent);
    }
}
