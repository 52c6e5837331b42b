/*
 * Shows a text message in a dialog that neither the back key nor an outside touch can close. Use
 * it as create, then setContent, then showDialog: onCreate copies the content into the TextView
 * once. setContent after the first show does not change the text on screen.
 */
package com.allarel.petsimulator.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.allarel.petsimulator.R;

public class ToastDialog extends Dialog {

    private TextView tvContent;
    private String content;

    private ToastDialog(Context context) {
        super(context, R.style.dialog_no_title);
    }

    public static ToastDialog create(Context context) {
        // Disables both cancel routes, so closing depends on code calling dismiss.
        return new ToastDialog(context).setCommonCanceledOnTouchOutside(false).setCommonCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_toast);

        tvContent = findViewById(R.id.tvContent);
        // A null content leaves the view with no text.
        tvContent.setText(content);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The 1f factor makes the width equal to the full default display width; the height stays
        // as the layout gives it.
        params.width = (int) (1f * window.getWindowManager().getDefaultDisplay().getWidth());
        window.setAttributes(params);
    }

    public ToastDialog setCommonCancelable(boolean cancelable) {
        this.setCancelable(cancelable);
        return this;
    }

    public ToastDialog setCommonCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public ToastDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Returns this, so a caller can keep the instance and dismiss it later.
     */
    public ToastDialog showDialog() {
        super.show();
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
