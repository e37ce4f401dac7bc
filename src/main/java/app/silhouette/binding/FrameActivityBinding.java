package app.silhouette.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.silhouette.FrameActivity;

/**
 * Typed view references for the frame screen layout.
 */
public abstract class FrameActivityBinding extends ViewDataBinding {

    public final ImageView frameImage;
    public final ImageView selectedImage;
    public final ImageView saveImage;
    public final TextView titleText;
    public final RelativeLayout adLayout;
    public FrameActivity.FrameHandler frameActivity;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout parentLayout;
    public final RecyclerView framesList;

    /**
     * Argument order matters. The three ConstraintLayouts are header, footer and parent, and the
     * three ImageViews are frame, selected and save. Subclasses pass array slots in this order.
     */
    public FrameActivityBinding(Object obj, View view, int i, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView,  ImageView imageView2 , ImageView imageView3 , RecyclerView recyclerView , TextView textView ) {
        super(obj, view, i);
        this.adLayout = relativeLayout;
        this.headerLayout = constraintLayout;
        this.footerLayout = constraintLayout2;
        this.parentLayout = constraintLayout3;
        this.frameImage = imageView;
        this.selectedImage = imageView2;
        this.saveImage = imageView3;
        this.framesList = recyclerView;
        this.titleText = textView;
    }

    /**
     * Implementations store the handler and schedule a rebind.
     */
    public abstract void setFrameActivity(FrameActivity.FrameHandler frameHandler);
}
