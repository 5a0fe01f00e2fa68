/*
 * Home screen that loads a banner, an interstitial and a native ad, then routes taps to other
 * screens and to store links. The start button shows the interstitial if it has loaded and
 * otherwise opens StatusSelection directly; closing the interstitial also opens StatusSelection,
 * so both paths end there. Rate, more and eight ad tiles open store URIs with ACTION_VIEW intents,
 * and back opens MoreAdd. The interstitial is created once in onCreate, and its listener reloads
 * it after each close or failure.
 */
package quotes.boystatus;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class StartingAct extends Activity implements View.OnClickListener {
    ImageView startButton;
    ImageView rateButton;
    ImageView moreButton;

    InterstitialAd interstitialAd;
    AdRequest adRequest;

    private NativeAd nativeAd;
    private NativeAdView nativeAdView;
    private ImageView nativeIconView;
    private TextView nativeTitleView;
    private TextView nativeRatingView;
    private TextView nativeDescriptionView;
    private MediaView nativeMediaView;
    private Button installButton;

    /**
     * Views passed to registerClickableViews; only the install button and the media view are in
     * it, so taps on the icon, title, rating or description are not handled as ad clicks.
     */
    private ArrayList<View> clickableViews;

    /**
     * Used by the start button. When isLoaded() is false, because the ad is still loading or has
     * failed, StatusSelection opens at once; when it is true, the ad's onAdClosed opens
     * StatusSelection after the user dismisses it.
     */
    private void showInterstitialOrSelection() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            startActivity(new Intent(getApplicationContext(), StatusSelection.class));
        }
    }

    /**
     * Creates the interstitial field and starts its first load, then keeps it reusable: the
     * listener loads again with the same adRequest after every close and every failure, so a later
     * start tap can find one ready.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.full));
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(StartingAct.this.getApplicationContext(), StatusSelection.class);
                StartingAct.this.startActivity(intent);
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Retries at once with the same request; no delay or retry limit is applied here.
                interstitialAd.loadAd(adRequest);
            }
        });
    }

    /**
     * Opens url in whatever app handles ACTION_VIEW for it; onClick passes each ad tile's store
     * URI here. NO_HISTORY drops the opened screen from the back stack once the user leaves it,
     * and NEW_DOCUMENT with MULTIPLE_TASK start it as a separate task each time.
     */
    public void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        startActivity(goToMarket);
    }

    /**
     * True only when an active network exists and reports both available and connected; onCreate
     * uses it to decide whether to load the banner.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MoreAdd.class));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        // The interstitial is requested before and regardless of the network check, unlike the
        // banner below; offline, its failure callback keeps retrying.
        loadInterstitialAd();
        if (isNetworkAvailable()) {
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.loadAd(new AdRequest.Builder().build());
        }

        startButton = (ImageView) findViewById(R.id.start);
        rateButton = (ImageView) findViewById(R.id.rate);
        moreButton = (ImageView) findViewById(R.id.more);

        nativeAdView = (NativeAdView) findViewById(R.id.na_view);
        nativeIconView = (ImageView) findViewById(R.id.na_icon);
        nativeTitleView = (TextView) findViewById(R.id.na_title);
        nativeMediaView = (MediaView) findViewById(R.id.na_media);
        installButton = (Button) findViewById(R.id.install);
        nativeRatingView = (TextView) findViewById(R.id.rating);
        nativeDescriptionView = (TextView) findViewById(R.id.description);

        clickableViews = new ArrayList<View>();
        clickableViews.add(installButton);
        clickableViews.add(nativeMediaView);

        nativeAd = new NativeAd(this, "YOUR_APPNEXT_PLACEMENT_ID");
        nativeAd.setPrivacyPolicyColor(1);
        nativeAd.setPrivacyPolicyPosition(2);

        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void adImpression(NativeAd nativeAd) {
                super.adImpression(nativeAd);
            }

            @Override
            public void onAdClicked(NativeAd nativeAd) {
                super.onAdClicked(nativeAd);
            }

            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                super.onAdLoaded(nativeAd);
                nativeAd.downloadAndDisplayImage(nativeIconView, nativeAd.getIconURL());
                nativeTitleView.setText(nativeAd.getAdTitle());
                nativeAd.setMediaView(nativeMediaView);
                nativeRatingView.setText(nativeAd.getStoreRating());
                nativeDescriptionView.setText(nativeAd.getAdDescription());
                nativeAd.registerClickableViews(clickableViews);
                nativeAd.setNativeAdView(nativeAdView);
            }

            @Override
            public void onError(NativeAd nativeAd, AppnextError appnextError) {
                // A failed native load only shows a short toast; no new request is made.
                super.onError(nativeAd, appnextError);
                Toast.makeText(getApplicationContext(), "Error loading ads", Toast.LENGTH_SHORT).show();
            }
        });

        // Each setter returns the request, so the options chain into one object that is passed to
        // loadAd below.
        NativeAdRequest request = (new NativeAdRequest()).setCachingPolicy(NativeAdRequest
                .CachingPolicy.STATIC_ONLY).setCreativeType(NativeAdRequest
                .CreativeType.ALL).setVideoLength(NativeAdRequest
                .VideoLength.SHORT).setVideoQuality(NativeAdRequest
                .VideoQuality.LOW);
        this.nativeAd.loadAd(request);

        // One Animation instance is loaded and started on all eight ne views.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinkanimation);

        // All eight tiles share this activity's onClick, which tells them apart by view id.
        findViewById(R.id.ad1).setOnClickListener(this);
        findViewById(R.id.ad2).setOnClickListener(this);
        findViewById(R.id.ad3).setOnClickListener(this);
        findViewById(R.id.ad4).setOnClickListener(this);
        findViewById(R.id.ad5).setOnClickListener(this);
        findViewById(R.id.ad6).setOnClickListener(this);
        findViewById(R.id.ad7).setOnClickListener(this);
        findViewById(R.id.ad8).setOnClickListener(this);

        findViewById(R.id.ne1).startAnimation(animation);
        findViewById(R.id.ne2).startAnimation(animation);
        findViewById(R.id.ne3).startAnimation(animation);
        findViewById(R.id.ne4).startAnimation(animation);
        findViewById(R.id.ne5).startAnimation(animation);
        findViewById(R.id.ne6).startAnimation(animation);
        findViewById(R.id.ne7).startAnimation(animation);
        findViewById(R.id.ne8).startAnimation(animation);

        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showInterstitialOrSelection();
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Builds the store URI from this app's own package name at run time, so the rate
                // link follows whatever package is installed.
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(goToMarket);
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Uri uri = Uri.parse("market://search?q=pub:Example Developer");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                startActivity(goToMarket);
            }
        });
    }

    /**
     * Maps the tapped tile's id to its store details URI and passes it to openUrl; e.g. a tap on
     * ad3 sets value and breaks out to the openUrl call. Any other id returns early, so openUrl
     * never receives the null starting value.
     */
    public void onClick(View v) {
        String value = null;

        switch (v.getId()) {
            case R.id.ad1:
                value = "market://details?id=exampleapps.video.newvideostatus";
                break;
            case R.id.ad2:
                value = "market://details?id=sampledev.musicplayer";
                break;
            case R.id.ad3:
                value = "market://details?id=sampledev.videoplayerplay";
                break;
            case R.id.ad4:
                value = "market://details?id=exampleapps.nature.photo.photoframes";
                break;
            case R.id.ad5:
                value = "market://details?id=com.exampleappsgif.lovegif";
                break;
            case R.id.ad6:
                value = "market://details?id=com.exampleappsgif.allgifimages";
                break;
            case R.id.ad7:
                value = "market://details?id=com.demostudio.men.shirts.photos.shirt.collection";
                break;
            case R.id.ad8:
                value = "market://details?id=com.exampleapps.mushroomimages";
                break;
            default:
                return;
        }
        openUrl(value);
    }
}
