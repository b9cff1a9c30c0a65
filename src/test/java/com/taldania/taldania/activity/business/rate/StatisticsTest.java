/*
 * Checks the report screens that each role reaches from its home menu. statistics logs in and
 * opens the report menu by the role's entry, allMonths clears the month filter once the opening
 * load has replied and waits for a given row count, and pick chooses an entry of the latest
 * dialog. Table contents come from the ReportsTest helpers: cells gives each data row's texts,
 * column gives one column by index and tapRow opens a row's waybill detail. The tests cover
 * carrier punctuality for a customer and for a network agent, a branch's customer sign rate and
 * the shipment ranking chart.
 */
package com.taldania.taldania.activity.business.rate;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bin.david.form.core.SmartTable;
import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.business.ceshi.CeShiActivity;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.taldania.taldania.activity.business.ReportsTest.cells;
import static com.taldania.taldania.activity.business.ReportsTest.column;
import static com.taldania.taldania.activity.business.ReportsTest.field;
import static com.taldania.taldania.activity.business.ReportsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The statistics: the report choice by role, punctuality and sign rates with their waybills, the shipment ranking. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends AppTestBase {

    /** The statistics menu of the account, from its home tab. */
    static RateItemActivtiy statistics(String account, int entry) {
        // The entry id picks the role's menu item; next expects the report menu to be the activity
        // started from home.
        MainActivity main = login(account, "123456");
        main.findViewById(entry).performClick();
        return next(main, RateItemActivtiy.class);
    }

    /** Clears the month (every month then counts), once the screen's opening load has its reply, and waits for the table's rows. */
    static SmartTable<?> allMonths(Activity screen, int rows) {
        SmartTable<?> table = screen.findViewById(R.id.smarttabel);
        // Waiting for the opening load's reply first keeps that reply from landing after the
        // cleared-month search and overwriting its rows.
        replied();
        screen.findViewById(R.id.clear_month).performClick();
        // The expected size counts data rows, so row index 0 is the first data row, numbered 1 in
        // its first cell.
        assertTrue(waitFor(() -> cells(table).size() == rows));
        return table;
    }

    /** Picks an entry of the dialog the screen shows. */
    static void pick(int position) {
        // The first ListView in the dialog's view tree is taken; dialogs holding several lists
        // would need more than this.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // The adapter's view for the position is passed, with the position also used as the id, so
        // listeners that read the clicked view or the id work as on a real tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * A customer's menu lists two carrier punctuality reports and the sign rate; the delivery one
     * names its rows by carrier.
     */
    @Test
    public void aCustomerReadsCarrierPunctualityAndItsWaybills() {
        RateItemActivtiy choice = statistics("customer", R.id.tjbb_kh);
        assertTrue(texts(choice).containsAll(Arrays.asList("承运商及时率（发货）", "承运商及时率（退货）", "客户签收率")));
        tap(choice, "承运商及时率（发货）");
        RateActivity rate = next(choice, RateActivity.class);
        assertEquals("承运商", ((TextView) rate.findViewById(R.id.tv_name)).getText().toString());

        // Waybills the customer receives, per month of their estimated arrival, carrier and stations; lowest rate first.
        SmartTable<?> table = allMonths(rate, 4);
        // The second row, with counts 3, 0, 0, 0 and 3, shows 0.0% in all three rates, and it
        // sorts before the row showing 100.0%, lowest rate first.
        assertEquals(Arrays.asList("2", "2026-12", "顺达物流有限公司", "C1004（华东电气集团）", "乐清站", "上海站", "3", "0", "0", "0", "3", "0.0%", "0.0%", "0.0%"), cells(table).get(1));
        // The fourth row, with counts 1, 0, 1, 1 and 0, shows 100.0% in all three rates.
        assertEquals(Arrays.asList("4", "2026-09", "顺达物流有限公司", "C1004（华东电气集团）", "乐清站", "上海站", "1", "0", "1", "1", "0", "100.0%", "100.0%", "100.0%"), cells(table).get(3));

        // Tapping data row 1 opens its detail, whose column 4 lists that row's three waybills in
        // this order.
        tapRow(table, 1);
        RateDetailActivity detail = next(rate, RateDetailActivity.class);
        SmartTable<?> waybills = detail.findViewById(R.id.smarttabel);
        assertTrue(waitFor(() -> column(waybills, 4).equals(Arrays.asList("YD202612006", "YD202612005", "YD202612002"))));
        assertTrue(texts(detail).contains("承运商及时率（发货）明细"));

        // By the arrival date only the arrived waybill counts; by a month, only that month's.
        shadowOf(Looper.getMainLooper()).idle();
        rate.findViewById(R.id.dataType).performClick();
        // Entry 3 of the data-type choice counts by arrival date, leaving only one month in the
        // table.
        pick(3);
        assertTrue(waitFor(() -> column(table, 1).equals(Arrays.asList("2026-09"))));
        ((EditText) rate.findViewById(R.id.et_month)).setText("2026-10");
        assertTrue(waitFor(() -> rate.findViewById(R.id.no_data).isShown()));
    }

    /**
     * A branch's menu has no shipment ranking, and its sign rate names rows by customer.
     */
    @Test
    public void aBranchReadsItsCustomersSignRateAndTheirWaybills() {
        RateItemActivtiy choice = statistics("center", R.id.tjbb_zyc);
        assertFalse(texts(choice).contains("承运商发货量排行榜"));
        tap(choice, "客户签收率");
        SignRateActivity rate = next(choice, SignRateActivity.class);
        assertEquals("客户名称", ((TextView) rate.findViewById(R.id.tv_name)).getText().toString());
        SmartTable<?> table = allMonths(rate, 7);

        ((EditText) rate.findViewById(R.id.et_name)).setText("杭州");
        assertTrue(waitFor(() -> cells(table).size() == 2));
        // The rate matches the first count over the third: 0 of 2 gives 0.0%, and 1 of 1 in the
        // next row gives 100.0%.
        assertEquals(Arrays.asList("1", "2026-12", "C1005", "杭州电气加盟店", "0", "2", "2", "0.0%"), cells(table).get(0));
        assertEquals(Arrays.asList("2", "2026-09", "C1005", "杭州电气加盟店", "1", "0", "1", "100.0%"), cells(table).get(1));

        tapRow(table, 0);
        RateDetailActivity detail = next(rate, RateDetailActivity.class);
        SmartTable<?> waybills = detail.findViewById(R.id.smarttabel);
        // The detail lists the row's two waybills in column 3, and column 9 reads 否 for both.
        assertTrue(waitFor(() -> column(waybills, 3).equals(Arrays.asList("YD202612007", "YD202612001"))));
        assertEquals(Arrays.asList("否", "否"), column(waybills, 9));
        assertTrue(texts(detail).contains("客户签收率明细"));
    }

    @Test
    public void aNetworkAgentReadsItsPunctualityByReceivingStation() {
        RateItemActivtiy choice = statistics("agent", R.id.tjbb_cys);
        // A network agent's menu holds just one report, and its rows are named by receiving
        // station.
        assertEquals(1, ((RecyclerView) choice.findViewById(R.id.recycler)).getAdapter().getItemCount());
        tap(choice, "承运商及时率");
        RateActivity rate = next(choice, RateActivity.class);
        assertEquals("收货站", ((TextView) rate.findViewById(R.id.tv_name)).getText().toString());
        SmartTable<?> table = allMonths(rate, 2);
        // Column 4 holds the receiving station of each of the two rows.
        assertEquals(Arrays.asList("乐清站", "上海站"), column(table, 4));

        // The name choice offers the receiving stations seen.
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the name field opens a choice of the stations seen; pick(1) takes the second,
        // fills the field and filters the table.
        rate.findViewById(R.id.et_name).performClick();
        pick(1);
        assertEquals("上海站", ((EditText) rate.findViewById(R.id.et_name)).getText().toString());
        assertTrue(waitFor(() -> column(table, 1).equals(Arrays.asList("2026-10"))));
        // Signed late: no waybill on time.
        assertEquals(Arrays.asList("1", "1", "0", "1", "0", "0.0%"), cells(table).get(0).subList(5, 11));
    }

    @Test
    public void theShipmentRankingIsOfferedToItsLogin() {
        // The DE10 login's report menu offers the shipment ranking.
        RateItemActivtiy choice = statistics("DE10", R.id.tjbb_zyc);
        tap(choice, "承运商发货量排行榜");
        CeShiActivity ranking = next(choice, CeShiActivity.class);
        BarChart chart = ranking.findViewById(R.id.chart);
        assertTrue(waitFor(() -> chart.getData() != null));
        // Packages, weight and freight per carrier of the branch's waybills, most packages first.
        List<String> bars = new ArrayList<>();
        // The chart's entries are read through field by reflection: each bar's yVals is a stacked
        // float array of packages, weight and freight.
        for (Object bar : (List<?>) field(chart.getData().getDataSetByIndex(0), "values")) {
            bars.add(Arrays.toString((float[]) field(bar, "yVals")));
        }
        // Two carriers appear, the one with 1445 packages ahead of the one with 530.
        assertEquals(Arrays.asList("[1445.0, 6770.0, 7000.0]", "[530.0, 2650.0, 2410.0]"), bars);
    }
}
