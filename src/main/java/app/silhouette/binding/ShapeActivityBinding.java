/*
 * Base binding for the shape screen: ten final view fields and a mutable ShapeHandler, following
 * the same pattern as the frame screen's binding with a next icon and a second image added. A
 * subclass passes the views in the documented constructor order and implements setShapeActivity to
 * receive the handler.
 */
package app.silhouette.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.silhouette.ShapeActivity;

public abstract class ShapeActivityBinding extends ViewDataBinding {

    public final ImageView backIcon;
    public final ImageView nextIcon;
    public final ImageView shapeImage;
    public final ImageView silhouetteImage;
    public final TextView titleText;
    public final RelativeLayout adLayout;
    /**
     * Not final, unlike the views: it is assigned after construction through setShapeActivity.
     */
    public ShapeActivity.ShapeHandler shapeActivity;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout parentLayout;
    public final RecyclerView shapesList;

    /**
     * Argument order: the ad layout, then header, footer and parent, then the back and next
     * icons and the shape and silhouette images, then the list and the title. Subclasses pass
     * views in this order.
     */
    public ShapeActivityBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout adLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout, ConstraintLayout parentLayout, ImageView backIcon, ImageView nextIcon, ImageView shapeImage, ImageView silhouetteImage, RecyclerView shapesList, TextView titleText) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.parentLayout = parentLayout;
        this.backIcon = backIcon;
        this.nextIcon = nextIcon;
        this.shapeImage = shapeImage;
        this.silhouetteImage = silhouetteImage;
        this.shapesList = shapesList;
        this.titleText = titleText;
    }

    /**
     * The handler arrives here after construction; the constructor does not take it.
     */
    public abstract void setShapeActivity(ShapeActivity.ShapeHandler shapeActivity);
}
