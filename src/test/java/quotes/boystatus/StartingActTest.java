/*
 * Tests the start screen and the exit screen, both reached through the launch intent the manifest
 * declares. StatusFlowTest reuses the static helpers: launch checks that StartingAct is the
 * launcher, follow builds the activity another one last asked to start, and goOffline clears the
 * active network so the native ad's load reports an error. Robolectric only records started
 * activities, so each check takes them from the shadow's queue in the order they were started.
 */
package quotes.boystatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartingActTest {
    /** Starts the app as the launcher does, through the manifest's MAIN/LAUNCHER entry. */
    static StartingAct launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Failing here on a manifest change keeps the tests from quietly running a different first
        // screen.
        assertEquals(StartingAct.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(StartingAct.class, launch).setup().get();
    }

    /** Opens the screen that from started last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start.
        // Passing that same intent on gives the new activity its data and extras.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // Callers do this before launch, so the native ad's load finds no active network.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void assertOpensStore(StartingAct activity, int id, String url) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // Masking keeps only the three required flags, so any extra flag the app adds still
        // passes.
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void startOpensStatusSelectionOncePerTap() {
        StartingAct activity = launch();
        assertTrue(activity.findViewById(R.id.rate).isShown() && activity.findViewById(R.id.more).isShown());
        // The first tap goes through the loaded interstitial, the second finds none ready yet.
        assertTrue(activity.interstitialAd.isLoaded());
        activity.findViewById(R.id.start).performClick();
        // A shown interstitial counts as used until another load completes on the main looper.
        // Nothing idles the looper between the taps, so the second tap finds none ready.
        assertFalse(activity.interstitialAd.isLoaded());
        activity.findViewById(R.id.start).performClick();
        // One StatusSelection start per tap, then an empty queue, proves neither tap starts the
        // screen twice.
        for (int tap = 0; tap < 2; tap++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(StatusSelection.class.getName(), next.getComponent().getClassName());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateMoreAndTilesOpenTheirStoreLinks() {
        StartingAct activity = launch();
        assertOpensStore(activity, R.id.rate, "market://details?id=quotes.boystatus");
        assertOpensStore(activity, R.id.more, "market://search?q=pub:Example Developer");
        assertOpensStore(activity, R.id.ad1, "market://details?id=exampleapps.video.newvideostatus");
        assertOpensStore(activity, R.id.ad8, "market://details?id=com.exampleapps.mushroomimages");
        activity.onClick(activity.findViewById(R.id.ne1));
        // Tapping ne1 through onClick must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nativeAdFillsItsViewsWhenOnline() {
        StartingAct activity = launch();
        for (int id : new int[]{R.id.na_title, R.id.rating, R.id.description}) {
            assertTrue(((TextView) activity.findViewById(id)).length() > 0);
        }
    }

    @Test
    public void nativeAdFailureShowsToastWhenOffline() {
        goOffline();
        StartingAct activity = launch();
        assertEquals("Error loading ads", ShadowToast.getTextOfLatestToast());
        // The title stays empty because onAdLoaded never ran.
        assertEquals(0, ((TextView) activity.findViewById(R.id.na_title)).length());
    }

    @Test
    public void backOpensMoreAddWhoseExitClosesTheApp() {
        StartingAct activity = launch();
        activity.onBackPressed();
        // Back does not finish the start screen. It opens MoreAdd, checked next.
        assertFalse(activity.isFinishing());
        MoreAdd moreAdd = follow(activity, MoreAdd.class);
        moreAdd.findViewById(R.id.exit).performClick();
        // Exit calls finishAffinity, which marks MoreAdd as finishing.
        assertTrue(moreAdd.isFinishing());
    }
}
