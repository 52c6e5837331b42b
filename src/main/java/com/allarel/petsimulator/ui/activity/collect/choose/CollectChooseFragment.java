/*
 * Shows the choose page. It reads the fake exchange list, the skin list and the CDN prefix from
 * the arguments that CollectModel built, and passes them to CollectChooseModel. The vertical
 * scrolling text in the binding runs only while the page is resumed and not hidden. It is released
 * before the view is destroyed.
 */
package com.allarel.petsimulator.ui.activity.collect.choose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.bean.FakeExchangeBean;
import com.allarel.petsimulator.bean.SkinBean;
import com.allarel.petsimulator.databinding.FragmentCollectChooseBinding;
import com.allarel.petsimulator.ui.activity.collect.CollectActivity;
import com.chad.library.BR;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;

public class CollectChooseFragment extends BaseFragment<FragmentCollectChooseBinding, CollectChooseModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_collect_choose;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CollectChooseModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(CollectChooseModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // The bundle is used without a null check. CollectActivity creates this fragment only from
        // a non-null bundle, so the arguments are always present.
        Bundle bundle = getArguments();
        ArrayList<FakeExchangeBean> fakeExchangeBeans = bundle.getParcelableArrayList(CollectActivity.BUNDLE_FAKE_EXCHANGE_DATA);
        ArrayList<SkinBean> skinBeans = bundle.getParcelableArrayList(CollectActivity.BUNDLE_SKIN_LIST);
        String cdnPrefix = bundle.getString(CollectActivity.BUNDLE_CDN_PREFIX);
        viewModel.setData(fakeExchangeBeans, skinBeans, cdnPrefix);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started on every resume, and stopped again in onPause.
        binding.verticalScrollText.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.verticalScrollText.stop();
    }

    /**
     * Show and hide transactions do not call onPause or onResume, so the scroller is stopped and
     * started here as well.
     */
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
        // The scroller is released before the superclass tears down the view.
        binding.verticalScrollText.release();
        super.onDestroyView();
    }
}
