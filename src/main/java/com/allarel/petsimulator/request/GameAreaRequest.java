/*
 * Request that carries an area code drawn from AreaType and a tab index. Both are set through
 * plain setters.
 */
package com.allarel.petsimulator.request;

import androidx.annotation.IntDef;

public class GameAreaRequest extends BaseRequest {

    /**
     * The int default 0 lies outside the declared codes 1–4. A request whose setAreaType is never
     * called therefore carries a value that AreaType does not list.
     */
    @AreaType
    private int areaType;
    private int tabIndex;

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @AreaType
    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(@AreaType int areaType) {
        this.areaType = areaType;
    }

    /**
     * The codes start at 1. The IntDef only drives lint checks, so nothing stops other ints from
     * being stored at runtime.
     */
    @IntDef(value = {AreaType.ANDROID_WE_CHAT, AreaType.ANDROID_QQ, AreaType.IOS_WE_CHAT, AreaType.IOS_QQ})
    public @interface AreaType {
        /*
            安卓微信
         */
        int ANDROID_WE_CHAT = 1;
        /*
            安卓QQ
         */
        int ANDROID_QQ = 2;
        /*
            ios微信
         */
        int IOS_WE_CHAT = 3;
        /*
            IOS QQ
         */
        int IOS_QQ = 4;

    }
}
