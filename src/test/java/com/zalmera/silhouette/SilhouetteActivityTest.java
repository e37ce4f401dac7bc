/*
 * Drives SilhouetteActivity under Robolectric and checks what each tap does. The background,
 * silhouette, bird and star lists each set their layer's ImageView from drawable resources, and
 * the tabs switch panels. The camera row goes through a content picker and RatioCropActivity, and
 * next snapshots the layers for ShapeActivity. Every test starts from openEditor, which clears the
 * static bitmaps that SilhouetteActivity and RatioCropActivity share between screens, so no
 * picture leaks from one test into another. The helpers lay out rows, read the Bitmap an ImageView
 * shows and resolve drawables by name.
 */
package com.zalmera.silhouette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.ratiocrop.RatioCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import app.silhouette.binding.SilhouetteBinding;

@RunWith(RobolectricTestRunner.class)
public class SilhouetteActivityTest {

    /**
     * Decoded drawables by resource name, so repeated sameAs checks decode each resource only
     * once; JUnit builds a new instance per test, so the cache lives for one test.
     */
    private final Map<String, Bitmap> decoded = new HashMap<>();
    private SilhouetteActivity editor;
    private SilhouetteBinding binding;

    @Before
    public void openEditor() {
        // These statics outlive any activity, so they are reset before each editor is built;
        // otherwise a crop or snapshot from an earlier test, or from the first half of
        // backAndHomeCloseTheEditor, would be seen here.
        SilhouetteActivity.silhouetteBitmap = null;
        RatioCropActivity.imageBitmap = null;
        RatioCropActivity.cropState = null;
        // setup() runs create, start, resume and visible, so the views are laid out and
        // parentLayout has a real size for the snapshot test.
        editor = Robolectric.buildActivity(SilhouetteActivity.class).setup().get();
        binding = (SilhouetteBinding) editor.binding;
    }

    @Test
    public void stockBackgroundRowsSetTheirPictureAndMoveTheHighlight() {
        // Row 1 starts highlighted because row 0 is the camera entry; the stock pictures begin at
        // 1, which is why the check starts there.
        assertTrue(marked(binding.backgroundList, 1));
        eachRowShowsItsPicture(binding.backgroundList, binding.backgroundImage, "bg", 1);
        // Stock rows must start no activity; only row 0 opens the picker.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void ownPictureIsPickedCroppedAndBecomesTheBackground() {
        // A leftover crop rect is planted so the test can check that choosing a new picture clears
        // it.
        RatioCropActivity.cropState = new Rect(1, 1, 2, 2);
        Bitmap picked = solid(120, 80, Color.RED);
        IntentForResult crop = pick(png(picked));
        assertEquals(RatioCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(100, crop.requestCode);
        // The decoded pick reaches the cropper through the static imageBitmap, not the intent;
        // sameAs compares pixels, which works because PNG keeps a solid fill exact.
        assertTrue(RatioCropActivity.imageBitmap.sameAs(picked));
        assertNull(RatioCropActivity.cropState);

        // The cropper is built from the editor's own intent, its apply icon is clicked, and its
        // result code and data are fed back to the editor by hand.
        RatioCropActivity cropper = Robolectric.buildActivity(RatioCropActivity.class, crop.intent)
                .setup().get();
        cropper.binding.applyIcon.performClick();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(),
                shadowOf(cropper).getResultIntent());
        // After apply, imageBitmap holds the cropped picture; the background must match it pixel
        // for pixel.
        Bitmap cropped = RatioCropActivity.imageBitmap;
        assertTrue(shown(binding.backgroundImage).sameAs(cropped));
        // The editor must show a Bitmap of its own, not the shared static instance.
        assertNotSame(cropped, shown(binding.backgroundImage));
    }

    /** A cancelled or unreadable pick opens no crop; backing out of a crop changes nothing. */
    @Test
    public void failedPickOrCancelledCropKeepsTheBackground() {
        Bitmap before = shown(binding.backgroundImage);
        // Both a cancel and an OK without data must start nothing.
        tap(row(binding.backgroundList, 0));
        IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
        // BitmapFactory cannot decode these bytes, so no crop screen starts and pick returns null.
        assertNull(pick("not a picture".getBytes()));

        // A good pick opens the crop; cancelling it must leave the very same Bitmap object as the
        // background.
        IntentForResult crop = pick(png(solid(40, 40, Color.GREEN)));
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        assertSame(before, shown(binding.backgroundImage));
    }

