// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves (see README.md).
package com.yandex.mobile.ads.common;

/** A banner ad request; the stand-in needs nothing from it. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
