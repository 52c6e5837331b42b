/*
 * Drives a test panel of ad actions. Each button writes a timestamped record through the host
 * MainActivity. It then asks one of the ad holder singletons to preload or show a rewarded video,
 * an interstitial or a feed ad. The platform for each call is read from MainIndex1Model's choice
 * fields and turned into an id by getPlatformId. Feed ads are tracked by a UUID that is created on
 * preload or first show and reused between them; it is released when a new preload starts or the
 * view is destroyed.
 */
package com.allarel.petsimulator.ui.main.mainindex1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.allarel.atmobad.ad.adplatform.RewardVideoVerifyListener;
import com.allarel.atmobad.ad.hardcode.AdFuncId;
import com.allarel.atmobad.ad.manager.interaction.NativeInteractionAdHolder;
import com.allarel.atmobad.ad.manager.nativeexpress.NativeExpressADHolder;
import com.allarel.atmobad.ad.manager.video.RewardVideoAdHolder;
import com.allarel.petsimulator.R;
import com.allarel.petsimulator.app.AppViewModelFactory;
import com.allarel.petsimulator.databinding.FragmentMainindex1Binding;
import com.allarel.petsimulator.room.record.RecordData;
import com.allarel.petsimulator.ui.main.MainActivity;
import com.chad.library.BR;

import java.util.Date;
import java.util.UUID;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.SPUtils;

public class MainIndex1Fragment extends BaseFragment<FragmentMainindex1Binding, MainIndex1Model> {

    /**
     * Key of the feed ad held by NativeExpressADHolder; it is null until the first feed preload or
     * show.
     */
    private UUID mUUID;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public MainIndex1Model initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(MainIndex1Model.class);
    }

    @Override
    public void initData() {
        initClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the feed ad tied to the current key when the view is torn down.
        if (mUUID != null) {
            NativeExpressADHolder.getInstance().release(mUUID);
        }
    }

    @Override
    public void initViewObservable() {
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        binding.preloadRewardVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainIndex1Fragment.this.insertRecord("开始预加载激励视频");
                // The chosen reward video platform goes through getPlatformId; for example, status
                // 2 becomes AdPlatform.GDT.ordinal().
                RewardVideoAdHolder.getInstance().preloadRewardVideo(getActivity(), AdFuncId.HomeVideo,
                        viewModel.getPlatformId(viewModel.rewardVideoStatus.get()));
            }
        });

        binding.showRewardVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainIndex1Fragment.this.insertRecord("开始展示激励视频");
                // The listener writes records for show, reward and close. noPosition only writes a
                // log line, and onPlayEnd does nothing.
                RewardVideoAdHolder.getInstance().loadRewardVideo(getActivity(), AdFuncId.HomeVideo, new RewardVideoVerifyListener() {
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        MainIndex1Fragment.this.insertRecord("获得激励视频奖励");
                    }

                    @Override
                    public void noPosition() {
                        KLog.e("5");
                    }

                    @Override
                    public void onAdClose() {
                        MainIndex1Fragment.this.insertRecord("激励视频关闭");
                    }

                    @Override
                    public void onAdShow() {
                        MainIndex1Fragment.this.insertRecord("激励视频展示成功");
                    }

                    @Override
                    public void onPlayEnd() {

                    }
                }, viewModel.getPlatformId(viewModel.rewardVideoStatus.get()));
            }
        });

        binding.preloadInsertScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainIndex1Fragment.this.insertRecord("开始预加载插屏");
                // Interstitials take their platform from insertScreenStatus, not from the reward
                // video choice.
                NativeInteractionAdHolder.getInstance().preloadInteraction(getActivity(), AdFuncId.HomeInterstitial,
                        viewModel.getPlatformId(viewModel.insertScreenStatus.get()));
            }
        });

        binding.showInsertScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows an interstitial on the platform chosen at the moment of the click, which
                // may differ from the one used to preload.
                MainIndex1Fragment.this.insertRecord("开始展示插屏");
                NativeInteractionAdHolder.getInstance().loadInteraction(getActivity(), AdFuncId.HomeInterstitial,
                        viewModel.getPlatformId(viewModel.insertScreenStatus.get()));
            }
        });

        binding.preloadFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainIndex1Fragment.this.insertRecord("开始预加载信息流");
                // Each preload releases the previous key's ad first, and only then makes a fresh
                // key and preloads with it.
                if (mUUID != null) {
                    NativeExpressADHolder.getInstance().release(mUUID);
                }
                mUUID = UUID.randomUUID();
                NativeExpressADHolder.getInstance().preloadExpress(MainIndex1Fragment.this.getContext(),
                        AdFuncId.HomeFeed, mUUID, viewModel.getPlatformId(viewModel.feedStatus.get()));
            }

        });

        binding.showFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainIndex1Fragment.this.insertRecord("开始展示信息流");
                // Show reuses the key from the last preload, or makes one if none exists, and
                // fills adContainer with the ad.
                if (mUUID == null) {
                    mUUID = UUID.randomUUID();
                }
                NativeExpressADHolder.getInstance().loadExpress(getActivity(), binding.adContainer,
                        AdFuncId.HomeFeed, mUUID, viewModel.getPlatformId(viewModel.feedStatus.get()));
            }
        });

        binding.preloadScreenOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.showScreenOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the adScreenOn flag in stored preferences, then finishes the screen through
                // the view model.
                SPUtils.getInstance().put("adScreenOn", true);
                viewModel.finish();
            }
        });
    }

    /**
     * Builds a record stamped with the current time in epoch milliseconds and passes it to the
     * host. The cast means this fragment must sit inside a MainActivity.
     */
    private void insertRecord(String recordContext) {
        RecordData recordData = new RecordData();
        recordData.recordTime = new Date().getTime();
        recordData.recordContent = recordContext;
        ((MainActivity) getActivity()).insertRecord(recordData);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mainindex_1;
    }

    @Override
    public int initVariableId() {
        // The layout reaches MainIndex1Model through its viewModel variable, which is how the
        // platform choice buttons change the fields read above.
        return BR.viewModel;
    }
}
