/*
 * Animates a view's height by rewriting its layout params on every animation frame and then asking
 * for a new layout. The height moves linearly in interpolated time, starting at startHeight and
 * changing by heightDelta.
 */
package app.core;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightAnimation extends Animation {
    public final int heightDelta;
    public View view;
    public int startHeight;

    public HeightAnimation(View view, int heightDelta, int startHeight) {
        this.view = view;
        this.heightDelta = heightDelta;
        this.startHeight = startHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // The result is truncated toward zero. With a start of 100 and a delta of -100, time 0.25
        // gives 75, so a negative delta collapses the view.
        int newHeight = (int) (startHeight + (heightDelta * interpolatedTime));
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
