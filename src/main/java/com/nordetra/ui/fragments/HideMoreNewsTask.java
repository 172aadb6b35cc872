/*
 * Timer job started by scheduleMoreNewsHide; on the UI thread it hides the fragment's more-news
 * pill, and it does nothing once the fragment has no activity.
 */
package com.nordetra.ui.fragments;

import android.app.Activity;
import android.view.View;

import java.util.TimerTask;

class HideMoreNewsTask extends TimerTask {
    private final BreakingNewsFragment fragment;
    HideMoreNewsTask(BreakingNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> fragment.moreNewsView.setVisibility(View.GONE));
        }
    }
}
