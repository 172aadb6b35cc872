/*
 * Shows the three steps of an onboarding tour as balloons anchored to the breaking-news tab, the
 * search tab and the toolbar settings icon. Each step builds a balloon from the shared builder,
 * fills the title, description and button text, and calls dismissAction once the balloon closes,
 * so callers chain the next step through that callback. includeForward only changes the button
 * label between next and finish.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.overlay.BalloonOverlayAnimation;
import com.tachanfil.nederlandsekranten.R;

import com.skydoves.balloon.overlay.BalloonOverlayRoundRect;

public abstract class TourBalloons {
    static public void showBreakingNewsTour(Context context, androidx.lifecycle.LifecycleOwner owner, View.OnClickListener dismissAction, View controlRoot, boolean includeForward) {
        Balloon balloon = createBalloonBuilder(context, owner)
                .setOverlayShape(new BalloonOverlayRoundRect(R.dimen.overlay_radius, R.dimen.overlay_radius))
                .build();

        ((TextView)balloon.getContentView().findViewById(R.id.title)).setText(R.string.balloons_breaking_news_title);
        ((TextView)balloon.getContentView().findViewById(R.id.description)).setText(R.string.balloons_breaking_news_description);

        MaterialButton button = balloon.getContentView().findViewById(R.id.button);
        button.setText(includeForward ? R.string.balloons_next : R.string.balloons_finish);
        // The button only dismisses; the follow-up work lives in the dismiss listener so it also
        // runs when the balloon closes from a touch outside.
        button.setOnClickListener(b -> balloon.dismiss());

        balloon.setOnBalloonDismissListener(() -> {
            // dismissAction receives a null View, so listeners must not rely on their argument.
            if (dismissAction != null) dismissAction.onClick(null);
        });

        // Anchors above the breaking-news tab found under controlRoot, with zero offsets.
        balloon.showAlignTop(controlRoot.findViewById(R.id.tab_breaking_news), 0, 0);
    }

    static public void showSearchTour(Context context, androidx.lifecycle.LifecycleOwner owner, View.OnClickListener dismissAction, View controlRoot, boolean includeForward) {
        Balloon balloon = createBalloonBuilder(context, owner)
                .setOverlayShape(new BalloonOverlayRoundRect(R.dimen.overlay_radius, R.dimen.overlay_radius))
                .build();

        ((TextView)balloon.getContentView().findViewById(R.id.title)).setText(R.string.balloons_search_title);
        ((TextView)balloon.getContentView().findViewById(R.id.description)).setText(R.string.balloons_search_description);

        MaterialButton button = balloon.getContentView().findViewById(R.id.button);
        button.setText(includeForward ? R.string.balloons_next : R.string.balloons_finish);
        button.setOnClickListener(b -> balloon.dismiss());

        balloon.setOnBalloonDismissListener(() -> {
            if (dismissAction != null) dismissAction.onClick(null);
        });

        // Same anchoring as the breaking-news step, using the overload without offsets.
        balloon.showAlignTop(controlRoot.findViewById(R.id.tab_search));
    }

    static public void showSettingsTour(Context context, androidx.lifecycle.LifecycleOwner owner, View.OnClickListener dismissAction, Toolbar toolbar, boolean includeForward) {
        Balloon balloon = createBalloonBuilder(context, owner)
                .setOverlayShape(new BalloonOverlayRoundRect(R.dimen.overlay_radius, R.dimen.overlay_radius))
                .build();

        ((TextView)balloon.getContentView().findViewById(R.id.title)).setText(R.string.balloons_settings_title);
        ((TextView)balloon.getContentView().findViewById(R.id.description)).setText(R.string.balloons_settings_description);

        MaterialButton button = balloon.getContentView().findViewById(R.id.button);
        button.setText(includeForward ? R.string.balloons_next : R.string.balloons_finish);
        button.setOnClickListener(b -> balloon.dismiss());

        balloon.setOnBalloonDismissListener(() -> {
            if (dismissAction != null) dismissAction.onClick(null);
        });

        // Looks for the settings icon only inside the toolbar's last child.
        View lastIcon = toolbar.getChildAt(toolbar.getChildCount()-1);
        View settingsButton = lastIcon.findViewById(R.id.i_settings);

        // When no settings icon is found the balloon is never shown, so its dismiss listener and
        // dismissAction never run.
        if (settingsButton != null)
            balloon.showAlignBottom(settingsButton, 0, 0);
    }

    /**
     * Shared settings for all tour balloons: 90% width, an arrow at the top centered on the
     * anchor, fade animations and a dimmed overlay outlined around the anchor. Touching outside
     * dismisses, but clicking the overlay or the balloon body does not, leaving the button as the
     * in-balloon way to close. The lifecycle owner ties the balloon to that owner's lifecycle.
     */
    static public Balloon.Builder createBalloonBuilder(Context context, androidx.lifecycle.LifecycleOwner owner) {
        return new Balloon.Builder(context)
                .setLayout(R.layout.view_balloon)
                .setCornerRadius(context.getResources().getDimension(R.dimen.spacing_small))
                .setArrowSize(10)
                .setWidthRatio(0.9f)
                .setHeight(Integer.MIN_VALUE)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowPosition(0.5f)
                .setArrowColorResource(R.color.background_balloon)
                .setAlpha(1.0f)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setIsVisibleOverlay(true)
                .setOverlayPadding(2f)
                .setOverlayPaddingColorResource(R.color.balloon_overlay_line)
                .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                .setDismissWhenOverlayClicked(false)
                .setDismissWhenTouchOutside(true)
                .setDismissWhenClicked(false)
                .setOverlayColorResource(R.color.balloon_overlay)
                .setLifecycleOwner(owner);
    }

    /**
     * A no-argument callback type.
     */
    public interface DismissAction {
        void perform();
    }
}
