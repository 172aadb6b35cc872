/*
 * Collapses and restores this frame with a 300 ms HeightAnimation, using the height recorded on
 * its first changed layout. The hidden flag changes as soon as an animation is requested, and the
 * shared listener sets animating. Calls that repeat the current state, or that come while an
 * animation runs, therefore return without starting another.
 */
package com.nordetra.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import app.core.HeightAnimation;

public class HideToolbarWrapper extends FrameLayout {
    /**
     * -1 means no layout has been recorded yet; hideToolbar and showToolbar expect a layout pass
     * to have filled it first.
     */
    public int toolbarHeight = -1;
    public boolean hidden = false;
    public boolean animating = false;

    public HideToolbarWrapper(Context context) {
        this(context, null);
    }

    public HideToolbarWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HideToolbarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hideToolbar() {
        if (animating || hidden) {
            return;
        }

        hidden = true;
        Animation a = new HeightAnimation(this, -toolbarHeight, toolbarHeight);
        a.setDuration(300);
        a.setAnimationListener(animationListener);
        startAnimation(a);
    }

    public void showToolbar() {
        if (animating || !hidden) {
            return;
        }

        hidden = false;
        Animation a = new HeightAnimation(this, toolbarHeight, 0);
        a.setDuration(300);
        a.setAnimationListener(animationListener);
        startAnimation(a);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Only the first changed layout is kept, so later layout changes do not replace the
        // recorded height.
        if (changed && toolbarHeight == -1) {
            toolbarHeight = bottom - top;
        }
    }

    public final Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            animating = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            animating = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
}
