/*
 * Shows the about screen. The base activity inflates the layout from initContentView and binds the
 * view model from the app factory to the variable from initVariableId, then calls initData and
 * initViewObservable. initData sets dark status-bar text and underlines the user-agreement and
 * privacy links, whose taps are handled by commands in the view model.
 */
package com.allarel.petsimulator.ui.mine.about;

import android.graphics.Paint;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.databinding.ActivityAboutBinding;
import com.chad.library.BR;
import com.gyf.immersionbar.ImmersionBar;

import me.goldze.mvvmhabit.base.BaseActivity;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, AboutViewModel> {

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public AboutViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // ViewModelProviders scopes the instance to this activity, so a recreated activity gets
        // the same view model back; the factory supplies the repository that the constructor
        // needs.
        return ViewModelProviders.of(this, factory).get(AboutViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        //添加下划线
        binding.tvUser.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvUser.getPaint().setAntiAlias(true);

        binding.tvPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvPrivacy.getPaint().setAntiAlias(true);


    }

    /**
     * 注册MVVM回调事件，观察视图与ViewModel之间动态关联的属性。
     */
    @Override
    public void initViewObservable() {
        viewModel.uc.enterEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean tag) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
