/*
 * Takes its picture from the static imageBitmap, which must hold it before onCreate runs, and
 * shows it in the binding's crop view beside a ratio list. On apply it stores the crop rectangle
 * and the cropped bitmap back in the statics, for whoever reads them after RESULT_OK.
 */
package com.example.ratiocrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ratio.crop.LayoutIds;
import app.ratio.crop.RatioCropAdapter;
import app.ratio.crop.databinding.ActivityRatioCropBinding;

/**
 * Crop screen. It shows imageBitmap under a crop window whose ratio the list locks; apply puts
 * the cropped picture back into imageBitmap and returns RESULT_OK.
 */
public class RatioCropActivity extends AppCompatActivity {

    public static Bitmap imageBitmap;
    /**
     * The part of the picture, in its own pixels, that the last apply kept.
     */
    public static Rect cropState;
    public ActivityRatioCropBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before the content view is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_ratio_crop);
        // setImageBitmap only stores the bitmap; the crop window is fitted at the view's first
        // layout.
        binding.cropImageView.setImageBitmap(imageBitmap);
        binding.ratioList.setAdapter(new RatioSelectionAdapter(this));
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.applyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rectangle is read first, in the original picture's pixels, before
                // imageBitmap is replaced by the cropped copy.
                cropState = binding.cropImageView.getCropRect();
                imageBitmap = binding.cropImageView.getCroppedImage();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    public class RatioSelectionAdapter extends RatioCropAdapter {
        /**
         * Gives adapter code a reference to the hosting activity.
         */
        public final RatioCropActivity activity = RatioCropActivity.this;

        public RatioSelectionAdapter(Context context) {
            super(context);
        }
    }
}
