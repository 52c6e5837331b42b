// Stand-in for the DoNews ad SDK: entry point; offline there is nothing to initialise.
package com.donews.b.start;

import android.content.Context;

import com.donews.b.main.DoNewsAdNative;

public class DoNewsAdManagerHolder {
    private static final DoNewsAdManagerHolder INSTANCE = new DoNewsAdManagerHolder();

    public static void init(Context context, boolean debug) {
    }

    public static DoNewsAdManagerHolder get() {
        return INSTANCE;
    }

    public DoNewsAdNative createDoNewsAdNative() {
        return new DoNewsAdNative();
    }
}
