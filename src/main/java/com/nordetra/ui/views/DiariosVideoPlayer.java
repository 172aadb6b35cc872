/*
 * Extends the JZVideoPlayer standard player in three ways. Playback loops after it finishes, and
 * the mobile-network prompt is marked as already shown. Tiny-window mode is rebuilt as a square
 * overlay pinned to the bottom right of the activity content.
 */
package com.nordetra.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserAction;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.tachanfil.nederlandsekranten.R;

public class DiariosVideoPlayer extends JZVideoPlayerStandard {

    public DiariosVideoPlayer(Context context) {
        super(context);
    }

    public DiariosVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isVideoPlaying() {
        return currentState == CURRENT_STATE_PLAYING;
    }


    @Override
    public void init(Context context) {
        super.init(context);
        // WIFI_TIP_DIALOG_SHOWED is static in the library, so setting it here suppresses the
        // prompt for every player in the process.
        WIFI_TIP_DIALOG_SHOWED = true;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();

        // restart the video once it has played to the end
        if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            // onEvent reports the restart as a user action, and then startVideo replays the same
            // source.
            onEvent(JZUserAction.ON_CLICK_START_AUTO_COMPLETE);
            startVideo();
        }
    }

    @Override
    public void startWindowTiny() {
        onEvent(JZUserAction.ON_ENTER_TINYSCREEN);
        // Only states other than these four, such as playing or buffering, may move into the tiny
        // window.
        if (currentState == CURRENT_STATE_NORMAL
                || currentState == CURRENT_STATE_PAUSE
                || currentState == CURRENT_STATE_ERROR
                || currentState == CURRENT_STATE_AUTO_COMPLETE) {
            return;
        }
        ViewGroup vp = (ViewGroup) JZUtils.scanForActivity(getContext()).findViewById(android.R.id.content);
        final View old = vp.findViewById(R.id.jz_tiny_id);
        if (old != null) {
            vp.removeView(old);
        }
        // The shared texture view is detached from this player first, because a View can have only
        // one parent and addTextureView attaches it to the new tiny player.
        textureViewContainer.removeView(JZMediaManager.textureView);
        try {
            // Reflection builds another instance of this class, which needs the one-argument
            // Context constructor. The window is square at 40% of the content width: 1080px gives
            // Math.round(432.0) = 432px.
            JZVideoPlayer tinyVideoPlayer = (JZVideoPlayer) getClass().getConstructor(Context.class).newInstance(getContext());
            tinyVideoPlayer.setId(R.id.jz_tiny_id);
            int width = vp.getWidth();
            int tinySize = Math.round(width * (0.4f));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(tinySize, tinySize);
            lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            vp.addView(tinyVideoPlayer, lp);

            tinyVideoPlayer.setUp(dataSourceObjects, currentUrlMapIndex, SCREEN_WINDOW_TINY, objects);
            tinyVideoPlayer.setState(currentState);
            tinyVideoPlayer.addTextureView();
            // Once the tiny player holds the state and the texture, it is registered as the second
            // floor and this player resets to its normal state.
            JZVideoPlayerManager.setSecondFloor(tinyVideoPlayer);
            onStateNormal();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
