/*
 * One skin entry that Android components can pass to each other as a Parcelable. writeToParcel
 * writes the six fields in a fixed order and the Parcel constructor reads them back in that same
 * order, so the two must change together. CREATOR is the factory Android uses to rebuild single
 * instances and arrays.
 */
package com.allarel.petsimulator.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单个皮肤bean
 */
public class SkinBean implements Parcelable {
    private int tabIndex;
    private long skinId;
    private String skinName;
    private String skinPath;
    private int skinBalance;
    private int exchangedNum;

    /**
     * The order and types must match writeToParcel exactly: int, long, string, string, int, int. A
     * single mismatch shifts every later field.
     */
    protected SkinBean(Parcel in) {
        tabIndex = in.readInt();
        skinId = in.readLong();
        skinName = in.readString();
        skinPath = in.readString();
        skinBalance = in.readInt();
        exchangedNum = in.readInt();
    }

    public static final Creator<SkinBean> CREATOR = new Creator<SkinBean>() {
        @Override
        public SkinBean createFromParcel(Parcel in) {
            return new SkinBean(in);
        }

        @Override
        public SkinBean[] newArray(int size) {
            // Returns an array of nulls of the given size for Android to fill.
            return new SkinBean[size];
        }
    };

    /**
     * Leaves the ints and skinId at 0 and both strings null.
     */
    public SkinBean() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tabIndex);
        dest.writeLong(skinId);
        dest.writeString(skinName);
        dest.writeString(skinPath);
        dest.writeInt(skinBalance);
        dest.writeInt(exchangedNum);
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public long getSkinId() {
        return skinId;
    }

    public void setSkinId(long skinId) {
        this.skinId = skinId;
    }

    public String getSkinName() {
        return skinName;
    }

    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

    public String getSkinPath() {
        return skinPath;
    }

    public void setSkinPath(String skinPath) {
        this.skinPath = skinPath;
    }

    public int getSkinBalance() {
        return skinBalance;
    }

    public void setSkinBalance(int skinBalance) {
        this.skinBalance = skinBalance;
    }

    public int getExchangedNum() {
        return exchangedNum;
    }

    public void setExchangedNum(int exchangedNum) {
        this.exchangedNum = exchangedNum;
    }


}
