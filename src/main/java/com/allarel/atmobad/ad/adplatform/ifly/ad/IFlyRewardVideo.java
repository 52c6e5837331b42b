/*
 * Holds an iFlytek reward video placement's platform number, function id and position id, and
 * show() hands all three to RewardVideoActivity.start, so loading and playing the video happen
 * inside that activity.
 */
package com.allarel.atmobad.ad.adplatform.ifly.ad;

import android.content.Context;

import com.allarel.atmobad.ad.adplatform.ifly.activity.RewardVideoActivity;
import com.allarel.atmobad.ad.hardcode.AdFuncId;

public class IFlyRewardVideo {
    private final int adPlatForm;
    private final AdFuncId adFuncId;
    private final String posId;
    private boolean pass;

    public IFlyRewardVideo(int adPlatForm, AdFuncId adFuncId, String posId) {
        this.pass = false;
        this.adPlatForm = adPlatForm;
        this.adFuncId = adFuncId;
        this.posId = posId;
    }

    /**
     * The context is used only to start the activity; nothing is loaded or reported here.
     */
    public void show(Context context) {
        RewardVideoActivity.start(context, adPlatForm, adFuncId, posId);
    }
}
