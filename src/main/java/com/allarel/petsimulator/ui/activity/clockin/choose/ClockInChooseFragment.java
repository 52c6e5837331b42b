/*
 * Shows the clock-in choose page. In initData it reads the exchange list, skin list and CDN prefix
 * that ClockInModel packed into its arguments and hands them to ClockInChooseModel. The other
 * overrides tie the vertical scrolling text view in the binding to the fragment's visibility: it
 * starts when the fragment is resumed or shown, stops when it is paused or hidden, and is released
 * before the view is destroyed.
 */
package com.allarel.petsimulator.ui.activity.clockin.choose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.bean.FakeExchangeBean;
import com.allarel.petsimulator.bean.SkinBean;
import com.allarel.petsimulator.databinding.FragmentClockInChooseBinding;
import com.allarel.petsimulator.ui.activity.clockin.ClockInActivity;
import com.chad.library.BR;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;

public class ClockInChooseFragment extends BaseFragment<FragmentClockInChooseBinding, ClockInChooseModel> {

    @Override
    public ClockInChooseModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(ClockInChooseModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_clock_in_choose;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        super.initData();
        // ClockInActivity sets the arguments before adding the fragment, so they are read without
        // a null check; a missing list comes back null, and setData skips it.
        Bundle arguments = getArguments();
        ArrayList<FakeExchangeBean> fakeExchangeBeans = arguments.getParcelableArrayList(ClockInActivity.BUNDLE_FAKE_EXCHANGE_LIST);
        List<SkinBean> skinBeans = arguments.getParcelableArrayList(ClockInActivity.BUNDLE_SKIN_LIST);
        String cdnPrefix = arguments.getString(ClockInActivity.BUNDLE_CDN_PREFIX);
        viewModel.setData(fakeExchangeBeans, skinBeans, cdnPrefix);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.verticalScrollText.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.verticalScrollText.stop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            binding.verticalScrollText.stop();
        } else {
            binding.verticalScrollText.start();
        }
    }

    @Override
    public void onDestroyView() {
        // The scroll text is released first, while binding still refers to this view.
        binding.verticalScrollText.release();
        super.onDestroyView();
    }
}
