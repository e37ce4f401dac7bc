/*
 * Concrete binding for the menu layout that turns the handler from setMainActivity into six click
 * listeners. mapBindings fills 15 slots, 7 to 14 by id and 0 to 6 from tags, and the private
 * constructor hands them to MainMenuBinding in its parameter order. dirtyFlags is guarded by
 * synchronizing on this; the constructor sets bit 2 and setMainActivity sets bit 1.
 * executeBindings clears the flags and, when either bit is set, attaches listeners to the help,
 * share, more, policy and rate layouts and to the back icon. Each listener is created once, kept
 * in a field, and gets its owner replaced on every pass.
 */
package app.silhouette.binding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmera.silhouette.MainActivity;
import com.zalmera.silhouette.R;

public class MainMenuViewBinding extends MainMenuBinding {
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout;
    public OpenDeveloperListener developerListener;
    public NavBackListener backListener;
    public RateAppListener rateListener;
    public ShareAppListener shareListener;
    public OpenHelpListener helpListener;
    public OpenWebsiteListener websiteListener;
    /**
     * -1 sets every bit until the constructor overwrites it with 2.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cl_header, 7);
        viewIdMap.put(R.id.iv_help, 8);
        viewIdMap.put(R.id.iv_rate, 9);
        viewIdMap.put(R.id.iv_invite, 10);
        viewIdMap.put(R.id.iv_policy, 11);
        viewIdMap.put(R.id.iv_more, 12);
        viewIdMap.put(R.id.imageView, 13);
        viewIdMap.put(R.id.textView, 14);
    }

    public MainMenuViewBinding(DataBindingComponent bindingComponent, View contentView) {
        // Fifteen slots, one more than the largest id index, 14.
        this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 15, null, viewIdMap));
    }

    private MainMenuViewBinding(DataBindingComponent bindingComponent, View contentView, Object[] bindings) {
        // Index mapping: top 7, help 2, share 4, more 6, policy 5, rate 3, headerIcon 13, backIcon
        // 1, helpIcon 8, inviteIcon 10, moreIcon 12, policyIcon 11, rateIcon 9, text 14.
        super(bindingComponent, contentView, 0,  (ConstraintLayout) bindings[7] , (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[3],  (ImageView) bindings[13], (ImageView) bindings[1], (ImageView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[9], (TextView) bindings[14]);

        // The tags on these views only let mapBindings find them, and they are cleared once each
        // view is in its slot.
        this.helpLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.moreLayout.setTag(null);
        this.policyLayout.setTag(null);
        this.rateLayout.setTag(null);

        // backIcon is the tagged view in slot 1.
        this.backIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        contentView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first pass attach listeners even before a handler exists; with a
            // null handler, all six views get a null listener.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainActivity.MainHandler mainActivity = this.activityData;
        // Mask 3 covers bit 1 or bit 2. Example: flags 2 before setMainActivity, with a null
        // handler, take the else branch and clear every listener; after setMainActivity, flags 1
        // with a handler attach all six.
        long dirty = flags & 3;
        OpenHelpListener openHelpListener = null;
        OpenDeveloperListener openDeveloperListener;
        NavBackListener navBackListener;
        RateAppListener rateAppListener;
        ShareAppListener shareAppListener;
        OpenWebsiteListener openWebsiteListener;

        if (dirty != 0 && mainActivity != null) {
            openDeveloperListener = this.developerListener;
            if (openDeveloperListener == null) {
                openDeveloperListener = new OpenDeveloperListener();
                this.developerListener = openDeveloperListener;
            }
            openDeveloperListener.owner = mainActivity;
            navBackListener = this.backListener;
            if (navBackListener == null) {
                navBackListener = new NavBackListener();
                this.backListener = navBackListener;
            }
            navBackListener.owner = mainActivity;
            rateAppListener = this.rateListener;
            if (rateAppListener == null) {
                rateAppListener = new RateAppListener();
                this.rateListener = rateAppListener;
            }
            rateAppListener.owner = mainActivity;
            shareAppListener = this.shareListener;
            if (shareAppListener == null) {
                shareAppListener = new ShareAppListener();
                this.shareListener = shareAppListener;
            }
            shareAppListener.owner = mainActivity;
            openHelpListener = this.helpListener;
            if (openHelpListener == null) {
                openHelpListener = new OpenHelpListener();
                this.helpListener = openHelpListener;
            }
            openHelpListener.owner = mainActivity;
            openWebsiteListener = this.websiteListener;
            if (openWebsiteListener == null) {
                openWebsiteListener = new OpenWebsiteListener();
                this.websiteListener = openWebsiteListener;
            }
            openWebsiteListener.owner = mainActivity;
        } else  {
            openDeveloperListener = null;
            navBackListener = null;
            rateAppListener = null;
            shareAppListener = null;
            openWebsiteListener = null;
        }

        // Listeners are replaced only when a bit in mask 3 was set; otherwise the views keep those
        // from the last pass.
        if (dirty != 0) {
            this.helpLayout.setOnClickListener(openHelpListener);
            this.shareLayout.setOnClickListener(shareAppListener);
            this.moreLayout.setOnClickListener(openDeveloperListener);
            this.policyLayout.setOnClickListener(openWebsiteListener);
            this.rateLayout.setOnClickListener(rateAppListener);

            this.backIcon.setOnClickListener(navBackListener);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setMainActivity(MainActivity.MainHandler mainActivity) {
        this.activityData = mainActivity;
        synchronized (this) {
            // The OR keeps bit 2 if the first pass is still pending.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Opens a fixed web page with an ACTION_VIEW intent started from the owner's activity.
     */
    public static class OpenWebsiteListener implements View.OnClickListener {
        public MainActivity.MainHandler owner;

