/*
 * Hosts the clock-in flow by swapping between a choose screen and a detail screen in response to
 * two one-shot events from ClockInModel. The view model decides which screen to show and packs its
 * data into a Bundle. The activity only builds the matching fragment, attaches the Bundle as its
 * arguments, and replaces whatever currently fills android.R.id.content. A null Bundle on the
 * choose event is treated as a request to reload from the server, not as a screen to show, so the
 * choose screen appears only once a response arrives.
 */
package com.allarel.petsimulator.ui.activity.clockin;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.databinding.ActivityClockInBinding;
import com.allarel.petsimulator.ui.activity.clockin.choose.ClockInChooseFragment;
import com.allarel.petsimulator.ui.activity.clockin.detail.ClockInDetailFragment;
import com.chad.library.BR;
import com.gyf.immersionbar.ImmersionBar;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ClockInActivity extends BaseActivity<ActivityClockInBinding, ClockInModel> {

    /**
     * Argument keys written by ClockInModel and read back by the fragments, such as
     * ClockInChooseFragment, so each key must match on both sides.
     */
    public static final String BUNDLE_FAKE_EXCHANGE_LIST = "key_fake_exchange_list";
    public static final String BUNDLE_SKIN_LIST = "key_skin_list";
    public static final String BUNDLE_CDN_PREFIX = "key_cdn_prefix";
    public static final String BUNDLE_SELECTED_SKIN = "key_selected_skin";

    @Override
    public void initParam() {
        super.initParam();
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_clock_in;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ClockInModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(ClockInModel.class);
    }

    @Override
    public void initViewObservable() {
        // Each observer receives the Bundle passed to setValue in ClockInModel, which may be null.
        viewModel.switchToChoose.observe(this, this::showChoose);
        viewModel.switchToDetail.observe(this, this::showDetail);
    }

    /**
     * A null Bundle means go back to choose by reloading: loadData's response later returns here
     * or in showDetail with a filled Bundle, depending on whether a skin is already selected.
     */
    private void showChoose(Bundle bundle) {
        if (bundle == null) {
            viewModel.loadData();
        } else {
            ClockInChooseFragment chooseFragment = new ClockInChooseFragment();
            chooseFragment.setArguments(bundle);
            FragmentManager sfm = getSupportFragmentManager();
            FragmentTransaction transaction = sfm.beginTransaction();
            // replace removes whichever screen was showing, so only one of the two fragments fills
            // the content area, and no back-stack entry is added.
            transaction.replace(android.R.id.content, chooseFragment);
            transaction.commit();
        }
    }

    private void showDetail(Bundle bundle) {
        // Without a Bundle there is no skin to show, so the event is ignored and the current
        // screen stays.
        if (bundle == null) {
            return;
        }
        ClockInDetailFragment detailFragment = new ClockInDetailFragment();
        detailFragment.setArguments(bundle);
        FragmentManager sfm = getSupportFragmentManager();
        FragmentTransaction transaction = sfm.beginTransaction();
        transaction.replace(android.R.id.content, detailFragment);
        transaction.commit();
    }
}
