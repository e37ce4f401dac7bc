/*
 * Binds the silhouette editing screen to a SilhouetteActivity.SilhouetteHandler. The constructor
 * maps 32 views, passes 27 of them to the superclass, keeps the root and the four tab layouts
 * itself, and schedules a first pass. setState stores the handler, sets bit 0 and requests a
 * rebind. executeBindings then takes the flags, points six cached listeners at the handler and
 * attaches them. Four listeners open one panel each through handler.activity.binding, one defers
 * to the activity's back handling, and one snapshots the composed picture into a static field
 * before starting ShapeActivity.
 */
package app.silhouette.binding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.silhouette.R;
import com.zalmera.silhouette.ShapeActivity;
import com.zalmera.silhouette.SilhouetteActivity;

public class SilhouetteBinding extends SilhouetteBaseBinding  {

    /**
     * Maps view ids to slots 7–31. Slots 0–6 are the root, backImage, nextImage and the four
     * tabs, which this class fetches directly.
     */
    public static final SparseIntArray viewIndexes;
    // bit 0: handler changed, bit 1: initial binding pending
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout backgroundTab;
    @NonNull
    public final ConstraintLayout silhouetteTab;
    @NonNull
    public final ConstraintLayout birdTab;
    @NonNull
    public final ConstraintLayout starTab;
    public SilhouetteBinding.BackgroundPanelListener backgroundPanelListener;
    public SilhouetteBinding.BackClickListener backClickListener;
    public SilhouetteBinding.SilhouettePanelListener silhouettePanelListener;
    public SilhouetteBinding.StarPanelListener starPanelListener;
    public SilhouetteBinding.ShapeLaunchListener shapeLaunchListener;
    public SilhouetteBinding.BirdPanelListener birdPanelListener;

