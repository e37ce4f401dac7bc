// Stand-in for the app's ad library (an ad service is not rebuilt here): the kinds of ad slot.
// The order counts: the screens pick the AdSize by ordinal.
package com.silhouette.ads;

public enum AdType {
    BANNER,
    MEDIUM_RECTANGLE
}
