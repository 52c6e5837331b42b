/*
 * Gives typed access to the close image and the getIt and reward text views of dialog_user_reward.
 * The layout declares no variables, so there are no setters, and callers fill the views and attach
 * listeners by hand. The static factories inflate or bind the layout and return its concrete
 * binding.
 */
package com.allarel.petsimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allarel.petsimulator.R;

/**
 * Binding for dialog_user_reward: the reward number and the close and get-it buttons, which all
 * dismiss the dialog.
 */
public abstract class DialogUserRewardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView getIt;
    @NonNull
    public final TextView reward;

    protected DialogUserRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView close, TextView getIt, TextView reward) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.getIt = getIt;
        this.reward = reward;
    }

    @NonNull
    public static DialogUserRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogUserRewardBinding>inflateInternal(inflater, R.layout.dialog_user_reward, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUserRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false: the returned root stays unattached until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserRewardBinding bind(@NonNull View view) {
        // Uses the default binding component, as both inflate overloads do.
        return (DialogUserRewardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_user_reward);
    }
}
