package com.allarel.atmobad.ad.util;

/**
 * An ad event for the host app. Type 1: a preload finished or a load failed.
 */
public class ModuleEventBean {
    private int type;
    private String content;

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
