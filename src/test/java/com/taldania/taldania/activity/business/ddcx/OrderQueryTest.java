/*
 * Drives order query under Robolectric on a tall screen so every list row is laid out. query logs
 * in, opens the query screen from a home entry, and clears the date range through Screens.search.
 * lineNodes goes on from there to a given order row and goods line, then opens the node screen for
 * that line. page picks the fragment of the current tab, so any tab switch must happen before page
 * is read. Tests then wait on row texts, view values and toasts.
 */
package com.taldania.taldania.activity.business.ddcx;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.business.wlgz.RealtimePositioning1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import static com.taldania.taldania.activity.business.Screens.row;
import static com.taldania.taldania.activity.business.Screens.rowTexts;
import static com.taldania.taldania.activity.business.Screens.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order query and the nodes of an order line (on a tall screen, so every row is laid out). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class OrderQueryTest extends AppTestBase {

    /** A customer's orders by tab, narrowed by goods code on the 已发货 tab. */
    @Test
    public void customerFindsOrderLinesByTabAndGoodsCode() {
        // Tab 0 lists every order of the customer, whatever its state.
        DdcxActivity query = query("customer", R.id.ddcx_kh);
        RecyclerView all = page(query).recyclerView;
        assertTrue(waitFor(() -> rowTexts(all).contains("订单号：XS202609001") && rowTexts(all).contains("订单号：XS202612002")));

        // The goods code goes into the filter of tab 4, and the tab's opening load has to reply
        // before search is tapped.
        query.viewPager.setCurrentItem(4);
        query.etItem2.setText("JR36");
        replied();
        tap(query.findViewById(R.id.search));
        RecyclerView shipped = page(query).recyclerView;
        // The wait holds until the filtered reply replaces the list; an order without the code
        // must be gone, while one that has it stays.
        assertTrue(waitFor(() -> rowTexts(shipped).contains("热继电器JR36-20")
                && !rowTexts(shipped).contains("订单号：XS202611001")));
        assertTrue(rowTexts(shipped).contains("订单号：XS202612002"));
    }

    /** A line's shipments, the trace of the one tapped, the live-map link and the reminder the customer sends. */
    @Test
    public void lineShowsShipmentsTraceAndTakesAReminder() {
        NodeStateActivity node = lineNodes("customer", "订单号：XS202611001", "CJX2-1210");
        // The second batch value arrives last, so it gates the checks that read the other node
        // values.
        assertTrue(waitFor(() -> node.batch2.getText().toString().equals("200")));
        assertEquals("20", node.Surplusnum.getText().toString());
        assertEquals("80", node.batch1.getText().toString());
        assertTrue(waitFor(() -> rowTexts(node.traceRv).contains("货物运输中，由乐清站发往上海站")));

        // The time view of the first trace row links to the live map for its waybill; the started
        // intent carries that waybill id.
        tap(node.traceRv.getChildAt(0).findViewById(R.id.accept_time_tv2));
        assertEquals("WL04", shadowOf(node).getNextStartedActivity().getStringExtra("id"));

        // Tapping the second batch switches the trace to that shipment, so the first shipment's
        // lines must be gone.
        tap(node.batch2);
        assertTrue(waitFor(() -> rowTexts(node.traceRv).contains("货运单已在乐清站发货，承运商：顺达物流有限公司")
                && !rowTexts(node.traceRv).contains("货物运输中，由乐清站发往上海站")));

        assertEquals(View.VISIBLE, node.tipsfahuo.getVisibility());
        // The reminder is posted, and then it shows in the first batch's trace together with the
        // count still owed.
        tap(node.tipsfahuo);
        assertTrue(waitFor(() -> "提醒成功".equals(ShadowToast.getTextOfLatestToast())));
        tap(node.batch1);
        assertTrue(waitFor(() -> rowTexts(node.traceRv).contains("华东采购提醒发货，剩余20件")));
    }

    /** The own-logistics branch queries its branch's orders (GET path) and sees no reminder on a customer's line. */
    @Test
    public void branchSeesItsOrdersWithoutTheReminder() {
        NodeStateActivity node = lineNodes("center", "订单号：XS202612001", "NXB-63 2P");
        assertTrue(waitFor(() -> node.batch1.getText().toString().equals("60")));
        // For the branch, the reminder button is GONE, not just hidden.
        assertEquals(View.GONE, node.tipsfahuo.getVisibility());
        assertEquals("130", node.Placeanorder.getText().toString());
    }

    /** A start date after the end date is refused and cleared. */
    @Test
    public void startAfterEndIsRefused() {
        MainActivity main = login("customer", "123456");
        tap(main.findViewById(R.id.ddcx_kh));
        DdcxActivity query = next(main, DdcxActivity.class);
        tap(query.findViewById(R.id.startdate));
        // The picker callback is called directly with a date two days ahead: 2 × 86400000 ms =
        // 172800000 ms past now, which is always after the end date.
        query.onTimeSelect(null, new Date(System.currentTimeMillis() + 2 * 86400000L));
        assertEquals("开始日期不能大于结算日期哦！", ShadowToast.getTextOfLatestToast());
        // The refused start date is also cleared from the field, not just reported with a toast.
        assertEquals("", query.startdate.getText().toString());
    }

    /** The order query from the home menu entry, with the date range cleared. */
    static DdcxActivity query(String account, int entry) {
        MainActivity main = login(account, "123456");
        tap(main.findViewById(entry));
        DdcxActivity query = next(main, DdcxActivity.class);
        search(query, 0);
        return query;
    }

    static NodeStateActivity lineNodes(String account, String order, String goodsCode) {
        // The branch account reaches order query through its own entry; every other account uses
        // the customer entry.
        DdcxActivity query = query(account, account.equals("center") ? R.id.ddcx_zyc : R.id.ddcx_kh);
        RecyclerView orders = page(query).recyclerView;
        assertTrue(waitFor(() -> row(orders, order) != null));
        // Each order row holds a nested list of its goods lines, and the line with the goods code
        // is looked up inside that row.
        RecyclerView lines = row(orders, order).findViewById(R.id.recyclerView);
        tap(row(lines, goodsCode).findViewById(R.id.node));
        return next(query, NodeStateActivity.class);
    }

    static DdcxFragment page(DdcxActivity query) {
        // mFragment is indexed by tab position, so the result follows the tab shown at call time.
        return (DdcxFragment) query.mFragment.get(query.viewPager.getCurrentItem());
    }
}
