/*
 * Hosts the skin-collection flow and swaps between a choose screen and a detail screen when its
 * view model posts one of two events. The switchToChoose and switchToDetail events carry argument
 * bundles keyed by the four constants below. Each handler builds a new fragment with that bundle
 * and puts it in the window's content root. A null choose bundle instead asks the view model to
 * fetch the data again, and that fetch then posts one of the two events. The status-bar font is
 * light for the choose screen and dark for the detail screen.
 */
package com.allarel.petsimulator.ui.activity.collect;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.databinding.ActivityCollectBinding;
import com.allarel.petsimulator.ui.activity.collect.choose.CollectChooseFragment;
import com.allarel.petsimulator.ui.activity.collect.detail.CollectDetailFragment;
import com.chad.library.BR;
import com.gyf.immersionbar.ImmersionBar;

import me.goldze.mvvmhabit.base.BaseActivity;

public class CollectActivity extends BaseActivity<ActivityCollectBinding, CollectModel> {
    /**
     * Bundle keys written by CollectModel and read by the fragments, so a change to any value must
     * be made on both sides.
     */
    public static final String BUNDLE_FAKE_EXCHANGE_DATA = "key_fake_exchange_data";
    public static final String BUNDLE_SKIN_LIST = "key_skin_list";
    public static final String BUNDLE_CDN_PREFIX = "key_cdn_prefix";
    public static final String BUNDLE_SELECTED_SKIN = "key_selected_skin";

    @Override
    public void initParam() {
        super.initParam();
        // Starts with the light status-bar font, which matches the choose screen.
        initImmersion(false);
    }

    /**
     * 初始化沉浸式
     */
    private void initImmersion(boolean dark) {
        ImmersionBar.with(this)
                .statusBarDarkFont(dark)
                .init();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_collect;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CollectModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(CollectModel.class);
    }

    @Override
    public void initViewObservable() {
        viewModel.switchToChoose.observe(this, this::showChoose);
        viewModel.switchToDetail.observe(this, this::showDetail);
    }

    /**
     * 进入chooseFragment
     */
    private void showChoose(Bundle bundle) {
        // A null bundle comes from a "back to choose" bus event, which carries no list. Reloading
        // lets the server response decide again which screen to show, so the old list is not
        // reused.
        if (bundle == null) {
            viewModel.loadData();
        } else {
            CollectChooseFragment chooseFragment = new CollectChooseFragment();
            chooseFragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Replace removes any fragment already added to the content root, so only one of the
            // two screens is attached at a time. No back-stack entry is added, so back navigation
            // does not undo the swap.
            ft.replace(android.R.id.content, chooseFragment);
            ft.commit();
        }
        initImmersion(false);
    }

    private void showDetail(Bundle bundle) {
        CollectDetailFragment detailFragment = new CollectDetailFragment();
        detailFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(android.R.id.content, detailFragment);
        ft.commit();
        // The detail screen uses the dark status-bar font, and showChoose switches it back to
        // light.
        initImmersion(true);
    }
}
