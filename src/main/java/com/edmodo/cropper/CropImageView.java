/*
 * Stacks an image view and a crop overlay in one frame. After each layout it works out where
 * FIT_CENTER puts the bitmap and gives that rectangle to the overlay. getCropRect scales the
 * overlay's window back into bitmap pixels for cropping.
 */
package com.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.cropper.view.overlay.CropOverlayView;
import app.cropper.view.overlay.edge.CropEdge;

/**
 * Shows a picture, fitted and centred, under a crop window, and gives the part of the picture
 * inside the window.
 */
public class CropImageView extends FrameLayout {

    /**
     * The ratio's width and height parts, kept beside the window that uses them.
     */
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public final CropOverlayView cropOverlayView;
    public final ImageView imageView;
    public Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cropOverlayView = new CropOverlayView(context);
        // Added last, the overlay draws above the picture and gets touches first.
        addView(cropOverlayView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        cropOverlayView.setFixedAspectRatio(fixedAspectRatio);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            // A 1600 by 900 bitmap in an 800 by 600 view gets scale min(0.5, 0.667) = 0.5. It then
            // fills 800 by 450 at x 0, y 75, where FIT_CENTER shows it.
            float scale = Math.min((float) getWidth() / bitmap.getWidth(),
                    (float) getHeight() / bitmap.getHeight());
            int width = Math.round(bitmap.getWidth() * scale);
            int height = Math.round(bitmap.getHeight() * scale);
            int x = (getWidth() - width) / 2;
            int y = (getHeight() - height) / 2;
            cropOverlayView.setBitmapRect(new Rect(x, y, x + width, y + height));
        }
    }

    /**
     * The window in the picture's own pixels.
     */
    public Rect getCropRect() {
        Rect rect = cropOverlayView.bitmapRect;
        // Needs a bitmap and an overlay that has been laid out. One scale serves both axes because
        // the fit keeps the bitmap's proportions. A 1600 px bitmap shown 800 wide gives scale 2,
        // so LEFT at 100 px maps to 200.
        float scale = (float) bitmap.getWidth() / rect.width();
        int left = Math.max(0, Math.round((CropEdge.LEFT.coordinate - rect.left) * scale));
        int top = Math.max(0, Math.round((CropEdge.TOP.coordinate - rect.top) * scale));
        int right = Math.min(bitmap.getWidth(),
                Math.round((CropEdge.RIGHT.coordinate - rect.left) * scale));
        int bottom = Math.min(bitmap.getHeight(),
                Math.round((CropEdge.BOTTOM.coordinate - rect.top) * scale));
        // Clamping to the bitmap and keeping at least one pixel each way keeps createBitmap from
        // getting an empty region or one outside the bitmap.
        return new Rect(left, top, Math.max(right, left + 1), Math.max(bottom, top + 1));
    }

    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }
}
