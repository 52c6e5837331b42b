/*
 * Holds two strings and writes and reads them through a Parcel in the same order. The only
 * constructor reads from a Parcel.
 */
package com.allarel.petsimulator.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of the fake exchange marquee: name exchanged skinName. Parcelable because the lists
 * travel in fragment arguments.
 */
public class FakeExchangeBean implements Parcelable {
    private String name;
    private String skinName;

    /**
     * Reads must follow the order of writeToParcel, name then skinName, or the two values swap.
     */
    protected FakeExchangeBean(Parcel in) {
        name = in.readString();
        skinName = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild beans and arrays from a Parcel.
     */
    public static final Creator<FakeExchangeBean> CREATOR = new Creator<FakeExchangeBean>() {
        @Override
        public FakeExchangeBean createFromParcel(Parcel in) {
            return new FakeExchangeBean(in);
        }

        @Override
        public FakeExchangeBean[] newArray(int size) {
            return new FakeExchangeBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0, because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(skinName);
    }

    public String getName() {
        return name;
    }

    public String getSkinName() {
        return skinName;
    }
}
