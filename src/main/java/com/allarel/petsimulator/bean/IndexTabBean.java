/*
 * Links each game tab to an int index and a display name. TabIndex holds the ints, each enum
 * constant pairs one of them with its name, and getTabByTabIndex maps an int back to its constant.
 * TabIndex is a source-retained IntDef, so lint checks that callers pass one of its values, but
 * nothing checks at run time.
 */
package com.allarel.petsimulator.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public enum IndexTabBean {
    UNDEFINED(TabIndex.UNDEFINED, "undefined"),
    HonorOfKings(TabIndex.HonorOfKings, "王者荣耀"),
    PUBGMobile(TabIndex.PUBGMobile, "和平精英"),
    QQSpeedMobile(TabIndex.QQSpeedMobile, "QQ飞车"),
    MiniWorldMobile(TabIndex.MiniWorldMobile, "迷你世界");
    private int tabIndex;
    private String tabName;


    IndexTabBean(int tabIndex, String tabName) {
        this.tabIndex = tabIndex;
        this.tabName = tabName;
    }


    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * Enum constants are shared across the whole process, so this changes the index that every
     * user of the constant sees, while getTabByTabIndex still switches on the fixed TabIndex
     * values.
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }


    /**
     * For example, 101 gives PUBGMobile, and 0, 99 or any other unlisted int gives UNDEFINED,
     * never null.
     */
    public static IndexTabBean getTabByTabIndex(@TabIndex int tabIndex) {
        IndexTabBean tab;
        switch (tabIndex) {
            case TabIndex.HonorOfKings:
                tab = HonorOfKings;
                break;
            case TabIndex.PUBGMobile:
                tab = PUBGMobile;
                break;
            case TabIndex.QQSpeedMobile:
                tab = QQSpeedMobile;
                break;
            case TabIndex.MiniWorldMobile:
                tab = MiniWorldMobile;
                break;
            default:
                tab = UNDEFINED;
                break;
        }
        return tab;
    }


    @IntDef({TabIndex.UNDEFINED, TabIndex.HonorOfKings, TabIndex.PUBGMobile, TabIndex.QQSpeedMobile, TabIndex.MiniWorldMobile})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabIndex {
        int UNDEFINED = 0;
        /**
         * 王者荣耀
         */
        int HonorOfKings = 100;
        /**
         * 和平精英
         */
        int PUBGMobile = 101;
        /**
         * QQ飞车
         */
        int QQSpeedMobile = 102;
        /**
         * 迷你世界
         */
        int MiniWorldMobile = 103;
    }
}
