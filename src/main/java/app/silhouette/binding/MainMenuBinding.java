package app.silhouette.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmera.silhouette.MainActivity;

/**
 * Typed view references for the menu layout included in the main screen.
 */
public abstract class MainMenuBinding extends ViewDataBinding {
    public final ImageView helpIcon;
    public final ImageView rateIcon;
    public final ImageView inviteIcon;
    public final ImageView policyIcon;
    public final ImageView moreIcon;
    public final ImageView headerIcon;
    public final ImageView frameIcon;
    public final TextView titleText;
    public final ConstraintLayout helpLayout;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout rateLayout;
    public final ConstraintLayout shareLayout;
    public final ConstraintLayout policyLayout;
    public final ConstraintLayout moreLayout;
    public MainActivity.MainHandler activityData;

    /**
     * Parameter order: topLayout, then the help, rate, share, policy and more layouts, then
     * helpIcon, rateIcon, inviteIcon, policyIcon, moreIcon, headerIcon, frameIcon and the text.
     * Subclasses map array slots in this order.
     */
    public MainMenuBinding(Object obj, View view, int i, ConstraintLayout topMenu, ConstraintLayout helpLayout, ConstraintLayout rateLayout, ConstraintLayout shareLayout, ConstraintLayout policyLayout, ConstraintLayout moreLayout, ImageView helpIcon, ImageView rateIcon, ImageView imageView2, ImageView policyIcon, ImageView moreIcon, ImageView imageView3, ImageView frameIcon, TextView textView) {
        super(obj, view, i);
        this.topLayout = topMenu;
        this.helpLayout = helpLayout;
        this.rateLayout = rateLayout;
        this.shareLayout = shareLayout;
        this.policyLayout = policyLayout;
        this.moreLayout = moreLayout;
        this.helpIcon = helpIcon;
        this.rateIcon = rateIcon;
        this.inviteIcon = imageView2;
        this.policyIcon = policyIcon;
        this.moreIcon = moreIcon;
        this.headerIcon = imageView3;
        this.frameIcon = frameIcon;
        this.titleText = textView;
    }

    /**
     * Implementations store the handler and schedule a rebind.
     */
    public abstract void setMainActivity(MainActivity.MainHandler mainActivity);

}
