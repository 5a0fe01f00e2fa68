/*
 * Shows one status at a time from StatusList.statusItems, starting at
 * StatusState.selectedPosition, with previous and next buttons that wrap around both ends of the
 * list and share and copy buttons for the current status. Each previous or next tap hides
 * adContainer and rebuilds its banner through loadBannerAd, whose Handler makes the container
 * visible again when HandlerAdListener sends 121. Every sixth previous tap loads and shows an
 * interstitial, every sixth next tap shows the rewarded video if one is ready, and copy requests
 * an interstitial when online. The rewarded ad is loaded in onCreate and reloaded after each close
 * or failed load.
 */
package quotes.boystatus;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class StatusView extends android.support.v4.app.FragmentActivity implements RewardedVideoAdListener {
    /**
     * Previous taps since the last interstitial; reset to 0 on the sixth tap and on back.
     */
    int backClicks = 0;
    Button copyButton;
    /**
     * Next taps since the last rewarded-ad attempt; reset to 0 on the sixth tap and on back.
     */
    int forwardClicks = 0;
    Handler handler;

    public static int statusCount;

    Button nextButton;
    Button previousButton;
    /**
     * Set only by the previous listener when it wraps from index 0, to the list size minus 4, and
     * read only by that listener's check against categoryIndex.
     */
    int scrollBackMark;
    /**
     * Set to 3 when next wraps to index 0, then raised by 4 each time selectedPosition reaches it,
     * e.g. 3, 7, 11.
     */
    int scrollForwardMark;
    Button shareButton;
    public int pageViews;
    TextView statusText;
    StatusLoader statusLoader;
    /**
     * Filled by the same category dispatch as StatusList; share and copy read the current text
     * from this list, while the shown text comes from StatusList.statusItems.
     */
    ArrayList<StatusItem> statuses = new ArrayList<>();

    /**
     * Holds the banners built by loadBannerAd; adView is the one currently in it, or null before
     * the first call.
     */
    FrameLayout adContainer;
    AdView adView;

    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;

    /**
     * Each call makes a new Handler and a new AdView and puts it in frameLayout in place of the
     * previous one, which is destroyed. The container stays hidden until HandlerAdListener sends
     * 121 on load.
     */
    private void loadBannerAd(FrameLayout frameLayout) {
        // Handler(Callback) binds to the calling thread's looper, the UI thread since the callers
        // are click listeners, so handleMessage can change view visibility.
        this.handler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message message) {
                // 121 is sent by HandlerAdListener once the banner has loaded
                if (message.what == 121) {
                    StatusView.this.adContainer.setVisibility(View.VISIBLE);
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });
        // Null on the first call, so there is nothing to remove.
        if (this.adView != null) {
            frameLayout.removeView(this.adView);
            this.adView.destroy();
        }
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        this.adView.setAdSize(AdSize.SMART_BANNER);
        this.adView.setAdListener(new HandlerAdListener(this, this.handler));
        frameLayout.addView(this.adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        this.adView.loadAd(new AdRequest.Builder().build());
        System.out.println("admob called");
    }

    /**
     * Skips the request while an ad is already loaded, so a ready ad is kept rather than replaced.
     */
    private void loadRewardedAd() {
        if (!this.rewardedVideoAd.isLoaded()) {
            this.rewardedVideoAd.loadAd(getResources().getString(R.string.reverd), new AdRequest.Builder().build());
        }
    }

    /**
     * With no ad ready the call does nothing, and the sixth tap is used up anyway because the
     * counter is still reset.
     */
    private void showRewardedAd() {
        if (this.rewardedVideoAd.isLoaded()) {
            this.rewardedVideoAd.show();
        }
    }

    /**
     * Builds a new InterstitialAd on every call and shows it from onAdLoaded, so the ad appears
     * once loading finishes rather than at the tap.
     */
    public void showInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.full));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                StatusView.this.interstitialAd.show();
            }
        });
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onBackPressed() {
        this.backClicks = 0;
        this.forwardClicks = 0;
        super.onBackPressed();
    }

    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_item_viewpager);
        if (isNetworkAvailable()) {
            // This layout banner is a local, separate from the adView field, which only tracks
            // banners that loadBannerAd places in adContainer.
            AdView adView = (AdView) findViewById(R.id.adView3);
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        }
        this.previousButton = (Button) findViewById(R.id.btn_previous);
        this.nextButton = (Button) findViewById(R.id.btn_next);
        this.adContainer = (FrameLayout) findViewById(R.id.addbar);
        this.shareButton = (Button) findViewById(R.id.btn_share);
        this.copyButton = (Button) findViewById(R.id.btn_copy);

        this.statusText = (TextView) findViewById(R.id.txtStatus);
        // This activity is the listener, so the close and failure callbacks below can reload; the
        // first load starts right away.
        this.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        this.rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();

        this.statusLoader = new StatusLoader(this);
        if (StatusState.categoryType == 1) {
            this.statuses = this.statusLoader.loadCategory1(StatusState.categoryIndex);
        }
        if (StatusState.categoryType == 2) {
            this.statuses = this.statusLoader.loadCategory2(StatusState.categoryIndex);
        }
        if (StatusState.categoryType == 3) {
            this.statuses = this.statusLoader.loadCategory3(StatusState.categoryIndex);
        }
        if (StatusState.categoryType == 4) {
            this.statuses = this.statusLoader.loadCategory4(StatusState.categoryIndex);
        }
        if (StatusState.categoryType == 5) {
            this.statuses = this.statusLoader.loadCategory5(StatusState.categoryIndex);
        }
        if (StatusState.categoryType == 6) {
            this.statuses = this.statusLoader.loadCategory6(StatusState.categoryIndex);
        }
        // Display reads StatusList.statusItems, so StatusList must have filled it and set
        // selectedPosition before this screen opens; an index outside the list throws.
        this.statusText.setText(StatusList.statusItems.get(StatusState.selectedPosition).getText());
        statusCount = StatusList.statusItems.size();
        this.previousButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(StatusView.this, R.anim.moveleft);

                // Every sixth previous tap requests an interstitial, then the count restarts.
                StatusView.this.backClicks = StatusView.this.backClicks + 1;
                if (StatusView.this.backClicks == 6) {
                    StatusView.this.showInterstitialAd();
                    StatusView.this.backClicks = 0;
                }
                // The container is hidden first and shown again only when the new banner reports a
                // load through the Handler.
                StatusView.this.adContainer.setVisibility(View.GONE);
                StatusView.this.loadBannerAd(StatusView.this.adContainer);
                StatusState.viewCount = StatusState.viewCount + 1;
                // Wrap at the start: position becomes the size and the decrement below lands on
                // the last item, e.g. size 10 gives 10 then 9.
                if (StatusState.selectedPosition == 0) {
                    StatusState.selectedPosition = StatusList.statusItems.size();
                    StatusView.this.scrollBackMark = StatusList.statusItems.size() - 4;
                }
                StatusState.selectedPosition--;
                StatusView.this.statusText.setText(StatusList.statusItems.get(StatusState.selectedPosition).getText());
                StatusView.this.statusText.startAnimation(animation);

                // When the mark equals categoryIndex, a negative mark is first set to 0 and then 4
                // is subtracted, e.g. a mark of 6 becomes 2.
                if (StatusView.this.scrollBackMark == StatusState.categoryIndex) {
                    if (StatusView.this.scrollBackMark < 0) {
                        StatusView.this.scrollBackMark = 0;
                    }
                    StatusView.this.scrollBackMark = StatusView.this.scrollBackMark - 4;
                }
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Shares the store link for this app's package and, on the next line, the current
                // status taken from statuses.
                String storeLink = "https://play.google.com/store/apps/details?id=" + StatusView.this.getApplicationContext().getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, storeLink + "\n" + StatusView.this.statuses.get(StatusState.selectedPosition).getText());
                StatusView.this.startActivity(Intent.createChooser(intent, "Share"));
            }
        });
        this.copyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Online, a copy also requests an interstitial that shows once loaded; the copy
                // itself happens either way.
                if (StatusView.this.isNetworkAvailable()) {
                    StatusView.this.showInterstitialAd();
                }
                ClipboardManager clipboardManager = (ClipboardManager) StatusView.this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied", StatusView.this.statuses.get(StatusState.selectedPosition).getText());
                Toast.makeText(StatusView.this.getApplicationContext(), "Status copied successfully", Toast.LENGTH_SHORT).show();
                clipboardManager.setPrimaryClip(clip);
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(StatusView.this, R.anim.moveright);
                StatusView.this.forwardClicks = StatusView.this.forwardClicks + 1;
                // Every sixth next tap tries the rewarded video.
                if (StatusView.this.forwardClicks == 6) {
                    StatusView.this.showRewardedAd();
                    StatusView.this.forwardClicks = 0;
                }
                StatusView.this.adContainer.setVisibility(View.GONE);
                StatusView.this.loadBannerAd(StatusView.this.adContainer);
                StatusState.viewCount = StatusState.viewCount + 1;
                // Wrap at the end: -1 makes the increment below land on 0, e.g. size 10 goes from
                // 9 to 0, and the forward mark restarts at 3.
                if (StatusState.selectedPosition == StatusList.statusItems.size() - 1) {
                    StatusState.selectedPosition = -1;
                    StatusView.this.scrollForwardMark = StatusState.selectedPosition + 4;
                }
                StatusState.selectedPosition++;
                StatusView.this.statusText.setText(StatusList.statusItems.get(StatusState.selectedPosition).getText());
                StatusView.this.statusText.startAnimation(animation);

                if (StatusView.this.scrollForwardMark == StatusState.selectedPosition) {
                    StatusView.this.scrollForwardMark = StatusView.this.scrollForwardMark + 4;
                }
            }
        });
        this.pageViews++;
    }

    @Override
    protected void onDestroy() {
        // Releases the rewarded ad's hold on this activity before the superclass teardown.
        this.rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
    }

    /**
     * Reloads after each close so a later sixth next tap can find an ad ready.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedAd();
    }

    /**
     * Retries at once after a failed load.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Toast.makeText(this, "Click To Watch Video", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }
}
