/*
 * Holds the views of the frame screen as final fields, plus one mutable handler, frameActivity,
 * that subclasses bind listeners to. A concrete subclass finds the views, passes them to the
 * constructor in the fixed order, and implements setFrameActivity to receive the handler.
 */
package app.silhouette.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.silhouette.FrameActivity;

public abstract class FrameActivityBinding extends ViewDataBinding {

    public final ImageView backImage;
    public final ImageView selectedImage;
    public final ImageView saveImage;
    public final TextView titleText;
    public final RelativeLayout adLayout;
    /**
     * Not final, unlike the views: setFrameActivity assigns it after construction, and
     * FrameBinding reads it in executeBindings to wire the back and save clicks.
     */
    public FrameActivity.FrameHandler frameActivity;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout parentLayout;
    public final RecyclerView framesList;

    /**
     * Argument order matters. The three ConstraintLayouts are header, footer and parent, and the
     * three ImageViews are back, selected and save. Subclasses pass array slots in this order.
     */
    public FrameActivityBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout adLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout, ConstraintLayout parentLayout, ImageView backImage, ImageView selectedImage, ImageView saveImage, RecyclerView framesList, TextView titleText) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
        // FrameBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.parentLayout = parentLayout;
        this.backImage = backImage;
        this.selectedImage = selectedImage;
        this.saveImage = saveImage;
        this.framesList = framesList;
        this.titleText = titleText;
    }

    /**
     * Implementations store the handler and mark the binding dirty, so the listeners that call
     * into it are attached on the next executeBindings pass.
     */
    public abstract void setFrameActivity(FrameActivity.FrameHandler frameHandler);
}
