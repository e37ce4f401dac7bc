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

    public final ImageView shapeIcon;
    public final ImageView selectedIcon;
    public final ImageView saveIcon;
    public final ImageView backIcon;
    public final TextView titleText;
    public final RelativeLayout topLayout;
    public ShapeActivity.ShapeHandler shapeActivity;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout parentLayout;
    public final RecyclerView shapesList;

    /**
     * Argument order: top RelativeLayout, then header, footer and parent, then the shape,
     * selected, save and back images, then the list and the title. Subclasses pass views in this
     * order.
     */
    public ShapeActivityBinding(Object obj, View view, int i, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView shapeImage, ImageView selectedIcon, ImageView saveIcon, ImageView backIcon, RecyclerView shapesList, TextView titleText) {
        super(obj, view, i);
        this.topLayout = relativeLayout;
        this.headerLayout = constraintLayout;
        this.footerLayout = constraintLayout2;
        this.parentLayout = constraintLayout3;
        this.shapeIcon = shapeImage;
        this.selectedIcon = selectedIcon;
        this.saveIcon = saveIcon;
        this.backIcon = backIcon;
        this.shapesList = shapesList;
        this.titleText = titleText;
    }

    /**
     * Implementations store the handler and schedule a rebind.
     */
    public abstract void setShapeActivity(ShapeActivity.ShapeHandler item);
}
