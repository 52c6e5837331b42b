/*
 * Performs one-time setup of the base library: it keeps the application context, builds the
 * library's directory tree under the app's internal files directory through PrisaviaDirManager,
 * and points the shared HttpCacheManager at the AD_HTTP directory. The directory manager must be
 * initialized before createAll and getDirPath are called, which is why those steps run in this
 * order.
 */
package com.prisavia.library.base;

import android.content.Context;

import com.prisavia.library.base.cache.HttpCacheManager;
import com.prisavia.library.base.file.PrisaviaDir;
import com.prisavia.library.base.file.PrisaviaDirContext;
import com.prisavia.library.base.file.PrisaviaDirManager;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * Android 基础库。
 * 在应用的 Application 的 onCreate 调用 LibsCore.init
 */
public class LibsCore {

    public static Integer tgPlatform;
    public static String channel;
    private static Context context;
    /**
     * True until the first init finishes; later calls skip the whole setup block.
     */
    private static AtomicBoolean atomicBoolean = new AtomicBoolean(true);

    public static void init(Context application, int tgPlatform) {
        // Runs on every call, so a repeated init still replaces tgPlatform even though the rest is
        // skipped.
        LibsCore.tgPlatform = tgPlatform;
        if (atomicBoolean.get()) {
            context = application.getApplicationContext();
            LibsCore.tgPlatform = tgPlatform;
            PrisaviaDirManager.init(new PrisaviaDirContext(getRootPath(application)));
            PrisaviaDirManager.getInstance().createAll();
            HttpCacheManager.getInstance().setHttpCachePath(PrisaviaDirManager.getDirPath(PrisaviaDir.AD_HTTP));

            // 预先加载 AsyncTask 类
            try {
                Class.forName("android.os.AsyncTask");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            atomicBoolean.set(false);
        }
    }

    /**
     * Null until init has run.
     */
    public static Context getApplication() {
        return context;
    }

    private static String getRootPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }


    private static File getRandomFileDir(File dir) {
        File file2 = new File(dir, UUID.randomUUID() + "");
        if (file2.exists()) file2.delete();
        if (file2.mkdirs()) {
            file2.delete();
            return dir.getAbsoluteFile();
        } else {
            return null;
        }
    }
}
