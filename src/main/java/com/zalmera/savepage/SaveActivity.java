/*
 * Takes the bitmap another screen left in AppUtils.saveBitmap, shows it, and on first creation
 * writes it as PNG to the file MyWorkActivity.newFile gives, toasting success or the IOException
 * message. Two buttons end the screen: home sets result 999 with no data and finishes, while back
 * goes through onBackPressed.
 */
package com.zalmera.savepage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmera.mywork.MyWorkActivity;
import com.zalmera.silhouette.AppUtils;
import com.zalmera.silhouette.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Save page. It writes the picture handed over in AppUtils.saveBitmap as a PNG into My Work and
 * shows it. Home returns 999, which every screen passes up until the main screen shows.
 */
public class SaveActivity extends AppCompatActivity {

    /**
     * Set only on the first creation; on a recreated screen it stays null.
     */
    public File savedFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the platform
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.save_activity);
        Bitmap picture = AppUtils.saveBitmap;
        ((ImageView) findViewById(R.id.iv_saved)).setImageBitmap(picture);
        // Written once; a screen made again, after a rotation say, shows the same picture.
        if (savedInstanceState == null) {
            savedFile = MyWorkActivity.newFile(this);
            try (FileOutputStream out = new FileOutputStream(savedFile)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        findViewById(R.id.iv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(999);
                finish();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back finishes with no result set, so the caller sees the default cancelled code
                // rather than 999.
                onBackPressed();
            }
        });
    }
}