    public SilhouetteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 32 must stay one above the highest index in use, 31; otherwise the casts in
        // the private constructor would index past the end of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, viewIndexes));
    }

    private SilhouetteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position with viewIndexes: for example cl_background is slot 14
        // and becomes backgroundLayout, and cl_bird is slot 20 and becomes birdLayout, so
        // renumbering either side means changing the other.
        super(bindingComponent, root, 0, (RelativeLayout)bindings[31], (ConstraintLayout)bindings[14], (ConstraintLayout)bindings[20], (ConstraintLayout)bindings[22], (ConstraintLayout)bindings[7], (ConstraintLayout)bindings[9], (ConstraintLayout)bindings[16], (ConstraintLayout)bindings[18], (ImageView)bindings[23], (ImageView)bindings[27], (ImageView)bindings[25], (ImageView)bindings[29], (ImageView)bindings[1], (ImageView)bindings[10], (ImageView)bindings[12], (ImageView)bindings[2], (ImageView)bindings[13], (ImageView)bindings[11], (RecyclerView)bindings[15], (RecyclerView)bindings[21], (RecyclerView)bindings[17], (RecyclerView)bindings[19], (ImageView)bindings[24], (ImageView)bindings[28], (ImageView)bindings[26], (ImageView)bindings[30], (TextView)bindings[8]);
        this.backImage.setTag(null);
        this.nextImage.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundTab = (ConstraintLayout)bindings[3];
        this.backgroundTab.setTag(null);
        this.silhouetteTab = (ConstraintLayout)bindings[4];
        this.silhouetteTab.setTag(null);
        this.birdTab = (ConstraintLayout)bindings[5];
        this.birdTab.setTag(null);
        this.starTab = (ConstraintLayout)bindings[6];
        this.starTab.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Bit 1 marks the first pass, so the first executeBindings() reaches the listener block.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending = false;
            if (this.dirtyFlags != 0L) {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Taking and zeroing the flags inside one lock means a setState call that arrives
            // during this pass sets a new bit and forces another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once, so all six listeners in this pass receive the same handler.
        SilhouetteActivity.SilhouetteHandler handler = this.state;
        SilhouetteBinding.SilhouettePanelListener silhouetteClick = null;
        SilhouetteBinding.BackgroundPanelListener backgroundClick = null;
        SilhouetteBinding.BirdPanelListener birdClick = null;
        SilhouetteBinding.StarPanelListener starClick = null;
        SilhouetteBinding.ShapeLaunchListener shapeClick = null;
        // Mask 3 keeps bits 0 and 1: flags 2 after construction gives 2, flags 1 after setState
        // gives 1, and both together give 3; any of these runs the blocks below, while 0 leaves
        // the listeners as they are.
        long changed = flags & 3L;
        SilhouetteBinding.BackClickListener backClick = null;
        if (changed != 0L && handler != null) {
            // Each listener is read from its field, created only when the field is empty, then
            // given the current handler, so later passes reuse the same six objects.
            silhouetteClick = this.silhouettePanelListener;
            if (silhouetteClick == null) {
                silhouetteClick = new SilhouetteBinding.SilhouettePanelListener();
                this.silhouettePanelListener = silhouetteClick;
            }

            silhouetteClick.handler = handler;
            backgroundClick = this.backgroundPanelListener;
            if (backgroundClick == null) {
                backgroundClick = new SilhouetteBinding.BackgroundPanelListener();
                this.backgroundPanelListener = backgroundClick;
            }

            backgroundClick.handler = handler;
            birdClick = this.birdPanelListener;
            if (birdClick == null) {
                birdClick = new SilhouetteBinding.BirdPanelListener();
                this.birdPanelListener = birdClick;
            }

            birdClick.handler = handler;
            backClick = this.backClickListener;
            if (backClick == null) {
                backClick = new SilhouetteBinding.BackClickListener();
                this.backClickListener = backClick;
            }

            backClick.handler = handler;
            starClick = this.starPanelListener;
            if (starClick == null) {
                starClick = new SilhouetteBinding.StarPanelListener();
                this.starPanelListener = starClick;
            }

            starClick.handler = handler;
            shapeClick = this.shapeLaunchListener;
            if (shapeClick == null) {
                shapeClick = new SilhouetteBinding.ShapeLaunchListener();
                this.shapeLaunchListener = shapeClick;
            }

            shapeClick.handler = handler;
        }

        // backImage goes back, nextImage opens the shape screen, and each tab shows its panel.
        // A null handler detaches all six.
        if (changed != 0L) {
            this.backImage.setOnClickListener(backClick);
            this.nextImage.setOnClickListener(shapeClick);
            this.backgroundTab.setOnClickListener(backgroundClick);
            this.silhouetteTab.setOnClickListener(silhouetteClick);
            this.birdTab.setOnClickListener(birdClick);
            this.starTab.setOnClickListener(starClick);
        }

    }

    @Override
    public void setState(@Nullable SilhouetteActivity.SilhouetteHandler state) {
        // The field is written before the flag is set, so the pass that handles this flag reads
        // the new handler.
        this.state = state;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    static {
        // Each panel's layout is followed by its list, for example cl_star at 18 and rv_star at
        // 19. Each tab icon is followed by its selection marker, for example icon_star at 29 and
        // selected_star at 30.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.cl_header, 7);
        viewIndexes.put(R.id.tvTitle, 8);
        viewIndexes.put(R.id.cl_parent, 9);
        viewIndexes.put(R.id.iv_background, 10);
        viewIndexes.put(R.id.iv_star, 11);
        viewIndexes.put(R.id.iv_bird, 12);
        viewIndexes.put(R.id.iv_silhouette, 13);
        viewIndexes.put(R.id.cl_background, 14);
        viewIndexes.put(R.id.rv_background, 15);
        viewIndexes.put(R.id.cl_silhouette, 16);
        viewIndexes.put(R.id.rv_silhouette, 17);
        viewIndexes.put(R.id.cl_star, 18);
        viewIndexes.put(R.id.rv_star, 19);
        viewIndexes.put(R.id.cl_bird, 20);
        viewIndexes.put(R.id.rv_bird, 21);
        viewIndexes.put(R.id.cl_footer, 22);
        viewIndexes.put(R.id.icon_background, 23);
        viewIndexes.put(R.id.selected_bg, 24);
        viewIndexes.put(R.id.icon_silhouette, 25);
        viewIndexes.put(R.id.selected_silhouette, 26);
        viewIndexes.put(R.id.icon_bird, 27);
        viewIndexes.put(R.id.selected_bird, 28);
        viewIndexes.put(R.id.icon_star, 29);
        viewIndexes.put(R.id.selected_star, 30);
        viewIndexes.put(R.id.ad_layout, 31);
    }

    public static class ShapeLaunchListener implements OnClickListener {
        /**
         * Assigned by executeBindings before this listener is attached to nextImage.
         */
        public SilhouetteActivity.SilhouetteHandler handler;

        public ShapeLaunchListener() {
        }

        @Override
        public void onClick(View view) {
            // Snapshot the composed picture before opening the shape screen
            ConstraintLayout content = this.handler.activity.binding.parentLayout;
            // Enabling and building the drawing cache renders parentLayout into a bitmap that
            // belongs to the view. That bitmap is copied before the cache is turned off, because
            // turning the cache off destroys it.
            content.setDrawingCacheEnabled(true);
            content.buildDrawingCache();
            Bitmap bitmap = content.getDrawingCache();
            // The copy is mutable and in ARGB_8888, and it stays independent of the view's cache
            // after the cache is released.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            content.setDrawingCacheEnabled(false);
            // The snapshot is handed on through a static field of SilhouetteActivity, not as an
            // intent extra.
            SilhouetteActivity.silhouetteBitmap = bitmap;

            SilhouetteActivity activity = this.handler.activity;
            Intent intent = new Intent(this.handler.context,ShapeActivity.class);
            // The result returns to this activity with request code 100, the same code
            // ShapeBinding uses when it opens FrameActivity.
            activity.startActivityForResult(intent, 100);
             // adFree takes the value returned by interstitial.show(), so once a show returns true
             // this check skips the interstitial on later clicks.
             if(!this.handler.activity.adFree){
                 this.handler.activity.adFree = this.handler.activity.interstitial.show();
             }

        }
    }

    public static class StarPanelListener implements OnClickListener {
        public SilhouetteActivity.SilhouetteHandler handler;

        public StarPanelListener() {
        }

        @Override
        public void onClick(View view) {
            // hideControls runs first and this panel and its marker are shown afterwards, so the
            // star panel stays visible whatever hideControls hid.
            this.handler.hideControls();
            this.handler.activity.binding.starLayout.setVisibility(View.VISIBLE);
            this.handler.activity.binding.selectedStar.setVisibility(View.VISIBLE);
        }
    }

    public static class BirdPanelListener implements OnClickListener {
        public SilhouetteActivity.SilhouetteHandler handler;

        public BirdPanelListener() {
        }

        @Override
        public void onClick(View view) {
            // Same order as the other panels: hide the controls first, then show the bird layout
            // and its selection marker.
            this.handler.hideControls();
            this.handler.activity.binding.birdLayout.setVisibility(View.VISIBLE);
            this.handler.activity.binding.selectedBird.setVisibility(View.VISIBLE);
        }
    }

    public static class SilhouettePanelListener implements OnClickListener {
        public SilhouetteActivity.SilhouetteHandler handler;

        public SilhouettePanelListener() {
        }

        @Override
        public void onClick(View view) {
            // Hides the controls, then shows the silhouette layout and its selection marker.
            this.handler.hideControls();
            this.handler.activity.binding.silhouetteLayout.setVisibility(View.VISIBLE);
            this.handler.activity.binding.selectedSilhouette.setVisibility(View.VISIBLE);
        }
    }

    public static class BackgroundPanelListener implements OnClickListener {
        public SilhouetteActivity.SilhouetteHandler handler;

        public BackgroundPanelListener() {
        }

        @Override
        public void onClick(View view) {
            // Hides the controls, then shows the background layout and its selection marker.
            this.handler.hideControls();
            this.handler.activity.binding.backgroundLayout.setVisibility(View.VISIBLE);
            this.handler.activity.binding.selectedBackground.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attached to backImage; forwards to the activity's back handling.
     */
    public static class BackClickListener implements OnClickListener {
        /**
         * Assigned by executeBindings before this listener is attached to backImage.
         */
        public SilhouetteActivity.SilhouetteHandler handler;

        public BackClickListener() {
        }

        @Override
        public void onClick(View view) {
            this.handler.activity.onBackPressed();
        }
    }
}
