/*
 * Binds the fragment_mainindex_3 layout to a MainIndex3Model obtained from AppViewModelFactory.
 * Loading and list handling live in the model, since initData and initViewObservable do nothing
 * here.
 */
package com.allarel.petsimulator.ui.main.mainindex3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.databinding.FragmentMainindex3Binding;
import com.chad.library.BR;

import me.goldze.mvvmhabit.base.BaseFragment;

public class MainIndex3Fragment extends BaseFragment<FragmentMainindex3Binding, MainIndex3Model> {

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mainindex_3;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MainIndex3Model initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // ViewModelProviders.of(this, …) scopes the model to this fragment, so it survives
        // configuration changes for as long as the fragment lives.
        return ViewModelProviders.of(this, factory).get(MainIndex3Model.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }
}
