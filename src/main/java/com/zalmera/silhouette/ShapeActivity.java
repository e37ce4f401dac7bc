/*
 * Runs the shape step. It shows the silhouette bitmap that SilhouetteActivity holds statically,
 * beside a shape made by masking the shape_bg drawable with an outline drawable. The built shape
 * is kept in the static shapeBitmap, which FrameActivity reads. shape_1 is built as the default in
 * onCreate. A 999 result for request 100 is forwarded with setResult before finishing, so the
 * screens close as a chain.
 */
package com.zalmera.silhouette;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.base.ads.StringIds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.silhouette.adapter.ShapeAdapter;
import app.silhouette.binding.ShapeActivityBinding;
import com.silhouette.ads.AdType;

public class ShapeActivity extends AppCompatActivity{
    public ShapeActivityBinding binding;
    /**
     * Static, so FrameActivity can read it. onCreate replaces it with the shape_1 result;
     * loadShape returns a new shape without storing it here.
     */
    public static Bitmap shapeBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.shape_activity);
        binding.setShapeActivity(new ShapeHandler(this));

        // The activity is asked to finish when the earlier screen has left no silhouette.
        if (SilhouetteActivity.silhouetteBitmap == null){
            finish();
        }

        RelativeLayout adLayout = binding.adLayout;
        AdType adType = AdType.BANNER;
        AdView adView = new AdView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adView.setLayoutParams(params);
        // The ad size is chosen by the position of the ad type
        int ordinal = adType.ordinal();
        if (ordinal == 0) {
            adView.setAdSize(AdSize.BANNER);
        } else if (ordinal == 1) {
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        } else if (ordinal == 2) {
            adView.setAdSize(AdSize.LARGE_BANNER);
        }
        adView.setAdUnitId(getResources().getString(StringIds.banner_ads));
        if (adLayout != null) {
            adLayout.addView(adView);
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        adView.loadAd(new AdRequest(builder));
        // The silhouette and the shape sit in separate image views, so they are layered on screen
        // and not merged into one bitmap.
        binding.silhouetteImage.setImageBitmap(SilhouetteActivity.silhouetteBitmap);
        binding.shapesList.setAdapter(new ShapeListAdapter(this));
        // Because the default shape_1 is built on every creation, shapeBitmap is non-null once
        // this screen has opened.
        shapeBitmap = createShape(R.drawable.shape_1);
        binding.shapeImage.setImageBitmap(shapeBitmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 999) {
            setResult(999);
            finish();
        }
    }

    public class ShapeHandler {
        public final ShapeActivity activity = ShapeActivity.this;
        public Context context;

        public ShapeHandler(Context context) {
            this.context = context;
        }
    }

    /**
     * A static entry point that delegates to createShape on the given activity. It returns the new
     * bitmap but leaves shapeBitmap unchanged.
     */
    public static Bitmap loadShape(ShapeActivity shapeActivity, int resId) {
        return shapeActivity.createShape(resId);
    }

    // Draws shape_bg only where the shape outline is transparent
    public final Bitmap createShape(int resId){
        // The result takes the outline's size; shape_bg is drawn unscaled at (0, 0), so any part
        // outside those bounds is cut off.
        Bitmap shapeOutline = BitmapFactory.decodeResource(getResources(), resId);
        Bitmap shapeImage = BitmapFactory.decodeResource(getResources(), R.drawable.shape_bg);
        Bitmap shape = Bitmap.createBitmap(shapeOutline.getWidth(), shapeOutline.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shape);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);
        canvas.drawBitmap(shapeOutline, 0, 0, paint);
        // SRC_OUT scales shape_bg by one minus the outline's alpha. An opaque outline pixel
        // becomes transparent, a transparent one takes shape_bg's pixel, and a half-transparent
        // one gives shape_bg at half alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        canvas.drawBitmap(shapeImage, 0, 0, paint);
        return shape;
    }

    /**
     * This inner adapter keeps a reference to the enclosing activity in the activity field.
     */
    public class ShapeListAdapter extends ShapeAdapter {
        public final ShapeActivity activity = ShapeActivity.this;

        public ShapeListAdapter(Context context) {
            super(context);
        }
    }
}
