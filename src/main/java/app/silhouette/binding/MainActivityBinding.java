package app.silhouette.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmera.silhouette.MainActivity;

/**
 * Typed view references for the main screen layout. The subclass supplies the views and wires the
 * clicks.
 */
public abstract class MainActivityBinding extends ViewDataBinding {

    public final ImageView backIcon;
    public final RelativeLayout adLayout;
    public MainActivity.MainHandler activityData;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout splashLayout;
    public final MainMenuBinding helpBinding;

    public MainActivityBinding(Object obj, View view, int i, RelativeLayout relativeLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, MainMenuBinding helpInclude) {
        super(obj, view, i);
        this.adLayout = relativeLayout;
        this.headerLayout = constraintLayout;
        this.footerLayout = constraintLayout2;
        this.splashLayout = constraintLayout3;
        this.backIcon = imageView;
        this.helpBinding = helpInclude;
        // Registers the included menu binding as a child, so its pending bindings run together
        // with this one.
        setContainedBinding(helpInclude);
    }

    /**
     * Implementations store the handler and schedule a rebind.
     */
    public abstract void setActivityData(MainActivity.MainHandler activityData);
}
