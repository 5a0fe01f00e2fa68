// Stand-in for Appnext's NativeAd: a load completes later on the main thread, with one plain ad that
// says it is a stand-in when a network is connected, else with an AppnextError. Nothing is fetched.
package com.appnext.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.appnext.core.AppnextError;

import java.util.List;

public class NativeAd {
    private final Context context;
    private NativeAdListener adListener = new NativeAdListener() {
    };

    public NativeAd(Context context, String placementId) {
        this.context = context;
    }

    public void setPrivacyPolicyColor(int color) {
    }

    public void setPrivacyPolicyPosition(int position) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, new AppnextError());
            }
        });
    }

    public String getIconURL() {
        return "stand-in:icon";
    }

    /**
     * This returns fixed text whatever was loaded, as do getIconURL, getStoreRating and
     * getAdDescription; Appnext's NativeAd returns the fields of the ad it loaded.
     */
    public String getAdTitle() {
        return "Stand-in native ad";
    }

    public String getStoreRating() {
        return "Rating 4.5 (stand-in)";
    }

    public String getAdDescription() {
        return "A plain ad from the Appnext stand-in";
    }

    public void downloadAndDisplayImage(ImageView imageView, String url) {
        imageView.setImageDrawable(new ColorDrawable(Color.rgb(255, 152, 0)));
    }

    public void setMediaView(MediaView mediaView) {
        mediaView.setBackgroundColor(Color.rgb(3, 169, 244));
    }

    public void registerClickableViews(List<View> views) {
        for (View view : views) {
            view.setOnClickListener(clicked -> adListener.onAdClicked(this));
        }
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
    }
}
