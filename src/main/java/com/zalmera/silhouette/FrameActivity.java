/*
 * Composes the finished picture from the results of the earlier screens. On creation it places a
 * banner ad and, unless the static adFree flag is set, prepares an interstitial. It then reads the
 * silhouette bitmap held statically by SilhouetteActivity and the shape bitmap held statically by
 * ShapeActivity, and shows them combined with the second frame from the frame list. If the shape
 * bitmap is null, the activity closes before the list is built. A 999 result for request 100 is
 * passed back with setResult before finishing, so the chain of screens closes together.
 */
package com.zalmera.silhouette;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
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
import app.silhouette.adapter.FrameAdapter;
import app.silhouette.binding.FrameActivityBinding;
import com.silhouette.ads.AdType;
import com.silhouette.ads.InterstitialHelper;

public class FrameActivity extends AppCompatActivity{
    public FrameActivityBinding binding;
    public FrameAdapter frames;
    public InterstitialHelper interstitial;
    /**
     * Static, so it is shared by every FrameActivity instance; while true, no interstitial is
     * created and the interstitial field stays null.
     */
    public static boolean adFree = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title window and fullscreen must both be set before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.frame_activity);
        // The layout binding receives a handler that carries this activity and its context.
        binding.setFrameActivity(new FrameHandler(this));
        RelativeLayout adLayout = binding.adLayout;
        // BANNER is fixed here, so the ordinal switch below resolves to whichever AdSize matches
        // its position in AdType.
        AdType adType = AdType.BANNER;
        AdView adView = new AdView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adView.setLayoutParams(params);
        // The ad size is chosen by the position of the ad type
        int ordinal = adType.ordinal();
        // Ordinals 0, 1 and 2 map to BANNER, MEDIUM_RECTANGLE and LARGE_BANNER; any other ordinal
        // leaves the AdView with no size set.
        if (ordinal == 0) {
            adView.setAdSize(AdSize.BANNER);
        } else if (ordinal == 1) {
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        } else if (ordinal == 2) {
            adView.setAdSize(AdSize.LARGE_BANNER);
        }
        adView.setAdUnitId(getResources().getString(StringIds.banner_ads));
        // When the layout has no ad container, the AdView is not attached, but loadAd below is
        // still called on it.
        if (adLayout != null) {
            adLayout.addView(adView);
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        adView.loadAd(new AdRequest(builder));
        if (!adFree) {
            // The empty onAdClosed means closing the interstitial triggers nothing on this screen.
            interstitial = new InterstitialHelper(this) {
                @Override
                public void onAdClosed() {
                }
            };
        }

        // ShapeActivity fills this static in its onCreate. Returning here keeps the adapter setup
        // and composeImage, which both rely on the shape, from running.
        if (ShapeActivity.shapeBitmap == null){
            finish();
            return;
        }

        frames = new FrameListAdapter(this);
        binding.framesList.setAdapter(frames);
        // Index 1 selects the same position from the adapter's parallel imageIds and cropRects
        // arrays, so the frame drawable and its crop rect stay paired.
        binding.selectedImage.setImageBitmap(
                composeImage(SilhouetteActivity.silhouetteBitmap, ShapeActivity.shapeBitmap,
                        BitmapFactory.decodeResource(getResources(), frames.imageIds[1]),
                        frames.cropRects[1]));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request 100 and result 999 is handled; any other result leaves this
        // screen open.
        if (requestCode == 100 && resultCode == 999) {
            setResult(999);
            finish();
        }
    }

    public class FrameHandler {
        public final FrameActivity activity = FrameActivity.this;

        public Context context;

        public FrameHandler(Context context) {
            this.context = context;
        }
    }

    // The crop rect is "left:top:right:bottom"; silhouette and shape are scaled into it, the frame is drawn on top
    public final Bitmap composeImage(Bitmap silhouette, Bitmap shape, Bitmap frame, String cropRectString) {

        // The string needs at least four colon-separated parts, or the indexing below throws; a
        // part that is not a number makes Float.parseFloat throw NumberFormatException.
        String[] cropStringArray = cropRectString.split(":");

        float cropLeft = Float.parseFloat(cropStringArray[0]);
        float cropTop = Float.parseFloat(cropStringArray[1]);
        float cropRight = Float.parseFloat(cropStringArray[2]);
        float cropBottom = Float.parseFloat(cropStringArray[3]);

        // The output takes the frame's size, so crop coordinates are in frame pixels.
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(bitmap);
        // The float-to-int casts truncate. For example, "40:60:440.9:560" gives width 400 and
        // height 500, and both layers are drawn at (40, 60). A zero or negative size makes
        // createScaledBitmap throw.
        int width = (int) (cropRight - cropLeft);
        int height = (int) (cropBottom - cropTop);
        Bitmap silhouetteScaled = Bitmap.createScaledBitmap(silhouette, width, height, true);
        Bitmap shapeScaled = Bitmap.createScaledBitmap(shape, width, height, true);
        // Drawing order sets the layering: the silhouette goes down first, the shape goes over it,
        // and the full-size frame goes on top of both.
        canvas.drawBitmap(silhouetteScaled, cropLeft, cropTop, paint);
        canvas.drawBitmap(shapeScaled, cropLeft, cropTop, paint);
        canvas.drawBitmap(frame, 0, 0, paint);
        return bitmap;

    }

    /**
     * As an inner class, the adapter holds its enclosing activity in the activity field.
     */
    public class FrameListAdapter extends FrameAdapter {
        public final FrameActivity activity = FrameActivity.this;

        public FrameListAdapter(Context context) {
            super(context);
        }
    }
}
