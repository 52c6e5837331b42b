/*
 * Store tab: a TabLayout over a ViewPager2 with four store-list pages, plus a vertical scrolling
 * text banner. The page keys live in tabIndex, which both the pager adapter and the tab titles
 * read by position. It also watches StoreModel events: the FreshBean goes to MainActivity, and the
 * reward flow opens a user reward dialog that, on dismiss, asks the model for the reward and then
 * shows a gold reward dialog. Because MainActivity hides and shows this fragment instead of
 * replacing it, onHiddenChanged starts and stops the banner and refreshes the visible page.
 */
package com.allarel.petsimulator.ui.main.index1store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.bean.IndexTabBean;
import com.allarel.petsimulator.constant.ConstantData;
import com.allarel.petsimulator.databinding.FragmentStoreBinding;
import com.allarel.petsimulator.dialog.GoldRewardDialog;
import com.allarel.petsimulator.dialog.UserRewardDialog;
import com.allarel.petsimulator.ui.main.MainActivity;
import com.allarel.petsimulator.ui.main.index1store.list.StoreListFragment;
import com.chad.library.BR;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import me.goldze.mvvmhabit.base.BaseFragment;

public class StoreFragment extends BaseFragment<FragmentStoreBinding, StoreModel> {
    //viewPager2的索引标签index
    private static final int[] tabIndex = {100, 101, 102, 103};
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Created lazily and kept, so onDestroyView can remove the same listener object it added.
     */
    private TabLayout.OnTabSelectedListener tabLayoutListener;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public StoreModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(StoreModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_store;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        // The adapter must be set before the mediator is attached.
        initViewPager();
        initTabLayoutMediator();
    }

    /**
     * 关联TabLayout 和 ViewPager2
     */
    private void initTabLayoutMediator() {
        // Tab titles come from IndexTabBean by tab key; position 0 looks up key 100.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager2, (tab, position) ->
                tab.setText(IndexTabBean.getTabByTabIndex(tabIndex[position]).getTabName()));
        tabLayoutMediator.attach();
    }

    private void initViewPager() {
        // ViewPager2's first child is its inner RecyclerView; the instanceof check skips the
        // change if it is not.
        View childView = binding.viewPager2.getChildAt(0);
        if (childView instanceof RecyclerView) {
            //去除viewPager2滑出边际后的阴影
            ((RecyclerView) childView).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        StorePagerAdapter storePagerAdapter = new StorePagerAdapter(getChildFragmentManager(), getLifecycle());
        // Must be set before the adapter is attached, since getItemCount and createFragment read
        // this array.
        storePagerAdapter.setTabIndex(tabIndex);
        binding.viewPager2.setAdapter(storePagerAdapter);

        binding.tabLayout.addOnTabSelectedListener(getTabLayoutListener());
    }

    private TabLayout.OnTabSelectedListener getTabLayoutListener() {
        if (tabLayoutListener == null) {
            tabLayoutListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    // Reports a different event for each of the four positions; any other position
                    // reports nothing.
                    switch (position) {
                        case 0:
                            viewModel.eventReport("1030100");
                            break;
                        case 1:
                            viewModel.eventReport("1030200");
                            break;
                        case 2:
                            viewModel.eventReport("1030300");
                            break;
                        case 3:
                            viewModel.eventReport("1030400");
                            break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            };
        }
        return tabLayoutListener;
    }

    @Override
    public void initViewObservable() {
        // Goes to MainActivity, which acts only on the first FreshBean it receives; nothing
        // happens if this fragment sits in another activity.
        viewModel.uc.freshEvent.observe(this, freshBean -> {
            if(getActivity() instanceof MainActivity) {
                ((MainActivity)getActivity()).setFreshBean(freshBean);
            }
        });

        viewModel.uc.showUserRewardDialog.observe(this, value -> {
            final UserRewardDialog userRewardDialog = new UserRewardDialog(getContext());
            userRewardDialog.setRewardNum(value);
            // Closing the reward dialog claims the reward; StoreModel.userReward then fires
            // showGoldRewardDialog when it succeeds.
            userRewardDialog.setOnDismissListener(() -> viewModel.userReward());

            userRewardDialog.show();

        });

        viewModel.uc.showGoldRewardDialog.observe(this, value -> {
            GoldRewardDialog.Builder builder = new GoldRewardDialog.Builder();
            builder.rewardGoldNum(value);
            builder.autoDismiss(true);
            // userReward updates ConstantData.userGoldAmount before firing this event, so the
            // dialog shows the new balance.
            builder.currentGoldAmount(ConstantData.userGoldAmount);
            builder.build(getContext()).show();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner runs only while the fragment is resumed and visible; onPause and
        // onHiddenChanged stop it.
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
        // hide and show from MainActivity do not pause or resume this fragment, so the banner has
        // to be started and stopped here as well.
        if (hidden) {
            binding.verticalScrollText.stop();
        } else {
            binding.verticalScrollText.start();
            // 当前显示页
            String tag = String.format("f%d", binding.viewPager2.getCurrentItem());
            Fragment storeListFragment = getChildFragmentManager().findFragmentByTag(tag);
            if (storeListFragment instanceof StoreListFragment) {
                ((StoreListFragment) storeListFragment).checkLoadData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Detach, release and listener removal happen before super.onDestroyView, while binding is
        // still in use.
        tabLayoutMediator.detach();
        binding.verticalScrollText.release();
        binding.tabLayout.removeOnTabSelectedListener(tabLayoutListener);
        super.onDestroyView();
    }
}
