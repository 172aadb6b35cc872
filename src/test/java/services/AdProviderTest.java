package services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.NativeAdModel;

@RunWith(RobolectricTestRunner.class)
public class AdProviderTest {

    @Test
    public void nativeAdsWithoutFillFinishWithNoAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        StringBuilder calls = new StringBuilder();
        new AdProvider().loadAd(activity, "unit", 5, new AdProvider.AdLoadListener() {
            @Override
            public void onAdLoaded(NativeAdModel adModel) {
                calls.append("loaded;");
            }

            @Override
            public void onFinished() {
                calls.append("finished;");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("finished;", calls.toString());
    }
}
