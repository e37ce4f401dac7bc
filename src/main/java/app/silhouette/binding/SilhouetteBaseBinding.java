/*
 * Declares the views of the silhouette editing screen as final fields, and the nullable handler as
 * state, so subclass and callers reach every panel, list and icon without lookups. The constructor
 * only stores the views it is given. Finding them in the layout, attaching listeners and
 * implementing setState belong to a subclass. The views fall into four matching groups,
 * background, silhouette, bird and star, each with a layout, a list, an icon, an image and a
 * selection marker. Alongside them sit the header, footer, parent layout, title, back and next
 * images and the ad container.
 */
package app.silhouette.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmera.silhouette.SilhouetteActivity;

public abstract class SilhouetteBaseBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adLayout;
    @NonNull
    public final ConstraintLayout backgroundLayout;
    @NonNull
    public final ConstraintLayout birdLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final ConstraintLayout silhouetteLayout;
    @NonNull
    public final ConstraintLayout starLayout;
    @NonNull
    public final ImageView backgroundIcon;
    @NonNull
    public final ImageView birdIcon;
    @NonNull
    public final ImageView silhouetteIcon;
    @NonNull
    public final ImageView starIcon;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView birdImage;
    @NonNull
    public final ImageView nextImage;
    @NonNull
    public final ImageView silhouetteImage;
    @NonNull
    public final ImageView starImage;
    @NonNull
    public final RecyclerView backgroundList;
    @NonNull
    public final RecyclerView birdList;
    @NonNull
    public final RecyclerView silhouetteList;
    @NonNull
    public final RecyclerView starList;
    @NonNull
    public final ImageView selectedBackground;
    @NonNull
    public final ImageView selectedBird;
    @NonNull
    public final ImageView selectedSilhouette;
    @NonNull
    public final ImageView selectedStar;
    @NonNull
    public final TextView titleText;
    /**
     * Read by the subclass on each binding pass; when it is null, the subclass attaches no click
     * listeners.
     */
    @Nullable
    public SilhouetteActivity.SilhouetteHandler state;

    /**
     * The views are assigned by position, so swapping two arguments of the same type, such as two
     * ConstraintLayouts, still compiles but stores the wrong view in a field.
     */
    public SilhouetteBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                    RelativeLayout adLayout, ConstraintLayout backgroundLayout, ConstraintLayout birdLayout,
                                    ConstraintLayout footerLayout, ConstraintLayout headerLayout, ConstraintLayout parentLayout,
                                    ConstraintLayout silhouetteLayout, ConstraintLayout starLayout, ImageView backgroundIcon,
                                    ImageView birdIcon, ImageView silhouetteIcon, ImageView starIcon, ImageView backImage,
                                    ImageView backgroundImage, ImageView birdImage, ImageView nextImage,
                                    ImageView silhouetteImage, ImageView starImage, RecyclerView backgroundList,
                                    RecyclerView birdList, RecyclerView silhouetteList, RecyclerView starList,
                                    ImageView selectedBackground, ImageView selectedBird, ImageView selectedSilhouette,
                                    ImageView selectedStar, TextView titleText) {
        // localFieldCount is passed straight to ViewDataBinding; the subclass passes 0, so no
        // observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.backgroundLayout = backgroundLayout;
        this.birdLayout = birdLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.parentLayout = parentLayout;
        this.silhouetteLayout = silhouetteLayout;
        this.starLayout = starLayout;
        this.backgroundIcon = backgroundIcon;
        this.birdIcon = birdIcon;
        this.silhouetteIcon = silhouetteIcon;
        this.starIcon = starIcon;
        this.backImage = backImage;
        this.backgroundImage = backgroundImage;
        this.birdImage = birdImage;
        this.nextImage = nextImage;
        this.silhouetteImage = silhouetteImage;
        this.starImage = starImage;
        this.backgroundList = backgroundList;
        this.birdList = birdList;
        this.silhouetteList = silhouetteList;
        this.starList = starList;
        this.selectedBackground = selectedBackground;
        this.selectedBird = selectedBird;
        this.selectedSilhouette = selectedSilhouette;
        this.selectedStar = selectedStar;
        this.titleText = titleText;
    }

    /**
     * The implementation in SilhouetteBinding stores the handler, sets dirty bit 0 and requests a
     * rebind, so the listeners pick up the new handler on the next pass.
     */
    public abstract void setState(@Nullable SilhouetteActivity.SilhouetteHandler state);

}
