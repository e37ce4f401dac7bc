// Stand-in for the app's ad library (an ad service is not rebuilt here): a full-screen ad that
// never loads, so it is never shown and never closed.
package com.silhouette.ads;

import android.content.Context;

public abstract class InterstitialHelper {

    public InterstitialHelper(Context context) {
    }

    /**
     * Shows the ad when one is loaded. None ever is, so nothing shows and it returns false.
     */
    public boolean show() {
        return false;
    }

    /**
     * Called when a shown ad is closed.
     */
    public abstract void onAdClosed();
}
