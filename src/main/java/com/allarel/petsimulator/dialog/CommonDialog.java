/*
 * Builds a general message dialog from chained setters that only store values; onCreate, which
 * Dialog runs once on the first show, copies them into the views. Setters called after the first
 * show therefore do not reach the views. The title, each button and the left icon appear only when
 * configured, and each button can dismiss before calling its listener. The class extends Dialog
 * directly, so showDialog gets none of BaseDialog's show checks.
 */
package com.allarel.petsimulator.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.allarel.petsimulator.R;

/**
 * 通用的Dialog
 */
public class CommonDialog extends Dialog {
    private TextView tv_title;
    private TextView tv_msg;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private ImageView ivTitleLeftIcon;

    private String title;
    private String msg;
    private String cancel;
    private String confirm;
    /**
     * -1 means no icon; in that case onCreate leaves the icon view's visibility as the layout sets
     * it.
     */
    private int titleLeftIconResource = -1;
    private boolean isCancelShow;
    private boolean isConfirmShow;
    private boolean isShowTitle;
    /**
     * On by default, so button clicks close the dialog unless setAutoDismiss(false) is called.
     */
    private boolean isAutoDismiss = true;
    private View.OnClickListener confirmListener, cancelListener, titleLeftIconListener;
    private Spannable spannable;


    /**
     * Private; callers use create, which also turns on back-key cancel and outside-touch cancel.
     */
    private CommonDialog(Context context) {
        super(context, R.style.dialog_no_title);

    }

    /**
     * 初始化配置
     *
     * @param context 上下文环境
     */
    public static CommonDialog create(Context context) {
        return new CommonDialog(context)
                .setCommonCanceledOnTouchOutside(true)
                .setCommonCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
//初始化控件
        tv_title = findViewById(R.id.tv_title);
        tv_msg = findViewById(R.id.tv_msg);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        ivTitleLeftIcon = findViewById(R.id.iv_title_left);
        //具体控件的赋值
        tv_title.setText(title);
        // A Spannable set through setMessage(Spannable) takes precedence over the plain string.
        if (spannable != null) {
            tv_msg.setText(spannable);
        } else {
            tv_msg.setText(msg);
        }
        if (titleLeftIconResource != -1) {
            ivTitleLeftIcon.setVisibility(View.VISIBLE);
            ivTitleLeftIcon.setImageResource(titleLeftIconResource);
        }

        //该区域是按钮的赋值相关
        //两个按钮不同时显示时隐藏中间分隔线
        if (!isCancelShow || !isConfirmShow) {
            // Example: with only the confirm button shown, isCancelShow is false and the separator
            // is hidden.
            findViewById(R.id.line_center).setVisibility(View.GONE);
        }
        tv_title.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        tv_cancel.setVisibility(isCancelShow ? View.VISIBLE : View.GONE);
        if (isCancelShow) {//取消按钮
            tv_cancel.setText(cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed first, then the listener runs.
                    if (isAutoDismiss) {
                        dismiss();
                    }

                    if (cancelListener != null) {
                        cancelListener.onClick(view);
                    }
                }
            });

        }
        tv_confirm.setVisibility(isConfirmShow ? View.VISIBLE : View.GONE);
        if (isConfirmShow) {//确认按钮
            tv_confirm.setText(confirm);
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isAutoDismiss) {
                        dismiss();
                    }

                    if (confirmListener != null) {
                        confirmListener.onClick(view);
                    }
                }
            });
        }

        // Set even when no icon was configured; the listener is null-checked at click time.
        ivTitleLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titleLeftIconListener != null) {
                    titleLeftIconListener.onClick(view);
                }
            }
        });
        //关于Dialog大小的设置
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        // Multiplying by 1.0F keeps the full display width, e.g. 1080 px gives 1080; only the
        // width is changed.
        lp.width = (int) (d.getWidth() * 1.0F); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(lp);
    }

    //设置title是否可见
    public CommonDialog setTitleIsShow(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
        return this;
    }

    //设置是否可以取消
    public CommonDialog setCommonCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    //设置是否可以点击空白消失
    public CommonDialog setCommonCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        return this;
    }

    //设置标题
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    //设置内容
    public CommonDialog setMessage(String msg) {
        this.msg = msg;
        return this;
    }

    public CommonDialog setMessage(Spannable spannable) {
        this.spannable = spannable;
        return this;
    }

    public CommonDialog setAutoDismiss(boolean autoDismiss) {
        this.isAutoDismiss = autoDismiss;
        return this;
    }

    //设置取消按钮
    public CommonDialog initCancelButton(boolean isShow, String cancel, View.OnClickListener cancelListener) {
        this.isCancelShow = isShow;
        this.cancel = cancel;
        this.cancelListener = cancelListener;
        return this;
    }


    //设置确认按钮
    public CommonDialog initConfirmButton(boolean isShow, String confirm, View.OnClickListener confirmListener) {
        this.isConfirmShow = isShow;
        this.confirm = confirm;
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * The icon is shown only when resource is not -1.
     */
    public CommonDialog initTitleLeftIcon(int resource, View.OnClickListener titleLeftIconListener) {
        this.titleLeftIconListener = titleLeftIconListener;
        this.titleLeftIconResource = resource;
        return this;
    }

    //显示
    public CommonDialog showDialog() {
        // Calls Dialog.show directly; the first call triggers onCreate.
        super.show();
        return this;
    }

    //设置触摸
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


}
