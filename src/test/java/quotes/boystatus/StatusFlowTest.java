/*
 * Tests the whole path from start through category, status list and a single status, using
 * StartingActTest's helpers. openList drives the real UI to the third group's second category, so
 * the click handler sets StatusState just as it does in use, and the list shows array status3_1.
 * openStatus taps a row and follows into StatusView. The tests cover the shown text against that
 * array, wrap-around of next and previous, banner and rewarded-ad timing, share and copy, back,
 * and the offline case.
 */
package quotes.boystatus;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quotes.boystatus.StartingActTest.follow;
import static quotes.boystatus.StartingActTest.goOffline;
import static quotes.boystatus.StartingActTest.launch;

@RunWith(RobolectricTestRunner.class)
public class StatusFlowTest {
    /** Start, then the second category of the third group, as a user picks it. */
    private static StatusList openList() {
        StartingAct start = launch();
        start.findViewById(R.id.start).performClick();
        StatusSelection selection = follow(start, StatusSelection.class);
        ExpandableListView categories = (ExpandableListView) selection.findViewById(R.id.lv_category);
        // Only an expanded group gives its children flat positions. With groups 0 and 1 collapsed,
        // the flat rows are group 0, group 1, group 2, then child 0 at 3, so child 1 of group 2
        // maps to position 4.
        categories.expandGroup(2);
        int position = categories.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 1));
        categories.performItemClick(null, position, 0);
        return follow(selection, StatusList.class);
    }

    private static StatusView openStatus(StatusList list, int position) {
        shadowOf((ListView) list.findViewById(R.id.lv_status)).performItemClick(position);
        return follow(list, StatusView.class);
    }

    private static String shown(StatusView view) {
        return ((TextView) view.findViewById(R.id.txtStatus)).getText().toString();
    }

    @Test
    public void categoryListsItsStatusesAndATapShowsOne() {
        StatusList list = openList();
        // Group 2 and child 1 become categoryType 3 and categoryIndex 1, hence array status3_1.
        String[] expected = list.getResources().getStringArray(R.array.status3_1);
        ListView rows = (ListView) list.findViewById(R.id.lv_status);
        assertEquals(expected.length, rows.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            // Each adapter row is a map whose "status" key holds the text, in the array's order.
            assertEquals(expected[i], ((Map<?, ?>) rows.getAdapter().getItem(i)).get("status"));
        }
        assertEquals(View.VISIBLE, list.findViewById(R.id.adView1).getVisibility());
        StatusView view = openStatus(list, 1);
        assertEquals(expected[1], shown(view));
        assertEquals(View.VISIBLE, view.findViewById(R.id.adView3).getVisibility());
    }

    @Test
    public void nextAndPreviousWrapAround() {
        StatusList list = openList();
        String[] statuses = list.getResources().getStringArray(R.array.status3_1);
        // Starting at the last row checks both edges. With 10 statuses, index 9 goes to 0 on next
        // and back to 9 on previous.
        StatusView view = openStatus(list, statuses.length - 1);
        view.findViewById(R.id.btn_next).performClick();
        assertEquals(statuses[0], shown(view));
        view.findViewById(R.id.btn_previous).performClick();
        assertEquals(statuses[statuses.length - 1], shown(view));
    }

    @Test
    public void nextHidesTheBannerUntilTheNewOneLoads() {
        StatusView view = openStatus(openList(), 0);
        View bar = view.findViewById(R.id.addbar);
        view.findViewById(R.id.btn_next).performClick();
        // Next hides the banner bar at once. It comes back only after the new banner's load,
        // posted to the main looper, runs during idle.
        assertEquals(View.GONE, bar.getVisibility());
        shadowOf(view.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        view.findViewById(R.id.btn_next).performClick();
        // After a second next the bar still holds exactly one child.
        assertEquals(1, ((FrameLayout) bar).getChildCount());
    }

    @Test
    public void everySixthNextShowsTheRewardedAd() {
        StatusView view = openStatus(openList(), 0);
        // Five taps must bring no toast; the sixth brings the rewarded-ad prompt.
        for (int i = 0; i < 5; i++) {
            view.findViewById(R.id.btn_next).performClick();
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        view.findViewById(R.id.btn_next).performClick();
        assertEquals("Click To Watch Video", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndCopyTakeTheShownStatus() {
        StatusView view = openStatus(openList(), 2);
        String status = shown(view);
        view.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT. Its text is the store link, a
        // newline, then the shown status.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=quotes.boystatus\n" + status,
                share.getStringExtra(Intent.EXTRA_TEXT));

        view.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) view.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(status, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Status copied successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backResetsCountsAndFinishes() {
        StatusView view = openStatus(openList(), 0);
        view.findViewById(R.id.btn_next).performClick();
        view.onBackPressed();
        // Back clears the counter of next taps and closes the screen.
        assertEquals(0, view.forwardClicks);
        assertTrue(view.isFinishing());
    }

    @Test
    public void offlineTheListOpensAStatusAtOnceWithNoBanners() {
        goOffline();
        StatusList list = openList();
        // Offline, both the list's banner and the status screen's banner stay GONE.
        assertEquals(View.GONE, list.findViewById(R.id.adView1).getVisibility());
        StatusView view = openStatus(list, 0);
        assertEquals(View.GONE, view.findViewById(R.id.adView3).getVisibility());
    }
}
