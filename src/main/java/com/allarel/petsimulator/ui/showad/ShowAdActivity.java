/*
 * Hosts the activity_showad layout with a plain BaseViewModel bound to its viewModel variable. Its
 * only own work is in initData, which sets dark status bar icons through ImmersionBar; every other
 * override simply defers to the base class.
 */
package com.allarel.petsimulator.ui.showad;

import android.os.Bundle;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.databinding.ActivityShowadBinding;
import com.chad.library.BR;
import com.gyf.immersionbar.ImmersionBar;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class ShowAdActivity extends BaseActivity<ActivityShowadBinding, BaseViewModel> {

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // The 0.2f is the status bar transparency ImmersionBar applies on devices that cannot draw
        // dark status bar icons.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_showad;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
