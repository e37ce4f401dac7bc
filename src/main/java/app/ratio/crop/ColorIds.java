/*
 * Gives crop-screen code named copies of two of the app's colour resource ids.
 */
package app.ratio.crop;

import com.zalmera.silhouette.R;

/**
 * Colour resources of the crop screen.
 */
public final class ColorIds {
  public static final int themeSelectedColor = R.color.themeSelectedColor;

  public static final int themeIconTextColor = R.color.themeIconTextColor;
}
