// Stand-in for the GDT SDK (com.qq.e): video options; the stand-in's default is to autoplay always (1).
package com.qq.e.ads.cfg;

public class VideoOption {
    public int getAutoPlayPolicy() {
        return 1;
    }

    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
