// Stand-in for the Kuaishou SDK class com.kwad.sdk.api.KsScene.
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;
    final String backUrl;

    private KsScene(long posId, String backUrl) {
        this.posId = posId;
        this.backUrl = backUrl;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;
        private String backUrl;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder setBackUrl(String backUrl) {
            this.backUrl = backUrl;
            return this;
        }

        public KsScene build() {
            return new KsScene(posId, backUrl);
        }
    }
}
