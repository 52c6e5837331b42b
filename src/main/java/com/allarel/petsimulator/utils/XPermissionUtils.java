/*
 * Shows a dialog that sends the user to system settings. Its confirm button opens the system
 * screen listing installed applications. The notifying variant first stores a listener, then
 * reports code 10002 on both cancel and confirm. Instances come only from create, because the
 * constructor is private.
 */
package com.allarel.petsimulator.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.allarel.petsimulator.dialog.CommonDialog;
import com.allarel.petsimulator.listener.OnVMNotifyListener;

public class XPermissionUtils {

    /**
     * This context both builds the dialog and starts the settings activity.
     */
    private Context context;

    /**
     * Only the notifying variant sets this listener. It stays set for any later call on the same
     * instance.
     */
    private OnVMNotifyListener vmNotifyListener;

    /**
     * A null listener turns the notification into a no-op.
     */
    private void onVMNotify(Bundle bundle, int what) {
        if (vmNotifyListener != null) {
            vmNotifyListener.onVMNotify(bundle, what);
        }
    }

    public static XPermissionUtils create(Context context) {
        return new XPermissionUtils(context);
    }

    private XPermissionUtils(Context context) {
        this.context = context;
    }

    public void showSetPermissionDialog(String msg) {
        CommonDialog.create(context)
                .setMessage(msg)
                .initCancelButton(true, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .initConfirmButton(true, "前去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // startActivity throws if no activity handles the intent. The
                            // exception is caught and printed, so the click cannot crash the app.
                            context.startActivity(getAppDetailSettingIntent());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .showDialog();
    }

    public void showSetPermissionDialogWithNotify(String msg, OnVMNotifyListener vmNotifyListener) {
        this.vmNotifyListener = vmNotifyListener;

        CommonDialog.create(context)
                .setMessage(msg)
                .initCancelButton(true, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both buttons send the same code with a null bundle, so the listener
                        // cannot tell cancel from confirm.
                        onVMNotify(null, 10002);
                    }
                })
                .initConfirmButton(true, "前去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The notification is sent before the launch attempt, so it is delivered
                        // even when opening settings fails.
                        onVMNotify(null, 10002);
                        try {
                            context.startActivity(getAppDetailSettingIntent());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .showDialog();
    }

    /**
     * 获取应用管理设置页面intent
     */
    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity, such
        // as an application context.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This opens the general list of applications, not one app's detail page; no package data
        // is attached.
        localIntent.setAction(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
        return localIntent;
    }
}
