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

import overlay.RoundedOverlayShape;

public abstract class TourBalloons {
    static public void showBreakingNewsTour(Context context, androidx.lifecycle.m_2 owner, View.OnClickListener dismissAction, View controlRoot, boolean includeForward) {
        Balloon balloon = createBalloonBuilder(context, owner)
                .o1(new RoundedOverlayShape(R.dimen.overlay_radius))
                .a();

        ((TextView)balloon.O().findViewById(androidx.palette.R.id.title)).setText(R.string.balloons_breaking_news_title);
        ((TextView)balloon.O().findViewById(R.id.description)).setText(R.string.balloons_breaking_news_description);

        MaterialButton button = balloon.O().findViewById(R.id.button);
        button.setText(includeForward ? R.string.balloons_next : R.string.balloons_finish);
        button.setOnClickListener(b -> balloon.D());

        balloon.o0(() -> {
            if (dismissAction != null) dismissAction.onClick(null);
        });

        balloon.B0(controlRoot.findViewById(R.id.tab_breaking_news), 0, 0);
    }

    static public void showSearchTour(Context context, androidx.lifecycle.m_2 owner, View.OnClickListener dismissAction, View controlRoot, boolean includeForward) {
        Balloon balloon = createBalloonBuilder(context, owner)
                .o1(new RoundedOverlayShape(R.dimen.overlay_radius))
                .a();

        ((TextView)balloon.O().findViewById(androidx.palette.R.id.title)).setText(R.string.balloons_search_title);
        ((TextView)balloon.O().findViewById(R.id.description)).setText(R.string.balloons_search_description);

        MaterialButton button = balloon.O().findViewById(R.id.button);
        button.setText(includeForward ? R.string.balloons_next : R.string.balloons_finish);
        button.setOnClickListener(b -> balloon.D());

        balloon.o0(() -> {
            if (dismissAction != null) dismissAction.onClick(null);
        });

        balloon.A0(controlRoot.findViewById(R.id.tab_search));
    }

    static public void showSettingsTour(Context context, androidx.lifecycle.m_2 owner, View.OnClickListener dismissAction, Toolbar toolbar, boolean includeForward) {
        Balloon balloon = createBalloonBuilder(context, owner)
                .o1(new RoundedOverlayShape(R.dimen.overlay_radius))
                .a();

        ((TextView)balloon.O().findViewById(androidx.palette.R.id.title)).setText(R.string.balloons_settings_title);
        ((TextView)balloon.O().findViewById(R.id.description)).setText(R.string.balloons_settings_description);

        MaterialButton button = balloon.O().findViewById(R.id.button);
        button.setText(includeForward ? R.string.balloons_next : R.string.balloons_finish);
        button.setOnClickListener(b -> balloon.D());

        balloon.o0(() -> {
            if (dismissAction != null) dismissAction.onClick(null);
        });

        View lastIcon = toolbar.getChildAt(toolbar.getChildCount()-1);
        View settingsButton = lastIcon.findViewById(R.id.i_settings);

        if (settingsButton != null)
            balloon.z0(settingsButton, 0, 0);
    }

    static public Balloon.a_2 createBalloonBuilder(Context context, androidx.lifecycle.m_2 owner) {
        return new Balloon.a_2(context)
                .j1(R.layout.view_balloon)
                .c1(context.getResources().getDimension(R.dimen.spacing_small))
                .Z0(10)
                .p1(0.9f)
                .h1(Integer.MIN_VALUE)
                .W0(ArrowOrientation.TOP)
                .Y0(ArrowPositionRules.ALIGN_ANCHOR)
                .X0(0.5f)
                .V0(R.color.background_balloon)
                .U0(1.0f)
                .a1(BalloonAnimation.FADE)
                .i1(true)
                .m1(2f)
                .n1(R.color.balloon_overlay_line)
                .b1(BalloonOverlayAnimation.FADE)
                .e1(false)
                .f1(true)
                .d1(false)
                .l1(R.color.balloon_overlay)
                .k1(owner);
    }

    public interface DismissAction {
        void perform();
    }
}
