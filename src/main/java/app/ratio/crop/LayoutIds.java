/*
 * Gives crop-screen code named copies of two of the app's layout resource ids.
 */
package app.ratio.crop;

import com.zalmera.silhouette.R;

/**
 * Layout resources of the crop screen.
 */
public final class LayoutIds {
  public static final int activity_ratio_crop = R.layout.activity_ratio_crop;

  public static final int ratio_crop_adapter = R.layout.ratio_crop_adapter;
}
