// Stand-in for the Baidu ad SDK: ad sizes.
package com.baidu.mobads;

public enum AdSize {
    InterstitialOther
}
