/*
 * Item view model for one online-reward entry of a sign-in response, tied to SignInViewModel and
 * exposing that entry as an observable field for data binding.
 */
package com.allarel.petsimulator.ui.common.signin;

import androidx.databinding.ObservableField;

import com.allarel.petsimulator.response.SignInResponse;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class OnlineItemModel extends ItemViewModel<SignInViewModel> {
    public ObservableField<SignInResponse.OnlineRewardsBean> entity = new ObservableField<>();

    public OnlineItemModel(SignInViewModel viewModel, SignInResponse.OnlineRewardsBean entity) {
        super(viewModel);
        this.entity.set(entity);
    }
}