        public void onClick(View view) {
            owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/p/silhouette-maker.html")));

        }
    }

    public static class OpenHelpListener implements View.OnClickListener {
        public MainActivity.MainHandler owner;

        public void onClick(View view) {
            // Delegates to the static MainActivity.sendFeedback with the owner's activity.
            MainActivity.sendFeedback(owner.activity);
        }
    }

    public static class ShareAppListener implements View.OnClickListener {
        public MainActivity.MainHandler owner;

        /**
         * Builds a plain-text ACTION_SEND intent whose text joins a recommendation, the app_name
         * string and a store link ending in this package name, then starts it directly without a
         * chooser.
         */
        public void onClick(View view) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "I recommend you  " + owner.activity.getResources().getString(R.string.app_name) + " app. Make your own... \n" + "https://play.google.com/store/apps/details?id=" + owner.activity.getPackageName());
            shareIntent.setType("text/plain");
            owner.activity.startActivity(shareIntent);
        }
    }

    public static class RateAppListener implements View.OnClickListener {
        public MainActivity.MainHandler owner;

        public void onClick(View view) {
            // Tries the market: scheme first, which needs an app that handles it. If none does,
            // the ActivityNotFoundException leads to the same details page over https instead.
            try {
                owner.activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + owner.activity.getPackageName())));
            } catch (ActivityNotFoundException e) {
                owner.activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + owner.activity.getPackageName())));
            }
        }
    }

    public static class NavBackListener implements View.OnClickListener {
        public MainActivity.MainHandler owner;

        /**
         * Same back action as FrameBinding's back listener, here on the main screen's activity.
         */
        public void onClick(View view) {
            owner.activity.onBackPressed();
        }
    }

    public static class OpenDeveloperListener implements View.OnClickListener {
        public MainActivity.MainHandler owner;

        /**
         * Opens the store's developer listing page with an ACTION_VIEW intent.
         */
        public void onClick(View view) {
            try {
                owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            } catch (ActivityNotFoundException e) {
                owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse( "https://play.google.com/store/apps/developer?id=Example+Developer")));
            }
        }
    }
}
