/*
 * Animation listener that zeroes the progress field of the AnimationHost it was built with each
 * time an animation starts; end and repeat events leave progress untouched.
 */
package app.animation;

import android.view.animation.Animation;

/**
 * Resets the progress of the <code>AnimationHost</code> whenever an animation starts.
 */
public class AnimationResetListener implements Animation.AnimationListener {

    public final AnimationHost host;

    public AnimationResetListener(AnimationHost host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        host.progress = 0f;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
