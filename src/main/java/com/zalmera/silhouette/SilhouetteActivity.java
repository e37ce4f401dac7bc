/*
 * Runs the first editing screen: four picker lists for background, silhouette, bird and star
 * images, plus a banner ad and an interstitial. A background chosen through ImagePicker goes to
 * RatioCropActivity under request 100, passed through that class's static fields. An OK result
 * puts a mutable copy of the cropped image into the background view. The static silhouetteBitmap
 * is what ShapeActivity and FrameActivity read, and both close when it is null. A 999 result for
 * request 100 is forwarded before finishing, so the screens close as a chain.
 */
package com.zalmera.silhouette;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.base.ads.StringIds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.silhouette.adapter.BackgroundAdapter;
import app.silhouette.adapter.BirdAdapter;
import app.silhouette.adapter.SilhouetteAdapter;
import app.silhouette.adapter.SilhouetteAdapter2;
import app.silhouette.binding.SilhouetteBaseBinding;
import com.silhouette.ads.AdType;
import com.silhouette.ads.InterstitialHelper;
import app.silhouette.picker.ImagePicker;

import com.example.ratiocrop.RatioCropActivity;

public class SilhouetteActivity extends AppCompatActivity {

    /**
     * Static, so the later screens read it directly instead of receiving it through an intent.
     */
    public static Bitmap silhouetteBitmap;
    /**
     * Unlike the static flags on the other screens, this is a per-instance field that starts
     * false, so each onCreate here creates an interstitial.
     */
    public boolean adFree = false;
    public SilhouetteBaseBinding binding;
    public InterstitialHelper interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.silhouette_activity);
        // The handler goes into the binding as its state variable, which gives the layout access
        // to hideControls.
        binding.setState(new SilhouetteHandler(this));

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
        if (!adFree) {
            interstitial = new InterstitialHelper(this) {
                @Override
                public void onAdClosed() {
                }
            };
        }
        // Each of the four lists gets its own inner adapter subclass, and each adapter can reach
        // this activity through its activity field.
        binding.backgroundList.setAdapter(new BackgroundListAdapter(this));
        binding.silhouetteList.setAdapter(new SilhouetteListAdapter(this));
        binding.birdList.setAdapter(new BirdListAdapter(this));
        binding.starList.setAdapter(new StarListAdapter(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker's result: the old crop state is cleared before the new image is handed
        // to RatioCropActivity through its static fields.
        if (resultCode == RESULT_OK && requestCode == ImagePicker.REQUEST_CODE) {
            RatioCropActivity.cropState = null;
            RatioCropActivity.imageBitmap = ImagePicker.getImageFromResult(this, requestCode, resultCode, data);
            // If the picker returns no bitmap, the crop screen is not started and nothing else
            // changes.
            if (RatioCropActivity.imageBitmap != null) {
                // Request code 100 is also the code checked by the 999 and RESULT_OK branches
                // below.
                startActivityForResult(new Intent(this, RatioCropActivity.class), 100);
            }
        } else if (requestCode == 100 && resultCode == 999) {
            setResult(999);
            finish();
        } else if (requestCode == 100 && resultCode == RESULT_OK){
            // The copy gives the view its own mutable ARGB_8888 bitmap, separate from the static
            // field that the next pick overwrites.
            binding.backgroundImage.setImageBitmap(RatioCropActivity.imageBitmap.copy(Bitmap.Config.ARGB_8888, true));
        }
    }

    public class SilhouetteHandler {
        public final SilhouetteActivity activity = SilhouetteActivity.this;
        public Context context;

        public SilhouetteHandler(Context context) {
            this.context = context;
        }

        /**
         * INVISIBLE, not GONE, so the hidden header, picker panels and selection markers keep
         * their layout space and the picture does not shift.
         */
        public final void hideControls(){
            binding.headerLayout.setVisibility(View.INVISIBLE);
            binding.silhouetteLayout.setVisibility(View.INVISIBLE);
            binding.starLayout.setVisibility(View.INVISIBLE);
            binding.birdLayout.setVisibility(View.INVISIBLE);
            binding.selectedBackground.setVisibility(View.INVISIBLE);
            binding.selectedSilhouette.setVisibility(View.INVISIBLE);
            binding.selectedStar.setVisibility(View.INVISIBLE);
            binding.selectedBird.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each adapter subclass adds only a reference to the enclosing activity and passes the context
     * to its base adapter.
     */
    public class BackgroundListAdapter extends BackgroundAdapter {
        public final SilhouetteActivity activity = SilhouetteActivity.this;

        public BackgroundListAdapter(Context context) {
            super(context);
        }
    }

    public class SilhouetteListAdapter extends SilhouetteAdapter {
        public final SilhouetteActivity activity = SilhouetteActivity.this;

        public SilhouetteListAdapter(Context context) {
            super(context);
        }
    }

    public class BirdListAdapter extends BirdAdapter {
        public final SilhouetteActivity activity = SilhouetteActivity.this;

        public BirdListAdapter(Context context) {
            super(context);
        }
    }

    public class StarListAdapter extends SilhouetteAdapter2 {
        public final SilhouetteActivity activity = SilhouetteActivity.this;

        public StarListAdapter(Context context) {
            super(context);
        }
    }
}
