/*
 * Checks the welcome screen's accept button. With a single configuration row carrying 7, accepting
 * stores 7 as the terms version, opens the splash screen marked as first access and finishes the
 * welcome screen.
 */
package com.nordetra.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordetra.domain.Configuracion;
import com.nordetra.ui.activities.SplashActivity;
import com.tachanfil.nederlandsekranten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import app.repository.ConfiguracionRepository;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void acceptRecordsTermsVersionAndGoesOnToSplash() {
        ConfiguracionRepository configuracionRepository = new ConfiguracionRepository();
        // Existing rows are removed so that this row is the only configuration.
        configuracionRepository.deleteAll();
        configuracionRepository.insert(new Configuracion(1L, "", false, "", false, "", false, "", false, "", false,
                "", false, 0, false, false, false, false, false, 0, false, "", 7, "", 0, false, 0));

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        activity.findViewById(R.id.btn_welcome_accept).performClick();

        assertEquals(7, new AppPreferences().getTermsVersion());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Boolean.TRUE, next.getSerializableExtra("firstAccess"));
        assertTrue(activity.isFinishing());
    }
}
