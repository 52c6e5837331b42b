/*
 * Wraps one spot-welfare entry as a row view model that keeps its parent SignInViewModel and holds
 * the response bean in an observable field for the item layout.
 */
package com.allarel.petsimulator.ui.common.signin;

import androidx.databinding.ObservableField;

import com.allarel.petsimulator.response.SignInResponse;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class SpotItemModel extends ItemViewModel<SignInViewModel> {
    public ObservableField<SignInResponse.SpotWelfaresBean> entity = new ObservableField<>();

    public SpotItemModel(SignInViewModel viewModel, SignInResponse.SpotWelfaresBean model) {
        super(viewModel);
        entity.set(model);
    }

}
