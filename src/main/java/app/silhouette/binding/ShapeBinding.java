/*
 * Wires the shape screen's back and next icons to a ShapeActivity.ShapeHandler. The constructor
 * maps 11 views by id and hands them to the superclass, then schedules a first pass.
 * setShapeActivity stores a handler, sets bit 0 and requests another pass. executeBindings takes
 * the flags and clears them under the lock; if either bit was set, it points two cached listeners
 * at the current handler and attaches them to the icons.
 */
package app.silhouette.binding;

import android.content.Intent;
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

import com.zalmera.silhouette.FrameActivity;
import com.zalmera.silhouette.R;
import com.zalmera.silhouette.ShapeActivity;

/**
 * Binding for the shape screen. Only backIcon and nextIcon get click listeners, and both
 * delegate to a ShapeActivity.ShapeHandler. The other views are looked up but never bound.
 */
public class ShapeBinding extends ShapeActivityBinding  {

    /**
     * Filled by the static block with slots 3 to 10; the root and the two icons use slots 0 to 2
     * and have no entry here.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    // bit 0: handler changed, bit 1: initial binding pending
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    public ShapeBinding.BackClickListener backListener;
    public ShapeBinding.OpenFrameListener frameListener;

    public ShapeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indexes 0 through 10, and the casts in the private constructor rely
        // on each slot holding the view type they expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexes));
    }

    private ShapeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout)bindings[10], (ConstraintLayout)bindings[3], (ConstraintLayout)bindings[8], (ConstraintLayout)bindings[5], (ImageView)bindings[1], (ImageView)bindings[2], (ImageView)bindings[7], (ImageView)bindings[6], (RecyclerView)bindings[9], (TextView)bindings[4]);
        this.backIcon.setTag(null);
        this.nextIcon.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Bit 1 marks the first pass, so the first executeBindings() reaches the listener block even if no
            // handler has been set yet.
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
            // Reading and zeroing the flags in one synchronized block means a setShapeActivity
            // call after this point sets a fresh bit and triggers another pass instead of being
            // lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once into a local, so both listeners in this pass get the same handler.
        ShapeActivity.ShapeHandler handler = this.shapeActivity;
        ShapeBinding.OpenFrameListener frameClick = null;
        // Mask 3 keeps bits 0 and 1: after construction flags 2 gives changed 2, after
        // setShapeActivity flags 1 gives changed 1, and either value rebinds the listeners.
        long changed = flags & 3L;
        ShapeBinding.BackClickListener backClick = null;
        // With a null handler both locals stay null, so the icons receive a null listener below
        // and lose any listener they had.
        if (changed != 0L && handler != null) {
            backClick = this.backListener;
            if (backClick == null) {
                backClick = new ShapeBinding.BackClickListener();
                this.backListener = backClick;
            }

            // The cached listener object is reused and only its handler is replaced, so each icon
            // keeps the same OnClickListener across passes.
            backClick.handler = handler;
            frameClick = this.frameListener;
            if (frameClick == null) {
                frameClick = new ShapeBinding.OpenFrameListener();
                this.frameListener = frameClick;
            }

            frameClick.handler = handler;
        }

        if (changed != 0L) {
            this.backIcon.setOnClickListener(backClick);
            this.nextIcon.setOnClickListener(frameClick);
        }

    }

    @Override
    public void setShapeActivity(@Nullable ShapeActivity.ShapeHandler shape) {
        this.shapeActivity = shape;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    static {
        viewIndexes.put(R.id.cl_header, 3);
        viewIndexes.put(R.id.tvTitle, 4);
        viewIndexes.put(R.id.cl_parent, 5);
        viewIndexes.put(R.id.iv_silhouette, 6);
        viewIndexes.put(R.id.iv_shape, 7);
        viewIndexes.put(R.id.cl_footer, 8);
        viewIndexes.put(R.id.rv_shape, 9);
        viewIndexes.put(R.id.ad_layout, 10);
    }

    /**
     * Opens FrameActivity with request code 100. executeBindings() attaches it only after setting handler, so
     * handler is non-null on click.
     */
    public static class OpenFrameListener implements OnClickListener {
        public ShapeActivity.ShapeHandler handler;

        public OpenFrameListener() {
        }

        @Override
        public void onClick(View view) {
            ShapeActivity.ShapeHandler handler = this.handler;
            // The intent is built from the handler's context, and the handler's activity starts
            // it, so the result comes back to that activity under code 100.
            Intent intent = new Intent(handler.context, FrameActivity.class);
            handler.activity.startActivityForResult(intent, 100);
        }
    }

    public static class BackClickListener implements OnClickListener {
        /**
         * Assigned by executeBindings before this listener is attached to backIcon.
         */
        public ShapeActivity.ShapeHandler handler;

        public BackClickListener() {
        }

        @Override
        public void onClick(View view) {
            // Hands the click to the activity's own back handling, the same path the system back
            // button takes.
            this.handler.activity.onBackPressed();
        }
    }
}
