/*
 * Routes the platform show and dismiss callbacks into the overridable onShow and onDismiss hooks,
 * and refuses to show a dialog that is already showing or whose activity is finishing or
 * destroyed. Every constructor calls init, so a subclass gets both hooks just by overriding them.
 */
package com.allarel.petsimulator.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

public class BaseDialog extends Dialog {
    public BaseDialog(@NonNull Context context) {
        super(context);
        init();

    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        // Dialog keeps one dismiss listener and one show listener; calling either setter elsewhere
        // replaces these, and the matching hook stops firing.
        setOnDismissListener(dialog -> {
            onDismiss();
        });
        setOnShowListener(dialog -> {
            onShow();
        });
    }

    public void onDismiss() {
    }

    public void onShow() {

    }


    @Override
    public void show() {
        // When couldShow returns false the call is dropped with no error.
        if (couldShow()) {
            super.show();
        }

    }

    /**
     * 仅在未显示、且所属 Activity 未销毁也未结束时允许显示。
     * 这里用 context 判断，context 不是 Activity 时改用 getOwnerActivity()。
     */
    private boolean couldShow() {
        Context context = getContext();
        if (isShowing()) {
            return false;
        }

        // Example: an Activity context that is finishing gives false; a non-Activity context with
        // no owner activity gives true.
        if (context instanceof Activity) {
            if (!((Activity) context).isDestroyed()) {
                if (!((Activity) context).isFinishing()) {
                    return true;
                }
            }

        } else {
            if (getOwnerActivity() != null) {
                if (!getOwnerActivity().isDestroyed()) {
                    if (!getOwnerActivity().isFinishing()) {
                        return true;
                    }
                }
            } else {
                return true;
            }
        }

        return false;
    }
}
