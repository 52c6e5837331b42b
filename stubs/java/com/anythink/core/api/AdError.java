// Stand-in for the TopOn SDK's error (com.anythink).
package com.anythink.core.api;

public class AdError {
    private final String info;

    public AdError(String info) {
        this.info = info;
    }

    public String getFullErrorInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "AdError{" + info + "}";
    }
}
