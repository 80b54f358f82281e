/*
 * Stand-in for Google Mobile Ads' AdView (play-services-ads). The ad service is not rebuilt and its
 * package is not served here: a plain View that layouts can inflate and that shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here, unlike the library, which requests and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
