/*
 * Wraps Google Mobile Ads for the app: banners and interstitials go to wrapper classes, while
 * native ads are loaded in batches and shown in a plain vertical card. A caller asks loadAd for up
 * to count native ads and gets each through AdLoadListener.onAdLoaded. onFinished comes from
 * whichever callback finds the loader no longer loading. createAdViewHolder and bindAdViewHolder
 * then build and fill a row for each NativeAdModel.
 */
package services;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import ads.AdWrapper;
import ads.BannerAdWrapper;
import ads.FullScreenAd;
import ads.InterstitialAdWrapper;
import ads.NativeAdModel;
import ads.NativeAdWrapper;

public class AdProvider {

    public AdWrapper createBanner(Context context, String adUnitId) {
        return new BannerAdWrapper(context, adUnitId);
    }

    public FullScreenAd loadInterstitial(Activity activity, String adUnitId, FullScreenAd.FullScreenCallback callback, Boolean showAdWhenLoaded) {
        return new InterstitialAdWrapper(activity, adUnitId, callback, showAdWhenLoaded);
    }

    public void loadAd(Activity activity, String adUnitId, int count, AdLoadListener listener) {
        // One-element array so the callbacks, created before build returns, can reach the loader;
        // a local assigned afterwards could not be captured because it is not effectively final.
        final AdLoader[] adLoader = new AdLoader[1];
        adLoader[0] = new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    listener.onAdLoaded(new NativeAdWrapper(nativeAd));
                    // Checked after every loaded ad and every failure, so the end of the batch is
                    // reported whether the last request succeeded or failed.
                    if (!adLoader[0].isLoading()) {
                        listener.onFinished();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        if (!adLoader[0].isLoading()) {
                            listener.onFinished();
                        }
                    }
                })
                .build();
        // Asks for up to count ads; fewer may arrive.
        adLoader[0].loadAds(new AdRequest.Builder().build(), count);
    }

    /**
     * parent supplies only the context; cardWidth sets the card's width in pixels.
     */
    public RecyclerView.ViewHolder createAdViewHolder(ViewGroup parent, int cardWidth) {
        return new NativeAdViewHolder(parent.getContext(), cardWidth);
    }

    public void bindAdViewHolder(NativeAdModel adModel, RecyclerView.ViewHolder holder) {
        // The holder must come from createAdViewHolder, otherwise this cast throws
        // ClassCastException.
        NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
        adHolder.icon.setImageDrawable(adModel.getIcon());
        adHolder.headline.setText(adModel.getHeadline());
        adHolder.body.setText(adModel.getBody());
        adHolder.callToAction.setText(adModel.getCallToAction());
    }

    public interface AdLoadListener {
        void onAdLoaded(NativeAdModel adModel);

        void onFinished();
    }

    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView headline;
        public final TextView body;
        public final TextView callToAction;

        /**
         * Builds the card in code: icon, headline, body and call-to-action stacked top to bottom,
         * width cardWidth, height wrapping the content.
         */
        public NativeAdViewHolder(Context context, int cardWidth) {
            super(new LinearLayout(context));
            LinearLayout card = (LinearLayout) itemView;
            card.setOrientation(LinearLayout.VERTICAL);
            card.setLayoutParams(new RecyclerView.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            icon = new ImageView(context);
            headline = new TextView(context);
            body = new TextView(context);
            callToAction = new TextView(context);
            card.addView(icon);
            card.addView(headline);
            card.addView(body);
            card.addView(callToAction);
        }
    }
}
