/*
 * Concrete binding for the frame screen. The public constructor has mapBindings collect 10 views
 * into an array, and the private constructor hands those slots to FrameActivityBinding in its
 * argument order. The dirtyFlags word, guarded by synchronizing on this, records what has changed:
 * the constructor sets bit 2 and setFrameActivity sets bit 1. executeBindings takes and clears the
 * word, then attaches a back listener and a save listener when either bit is set. Each listener is
 * created once and reused, and only its owner is replaced on each pass.
 */
package app.silhouette.binding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.savepage.SaveActivity;
import com.zalmera.silhouette.AppUtils;
import com.zalmera.silhouette.FrameActivity;
import com.zalmera.silhouette.R;

public class FrameBinding extends FrameActivityBinding {
    /**
     * Slots 3 to 9 are found by id. Slots 0, 1 and 2 (root, back image, save image) come from
     * tags.
     */
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout;
    public BackPressListener backListener;
    public SaveFrameListener saveListener;
    /**
     * -1 sets every bit until the constructor overwrites it with 2. hasPendingBindings reports
     * true for any non-zero value.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cl_header, 3);
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.cl_parent, 5);
        viewIdMap.put(R.id.iv_frame, 6);
        viewIdMap.put(R.id.cl_footer, 7);
        viewIdMap.put(R.id.rv_frame, 8);
        viewIdMap.put(R.id.ad_layout, 9);
    }

    public FrameBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count is 10, which must exceed the largest index in viewIdMap (9).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping: 9 ad, 3 header, 7 footer, 5 parent, 1 backImage, 6 selectedImage, 2
        // saveImage, 8 list, 4 title.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[9], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[5], (ImageView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[2], (RecyclerView) bindings[8],(TextView) bindings[4] );
        // The tags on backImage, saveImage and the root only let mapBindings find those views, and
        // they are cleared once the views are found.
        this.backImage.setTag(null);
        this.saveImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the data binding id, so the library can get
        // the binding back from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 forces the first executeBindings pass to attach listeners even before
            // setFrameActivity is called; with no handler yet, both images get a null listener.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public void executeBindings() {
        long flags;
        SaveFrameListener saveFrameListener;
        BackPressListener backPressListener = null;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FrameActivity.FrameHandler frameActivity = this.frameActivity;
        // Mask 3 covers bit 1 (handler set) and bit 2 (first pass). Example: flags 2 with a null
        // handler skip this block, so both listeners stay null and both images lose any click
        // listener.
        if ((flags & 3) != 0 && frameActivity != null) {
            backPressListener = this.backListener;
            if (backPressListener == null) {
                backPressListener = new BackPressListener();
                this.backListener = backPressListener;
            }
            // Only the owner is swapped, so one listener instance per binding serves every rebind.
            backPressListener.owner = frameActivity;
            saveFrameListener = this.saveListener;
            if (saveFrameListener == null) {
                saveFrameListener = new SaveFrameListener();
                this.saveListener = saveFrameListener;
            }
            saveFrameListener.owner = frameActivity;
        } else {
            saveFrameListener = null;
        }
        if ((flags & 3) != 0) {
            // backImage triggers back navigation, and saveImage triggers the save flow.
            this.backImage.setOnClickListener(backPressListener);
            this.saveImage.setOnClickListener(saveFrameListener);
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

    /**
     * This binding observes no fields, so no field change ever marks it dirty.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setFrameActivity(FrameActivity.FrameHandler frameActivity) {
        this.frameActivity = frameActivity;
        synchronized (this) {
            // The OR keeps bit 2 if the first pass has not run yet.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Forwards a click to the owner activity's back handling. executeBindings must have set owner
     * before any click arrives.
     */
    public static class BackPressListener implements View.OnClickListener {
        public FrameActivity.FrameHandler owner;

        public void onClick(View view) {
            this.owner.activity.onBackPressed();
        }
    }

    public static class SaveFrameListener implements View.OnClickListener {
        public FrameActivity.FrameHandler owner;

        /**
         * Renders parentLayout through its drawing cache and copies the cache into a mutable
         * ARGB_8888 bitmap. The bitmap goes to the save screen through the static
         * AppUtils.saveBitmap, not through the intent.
         */
        public void onClick(View view) {
            FrameActivity.FrameHandler frameHandler = this.owner;
            ConstraintLayout constraintLayout = frameHandler.activity.binding.parentLayout;
            Bitmap bmp;
            constraintLayout.setDrawingCacheEnabled(true);
            constraintLayout.buildDrawingCache();
            bmp = constraintLayout.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
            // The copy is taken before the cache is disabled, so the saved bitmap does not depend
            // on the cache that disabling may release.
            constraintLayout.setDrawingCacheEnabled(false);
            AppUtils.saveBitmap = bmp;
            // Request code 100 identifies this launch when the activity receives the result.
            frameHandler.activity.startActivityForResult(new Intent(frameHandler.context, SaveActivity.class), 100);
            // While adFree is false, an interstitial is shown and adFree takes the value that
            // show() returns, so a true return stops later attempts.
            if (!FrameActivity.adFree) {
                FrameActivity.adFree = frameHandler.activity.interstitial.show();
            }
        }
    }
}
