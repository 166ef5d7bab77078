// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves (see README.md).
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** A banner size: the width in dp and a height in dp that follows from it. */
public final class BannerAdSize {

    private final int heightDp;

    private BannerAdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    /** Sticky banners are an eighth of their width tall, and at least 50 dp. */
    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize(Math.max(50, widthDp / 8));
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
