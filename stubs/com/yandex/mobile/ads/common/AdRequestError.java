// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves (see README.md).
package com.yandex.mobile.ads.common;

/** Why an ad failed to load. */
public final class AdRequestError {

    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
