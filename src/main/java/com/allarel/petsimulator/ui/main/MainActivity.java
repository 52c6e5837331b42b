/*
 * Hosts four tab fragments under a custom bottom navigation bar and switches between them by
 * hiding every tagged fragment and then showing or adding the selected one. The bottom tabs and
 * the fragment list use the same order, so a tab index is also a list index and a fragment tag.
 * Tab changes can come from a tap on the bar or from a SwitchTabBean event, which the view model
 * turns into switchTabEvent. Child fragments also call setFreshBean and insertRecord on this
 * activity. A second back press within five seconds sends the user to the home screen.
 */
package com.allarel.petsimulator.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.bean.SwitchTabBean;
import com.allarel.petsimulator.databinding.ActivityMainBinding;
import com.allarel.petsimulator.response.IndexDataResponse;
import com.allarel.petsimulator.room.record.RecordData;
import com.allarel.petsimulator.ui.common.signin.SignInActivity;
import com.allarel.petsimulator.ui.main.index1store.StoreFragment;
import com.allarel.petsimulator.ui.main.index3activity.ActivityFragment;
import com.allarel.petsimulator.ui.main.mainindex2.MainIndex2Fragment;
import com.allarel.petsimulator.ui.main.mainindex4.MainIndex4Fragment;
import com.allarel.petsimulator.view.TabNormal;
import com.chad.library.BR;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {
    private NavigationController navigationController;
    /**
     * Holds one instance per tab, in tab order; an instance here is only added when the fragment
     * manager has nothing yet under that index's tag.
     */
    private List<Fragment> mFragments;
    //记录用户首次点击返回键的时间
    private long lastBackPressTime;
    /**
     * Makes setFreshBean act on its first call only; it is set to false before any branch runs.
     */
    private boolean firstFresh = true;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public MainViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(MainViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // initFragment must run first: it fills mFragments and shows tab 0, and the selection
        // listener registered in initBottomTab reads that list.
        initFragment();
        initBottomTab();
    }


    @Override
    public void initViewObservable() {
        // SingleLiveEvent gives each posted SwitchTabBean to this observer once; a null value is
        // ignored.
        viewModel.uc.switchTabEvent.observe(this, new Observer<SwitchTabBean>() {
            @Override
            public void onChanged(@Nullable SwitchTabBean switchTabBean) {
                if (switchTabBean != null) {
                    switchTabIndex(switchTabBean.getIndex());
                }
            }
        });
    }


    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new StoreFragment());
        mFragments.add(new MainIndex2Fragment());
        mFragments.add(new ActivityFragment());
        mFragments.add(new MainIndex4Fragment());
        // Shows the first tab at start-up, before the bottom bar exists.
        commitAllowingStateLoss(0);
    }

    /**
     * 创建自定义底部导航控件
     *
     * @param itemNormalResID 未选中时状态(资源ID)
     * @param itemCheckedID   选中时状态(资源ID)
     * @param text            显示的文本
     * @param defaultTextColor 默认颜色（未选中时颜色）
     * @param checkTextColor  选中时颜色
     * @return 控件
     */
    private BaseTabItem newItem(int itemNormalResID, int itemCheckedID, String text, int defaultTextColor, int checkTextColor) {
        TabNormal normalItemView = new TabNormal(this);
        normalItemView.initialize(itemNormalResID, itemCheckedID, text);
        normalItemView.setTextDefaultColor(defaultTextColor);
        normalItemView.setTextCheckedColor(checkTextColor);
        return normalItemView;
    }

    /**
     * 管理底部导航
     */
    private void initBottomTab() {
        // The four items must stay in the same order as mFragments, because the listener passes
        // the selected position straight to commitAllowingStateLoss as a list index.
        navigationController = binding.pagerBottomTab.custom()
                .addItem(newItem(R.drawable.icon_home_normal, R.drawable.icon_home_selected, getString(R.string.main_tab_store),
                        getResources().getColor(R.color.textColorVice), getResources().getColor(R.color.main_navigation_select)))
                .addItem(newItem(R.drawable.icon_welfare_normal, R.drawable.icon_welfare_selected, getString(R.string.main_tab_welfare),
                        getResources().getColor(R.color.textColorVice), getResources().getColor(R.color.main_navigation_select)))
                .addItem(newItem(R.drawable.icon_activity_normal, R.drawable.icon_activity_selected, getString(R.string.main_tab_activity),
                        getResources().getColor(R.color.textColorVice), getResources().getColor(R.color.main_navigation_select)))
                .addItem(newItem(R.drawable.icon_me_normal, R.drawable.icon_me_selected, getString(R.string.main_tab_me),
                        getResources().getColor(R.color.textColorVice), getResources().getColor(R.color.main_navigation_select)))
                .build();
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                commitAllowingStateLoss(index);
            }

            @Override
            public void onRepeat(int index) {
            }
        });
    }

    private void commitAllowingStateLoss(int index) {
        // Dark status-bar icons only on tab 0; every other tab gets light icons.
        ImmersionBar.with(this).
                statusBarDarkFont(index == 0, 0.2f).init();
        // Runs as its own transaction, committed before the show or add below, so only the chosen
        // fragment stays visible.
        hideAllFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Tags are the index as a string, for example "2" for tab 2. A fragment the manager
        // already holds is shown again instead of making a new one, so each tab keeps its state.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(index + "");
        if (fragment != null) {
            ft.show(fragment);
        } else {
            fragment = mFragments.get(index);
            ft.add(R.id.frameLayout, fragment, index + "");
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides each fragment found under the tags "0" to "3". Tags not added yet are skipped, so the
     * first call, made before anything is added, commits an empty transaction.
     */
    private void hideAllFragment() {
        FragmentTransaction hft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(i + "");
            if (fragment != null) {
                hft.hide(fragment);
            }
        }
        hft.commitAllowingStateLoss();
    }

    /**
     * 保存历史操作事件，存入数据库
     *
     * @param recordData
     */
    public void insertRecord(RecordData recordData) {
        // Hands the record to the view model, which writes it on a background thread.
        viewModel.insertRecord(recordData);
    }


    public void switchTabIndex(int index) {
        // Needs navigationController, so it only works after initBottomTab has run. Fragment
        // swapping is done by the selection listener, not here.
        navigationController.setSelect(index);
    }

    public void setFreshBean(IndexDataResponse.FreshBean freshBean) {
        // Only the first FreshBean counts; later calls return here, even if their values differ.
        if (firstFresh) {
            firstFresh = false;
        } else {
            return;
        }
        // If isAttain is true, the sign-in screen opens only when isSpotToday is false. Otherwise
        // the bean is stored and showNewcomer shows the newcomer popup, whose buttons are the view
        // model's closeClick and moreClick.
        if (freshBean.isAttain()) {
            if (!freshBean.isSpotToday()) {
                startActivity(SignInActivity.class);
            }
        } else {
            viewModel.freshBean.set(freshBean);
            viewModel.showNewcomer.set(true);
            viewModel.eventReport("1010020");// 首页弹窗(新人弹窗)
        }
    }

    /**
     * 再按一次退出
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // lastBackPressTime starts at 0, so the first press always shows the toast. For example, a
        // press at 10000 ms and another at 13000 ms differ by 3000, which is not over 5000, so the
        // second press goes home.
        if ((currentTime - lastBackPressTime) > 5 * 1000L) {
            ToastUtils.showShort("再按一次退出");
            lastBackPressTime = currentTime;
        } else {
            // Reset so the next press after coming back shows the toast again, not an instant
            // exit.
            lastBackPressTime = 0;
            // Launches the home screen with an ACTION_MAIN / CATEGORY_HOME intent instead of
            // calling finish, so this activity stays alive in the background.
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }
}
