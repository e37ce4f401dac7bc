/*
 * Concrete binding for the main screen, whose layout includes layout_help. The include is bound as
 * a MainMenuBinding and registered as a contained binding by MainActivityBinding. setActivityData
 * stores the handler and sets bit 2. When bit 2 or 4 is set, executeBindings attaches click
 * listeners to the header, splash layout and help icon and passes the handler on to the included
 * binding. On every pass it also asks the included binding to run its own pending bindings.
 * initialize sets the first-pass flags on both bindings and runs at the end of construction.
 */
package app.silhouette.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmera.mywork.MyWorkActivity;
import com.zalmera.silhouette.AppUtils;
import com.zalmera.silhouette.MainActivity;
import com.zalmera.silhouette.R;
import com.zalmera.silhouette.SilhouetteActivity;

public class HelpIncludeBinding extends MainActivityBinding {
    /**
     * Describes includes for 7 slots. Entry 0 lists the include found under slot 0: its tag name,
     * the slot index 4 that receives its binding, and its layout resource.
     */
    public static final ViewDataBinding.IncludedLayouts includedIds = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public OpenMyWorkListener openMyWorkListener;
    public StartSilhouetteListener startListener;
    public ScrollToAdListener scrollListener;
    /**
     * -1 sets every bit until initialize overwrites it with 4.
     */
    public long dirtyFlags = -1;

    static {
        String[] layoutIds = new String[]{"layout_help"};
        int[] includedLayouts = new int[]{4};
        int[] includedLayoutIds = new int[]{R.layout.layout_help};
        includedIds.layouts[0] = layoutIds;
        includedIds.indexes[0] = includedLayouts;
        includedIds.layoutIds[0] = includedLayoutIds;
        viewIdMap.put(R.id.ad_layout, 5);
        viewIdMap.put(R.id.cl_splash, 6);
    }

    public HelpIncludeBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 to 3 are tagged views, 4 is the included binding, and 5
        // and 6 are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedIds, viewIdMap));
    }

    private HelpIncludeBinding(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // Index mapping: 5 ad, 3 header, 6 footer, 2 splash, 1 help icon, 4 include.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[5], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[2], (ImageView) bindings[1], (MainMenuBinding) bindings[4]);
        this.headerLayout.setTag(null);
        this.splashLayout.setTag(null);
        this.helpIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after helpBinding and the tags are set, because it reads helpBinding and
        // schedules rebinds on both bindings.
        initialize();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainActivity.MainHandler activityData = this.activityData;
        OpenMyWorkListener myWorkListener = null;
        StartSilhouetteListener startListener = null;
        ScrollToAdListener scrollListener = null;
        // Mask 6 keeps bits 2 (setActivityData) and 4 (first pass); bit 1 alone does not reach the
        // listener block. Example: flags 4 with no handler yet attach null listeners and pass null
        // to the included binding.
        long changed = dirtyFlags & 6;
        if (changed != 0) {
            if (activityData != null) {
                startListener = this.startListener;
                if (startListener == null) {
                    startListener = new StartSilhouetteListener();
                    this.startListener = startListener;
                }
                startListener.owner = activityData;
                scrollListener = this.scrollListener;
                if (scrollListener == null) {
                    scrollListener = new ScrollToAdListener();
                    this.scrollListener = scrollListener;
                }
                scrollListener.owner = activityData;
                myWorkListener = this.openMyWorkListener;
                if (myWorkListener == null) {
                    myWorkListener = new OpenMyWorkListener();
                    this.openMyWorkListener = myWorkListener;
                }
                myWorkListener.owner = activityData;
            }
        }
        if (changed != 0) {
            this.headerLayout.setOnClickListener(myWorkListener);
            this.splashLayout.setOnClickListener(startListener);
            this.helpIcon.setOnClickListener(scrollListener);
            // Forwarding the handler ties the included menu's listeners to the same owner as this
            // screen's listeners.
            this.helpBinding.setMainActivity(activityData);
        }
        // Runs on every pass, not only when flags changed, so pending work in the included binding
        // is flushed together with this one.
        this.helpBinding.executePendingBindings();
    }


    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the one observed field (localFieldCount is 1). A change with field id 0
        // sets bit 1 and returns true to request a rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0)
                    return false;
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public void initialize() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // The cast requires helpBinding to be a MainMenuViewBinding. Its flags are set to 2
        // directly so that its first pass attaches its listeners.
        MainMenuViewBinding mainMenuViewBinding = (MainMenuViewBinding) this.helpBinding;
        synchronized (mainMenuViewBinding) {
            mainMenuViewBinding.dirtyFlags = 2;
        }
        mainMenuViewBinding.requestRebind();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the included one counts as pending.
        if (this.helpBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    public void setActivityData(MainActivity.MainHandler activityData) {
        this.activityData = activityData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static class StartSilhouetteListener implements View.OnClickListener {
        public MainActivity.MainHandler owner;

        public void onClick(View view) {
            MainActivity.MainHandler mainHandler = this.owner;
            // SilhouetteActivity opens only when AppUtils.checkPermissions returns true, but the
            // interstitial step below runs either way.
            if (AppUtils.checkPermissions(mainHandler.activity, mainHandler.activity, true)) {
                mainHandler.activity.startActivityForResult(new Intent(mainHandler.context, SilhouetteActivity.class), 100);
            }
            // While adFree is false, adFree takes the value that show() returns.
            if (!MainActivity.adFree) {
                MainActivity.adFree = mainHandler.activity.interstitial.show();
            }
        }
    }

    public static class ScrollToAdListener implements View.OnClickListener {
        public MainActivity.MainHandler owner;

        public void onClick(View view) {
            // Makes the included help layout's root visible and changes no other view.
            owner.activity.binding.helpBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    public static class OpenMyWorkListener implements View.OnClickListener {
        public MainActivity.MainHandler owner;

        public void onClick(View view) {
            MainActivity.MainHandler mainHandler = this.owner;
            mainHandler.activity.startActivity(new Intent(mainHandler.context, MyWorkActivity.class));
        }
    }
}
