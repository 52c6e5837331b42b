/*
 * Shows a reward amount in a dialog that the back key cannot close. The close button and the "get
 * it" button both dismiss it. onDismiss then calls the optional listener.
 */
package com.allarel.petsimulator.dialog;

import android.content.Context;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.databinding.DialogUserRewardBinding;

public class UserRewardDialog extends BaseDialog {

    private final DialogUserRewardBinding binding;

    private OnDismissListener onDismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public UserRewardDialog(Context context) {
        super(context, R.style.dialog_no_title);

        // Inflated in the constructor, so setRewardNum can be called before show.
        binding = DialogUserRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        setCancelable(false);

        binding.close.setOnClickListener(view -> {
            dismiss();
        });

        binding.getIt.setOnClickListener(view -> {
            dismiss();
        });
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setRewardNum(int num) {
        // The number is shown as its decimal text, for example 50 becomes "50".
        binding.reward.setText(String.valueOf(num));
    }

    @Override
    public void onDismiss() {
        // Skipped when no listener has been set.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
