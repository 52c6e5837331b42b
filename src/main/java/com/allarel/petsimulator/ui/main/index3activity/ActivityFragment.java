/*
 * Hosts the activity list screen. It gets an ActivityModel through the app's factory and binds it
 * to the layout's viewModel variable. It turns off pull-to-refresh and load-more on the refresh
 * layout. It calls autoLoad whenever the fragment resumes or becomes visible again, and the model
 * decides whether a request is actually needed.
 */
package com.allarel.petsimulator.ui.main.index3activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.databinding.FragmentActivityBinding;
import com.chad.library.BR;

import me.goldze.mvvmhabit.base.BaseFragment;

public class ActivityFragment extends BaseFragment<FragmentActivityBinding, ActivityModel> {
    @Override
    public ActivityModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(ActivityModel.class);
    }

    @Override
    public void initData() {
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setNoMoreData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.autoLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the change to visible starts a load; hiding the fragment does nothing.
        if (!hidden) {
            viewModel.autoLoad();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_activity;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
