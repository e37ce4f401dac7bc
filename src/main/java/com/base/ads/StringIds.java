package com.base.ads;

import com.zalmera.silhouette.R;

/**
 * String resources of the ad slots.
 */
public final class StringIds {
    public static final int banner_ads = R.string.banner_ads;
}
