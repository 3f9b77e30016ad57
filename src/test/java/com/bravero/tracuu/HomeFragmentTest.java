/*
 * Drives the home fragment against the local score server. It loads the cluster list, picks a
 * cluster and a year, searches scores for good, blank and unknown numbers, and registers for
 * notifications. Before every test a fresh app is launched and the test waits until the cluster
 * array has loaded.
 */
package com.bravero.tracuu;

import static android.os.Looper.getMainLooper;
import static com.bravero.tracuu.AppTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravero.tracuu.fragments.home.HomeFragment;
import com.facebook.ads.AdView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppData;
import unnamed.PushService;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private HomeFragment home;

    @Before
    public void launchAndLoadClusters() throws Exception {
        home = (HomeFragment) AppTest.mainFragment(AppTest.launch().get()).mFragments[0];
        // Waits until the cluster request has answered, since most tests read or show that list.
        idleUntil(() -> AppData.JSON_CUM_THI != null);
    }

    /**
     * Runs the queued main-thread work, so the effects of the click are visible right away.
     */
    private void click(int id) {
        home.getView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void search(String sbd) throws Exception {
        home.etSbd.setText(sbd);
        click(R.id.btSearch);
        // The loading indicator hides once the score reply has been handled, so waiting on it
        // waits for the search.
        idleUntil(() -> !home.hudLoading.isShowing());
    }

    @Test
    public void clustersLoadAndAdsHaveTheirPlace() throws Exception {
        // The local server sends four clusters. The ad container still holds a visible AdView even
        // though the ad fails to load.
        assertEquals(4, new JSONArray(AppData.JSON_CUM_THI).length());
        assertEquals("Sở GD&ĐT Hà Nội", new JSONArray(AppData.JSON_CUM_THI).getJSONObject(0).getString("name"));
        assertTrue(home.adViewContainer.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, home.adViewContainer.getVisibility());
    }

    @Test
    public void clusterPickSetsTheRowAndCloses() throws Exception {
        click(R.id.rlCumThi);
        click(R.id.rlCumThi);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rvList);
        assertEquals(4, list.getAdapter().getItemCount());
        // Row 1 is the second cluster, id 02, whose name should fill the cluster label when it is
        // picked.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("02", ((TextView) row.findViewById(R.id.tvId)).getText().toString());
        // Picking a row both sets the label and dismisses the dialog.
        row.performClick();
        assertEquals("Sở GD&ĐT TP. Hồ Chí Minh", home.tvCumThi.getText().toString());
        assertFalse(dialog.isShowing());
        shadowOf(getMainLooper()).idle();
        click(R.id.rlCumThi);
        // The close icon in a newly opened dialog dismisses it too.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void malformedClustersShowNoDialog() {
        // Cluster objects without a name make the list unusable, and no dialog opens.
        AppData.JSON_CUM_THI = "[{\"id\":\"01\"}]";
        click(R.id.rlCumThi);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void yearPickSetsYearAndLabel() {
        click(R.id.rlYear);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The third menu item picks 2018 and updates both the field and the label.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(2));
        assertEquals(2018, home.year);
        assertEquals("Năm 2018", home.tvYear.getText().toString());
    }

    @Test
    public void searchShowsScores() throws Exception {
        search("01000001");
        assertEquals(View.VISIBLE, home.llDiem.getVisibility());
        assertEquals(View.GONE, home.llNoData.getVisibility());
        assertEquals("8.2", home.tvToan.getText().toString());
        assertEquals("8", home.tvHoaHoc.getText().toString());
        // A subject with no score is shown as the text null.
        assertEquals("null", home.tvGdcd.getText().toString());
    }

    @Test
    public void searchErrorsShowNoData() throws Exception {
        // Blank input is refused with a toast before any request, so the no-data panel stays
        // hidden.
        search("   ");
        assertEquals("Bạn chưa nhập số báo danh!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.llNoData.getVisibility());
        // A number the server does not know shows the no-data panel and hides the score panel.
        search("99999999");
        assertEquals(View.VISIBLE, home.llNoData.getVisibility());
        assertEquals(View.GONE, home.llDiem.getVisibility());
    }

    @Test
    public void notifySendsTheSbd() throws Exception {
        // The trailing space is trimmed before the number is sent under the key noti.
        home.etSbd.setText("01000003 ");
        click(R.id.btNotify);
        assertEquals("01000003", PushService.sentData.getString("noti"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Đăng ký nhận thông báo thành công!"));
    }
}
