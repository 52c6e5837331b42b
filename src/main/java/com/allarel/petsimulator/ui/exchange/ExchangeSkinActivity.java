/*
 * Hosts the diamond skin exchange screen: it binds the layout to an ExchangeViewModel obtained
 * through the app's factory, hands the launching intent's extras to the view model, and then sets
 * up visual behavior only. All exchange logic lives in the view model; the activity colors the
 * game name with a gradient, pushes the title bar below the status bar and hides the soft keyboard
 * on Done or on any scroll.
 */
package com.allarel.petsimulator.ui.exchange;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.databinding.ActivityExchangeSkinBinding;
import com.allarel.petsimulator.utils.KeyBoardUtil;
import com.allarel.petsimulator.utils.ScreenUtil;
import com.chad.library.BR;
import com.gyf.immersionbar.ImmersionBar;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 钻石皮肤兑换
 */
public class ExchangeSkinActivity extends BaseActivity<ActivityExchangeSkinBinding, ExchangeViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_exchange_skin;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ExchangeViewModel initViewModel() {
        ViewModelProvider.Factory factory = AppViewModelFactory.getInstance(getApplication());
        // ViewModelProviders scopes the instance to this activity, so the same view model is
        // reused across configuration changes instead of being rebuilt.
        return ViewModelProviders.of(this, factory).get(ExchangeViewModel.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        // Without extras setData is skipped, leaving tabIndex and exchangeFrom at 0, so the area
        // chooser stays visible and confirming takes the activity exchange branch.
        if (extras != null) {
            viewModel.setData(extras);
        }
        initGameNameGradient();
        initStatusBarMargin();
        initNicknameEdit();
        initListener();
    }

    private void initListener() {
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Called on every scroll step, so any scroll dismisses the keyboard while the
                // nickname is being typed.
                KeyBoardUtil.hide(ExchangeSkinActivity.this);
            }
        });
    }

    private void initNicknameEdit() {
        binding.nickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyBoardUtil.hide(ExchangeSkinActivity.this);
                    // Clearing focus removes the cursor from the field; returning true consumes
                    // Done, while other actions return false and get default handling.
                    binding.nickname.clearFocus();
                    return true;
                }
                return false;
            }
        });
    }

    private void initStatusBarMargin() {
        // The cast requires the title bar's parent to supply margin layout params, otherwise it
        // throws ClassCastException; the top margin equals the status bar height.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.titleBar.getLayoutParams();
        layoutParams.topMargin = ScreenUtil.getStatusHeight(this);
        binding.titleBar.setLayoutParams(layoutParams);
    }

    private void initGameNameGradient() {
        TextPaint paint = binding.gameName.getPaint();
        float height = paint.getTextSize();
        // Vertical gradient from y = 0 down to the text size in pixels; CLAMP keeps the end color
        // for glyph parts below that height, and setting it on the view's own paint colors the
        // text.
        Shader shader = new LinearGradient(0, 0, 0, height,
                Color.parseColor("#FFE99B"), Color.parseColor("#EAB840"), Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }
}
