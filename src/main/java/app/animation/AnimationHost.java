/*
 * Fills the view from the left in one fixed colour as progress rises. Each attach builds and
 * starts a fresh linear animation, and run() drives it by asking for its state and redrawing until
 * it reports it has ended.
 */
package app.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * A progress bar whose <code>progress</code>, from 0 to 1, is run by an animation of five seconds
 * that starts when the view is shown. The view steps the animation itself, a frame every 16 ms.
 */
public class AnimationHost extends View implements Runnable {

    public float progress = 0f;
    public Animation animation;
    public final Transformation transformation = new Transformation();
    public final Paint paint = new Paint();

    public AnimationHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFC107);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // With the linear interpolator this is elapsed time over 5000 ms, so 2500 ms in
                // gives 0.5.
                progress = interpolatedTime;
            }
        };
        animation.setDuration(5000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new AnimationResetListener(this));
        animation.start();
        post(this);
    }

    @Override
    public void run() {
        // getTransformation calls applyTransformation, which updates progress. It returns false
        // once the animation has ended, and that stops the 16 ms repost loop.
        boolean more = animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(),
                transformation);
        invalidate();
        if (more) {
            postDelayed(this, 16);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 400 px wide view at progress 0.25 fills its first 100 px.
        canvas.drawRect(0, 0, getWidth() * progress, getHeight(), paint);
    }
}
