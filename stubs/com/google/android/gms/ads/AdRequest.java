/*
 * Stand-in for Google Mobile Ads' AdRequest (play-services-ads). The ad service is not rebuilt and
 * its package is not served here: a request carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
