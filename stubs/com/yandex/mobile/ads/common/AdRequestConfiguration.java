// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves (see README.md).
package com.yandex.mobile.ads.common;

/** An interstitial ad request for one ad unit. */
public final class AdRequestConfiguration {

    public final String adUnitId;

    private AdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId);
        }
    }
}
