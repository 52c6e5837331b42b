/*
 * Base for interstitial ads: show and destroy calls go to the matching platform subclass. The
 * subclass is chosen by comparing getType() with AdPlatform ordinals and then casting this to that
 * class.
 */
package com.allarel.atmobad.ad.adplatform;

import android.app.Activity;

import com.allarel.atmobad.ad.adplatform.bytedance.ad.ByteDanceInteractionExpressAd;
import com.allarel.atmobad.ad.adplatform.gdt.ad.GdtInteractionExpressAd;
import com.allarel.atmobad.ad.adplatform.topon.ad.TopOnInteractionExpressAd;
import com.allarel.atmobad.ad.hardcode.AdPlatform;

public abstract class BaseInteraction {

    protected abstract int getType();

    /**
     * getType() must return the ordinal of the subclass's own platform, otherwise the cast throws
     * a ClassCastException. A value that matches no platform does nothing.
     */
    public void showInteraction(Activity activity, IInteractionAdCloseListener listener) {
        if (getType() == AdPlatform.GDT.ordinal()) {
            ((GdtInteractionExpressAd) (this)).showAD(activity, listener);
        } else if (getType() == AdPlatform.CSJ.ordinal()) {
            ((ByteDanceInteractionExpressAd) (this)).showAd(activity, listener);
        } else if (getType() == AdPlatform.TOP_ON.ordinal()) {
            ((TopOnInteractionExpressAd) (this)).showAd(activity, listener);
        }
    }

    /**
     * GDT ads are released and ByteDance ads destroyed; the TOP_ON branch is empty, so this does
     * nothing for TopOn.
     */
    public void destroyAd() {
        if (getType() == AdPlatform.GDT.ordinal()) {
            ((GdtInteractionExpressAd) (this)).release();
        } else if (getType() == AdPlatform.CSJ.ordinal()) {
            ((ByteDanceInteractionExpressAd) (this)).destroy();
        } else if (getType() == AdPlatform.TOP_ON.ordinal()) {

        }
    }
}
