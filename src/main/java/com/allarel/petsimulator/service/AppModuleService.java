package com.allarel.petsimulator.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.library.common.ModuleService;

/**
 * The app's ModuleService, registered with AppJoint by the Application. Toasts go through the main thread, since
 * the ad module calls from its io thread.
 */
public class AppModuleService implements ModuleService {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AppModuleService(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void toastShort(String msg) {
        handler.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }
}
