// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves (see README.md).
package com.yandex.mobile.ads.common;

/** Data about an ad impression; the stand-in reports no impressions. */
public interface ImpressionData {
}
