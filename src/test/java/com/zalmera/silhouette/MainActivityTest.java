/*
 * Robolectric tests for the main screen: the launch footer animation and its delayed permission
 * check, the splash and header buttons, the help menu's intents, the two-press back exit, and the
 * data binding mapper. start() grants AppUtils.PERMISSIONS only when asked; without that the
 * shadow application reports them as denied, which drives the permission paths.
 * MainActivity.adFree is static and is reset before each test.
 */
package com.zalmera.silhouette;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.animation.AnimationHost;
import app.silhouette.adapter.ActivityDataBinderMapper;
import app.silhouette.binding.MainMenuBinding;

import com.google.android.gms.ads.AdView;
import com.zalmera.mywork.MyWorkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        MainActivity.adFree = false;
    }

    private MainActivity start(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(AppUtils.PERMISSIONS);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets the clock run, a frame every 16 ms. */
    private static void idle(long millis) {
        for (long time = 0; time < millis; time += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The ad sits in ad_layout; the footer's progress runs and is hidden after 5 s, when the check asks for the permissions. */
    @Test
    public void launchRunsTheFooterThenChecksPermissions() {
        // Paused, the choreographer only delivers frames when the looper clock advances, so the
        // test controls animation time.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = start(false);
        assertTrue(activity.binding.adLayout.getChildAt(0) instanceof AdView);
        idle(3000);
        AnimationHost progress = (AnimationHost) activity.binding.footerLayout.getChildAt(0);
        assertEquals(View.VISIBLE, activity.binding.footerLayout.getVisibility());
        // At about 3 s the footer's progress is partway and nothing has been requested yet.
        assertTrue(progress.progress > 0 && progress.progress < 1);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // 2500 ms more, about 5.5 s in total, passes the 5 s mark: the footer hides and the check
        // asks with code 123.
        idle(2500);
        assertEquals(View.INVISIBLE, activity.binding.footerLayout.getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(AppUtils.PERMISSIONS, request.requestedPermissions);
        assertFalse(MainActivity.adFree);
    }

    /** The splash area opens the editor for result 100 once the permissions are granted. */
    @Test
    public void splashOpensTheEditor() {
        MainActivity activity = start(true);
        activity.binding.splashLayout.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SilhouetteActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(100, started.requestCode);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    /** Without the permissions the splash asks for them and opens nothing; a denial tells the user and asks no more. */
    @Test
    public void deniedPermissionsKeepTheEditorClosed() {
        MainActivity activity = start(false);
        // Drops activities started during launch, so the next reads see only what the splash click
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        activity.binding.splashLayout.performClick();
        // A permission request shows up in Robolectric as a started activity with the platform's
        // request action; no editor follows it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        // One denial among three grants is enough for the toast; the same request object
        // afterwards shows no second request was made.
        activity.onRequestPermissionsResult(123, AppUtils.PERMISSIONS, new int[] {
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED});
        assertEquals(app.getString(R.string.permissionsNeeded), ShadowToast.getTextOfLatestToast());
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    /** The header opens My Work. */
    @Test
    public void headerOpensMyWork() {
        MainActivity activity = start(true);
        activity.binding.headerLayout.performClick();
        assertEquals(MyWorkActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The help icon shows the help menu, whose entries share, open the pages, rate and go back. */
    @Test
    public void helpMenuEntries() {
        MainActivity activity = start(true);
        MainMenuBinding menu = activity.binding.helpBinding;
        activity.binding.helpIcon.performClick();
        assertEquals(View.VISIBLE, menu.getRoot().getVisibility());

        menu.shareLayout.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends text that names the app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.zalmera.silhouette"));
        menu.moreLayout.performClick();
        // The other entries start view intents; the test checks only their data strings.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("developer?id="));
        menu.policyLayout.performClick();
        assertEquals("https://developer.example/p/silhouette-maker.html",
                shadowOf(activity).getNextStartedActivity().getDataString());
        menu.rateLayout.performClick();
        assertEquals("market://details?id=com.zalmera.silhouette",
                shadowOf(activity).getNextStartedActivity().getDataString());

        menu.backIcon.performClick();
        assertEquals(View.INVISIBLE, menu.getRoot().getVisibility());
    }

    /** Rating falls back to the web page when no store takes the market link. */
    @Test
    public void rateFallsBackToTheWeb() {
        MainActivity activity = start(true);
        // With activity checks on, startActivity throws ActivityNotFoundException for an intent
        // nothing resolves; only the web intent is registered, so the market intent fails and the
        // fallback starts.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id="
                        + app.getPackageName())), resolveInfo("com.android.browser", "Browser"));
        activity.binding.helpBinding.rateLayout.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://"));
    }

    /** Feedback mails the recipients, through Gmail when it is there, and toasts when nothing takes it. */
    @Test
    public void feedbackPrefersGmail() {
        MainActivity activity = start(true);
        // Registers a mail composer for the message/rfc822 send intent so the feedback click finds
        // one.
        Intent mail = new Intent(Intent.ACTION_SEND).setType("message/rfc822");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(mail,
                resolveInfo("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail"));
        activity.binding.helpBinding.helpLayout.performClick();
        // Read from the application's shadow rather than the activity's.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertArrayEquals(app.getResources().getStringArray(R.array.receipients),
                sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("com.google.android.gm", sent.getComponent().getPackageName());

        // With the composer removed and activity checks on, the send cannot start and a toast
        // reports it.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(mail, "com.google.android.gm");
        shadowOf(app).checkActivities(true);
        activity.binding.helpBinding.helpLayout.performClick();
        assertEquals("You do not have Gmail installed", ShadowToast.getTextOfLatestToast());
    }

    /** Back closes the help menu; else a second press within 2 s exits, and after 2 s a press is a first one again. */
    @Test
    public void doubleBackExits() {
        MainActivity activity = start(true);
        activity.binding.helpIcon.performClick();
        activity.onBackPressed();
        // With the menu open, back only closes it and shows no toast.
        assertEquals(View.INVISIBLE, activity.binding.helpBinding.getRoot().getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());

        activity.onBackPressed();
        assertEquals(app.getString(R.string.pressBack), ShadowToast.getTextOfLatestToast());
        // 2100 ms outruns the 2 s window, so the next press counts as a first press again: a
        // second toast and no exit.
        idle(2100);
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // Within 1 s of that press, the next one kills the process.
        idle(1000);
        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** The binding mapper refuses a known layout whose root has no tag or another layout's tag. */
    @Test
    public void mapperChecksTheTags() {
        ActivityDataBinderMapper mapper = new ActivityDataBinderMapper();
        View plain = new View(app);
        try {
            // A known layout id with an untagged root fails with a plain runtime error.
            mapper.getDataBinder(null, plain, R.layout.activity_main);
            throw new AssertionError("no tag accepted");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        plain.setTag("layout/frame_activity_0");
        try {
            mapper.getDataBinder(null, plain, R.layout.activity_main);
            throw new AssertionError("wrong tag accepted");
        } catch (IllegalArgumentException expected) {
        }
        // For save_activity the mapper returns null even with this tag.
        assertNull(mapper.getDataBinder(null, plain, R.layout.save_activity));
        // layout_help inflates to the same binding type the main screen uses for its help menu.
        assertTrue(DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.layout_help, null,
                false) instanceof MainMenuBinding);
    }

    private static ResolveInfo resolveInfo(String packageName, String name) {
        // The shadow package manager resolves intents to this info; packageName is what the
        // started intent's component is checked against.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = name;
        return info;
    }
}
