package com.allarel.petsimulator.listener;

import android.os.Bundle;

/**
 * Lets a helper notify its view model; what is a VMNotifyCode value.
 */
public interface OnVMNotifyListener {
    void onVMNotify(Bundle bundle, int what);
}
