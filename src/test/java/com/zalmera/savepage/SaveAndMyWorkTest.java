/*
 * Robolectric tests that walk the app from the main screen through the editor, shape and frame
 * screens to the save page and My Work. Each screen above main is started for result 100; the test
 * keeps the screens and their starting intents in two parallel stacks and, in passUp(), hands a
 * finished child's result back to its parent by hand, since the separately built screens are not
 * linked. setUp grants the permissions the splash checks, empties the My Work folder and clears
 * the static bitmaps and ad flags the screens share.
 */
package com.zalmera.savepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalmera.mywork.MyWorkActivity;
import com.zalmera.silhouette.AppUtils;
import com.zalmera.silhouette.FrameActivity;
import com.zalmera.silhouette.MainActivity;
import com.zalmera.silhouette.R;
import com.zalmera.silhouette.ShapeActivity;
import com.zalmera.silhouette.SilhouetteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveAndMyWorkTest {

    /**
     * screens[i] was started by intents[i]; index 0 is main, which has no intent.
     */
    private final List<Activity> screens = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(AppUtils.PERMISSIONS);
        for (File file : MyWorkActivity.folder(app).listFiles()) {
            file.delete();
        }
        SilhouetteActivity.silhouetteBitmap = null;
        ShapeActivity.shapeBitmap = null;
        AppUtils.saveBitmap = null;
        // Both adFree flags are static, so one test cannot leave ads off for the next.
        MainActivity.adFree = false;
        FrameActivity.adFree = false;
    }

    /** The save page writes and shows the picture; back keeps the frame screen; home unwinds to main. */
    @Test
    public void savePageSavesAndHomeUnwindsToTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        screens.add(main);
        intents.add(null);
        main.binding.splashLayout.performClick();
        SilhouetteActivity editor = open(SilhouetteActivity.class);
        editor.binding.nextImage.performClick();
        ShapeActivity shape = open(ShapeActivity.class);
        shape.binding.nextIcon.performClick();
        FrameActivity frame = open(FrameActivity.class);

        frame.binding.saveImage.performClick();
        SaveActivity save = open(SaveActivity.class);
        Bitmap picture = AppUtils.saveBitmap;
        // The page shows the very bitmap object the frame screen handed over, and wrote it as the
        // folder's only file.
        assertSame(picture, shown(save.findViewById(R.id.iv_saved)));
        File[] files = MyWorkActivity.folder(save).listFiles();
        assertEquals(1, files.length);
        assertTrue(BitmapFactory.decodeFile(files[0].getPath()).sameAs(picture));
        save.findViewById(R.id.iv_back).performClick();
        passUp();
        // Back from the save page leaves the frame screen open for another save.
        assertFalse(frame.isFinishing());

        frame.binding.saveImage.performClick();
        save = open(SaveActivity.class);
        save.findViewById(R.id.iv_home).performClick();
        // Every screen above main must finish with 999 and pass it on; the loop hands each result
        // one level up until only main remains.
        while (screens.size() > 1) {
            assertEquals(999, shadowOf(last()).getResultCode());
            passUp();
        }
        assertFalse(main.isFinishing());
    }

    /** My Work, opened from the main screen, lists every saved picture, newest first. */
    @Test
    public void myWorkListsSavedPicturesNewestFirst() {
        save(solid(40, 20, Color.RED));
        save(solid(60, 30, Color.BLUE));
        LinearLayout work = openMyWork().findViewById(R.id.ll_work);
        assertEquals(2, work.getChildCount());
        // The thumbnails are expected at half the saved width, 60 to 30 and 40 to 20; blue, saved
        // last, comes first.
        assertEquals(30, shown(work.getChildAt(0)).getWidth());
        assertEquals(Color.BLUE, shown(work.getChildAt(0)).getPixel(5, 5));
        assertEquals(20, shown(work.getChildAt(1)).getWidth());
        assertEquals(Color.RED, shown(work.getChildAt(1)).getPixel(5, 5));
    }

    /** With nothing saved My Work shows its message and no pictures. */
    @Test
    public void emptyMyWorkShowsTheMessage() {
        MyWorkActivity myWork = openMyWork();
        assertEquals(View.VISIBLE, myWork.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(0, ((LinearLayout) myWork.findViewById(R.id.ll_work)).getChildCount());
    }

    private MyWorkActivity openMyWork() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.headerLayout.performClick();
        // My Work is started plainly, not for result.
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(MyWorkActivity.class, started).setup().get();
    }

    private static void save(Bitmap picture) {
        AppUtils.saveBitmap = picture;
        // Built with no intent; only AppUtils.saveBitmap feeds the page.
        Robolectric.buildActivity(SaveActivity.class).setup();
    }

    private <T extends Activity> T open(Class<T> type) {
        // Reads what the top screen started; the test fails if it is another class or not request
        // 100.
        ShadowActivity.IntentForResult started = shadowOf(last()).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode);
        T screen = Robolectric.buildActivity(type, started.intent).setup().get();
        screens.add(screen);
        intents.add(started.intent);
        return screen;
    }

    private void passUp() {
        Activity child = screens.remove(screens.size() - 1);
        assertTrue(child.isFinishing());
        // receiveResult needs the intent that started the child to match the parent's pending
        // request.
        shadowOf(last()).receiveResult(intents.remove(intents.size() - 1),
                shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private Activity last() {
        return screens.get(screens.size() - 1);
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static Bitmap shown(View view) {
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }
}
