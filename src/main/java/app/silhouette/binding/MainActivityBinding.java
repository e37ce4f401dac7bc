/*
 * Base binding for the main screen. It keeps the ad, header, footer and splash layouts, the help
 * icon and the included menu binding as final fields, plus a mutable handler. The constructor
 * registers the included binding with setContainedBinding so that the library treats it as part of
 * this binding. Subclasses implement setActivityData to receive the handler.
 */
package app.silhouette.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmera.silhouette.MainActivity;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final ImageView helpIcon;
    public final RelativeLayout adLayout;
    public MainActivity.MainHandler activityData;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout splashLayout;
    public final MainMenuBinding helpBinding;

    public MainActivityBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout adLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout, ConstraintLayout splashLayout, ImageView helpIcon, MainMenuBinding helpInclude) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.splashLayout = splashLayout;
        this.helpIcon = helpIcon;
        this.helpBinding = helpInclude;
        setContainedBinding(helpInclude);
    }

    /**
     * HelpIncludeBinding's version stores the handler, sets bit 2 and schedules a rebind.
     */
    public abstract void setActivityData(MainActivity.MainHandler activityData);
}
