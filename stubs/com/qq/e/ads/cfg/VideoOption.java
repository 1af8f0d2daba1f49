// Stand-in for the GDT ad SDK's VideoOption: video playback settings.
package com.qq.e.ads.cfg;

public class VideoOption {

    private boolean autoPlayMuted;

    public static class Builder {

        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
