/*
 * Robolectric tests for the shape and frame screens, which build on static bitmaps:
 * SilhouetteActivity.silhouetteBitmap feeds both, ShapeActivity.shapeBitmap is written by the
 * shape screen and read by the frame screen, and the frame screen leaves its result in
 * AppUtils.saveBitmap for the save page. setUp makes a 10 by 10 red silhouette and a 10 by 10
 * shape whose left five columns are blue and right five clear, so a composite shows blue over the
 * left half and red on the right. Each screen moves on with request code 100.
 */
package com.zalmera.silhouette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.savepage.SaveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.silhouette.adapter.FrameAdapter;

@RunWith(RobolectricTestRunner.class)
public class ShapeAndFrameTest {

    private Bitmap silhouette;
    private Bitmap shape;

    @Before
    public void setUp() {
        silhouette = solid(10, 10, Color.RED);
        shape = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        new Canvas(shape).drawBitmap(solid(5, 10, Color.BLUE), 0, 0, null);
        SilhouetteActivity.silhouetteBitmap = silhouette;
        ShapeActivity.shapeBitmap = null;
        // Cleared so a test that checks them sees only what its own screen wrote.
        AppUtils.saveBitmap = null;
        FrameActivity.adFree = false;
    }

    /** The silhouette and shape_1 show; rows recompose the overlay; next opens frames; back closes. */
    @Test
    public void shapeScreenShowsChangesAndLeaves() {
        ShapeActivity screen = Robolectric.buildActivity(ShapeActivity.class).setup().get();
        assertSame(silhouette, shown(screen.binding.silhouetteImage));
        // On opening, the overlay is shape_1 run through createShape; row 0 is the plain blank
        // drawable and row 8 is shape_8.
        assertOverlay(screen, screen.createShape(R.drawable.shape_1));
        clickRow(screen.binding.shapesList, 0);
        assertOverlay(screen, decode(screen, R.drawable.blank));
        clickRow(screen.binding.shapesList, 8);
        assertOverlay(screen, screen.createShape(R.drawable.shape_8));

        screen.binding.nextIcon.performClick();
        assertStarted(screen, FrameActivity.class);
        screen.binding.backIcon.performClick();
        assertTrue(screen.isFinishing());
    }

    /** Frame 1 previews; rows recompose (row 0 unframed); save snapshots the picture; back closes. */
    @Test
    public void frameScreenPreviewsRecomposesAndSaves() {
        ShapeActivity.shapeBitmap = shape;
        FrameActivity screen = Robolectric.buildActivity(FrameActivity.class).setup().get();
        FrameAdapter frames = screen.frames;
        // The first preview uses frame 1 with its entry in the adapter's cropRects.
        assertTrue(shown(screen.binding.selectedImage).sameAs(screen.composeImage(silhouette, shape,
                decode(screen, R.drawable.frame_1), frames.cropRects[1])));

        clickRow(screen.binding.framesList, 0);
        // Row 0 composes onto an empty 1000 by 1000 bitmap with a rect covering it whole, so the
        // picture is unframed.
        assertTrue(shown(screen.binding.selectedImage).sameAs(screen.composeImage(silhouette, shape,
                Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888), "0:0:1000:1000")));
        clickRow(screen.binding.framesList, 18);
        assertTrue(shown(screen.binding.selectedImage).sameAs(screen.composeImage(silhouette, shape,
                decode(screen, R.drawable.frame_18), frames.cropRects[18])));

