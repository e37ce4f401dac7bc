// Stand-in for the Google Mobile Ads SDK (an ad service is not rebuilt here): a request for an ad.
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
