/*
 * Base binding for the menu layout: fourteen final view fields (six layouts, seven image views and
 * a text view) assigned once in the constructor, plus a mutable handler. A subclass maps its
 * inflated views to the constructor's fixed parameter order and implements setMainActivity so that
 * the handler reaches its click listeners. HelpIncludeBinding calls setMainActivity with its own
 * handler, so the menu's listeners and the main screen's listeners share one owner.
 */
package app.silhouette.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalmera.silhouette.MainActivity;

public abstract class MainMenuBinding extends ViewDataBinding {
    public final ImageView headerIcon;
    public final ImageView backIcon;
    public final ImageView helpIcon;
    public final ImageView inviteIcon;
    public final ImageView moreIcon;
    public final ImageView policyIcon;
    public final ImageView rateIcon;
    public final TextView titleText;
    public final ConstraintLayout helpLayout;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout shareLayout;
    public final ConstraintLayout moreLayout;
    public final ConstraintLayout policyLayout;
    public final ConstraintLayout rateLayout;
    /**
     * Set after construction through setMainActivity; MainMenuViewBinding reads it on each
     * executeBindings pass.
     */
    public MainActivity.MainHandler activityData;

    /**
     * Parameter order: topLayout, then the help, rate, share, policy and more layouts, then
     * headerIcon, backIcon, helpIcon, inviteIcon, moreIcon, policyIcon, rateIcon and the text.
     * Subclasses map array slots in this order.
     */
    public MainMenuBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout topLayout, ConstraintLayout helpLayout, ConstraintLayout shareLayout, ConstraintLayout moreLayout, ConstraintLayout policyLayout, ConstraintLayout rateLayout, ImageView headerIcon, ImageView backIcon, ImageView helpIcon, ImageView inviteIcon, ImageView moreIcon, ImageView policyIcon, ImageView rateIcon, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.helpLayout = helpLayout;
        this.shareLayout = shareLayout;
        this.moreLayout = moreLayout;
        this.policyLayout = policyLayout;
        this.rateLayout = rateLayout;
        this.headerIcon = headerIcon;
        this.backIcon = backIcon;
        this.helpIcon = helpIcon;
        this.inviteIcon = inviteIcon;
        this.moreIcon = moreIcon;
        this.policyIcon = policyIcon;
        this.rateIcon = rateIcon;
        this.titleText = titleText;
    }

    /**
     * Stores the handler and marks the binding dirty. The listeners are attached on the next
     * binding pass, not at call time.
     */
    public abstract void setMainActivity(MainActivity.MainHandler mainActivity);

}