    @Test
    public void silhouetteRowsSetTheirSilhouette() {
        // The silhouette list has no special row 0, so every row from 0 up must show a silhouette.
        assertEquals(80, binding.silhouetteList.getAdapter().getItemCount());
        eachRowShowsItsPicture(binding.silhouetteList, binding.silhouetteImage, "silhouette", 0);
    }

    @Test
    public void birdRowsSetTheirBirdAndRowZeroRemovesIt() {
        eachRowShowsItsPicture(binding.birdList, binding.birdImage, "bird", 1);
        // With a bird chosen, row 0's icon has no tint (null).
        noneRowClears(binding.birdList, binding.birdImage, null);
    }

    @Test
    public void starRowsSetTheirStarsAndRowZeroRemovesThem() {
        eachRowShowsItsPicture(binding.starList, binding.starImage, "star", 1);
        // While another row is chosen, star row 0 has a white SRC_IN tint; PorterDuffColorFilter
        // equality compares color and mode.
        noneRowClears(binding.starList, binding.starImage,
                new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
    }

    @Test
    public void tabsShowTheirOwnPanelAndMarker() {
        View[] tabs = {binding.silhouetteTab, binding.birdTab, binding.starTab,
                binding.backgroundTab};
        View[] panels = {binding.silhouetteLayout, binding.birdLayout, binding.starLayout,
                binding.backgroundLayout};
        View[] markers = {binding.selectedSilhouette, binding.selectedBird, binding.selectedStar,
                binding.selectedBackground};
        // Panels may stay visible under one another, so the test asks which visible panel is drawn
        // last instead of requiring the rest to be hidden.
        for (int tab = 0; tab < tabs.length; tab++) {
            tap(tabs[tab]);
            assertSame(panels[tab], topPanel(panels));
            for (int other = 0; other < tabs.length; other++) {
                assertEquals(tab == other, markers[other].getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void nextSnapshotsTheLayersAndOpensTheShapeScreen() {
        // A bird and stars are chosen first so that all four layers of the snapshot hold real art.
        tap(row(binding.birdList, 2));
        tap(row(binding.starList, 3));
        View picture = binding.parentLayout;
        Bitmap expected = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(expected);
        Rect bounds = new Rect(0, 0, picture.getWidth(), picture.getHeight());
        // The expected image stretches each layer over the whole of parentLayout, back to front,
        // with bitmap filtering; alike absorbs smoothing differences.
        for (ImageView layer : new ImageView[] {binding.backgroundImage, binding.silhouetteImage,
                binding.birdImage, binding.starImage}) {
            canvas.drawBitmap(shown(layer), null, bounds, new Paint(Paint.FILTER_BITMAP_FLAG));
        }

        tap(binding.nextImage);
        // The snapshot is handed to the next screen through the static silhouetteBitmap.
        assertTrue(alike(expected, SilhouetteActivity.silhouetteBitmap));
        IntentForResult shape = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(ShapeActivity.class.getName(), shape.intent.getComponent().getClassName());
        assertEquals(100, shape.requestCode);
    }

    /** The back image goes back; home (999) from a later screen is passed up. */
    @Test
    public void backAndHomeCloseTheEditor() {
        tap(binding.backImage);
        assertTrue(editor.isFinishing());

        // A fresh editor is needed because the first one is finishing; openEditor also resets the
        // statics.
        openEditor();
        tap(binding.nextImage);
        IntentForResult shape = shadowOf(editor).getNextStartedActivityForResult();
        // Result code 999 from ShapeActivity must make the editor finish with 999 as well, so the
        // code travels up through the screens.
        shadowOf(editor).receiveResult(shape.intent, 999, null);
        assertTrue(editor.isFinishing());
        assertEquals(999, shadowOf(editor).getResultCode());
    }

    /**
     * Taps each row from first on and checks that target then shows the full picture of the
     * row's thumbnail (NAME_Nt goes with NAME_N) and that the highlight moved there.
     */
    private void eachRowShowsItsPicture(RecyclerView list, ImageView target, String prefix,
            int first) {
        for (int n = first; n < list.getAdapter().getItemCount(); n++) {
            Bitmap thumbnail = shown(row(list, n).findViewById(R.id.ivItem));
            String name = null;
            // Tries K from 1 to 99 and stops at the first NAME_Kt that equals the thumbnail; a
            // drawable that does not exist gives null and just fails that K. For example, a bird
            // row showing bird_7t maps to bird_7.
            for (int k = 1; k < 100 && name == null; k++) {
                Bitmap candidate = art(prefix + "_" + k + "t");
                name = candidate != null && candidate.sameAs(thumbnail) ? prefix + "_" + k : null;
            }
            assertNotNull(prefix + " row " + n, name);
            tap(row(list, n));
            assertTrue(prefix + " row " + n, shown(target).sameAs(art(name)));
            assertTrue(marked(list, n));
            // Only one highlight at a time: the row tapped on the previous pass must have lost its
            // mark.
            if (n > 0) {
                assertFalse(marked(list, n - 1));
            }
        }
    }

    /** After another row was chosen row 0 has offTint; tapping it blanks target and tints row 0. */
    private void noneRowClears(RecyclerView list, ImageView target, ColorFilter offTint) {
        // last is still the row chosen by eachRowShowsItsPicture, and its highlight must go away.
        int last = list.getAdapter().getItemCount() - 1;
        assertEquals(offTint, tint(list));
        tap(row(list, 0));
        // The layer is cleared by showing the blank drawable, not by removing the drawable, so
        // shown() still finds a bitmap.
        assertTrue(shown(target).sameAs(art("blank")));
        // Row 0 now carries the theme's selected color as an SRC_IN tint instead of the highlight,
        // so neither row 0 nor the last row is marked.
        assertEquals(new PorterDuffColorFilter(editor.getColor(R.color.themeSelectedColor),
                PorterDuff.Mode.SRC_IN), tint(list));
        assertFalse(marked(list, 0));
        assertFalse(marked(list, last));
    }

    /** The panel the user sees: the visible one drawn last. */
    private View topPanel(View[] panels) {
        // Later children of root are drawn on top, so the highest index among visible panels wins.
        // The panels must be direct children of root, because indexOfChild gives -1 otherwise and
        // the order breaks.
        ViewGroup root = (ViewGroup) binding.getRoot();
        View top = null;
        for (View panel : panels) {
            if (panel.getVisibility() == View.VISIBLE
                    && (top == null || root.indexOfChild(panel) > root.indexOfChild(top))) {
                top = panel;
            }
        }
        return top;
    }

    /** Taps the camera row, answers the picker with content, returns what the editor opens next. */
    private IntentForResult pick(byte[] content) {
        tap(row(binding.backgroundList, 0));
        IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        assertEquals(234, picker.requestCode);
        // The uri is keyed by content length, so picks of different sizes in one test get
        // different uris, each with its own unread stream.
        Uri uri = Uri.parse("content://pictures/" + content.length);
        shadowOf(editor.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(content));
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(uri));
        // Null when the editor starts nothing, for example when the content does not decode.
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    private View row(RecyclerView list, int position) {
        // Scrolling and idling make RecyclerView lay out the row; without them
        // findViewHolderForAdapterPosition gives null for rows off screen, such as silhouette row
        // 79.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private ColorFilter tint(RecyclerView list) {
        return ((ImageView) row(list, 0).findViewById(R.id.ivItem)).getColorFilter();
    }

    private boolean marked(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.ivSelection).getVisibility() == View.VISIBLE;
    }

    private void tap(View view) {
        // performClick returns false when no click listener ran, so this also checks that the view
        // reacts; idling then runs whatever the click posted.
        assertTrue(view.performClick());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap shown(View image) {
        // Throws ClassCastException if the ImageView holds anything but a BitmapDrawable, and
        // NullPointerException if it is empty.
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    private Bitmap art(String name) {
        Resources res = editor.getResources();
        int id = res.getIdentifier(name, "drawable", editor.getPackageName());
        // getIdentifier gives 0 for a name with no drawable, which turns into null here rather
        // than an exception.
        return id == 0 ? null
                : decoded.computeIfAbsent(name, key -> BitmapFactory.decodeResource(res, id));
    }

    /** Same size, no channel of any pixel off by more than 32 (edges are smoothed differently). */
    private static boolean alike(Bitmap expected, Bitmap actual) {
        int width = expected.getWidth();
        int height = expected.getHeight();
        if (actual.getWidth() != width || actual.getHeight() != height) {
            return false;
        }
        int[] want = new int[width * height];
        int[] got = new int[width * height];
        expected.getPixels(want, 0, width, 0, 0, width, height);
        actual.getPixels(got, 0, width, 0, 0, width, height);
        for (int i = 0; i < want.length; i++) {
            // Compares the four 8-bit channels of each packed ARGB int by shifting 0, 8, 16 and
            // 24. For example, 0xFF102030 against 0xFF102060 differs by 48 in blue, which is over
            // 32, so the result is false.
            for (int shift = 0; shift < 32; shift += 8) {
                if (Math.abs((want[i] >>> shift & 0xff) - (got[i] >>> shift & 0xff)) > 32) {
                    return false;
                }
            }
        }
        return true;
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so decoding gives back the same pixels; the quality argument is ignored
        // for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
