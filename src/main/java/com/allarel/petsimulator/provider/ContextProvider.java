package com.allarel.petsimulator.provider;

import android.content.Context;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Hands out the application context that the Application gave mvvmhabit's Utils.init.
 */
public class ContextProvider {

    private static final ContextProvider INSTANCE = new ContextProvider();

    public static ContextProvider get() {
        return INSTANCE;
    }

    public Context getContext() {
        return Utils.getContext();
    }
}
