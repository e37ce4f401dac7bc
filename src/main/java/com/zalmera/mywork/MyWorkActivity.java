/*
 * Names and lists the saved picture files. folder and newFile tell saving code where to write.
 * onCreate reads the same folder back into a vertical list of half-size previews, newest first.
 */
package com.zalmera.mywork;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmera.silhouette.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * My Work: the saved pictures, newest first, or a message when there are none.
 */
public class MyWorkActivity extends AppCompatActivity {

    /**
     * The folder the save page writes to and this screen reads.
     */
    public static File folder(Context context) {
        // The app's external files folder named My Work, the same folder on every call.
        return context.getExternalFilesDir("My Work");
    }

    /**
     * A new file in My Work, named by the time, so that names sort by age.
     */
    public static File newFile(Context context) {
        long time = System.currentTimeMillis();
        File file = new File(folder(context), time + ".png");
        // A name already taken moves one millisecond on: with 1000.png present, the file becomes
        // 1001.png.
        while (file.exists()) {
            file = new File(folder(context), ++time + ".png");
        }
        return file;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_work_activity);
        File folder = folder(this);
        String[] names = folder.list();
        // Reverse string order puts the largest time first. It matches age as long as all names
        // have the same number of digits.
        Arrays.sort(names, Collections.reverseOrder());
        LinearLayout list = findViewById(R.id.ll_work);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sample size 2 decodes half the width and half the height, a quarter of the pixels, which
        // saves memory for each preview.
        options.inSampleSize = 2;
        for (String name : names) {
            ImageView picture = new ImageView(this);
            picture.setAdjustViewBounds(true);
            picture.setPadding(0, 8, 0, 8);
            // decodeFile returns null for a file it cannot decode, which leaves that image view
            // empty.
            picture.setImageBitmap(BitmapFactory.decodeFile(
                    new File(folder, name).getPath(), options));
            list.addView(picture, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The message shows only when the folder lists no files.
        findViewById(R.id.tv_empty).setVisibility(names.length == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
