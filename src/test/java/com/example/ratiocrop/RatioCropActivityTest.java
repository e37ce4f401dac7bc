/*
 * Robolectric tests for the ratio crop screen: a picture handed over through the static
 * RatioCropActivity.imageBitmap is shown in the overlay, ratio rows and touch drags move the crop
 * window, and apply writes the cropped bitmap and RatioCropActivity.cropState back. Drags and
 * checks are given relative to the overlay's bitmapRect, which overlay() stores in rect, so
 * overlay() must run before drag() or assertWindow(). With the 400 by 300 test picture that rect
 * is 1080 by 810, a scale of 2.7.
 */
package com.example.ratiocrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.silhouette.SilhouetteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.cropper.view.overlay.CropOverlayView;
import app.cropper.view.overlay.edge.CropEdge;

@RunWith(RobolectricTestRunner.class)
public class RatioCropActivityTest {

    /**
     * Tolerance for float edge coordinates; 138.75 and 641.25 appear in the edge test.
     */
    private static final float D = 0.01f;
    private Rect rect;

    /**
     * Both statics outlive a test, so each starts without a picture or a previous crop.
     */
    @Before
    public void reset() {
        RatioCropActivity.imageBitmap = null;
        RatioCropActivity.cropState = null;
    }

    /** Picked in the editor, squared, dragged, applied; the crop is the background. */
    @Test
    public void pickedPictureIsCroppedAndBecomesBackground() {
        SilhouetteActivity editor = Robolectric.buildActivity(SilhouetteActivity.class).setup().get();
        // Row 0 of the background list starts the picker with request 234; the picked image then
        // goes to the crop screen with request 100.
        click(editor.binding.backgroundList, 0);
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(234, picker.requestCode);
        Uri uri = Uri.parse("content://media/picked/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture().compress(Bitmap.CompressFormat.PNG, 100, png);
        // The picked URI resolves to the PNG bytes of the test picture, so the editor decodes a
        // 400-pixel-wide bitmap.
        shadowOf(editor.getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, crop.requestCode);
        assertEquals(RatioCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        Bitmap picked = RatioCropActivity.imageBitmap;
        assertEquals(400, picked.getWidth());

        RatioCropActivity activity = Robolectric.buildActivity(RatioCropActivity.class, crop.intent)
                .setup().get();
        CropOverlayView overlay = overlay(activity);
        assertEquals(1080, rect.width());
        assertEquals(810, rect.height());
        assertWindow(0, 0, 1080, 810);
        click(activity.binding.ratioList, 1);
        // Row 1 is square: the full height 810 sets the side, centred horizontally at (1080 - 810)
        // / 2 = 135.
        assertWindow(135, 0, 945, 810);
        drag(overlay, 540, 405, 590, 405);
        assertWindow(185, 0, 995, 810);

        activity.binding.applyIcon.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The window 185..995 divided by the 2.7 scale lands at about 68.5..368.5 in the picture;
        // the test expects 69..369, a 300 by 300 crop.
        assertEquals(new Rect(69, 0, 369, 300), RatioCropActivity.cropState);
        Bitmap cropped = RatioCropActivity.imageBitmap;
        assertTrue(cropped.sameAs(Bitmap.createBitmap(picked, 69, 0, 300, 300)));

        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, null);
        Bitmap shown = ((BitmapDrawable) editor.binding.backgroundImage.getDrawable()).getBitmap();
        assertTrue(shown.sameAs(cropped));
    }

    /** Back closes the crop screen without RESULT_OK and keeps the picture. */
    @Test
    public void backReturnsNothing() {
        Bitmap picture = picture();
        RatioCropActivity activity = open(-1);
        activity.binding.backIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(RatioCropActivity.imageBitmap.sameAs(picture));
    }

    /** Corner drag (AspectEdgeHandler): the ratio is kept, the window stays inside. */
    @Test
    public void cornerDragUnderFixedRatioKeepsRatioInside() {
        CropOverlayView overlay = overlay(open(1));
        // Dragging the corner to (745, 700) proposes width 610 and height 700, and the larger,
        // 700, sets both; to (800, 500) it proposes 665 and 500, and 665 wins; to (1300, 1000) the
        // square is capped at the picture's 810 height.
        drag(overlay, 945, 810, 745, 700);
        assertWindow(135, 0, 835, 700);
        drag(overlay, 835, 700, 800, 500);
        assertWindow(135, 0, 800, 665);
        drag(overlay, 800, 665, 1300, 1000);
        assertWindow(135, 0, 945, 810);
    }

    /** Edge drag (Vertical/HorizontalSymmetricHandler): ratio, centre and bounds kept. */
    @Test
    public void edgeDragUnderFixedRatioKeepsRatioAndCentre() {
        CropOverlayView overlay = overlay(open(4));
        // Row 4 gives 1080 by 720, a 3:2 window centred vertically at 405.
        assertWindow(0, 45, 1080, 765);
        // Right edge to 780: height follows as 520, still centred on 405, so 145..665.
        drag(overlay, 1080, 405, 780, 405);
        assertWindow(0, 145, 780, 665);
        drag(overlay, 390, 665, 390, 565);
        assertWindow(75, 145, 705, 565);
        // A bottom edge dragged to 1000 would widen the window past x = 0 around the centre 390,
        // so width stops at 780 and the bottom at 665.
        drag(overlay, 390, 565, 390, 1000);
        assertWindow(0, 145, 780, 665);
        // Top to 330 gives height 335 and width 502.5 around 390, hence 138.75..641.25; the last
        // drag then reaches the picture's bottom 810, height 480, width 720, at 30..750.
        drag(overlay, 390, 145, 390, 330);
        assertWindow(138.75f, 330, 641.25f, 665);
        drag(overlay, 390, 665, 390, 1000);
        assertWindow(30, 330, 750, 810);
    }

    /** Row 0 frees the ratio: a corner then moves width and height apart, within limits. */
    @Test
    public void freeRowUnlocksRatio() {
        RatioCropActivity activity = open(4);
        CropOverlayView overlay = overlay(activity);
        click(activity.binding.ratioList, 0);
        assertWindow(0, 45, 1080, 765);
        drag(overlay, 1080, 765, 880, 600);
        assertWindow(0, 45, 880, 600);
        // Ending 60 and 50 pixels short of the right and bottom sides, the test expects the corner
        // to land on them, at 1080 and 810.
        drag(overlay, 880, 600, 1020, 760);
        assertWindow(0, 45, 1080, 810);
        // A drag past the top-left corner stops at CropEdge.MIN_LENGTH on each side.
        drag(overlay, 1080, 810, -300, -300);
        assertWindow(0, 45, CropEdge.MIN_LENGTH, 45 + CropEdge.MIN_LENGTH);
    }

    /** Centre drag (CenterEdgeHandler): all edges move alike and stop at the picture. */
    @Test
    public void centreDragMovesWindowAndStopsAtSide() {
        CropOverlayView overlay = overlay(open(1));
        drag(overlay, 945, 810, 545, 410);
        assertWindow(135, 0, 545, 410);
        drag(overlay, 300, 250, 400, 400);
        assertWindow(235, 150, 645, 560);
        drag(overlay, 440, 355, 1300, 1300);
        assertWindow(670, 400, 1080, 810);
        // A 30-pixel move left from the right side leaves the window against it, while the
        // 200-pixel move up shifts it to 200..610.
        drag(overlay, 875, 605, 845, 405);
        assertWindow(670, 200, 1080, 610);
        drag(overlay, 875, 405, -500, -500);
        assertWindow(0, 0, 410, 410);
    }

    private static Bitmap picture() {
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                // Red holds the low byte of x, green the low byte of y and blue their high bits,
                // so every pixel of the 400 by 300 picture differs and an offset crop fails
                // sameAs.
                picture.setPixel(x, y, Color.rgb(x & 0xFF, y & 0xFF, (x >> 8) << 4 | y >> 8));
            }
        }
        RatioCropActivity.imageBitmap = picture;
        return picture;
    }

    private RatioCropActivity open(int row) {
        if (RatioCropActivity.imageBitmap == null) {
            picture();
        }
        RatioCropActivity activity = Robolectric.buildActivity(RatioCropActivity.class).setup().get();
        // A negative row keeps the screen's starting ratio.
        if (row >= 0) {
            click(activity.binding.ratioList, row);
        }
        return activity;
    }

    private CropOverlayView overlay(RatioCropActivity activity) {
        CropOverlayView overlay = activity.binding.cropImageView.cropOverlayView;
        rect = overlay.bitmapRect;
        return overlay;
    }

    private static void click(RecyclerView list, int row) {
        // Scrolling then idling lays the row out, so findViewHolderForAdapterPosition returns a
        // holder; the second idle runs work the click posted.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void drag(CropOverlayView overlay, float x0, float y0, float x1, float y1) {
        // Down, move and up share one timestamp; the move and up both go to the end point, each
        // offset by rect's origin.
        long t = SystemClock.uptimeMillis();
        float left = rect.left;
        float top = rect.top;
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1},
                {MotionEvent.ACTION_UP, 1}}) {
            float x = left + (step[1] == 0 ? x0 : x1);
            float y = top + (step[1] == 0 ? y0 : y1);
            MotionEvent event = MotionEvent.obtain(t, t, step[0], x, y, 0);
            overlay.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private void assertWindow(float left, float top, float right, float bottom) {
        // CropEdge constants hold the edges in overlay coordinates, so the expected values are
        // shifted by rect's origin.
        assertEquals(rect.left + left, CropEdge.LEFT.coordinate, D);
        assertEquals(rect.top + top, CropEdge.TOP.coordinate, D);
        assertEquals(rect.left + right, CropEdge.RIGHT.coordinate, D);
        assertEquals(rect.top + bottom, CropEdge.BOTTOM.coordinate, D);
    }
}
