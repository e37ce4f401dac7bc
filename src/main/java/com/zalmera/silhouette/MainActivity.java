/*
 * Runs the start screen. On creation it places a medium-rectangle ad and, unless the static adFree
 * flag is set, an interstitial whose close callback sets interstitialClosed. Five seconds later it
 * hides the footer and checks permissions. If that check passes and the interstitial has been
 * closed, it shows the interstitial and stores the returned value in adFree. Back presses first
 * close the help overlay, then need a second press within two seconds to exit. sendFeedback builds
 * an email intent that prefers a Gmail activity. A permission result for request 123 repeats the
 * check when a grant is missing.
 */
package com.zalmera.silhouette;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.base.ads.StringIds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.silhouette.binding.MainActivityBinding;
import com.silhouette.ads.AdType;
import com.silhouette.ads.InterstitialHelper;

public class MainActivity extends AppCompatActivity {

    public MainActivityBinding binding;
    public InterstitialHelper interstitial;
    /**
     * Only the interstitial's onAdClosed sets this to true, and the delayed task shows the
     * interstitial only once it is true.
     */
    public boolean interstitialClosed = false;
    /**
     * Stays true for two seconds after a first back press; a second press inside that window
     * exits.
     */
    public boolean backPressed = false;
    /**
     * Static and assigned from interstitial.show(), so a true value makes later MainActivity
     * instances skip creating the interstitial.
     */
    public static boolean adFree;

    public static void sendFeedback(MainActivity mainActivity) {
        Resources resources = mainActivity.getResources();
        String body = "\n App mode : " + mainActivity.getResources()
                .getString(R.string.app_name);
        Intent intent = new Intent("android.intent.action.SEND");
        // The recipient addresses come from the receipients string-array resource.
        intent.putExtra("android.intent.extra.EMAIL",
                resources.getStringArray(R.array.receipients));
        intent.putExtra("android.intent.extra.SUBJECT",
                "Feedback: " + String.format(resources.getString(R.string.app_name)));
        intent.putExtra("android.intent.extra.TEXT", body);
        // The message/rfc822 type limits the matches to apps that handle email.
        intent.setType("message/rfc822");
        // A new task is required because the intent is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Prefer the Gmail app when it is installed
        ResolveInfo resolveInfo = null;
        for (ResolveInfo next : mainActivity.getApplicationContext().getPackageManager()
                .queryIntentActivities(intent, 0)) {
            // The match rule is a package name ending in ".gm" or an activity name containing
            // "gmail". The loop does not break, so when several activities match, the last one
            // wins.
            if (next.activityInfo.packageName.endsWith(".gm") || next.activityInfo.name.toLowerCase()
                    .contains("gmail")) {
                resolveInfo = next;
            }
        }
        // With no match the intent keeps no explicit component, and the system picks from the
        // email apps found.
        if (resolveInfo != null) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            intent.setClassName(activityInfo.packageName, activityInfo.name);
        }
        // If no activity can handle the intent, startActivity throws ActivityNotFoundException;
        // the catch turns that into a toast instead of a crash.
        try {
            mainActivity.getApplicationContext().startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(mainActivity.getApplicationContext(), "You do not have Gmail installed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // An open help overlay takes priority: that back press only hides it and does not start
        // the exit countdown.
        if (binding.helpBinding.getRoot().getVisibility() == View.VISIBLE){
            binding.helpBinding.getRoot().setVisibility(View.INVISIBLE);
        } else if (!backPressed) {
            backPressed = true;
            Toast.makeText(this, getResources().getString(R.string.pressBack),
                    Toast.LENGTH_SHORT).show();
            // The flag resets after 2000 ms. A second press at 1.5 s exits; a press at 2.5 s shows
            // the toast again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressed = false;
                }
            }, 2000);
        } else {
            AppExit.exit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setActivityData(new MainHandler(this));
        RelativeLayout adLayout = binding.adLayout;
        // MEDIUM_RECTANGLE is the ad type here, unlike the BANNER used on the other screens.
        AdType adType = AdType.MEDIUM_RECTANGLE;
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
                    interstitialClosed = true;
                }
            };
        }
        // This runs 5000 ms after creation, on the thread that called onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.footerLayout.setVisibility(View.INVISIBLE);
                // The interstitial is considered only when checkPermissions, called with true,
                // returns true.
                if (AppUtils.checkPermissions(MainActivity.this, MainActivity.this, true)) {
                    if (!adFree) {
                        if (interstitialClosed) {
                            // interstitialClosed must be true before show() is called, so the
                            // interstitial is not shown until its close callback has run.
                            adFree = interstitial.show();
                        }
                    }
                }
            }
        }, 5000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // The check is repeated, with false as the last argument, when the result array is
            // empty or any of the first three results is not PERMISSION_GRANTED.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults[1] != PackageManager.PERMISSION_GRANTED
                    || grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                AppUtils.checkPermissions(this, this, false);
            }
        }
    }

    /**
     * The layout binding reads this handler, which carries the activity and its context.
     */
    public class MainHandler {
        public final MainActivity activity = MainActivity.this;

        public Context context;

        public MainHandler(Context context) {
            this.context = context;
        }
    }
}
