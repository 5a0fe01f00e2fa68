/*
 * Lists the statuses of the category chosen in StatusState and opens StatusView for the tapped
 * one. onCreate picks a StatusLoader method by StatusState.categoryType and stores the result in
 * the static statusItems, which StatusView also reads; populateList then wraps each text in a
 * one-key map for the adapter. A tap records its position in StatusState.selectedPosition and then
 * calls openStatusView, which shows a loaded interstitial first or opens StatusView directly.
 */
package quotes.boystatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class StatusList extends Activity {
    ListView listView;
    StatusLoader statusLoader;

    AdRequest adRequest;
    private InterstitialAd interstitialAd;

    List<HashMap<String, String>> statusMaps = new ArrayList<>();

    /**
     * Static so StatusView can index the same list; if categoryType is none of 1 to 6, onCreate
     * leaves it as it was, which is empty on first use.
     */
    public static ArrayList<StatusItem> statusItems = new ArrayList<>();


    public class StatusAdapter extends SimpleAdapter {
        public StatusAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        /**
         * Row text is set again from statusItems by position rather than taken from the map, and
         * each bound row, new or recycled, starts the slide animation loaded for that call.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = super.getView(position, convertView, parent);
            Animation animation = AnimationUtils.loadAnimation(StatusList.this, R.anim.slide_right);
            ((TextView) row.findViewById(R.id.tv_liststatus)).setText(statusItems.get(position).getText());
            row.startAnimation(animation);
            return row;
        }
    }


    /**
     * Rebuilds statusMaps from statusItems and sets a new adapter; clearing first keeps rows from
     * doubling on a repeat call. The status key is the one bound to tv_liststatus, and an empty
     * statusItems gives an empty list.
     */
    private void populateList() {
        this.statusMaps.clear();
        for (int i = 0; i < statusItems.size(); i++) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("status", statusItems.get(i).getText());
            this.statusMaps.add(hashMap);
        }
        StatusAdapter statusAdapter = new StatusAdapter(getBaseContext(), this.statusMaps, R.layout.mylist, new String[]{"status"}, new int[]{R.id.tv_liststatus});
        this.listView.setAdapter(statusAdapter);
    }

    /**
     * If an interstitial is ready it is shown and its onAdClosed opens StatusView; otherwise
     * StatusView opens at once. Either way selectedPosition has already been set by the click
     * listener.
     */
    private void openStatusView() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            startActivity(new Intent(getApplicationContext(), StatusView.class));
        }
    }

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.full));
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(StatusList.this.getApplicationContext(), StatusView.class);
                StatusList.this.startActivity(intent);
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                interstitialAd.loadAd(adRequest);
            }
        });
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_main);

        // The interstitial is created only when online; offline the field stays null and
        // openStatusView goes straight to StatusView.
        if (isNetworkAvailable()) {
            loadInterstitialAd();
            AdView adView = (AdView) findViewById(R.id.adView1);
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        }

        this.listView = (ListView) findViewById(R.id.lv_status);
        this.statusLoader = new StatusLoader(this);

        // categoryType chooses the loader method and categoryIndex is passed to it; e.g. type 3
        // with index 2 calls loadCategory3(2).
        if (StatusState.categoryType == 1) {
            statusItems = statusLoader.loadCategory1(StatusState.categoryIndex);
        }

        if (StatusState.categoryType == 2) {
            statusItems = statusLoader.loadCategory2(StatusState.categoryIndex);
        }

        if (StatusState.categoryType == 3) {
            statusItems = statusLoader.loadCategory3(StatusState.categoryIndex);
        }

        if (StatusState.categoryType == 4) {
            statusItems = statusLoader.loadCategory4(StatusState.categoryIndex);
        }

        if (StatusState.categoryType == 5) {
            statusItems = statusLoader.loadCategory5(StatusState.categoryIndex);
        }

        if (StatusState.categoryType == 6) {
            statusItems = statusLoader.loadCategory6(StatusState.categoryIndex);
        }

        populateList();

        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before opening so StatusView starts at the tapped row.
                StatusState.selectedPosition = position;
                openStatusView();
            }
        });
    }
}
