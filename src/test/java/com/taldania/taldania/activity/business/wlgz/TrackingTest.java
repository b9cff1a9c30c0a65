/*
 * Drives the waybill tracking screen through Robolectric for several accounts. It logs in, opens
 * the screen from a menu id, searches the visible tab and reads the rows back as text. Other tests
 * reuse the static helpers. tracking must run first so the first tab has loaded. search then waits
 * for the refresh to end and for the replies, and only then reads rows. rows can only see what the
 * RecyclerView has laid out. The tests cover role-specific labels and results, the goods lines,
 * the map's nodes, filtering by tab, and refusing dates that are out of order.
 */
package com.taldania.taldania.activity.business.wlgz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tracking: the waybill list by role, its goods lines, and its nodes on the live map. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest extends AppTestBase {

    /** Logs in, opens 物流跟踪 from the home menu and waits for the first tab's first page. */
    public static WlgzActivity tracking(String account, int menu) {
        // Every test account shares this password.
        MainActivity main = login(account, "123456");
        tap(main.findViewById(menu));
        WlgzActivity wlgz = next(main, WlgzActivity.class);
        // The tab's refresh layout stays refreshing until the first page arrives, so its end means
        // the list has been filled.
        assertTrue("the first page did not load", waitFor(() -> !page(wlgz).isRefreshing()));
        // Also waits until the loads sent so far have their replies, as search does.
        replied();
        return wlgz;
    }

    static WlgzFragment tab(WlgzActivity wlgz) {
        // The fragment is taken at the pager's current position, so after setCurrentItem this
        // follows the newly shown tab; the cast expects that page to be a WlgzFragment.
        return (WlgzFragment) wlgz.mFragment.get(wlgz.viewPager.getCurrentItem());
    }

    /** The visible tab's list. */
    public static RecyclerView list(WlgzActivity wlgz) {
        return tab(wlgz).recyclerView;
    }

    static SmartRefreshLayout page(WlgzActivity wlgz) {
        // The cast reaches isRefreshing, which every wait in this class polls.
        return (SmartRefreshLayout) tab(wlgz).refreshLayout;
    }

    /** Clears the dates, fills the two numbers and, once the loads so far have their replies, searches the visible tab; the rows it then shows. */
    public static List<List<String>> search(WlgzActivity wlgz, String billNo, String second) {
        // Waiting first means the rows read at the end come from this search and not from an
        // earlier load still in flight.
        replied();
        // Both dates are cleared so only the two number fields narrow the search.
        tap(wlgz.findViewById(R.id.clearstartdate));
        tap(wlgz.findViewById(R.id.clearenddate));
        ((EditText) wlgz.findViewById(R.id.et_item1)).setText(billNo);
        ((EditText) wlgz.findViewById(R.id.et_item2)).setText(second);
        tap(wlgz.findViewById(R.id.search));
        assertTrue(waitFor(() -> !page(wlgz).isRefreshing()));
        replied();
        return rows(list(wlgz));
    }

    /** The texts of each row the list shows. */
    public static List<List<String>> rows(RecyclerView list) {
        // A list that has not been laid out has no child views, so it is measured and laid out at
        // exactly 1080 by 1920; only rows that fit this height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<List<String>> rows = new ArrayList<>();
        // Children are the bound row views in screen order, so a row's index here matches its
        // child index.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    static void collect(View view, List<String> texts) {
        // A view that is hidden or gone is skipped with everything inside it, so only text the
        // user could see is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are dropped, so each row list holds only non-empty labels, in depth-first
        // order of the view tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** True once the screen shows no dialog (the searches close their own). */
    public static boolean noDialog(Activity screen) {
        // A dialog counts only while it is showing and only if its unwrapped context is this
        // screen, so dialogs left open on earlier screens do not block the wait.
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && owner(d) == screen);
    }

    /** The screen a dialog was made for. */
    public static Context owner(Dialog dialog) {
        Context context = dialog.getContext();
        // A dialog usually holds a themed wrapper around its activity; unwrapping stops at the
        // first Activity, or at the first context that is not a wrapper if there is no Activity.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /**
     * The expected texts of one tracking row, in the order collect finds them.
     */
    static final List<String> W08 = Arrays.asList("货运单号：YD202612002", "运输中", "2026-12-10 10:00", "乐清站", "→", "上海站",
            "华东电气集团嘉定仓(收)", "80件", "发运单", "实时定位");

    @Test
    public void theAreaTracksItsWaybills() {
        WlgzActivity wlgz = tracking("area", R.id.wlgz_zyc);
        // The label of the second search field depends on the role; the customer test below
        // expects a different one.
        assertEquals("客户卡号", ((TextView) wlgz.findViewById(R.id.tv_item2)).getText().toString());
        // The waybill number and the second number together narrow the list to exactly this one
        // row.
        assertEquals(Arrays.asList(W08), search(wlgz, "YD202612002", "C1004"));
    }

    @Test
    public void aWaybillShowsItsGoodsLines() {
        WlgzActivity wlgz = tracking("area", R.id.wlgz_zyc);
        search(wlgz, "YD202612002", "");
        // The row's sure view opens the goods lines of that waybill.
        tap(list(wlgz).getChildAt(0).findViewById(R.id.sure));
        ShippingBillActivity goods = next(wlgz, ShippingBillActivity.class);
        assertTrue(waitFor(() -> !((SmartRefreshLayout) goods.refreshLayout).isRefreshing()));
        // The single goods line is read as four texts.
        assertEquals(Arrays.asList(Arrays.asList("20", "CJX2-1210", "交流接触器CJX2-1210", "80")), rows(goods.recyclerView));
    }

    @Test
    public void aWaybillShowsItsNodesAndRouteOnTheMap() {
        WlgzActivity wlgz = tracking("area", R.id.wlgz_zyc);
        search(wlgz, "YD202612002", "");
        // The row's code view opens the live map for that waybill.
        tap(list(wlgz).getChildAt(0).findViewById(R.id.code));
        RealtimePositioning1Activity map = next(wlgz, RealtimePositioning1Activity.class);
        // The dialog stays until the driver's two legs come back from the route search.
        assertTrue(waitFor(() -> map.traceRv.getAdapter() != null && map.driver.getText().length() > 0 && noDialog(map)));
        assertTrue(texts(map).containsAll(Arrays.asList("节点查询", "顺达物流有限公司", "2026-12-13 18:00", "王强", "13800000002",
                "YD202612002", "乐清站", "乐清市", "上海站", "嘉定区", "华东电气集团", "80件/托", "运输中")));
        // The checks expect three nodes, with the in-transit node first and the dispatch node
        // last.
        List<List<String>> nodes = rows(map.traceRv);
        assertEquals(3, nodes.size());
        assertTrue(nodes.get(0).containsAll(Arrays.asList("货物运输中，由乐清站发往上海站", "运输中", "12-10", "11:00:00")));
        assertTrue(nodes.get(2).contains("货运单已在乐清站发货，承运商：顺达物流有限公司"));
    }

    @Test
    public void theNetworkAgentTracksTheWaybillsItCarries() {
        WlgzActivity wlgz = tracking("agent", R.id.wlgz_cys);
        // With empty numbers and cleared dates, the search returns every waybill the agent
        // carries: two, with the later bill number first.
        List<List<String>> rows = search(wlgz, "", "");
        assertEquals(2, rows.size());
        assertEquals("货运单号：YD202612003", rows.get(0).get(0));
        assertEquals("货运单号：YD202610002", rows.get(1).get(0));
    }

    @Test
    public void aCustomersTabsAndDeliveryNumberFilterTheList() {
        WlgzActivity wlgz = tracking("customer", R.id.wlgz_kh);
        // A customer sees a different label on the second field, and the later searches fill it
        // with a delivery number prefix.
        assertEquals("发运单号", ((TextView) wlgz.findViewById(R.id.tv_item2)).getText().toString());
        // Position 4 is the fifth tab; switching tabs starts a load, and the wait lets it finish
        // before the search.
        wlgz.viewPager.setCurrentItem(4);
        assertTrue(waitFor(() -> !page(wlgz).isRefreshing()));
        List<List<String>> signed = search(wlgz, "", "JH2026090");
        assertEquals(1, signed.size());
        assertEquals(Arrays.asList("货运单号：YD202609001", "已评价"), signed.get(0).subList(0, 2));
        // The same filter on the third tab finds nothing, so a search only covers the visible tab.
        wlgz.viewPager.setCurrentItem(2);
        assertTrue(waitFor(() -> !page(wlgz).isRefreshing()));
        assertEquals(0, search(wlgz, "", "JH2026090").size());
    }

    @Test
    public void datesOutOfOrderAreRefused() {
        WlgzActivity wlgz = tracking("area", R.id.wlgz_zyc);
        EditText start = wlgz.findViewById(R.id.startdate);
        EditText end = wlgz.findViewById(R.id.enddate);
        // The start date is typed straight into the field; the end date goes through the picker
        // callback, after a tap on its row chooses which field the callback fills.
        start.setText("2026-12-10");
        tap(wlgz.findViewById(R.id.ll_enddate));
        // The end date is one day before the start, so a toast refuses it and the end field stays
        // empty.
        wlgz.onTimeSelect(null, new GregorianCalendar(2026, Calendar.DECEMBER, 9).getTime());
        assertEquals("结束日期不能早于开始日期哦！", ShadowToast.getTextOfLatestToast());
        assertEquals("", end.getText().toString());

        end.setText("2026-12-10");
        tap(wlgz.findViewById(R.id.ll_startdate));
        // A start date one day after the end is refused the same way and leaves the start field
        // empty.
        wlgz.onTimeSelect(null, new GregorianCalendar(2026, Calendar.DECEMBER, 11).getTime());
        assertEquals("开始日期不能大于结算日期哦！", ShadowToast.getTextOfLatestToast());
        assertEquals("", start.getText().toString());
    }
}
