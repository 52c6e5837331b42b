/*
 * Base for holders that load a native express ad for one ad position into a container supplied at
 * construction. Subclasses read the dialog flag and the failure listener set here, and they
 * implement loading and teardown.
 */
package com.allarel.atmobad.ad.manager.nativeexpress;

import android.view.ViewGroup;

import com.allarel.atmobad.ad.AdManager;
import com.allarel.atmobad.ad.hardcode.AdFuncId;

public abstract class AbsNativeExpressHolder {
    protected AdFuncId mAdFuncId;
    protected boolean isDialog;

    protected OnAdLoadFailedListener onAdLoadFailedListener;

    /**
     * Each holder fetches the AdManager singleton once, when it is constructed.
     */
    protected AdManager mAdManager = AdManager.getInstance();

    protected ViewGroup mViewGroupContainer;

    public AbsNativeExpressHolder(AdFuncId adFuncId, ViewGroup mViewGroupContainer) {
        mAdFuncId = adFuncId;
        this.mViewGroupContainer = mViewGroupContainer;
    }

    public void setDialog(boolean dialog) {
        isDialog = dialog;
    }

    public void setOnAdLoadFailedListener(OnAdLoadFailedListener onAdLoadFailedListener) {
        this.onAdLoadFailedListener = onAdLoadFailedListener;
    }

    public interface OnAdLoadFailedListener {
        void onFailed();
    }

    public abstract void loadNativeExpress(int businessType, int width, int adCount);

    public abstract void destroy();

}
