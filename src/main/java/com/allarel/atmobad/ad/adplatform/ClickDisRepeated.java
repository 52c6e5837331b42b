/*
 * A single click flag with synchronized getter and setter, so threads that mark a click and
 * threads that check it see the same value.
 */
package com.allarel.atmobad.ad.adplatform;

/**
 * 防广告重复点击
 */
public class ClickDisRepeated {

    private boolean click = false;

    public synchronized boolean isClick() {
        return click;
    }

    public synchronized void setClick(boolean click) {
        this.click = click;
    }
}
