/*
 * Stand-in for Google Mobile Ads' MobileAds (play-services-ads). The ad service is not rebuilt and
 * its package is not served here: initialize does nothing, so that the screens run without ads.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
