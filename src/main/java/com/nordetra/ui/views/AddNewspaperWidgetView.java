/*
 * Inflates a dismissible card with one button that opens AddNewspaperActivity and a close icon
 * that hides the card. Every constructor runs initViews, which injects AppPreferences before
 * wiring both listeners. Closing stores false through setShowAddNewspaperWidget and sets the view
 * GONE; whether the card appears on later screens is decided by whoever reads that preference.
 */
package com.nordetra.ui.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.nordetra.DiariosApplication;
import com.nordetra.setting.newspaper.AddNewspaperActivity;
import com.tachanfil.nederlandsekranten.R;

import javax.inject.Inject;

import app.core.AppPreferences;

public class AddNewspaperWidgetView extends FrameLayout {
    @Inject
    public AppPreferences preferences;


    public AddNewspaperWidgetView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Injection must come first because the close listener uses preferences, and inflating into
     * this view must come before findViewById so that both ids can be found.
     */
    public final void initViews() {
        DiariosApplication.getInstance().getAppComponent().inject(this);

        inflate(getContext(), R.layout.view_add_newspaper_widget, this);
        final MaterialButton button = findViewById(R.id.btn_add_newspaper);
        final View close = findViewById(R.id.iv_hide_widget);

        button.setOnClickListener(v -> {
            final Intent intent = new Intent(getContext(), AddNewspaperActivity.class);
            intent.putExtra("INTENT_ON_SUCCESS_FINISH", true);
            getContext().startActivity(intent);
        });

        close.setOnClickListener(v -> {
            preferences.setShowAddNewspaperWidget(false);
            setVisibility(GONE);
        });

    }

    public AddNewspaperWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AddNewspaperWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
