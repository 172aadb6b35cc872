/*
 * Base activity that routes both the system back press and the toolbar's up button into redirect,
 * which by default finishes the screen; subclasses can override handleBackPressed or redirect to
 * change that. setToolbar installs a toolbar with a custom up icon, and hideKeyboard is a static
 * helper that works from any activity.
 */
package com.nordetra.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the app's screens: toolbar with an up icon, back handling and keyboard helper.
 */
public class DiariosActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is registered enabled and tied to this activity's lifecycle, so back
        // presses go to handleBackPressed rather than to the dispatcher's default handling.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        });
    }

    public void setToolbar(Toolbar toolbar, @DrawableRes int upIcon) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can be null when no action bar is set, so the up arrow is only
        // enabled and replaced when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(upIcon);
        }
    }

    public void handleBackPressed() {
        redirect();
    }

    public void redirect() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up item takes the same path as back, so both end in redirect; returning true
            // marks the item handled.
            redirect();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used so that the keyboard can
        // still be hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
