/*
 * Hosts the exchange-record list. The view model comes from the app factory and is bound to the
 * layout variable from initVariableId. The list, the empty state and the request all live in that
 * view model, so this activity only sets dark status-bar text and supplies the layout.
 */
package com.allarel.petsimulator.ui.mine.exchangerecord;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.databinding.ActivityExchangeRecordBinding;
import com.chad.library.BR;
import com.gyf.immersionbar.ImmersionBar;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ExchangeRecordActivity extends BaseActivity<ActivityExchangeRecordBinding, ExchangeRecordModel> {

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public ExchangeRecordModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // Scoped to this activity, so a recreated activity reuses the same view model and its
        // loaded list instead of starting a new request.
        return ViewModelProviders.of(this, factory).get(ExchangeRecordModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();


    }

    @Override
    public void initViewObservable() {

    }



    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_exchange_record;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