        screen.binding.saveImage.performClick();
        // Save snapshots the whole parent layout at its laid-out size.
        Bitmap saved = AppUtils.saveBitmap;
        assertEquals(screen.binding.parentLayout.getWidth(), saved.getWidth());
        assertEquals(screen.binding.parentLayout.getHeight(), saved.getHeight());
        // At a quarter of the width the shape's blue half lies over the silhouette; at three
        // quarters its clear half lets the red through.
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 4, saved.getHeight() / 2));
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() / 2));
        assertStarted(screen, SaveActivity.class);
        screen.binding.backImage.performClick();
        assertTrue(screen.isFinishing());
    }

    /** A screen opened without the pictures it builds on closes instead of crashing. */
    @Test
    public void screensWithoutTheirPicturesClose() {
        SilhouetteActivity.silhouetteBitmap = null;
        // With no silhouette the shape screen finishes itself; the frame screen does the same
        // without a shape.
        assertTrue(Robolectric.buildActivity(ShapeActivity.class).setup().get().isFinishing());
        SilhouetteActivity.silhouetteBitmap = silhouette;
        ShapeActivity.shapeBitmap = null;
        assertTrue(Robolectric.buildActivity(FrameActivity.class).setup().get().isFinishing());
    }

    /** createShape: the outline's opaque pixels come out clear, its clear pixels show shape_bg. */
    @Test
    public void createShapeCutsTheOutlineOutOfShapeBg() {
        ShapeActivity screen = Robolectric.buildActivity(ShapeActivity.class).setup().get();
        int[] outline = pixels(decode(screen, R.drawable.shape_2));
        int[] ground = pixels(decode(screen, R.drawable.shape_bg));
        int[] made = pixels(screen.createShape(R.drawable.shape_2));
        assertEquals(outline.length, made.length);
        int inside = 0;
        int outside = 0;
        for (int i = 0; i < made.length; i++) {
            // Only fully opaque and fully clear outline pixels are checked; partly transparent
            // edge pixels are not.
            if (Color.alpha(outline[i]) == 255) {
                assertEquals(0, Color.alpha(made[i]));
                inside++;
            } else if (Color.alpha(outline[i]) == 0) {
                assertEquals(ground[i], made[i]);
                outside++;
            }
        }
        // Both counts above zero prove shape_2 has pixels of each kind, so neither branch passes
        // vacuously.
        assertTrue(inside > 0 && outside > 0);
    }

    /** composeImage: the rect places and scales silhouette and shape, the frame lies on top. */
    @Test
    public void composeImagePlacesScalesAndFrames() {
        ShapeActivity.shapeBitmap = shape;
        FrameActivity screen = Robolectric.buildActivity(FrameActivity.class).setup().get();
        Bitmap frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawBitmap(solid(15, 100, Color.GREEN), 0, 0, null);
        // The rect reads left:top:right:bottom, here 10:20:60:80, a 50 by 60 area; the 10 by 10
        // inputs are scaled into it, the shape's blue half covering x 10 to 35.
        Bitmap out = screen.composeImage(silhouette, shape, frame, "10:20:60:80");
        assertEquals(100, out.getWidth());
        assertEquals(100, out.getHeight());
        // The frame's green strip, columns 0 to 14, lies over everything, so (12, 50) is green;
        // (20, 50) is blue shape over red silhouette.
        assertEquals(Color.GREEN, out.getPixel(12, 50));
        assertEquals(Color.BLUE, out.getPixel(20, 50));
        assertEquals(Color.BLUE, out.getPixel(30, 20));
        assertEquals(Color.RED, out.getPixel(50, 50));
        assertEquals(Color.RED, out.getPixel(59, 79));
        // Just outside the area, (30, 19), (60, 79) and (59, 80) stay fully clear, showing the
        // right and bottom bounds are exclusive.
        assertEquals(0, out.getPixel(30, 19));
        assertEquals(0, out.getPixel(60, 79));
        assertEquals(0, out.getPixel(59, 80));
    }

    private static void assertOverlay(ShapeActivity screen, Bitmap expected) {
        assertTrue(ShapeActivity.shapeBitmap.sameAs(expected));
        assertSame(ShapeActivity.shapeBitmap, shown(screen.binding.shapeImage));
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static Bitmap decode(android.app.Activity activity, int id) {
        return BitmapFactory.decodeResource(activity.getResources(), id);
    }

    private static int[] pixels(Bitmap bitmap) {
        // Row-major with stride equal to the width, so index i is the same pixel in bitmaps of one
        // size.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void clickRow(RecyclerView list, int row) {
        // Scrolling and idling lays the row out so a holder exists; the second idle runs what the
        // click posted.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertStarted(android.app.Activity from, Class<?> type) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode);
    }
}
