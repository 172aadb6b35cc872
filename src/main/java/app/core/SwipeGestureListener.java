/*
 * Turns GestureDetector callbacks into three swipe events on one optional OnSwipeListener:
 * horizontal flings, and vertical and horizontal scroll steps. Every gesture is consumed whether
 * or not a listener is set.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public OnSwipeListener listener;

    public void setListener(OnSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event keeps the detector delivering the scroll and fling events that
        // follow.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (listener == null || e1 == null || e2 == null) {
            return true;
        }
        float diffY = e2.getY() - e1.getY();
        // A fling counts as horizontal only while vertical travel stays under 100 px. A move from
        // y 200 to 260 passes; a move to 320 does not.
        if (Math.abs(velocityX) > 1 && Math.abs(diffY) < 100) {
            listener.onFlingX(velocityX);
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (listener == null) {
            return true;
        }
        // Both axes can fire for the same event. Steps of 1 px or less are ignored.
        if (Math.abs(distanceY) > 1) {
            listener.onScrollY(distanceY);
        }
        if (Math.abs(distanceX) > 1) {
            listener.onScrollX(distanceX);
        }
        return true;
    }

    public interface OnSwipeListener {
        void onFlingX(float velocityX);

        void onScrollY(float distanceY);

        void onScrollX(float distanceX);
    }
}
