/*
 * Checks the statistics screens: the role-dependent report menu, the tables and the pie it opens,
 * the list and static report pages, the carrier service report, and the seller order header.
 * Screens load their data after they open, so each test polls with waitFor or later before it
 * asserts. Tables and charts are read through reflection: field reads private fields up the class
 * chain, and cells, column and tapRow build on it to see each row the way the table formats it.
 * menu logs in and walks to the report menu, which most tests then use as their starting point.
 */
package com.taldania.taldania.activity.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.PageTableData;
import com.github.mikephil.charting.charts.PieChart;
import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.business.report.CustomReportAActivity;
import com.taldania.taldania.activity.business.report.CustomReportBActivity;
import com.taldania.taldania.activity.business.report.CustomReportCActivity;
import com.taldania.taldania.activity.business.report.CustomReportDActivity;
import com.taldania.taldania.activity.business.report.CustomReportEActivity;
import com.taldania.taldania.activity.business.report.CustomReportFActivity;
import com.taldania.taldania.activity.business.report.CustomReportGActivity;
import com.taldania.taldania.activity.business.report.CustomReportHActivity;
import com.taldania.taldania.activity.business.report.CustomReportIActivity;
import com.taldania.taldania.activity.business.report.CustomReportJActivity;
import com.taldania.taldania.activity.business.report.CustomReportKActivity;
import com.taldania.taldania.activity.business.report.CustomReportLActivity;
import com.taldania.taldania.activity.business.report.CustomReportMActivity;
import com.taldania.taldania.activity.business.report.CustomReportNActivity;
import com.taldania.taldania.activity.business.report.CustomReportOActivity;
import com.taldania.taldania.activity.business.statistical.CustomReportActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report menu and the reports it opens; the carrier's service report and the seller order header. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends AppTestBase {

    /** The rows of the table as it shows them, cell by cell. */
    @SuppressWarnings("rawtypes")
    public static List<List<String>> cells(SmartTable<?> table) {
        // tableData is private and stays null until the data arrives, so a table read too early
        // yields an empty list rather than an exception.
        PageTableData<?> data = (PageTableData<?>) field(table, "tableData");
        List<List<String>> rows = new ArrayList<>();
        // Only the current page's rows are read, so tests see what one page shows, not the whole
        // data set.
        for (Object row : data == null ? new ArrayList<>() : data.getPageData()) {
            List<String> cells = new ArrayList<>();
            for (Column column : data.getColumns()) {
                // Each value goes through its column's own format, so numbers come out as the
                // screen shows them, for example "6.0" or "100.0%".
                cells.add(column.getFormat().format(column.getValue(row)));
            }
            rows.add(cells);
        }
        return rows;
    }

    /** One column of the table's rows. */
    public static List<String> column(SmartTable<?> table, int index) {
        List<String> values = new ArrayList<>();
        // An index beyond a row's cell count throws, so callers must pass an index within the
        // table's columns.
        cells(table).forEach(row -> values.add(row.get(index)));
        return values;
    }

    /** Taps a cell of the row, as the table reports a tap to the column's listener. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void tapRow(SmartTable<?> table, int row) {
        // The tap always goes to the first column, and row is an index into the current page, not
        // into the whole data set.
        Column column = ((PageTableData<?>) field(table, "tableData")).getColumns().get(0);
        Object value = column.getValue(((PageTableData<?>) field(table, "tableData")).getPageData().get(row));
        // The listener is called directly with the cell's text and raw value; a column that has no
        // listener throws here.
        column.getOnColumnItemClickListener().onClick(column, String.valueOf(value), value, row);
    }

    /** A field of a view that keeps what was set on it (the chart and table stand-ins have no getters for it). */
    public static Object field(Object object, String name) {
        // The search walks up from the runtime class, so fields declared in a superclass are
        // found; the first class that declares the name wins.
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                // Access failures become assertion errors, so callers need no checked exceptions.
                throw new AssertionError(e);
            }
        }
        // Reaching the end of the chain means no class declares the name, and the test fails with
        // that name.
        throw new AssertionError("no field " + name);
    }

    static StatisticalReportActivity menu(String account) {
        MainActivity main = login(account, "123456");
        // The carrier has its own menu entry; every other account takes the other entry.
        main.findViewById(account.equals("carrier") ? R.id.kjcx_cys : R.id.kjcx_zyc).performClick();
        StatisticalReportActivity menu = next(main, StatisticalReportActivity.class);
        // The menu items come from a load, so the menu is returned only once the waybill report
        // entry shows.
        assertTrue(later(() -> texts(menu).contains("运单报表")));
        return menu;
    }

    @Test
    public void theMenuOpensItsModulesAndTheirReports() {
        // The center account's menu also lists the carrier share chart.
        StatisticalReportActivity menu = menu("center");
        assertTrue(texts(menu).containsAll(Arrays.asList("快捷查询", "承运商运单占比")));
        tap(menu, "运单报表");
        StatisticalReportActivity module = next(menu, StatisticalReportActivity.class);
        assertTrue(later(() -> texts(module).containsAll(Arrays.asList("运单报表", "签收明细查询", "及时率月统计"))));

        tap(module, "签收明细查询");
        CustomReportActivity1 report = next(module, CustomReportActivity1.class);
        SmartTable<?> table = report.findViewById(R.id.table);
        // The signed waybills the center ships or receives, newest first.
        assertTrue(waitFor(() -> column(table, 0).equals(Arrays.asList("YD202610002", "YD202610001", "YD202609002", "YD202609001"))));
        // The first row carries one cell per column, ten in all.
        assertEquals(Arrays.asList("YD202610002", "500", "6.0", "2500", "C1007", "上海区域物流", "C1006", "乐清物流中心", "C1003", "温州网点代理"), cells(table).get(0));
        assertTrue(texts(report).containsAll(Arrays.asList("签收明细查询", "1")));
        report.findViewById(R.id.lastpage).performClick();
        // With a single page of rows, moving to the last page is refused with a toast.
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePieShowsEachCarriersShareOfTheWaybills() {
        StatisticalReportActivity menu = menu("center");
        tap(menu, "承运商运单占比");
        CustomReportCActivity pie = next(menu, CustomReportCActivity.class);
        PieChart chart = pie.findViewById(R.id.mPieChart);
        assertTrue(waitFor(() -> chart.getData() != null));
        List<String> slices = new ArrayList<>();
        // The chart stores its entries in a private values list, and each entry keeps its label
        // and y value in private fields.
        for (Object entry : (List<?>) field(chart.getData().getDataSetByIndex(0), "values")) {
            slices.add(field(entry, "label") + "=" + field(entry, "y"));
        }
        // The y values are floats, so each count prints with ".0".
        assertEquals(Arrays.asList("顺达物流有限公司=11.0", "温州网点代理=2.0"), slices);
        assertTrue(texts(pie).contains("承运商运单占比"));
    }

    @Test
    public void theMenuFollowsTheRoleAndScrollingDoesNotRepeatIt() throws InterruptedException {
        StatisticalReportActivity menu = menu("carrier");
        // The carrier's menu leaves out the carrier share chart.
        assertFalse(texts(menu).contains("承运商运单占比"));
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        // The scroll is advanced for two seconds of looper time, real time is given for background
        // work, and the looper is drained again so any posted result lands. The adapter must still
        // hold one item, meaning scrolling did not load the menu a second time.
        list.smoothScrollBy(0, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aReportTableOpenedByItsIntentShowsItsColumnsAndPages() {
        login("center", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomReportActivity.class);
        // The report is picked by its id extra; the name extra is the title that the screen shows.
        CustomReportActivity report = open(CustomReportActivity.class, intent.putExtra("id", "RC2").putExtra("name", "及时率月统计"));
        SmartTable<?> table = report.findViewById(R.id.table);
        assertTrue(waitFor(() -> !cells(table).isEmpty()));
        // Per month of the bill date, carrier and stations: carrier, stations, waybills, signed on time, on time of all.
        assertEquals(Arrays.asList("顺达物流有限公司", "乐清站", "杭州站", "2", "0.0%", "0.0%"), cells(table).get(0));
        // Nine rows fit on one page, which is why page 1 is both the first and the last page.
        assertEquals(9, cells(table).size());
        assertEquals(Arrays.asList("顺达物流有限公司", "乐清站", "上海站", "1", "100.0%", "100.0%"), cells(table).get(cells(table).size() - 1));
        assertEquals("1", ((TextView) report.findViewById(R.id.pagenum)).getText().toString());
        report.findViewById(R.id.onepage).performClick();
        assertEquals("已经是第一页", ShadowToast.getTextOfLatestToast());
        // The looper is drained between the two clicks so the first click's posted work runs
        // before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.right).performClick();
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListReportShowsTheWaybillsBehindTheReport() {
        login("customer", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomReportMActivity.class);
        CustomReportMActivity report = open(CustomReportMActivity.class, intent.putExtra("id", "RC1").putExtra("name", "签收明细查询"));
        assertTrue(later(() -> texts(report).contains("YD202609001")));
        // The customer's signed waybills under the column titles.
        assertTrue(texts(report).containsAll(Arrays.asList("签收明细查询", "货运单号", "件数", "YD202610001", "华东电气集团", "乐清物流中心", "40")));
        // This waybill shows up for the center but not for the customer, so the list is limited to
        // the customer's own waybills.
        assertFalse(texts(report).contains("YD202609002"));
    }

    @Test
    public void theStaticReportPagesShowTheirLayouts() {
        for (Class<? extends Activity> page : Arrays.asList(CustomReportAActivity.class, CustomReportBActivity.class, CustomReportDActivity.class,
                CustomReportEActivity.class, CustomReportFActivity.class, CustomReportGActivity.class, CustomReportHActivity.class,
                CustomReportIActivity.class, CustomReportJActivity.class, CustomReportKActivity.class, CustomReportLActivity.class,
                CustomReportNActivity.class, CustomReportOActivity.class)) {
            // These pages are opened with no intent; each must inflate exactly one root view into
            // the content frame.
            ViewGroup content = open(page, null).findViewById(android.R.id.content);
            assertEquals(page.getSimpleName(), 1, content.getChildCount());
        }
    }

    @Test
    public void theCarriersServiceReportCountsItsEvaluationsPerMonth() {
        MainActivity main = login("carrier", "123456");
        // The header is tapped only once the header image area is shown, since the tap target
        // belongs to that area.
        assertTrue(waitFor(() -> main.findViewById(R.id.ll_image).isShown()));
        main.findViewById(R.id.header_dengji).performClick();
        ServiceReportActivity report = next(main, ServiceReportActivity.class);
        assertTrue(waitFor(() -> texts(report).contains("2026-09")));
        String shown = String.join(",", texts(report));
        // Joined with commas, each month's row reads month, counts, then the share, and the totals
        // row follows in the same order.
        assertTrue(shown, shown.contains("2026-09,1,0,0,1,100.0%,总计,1,0,0,1,100.0%"));

        // A carrier nobody has rated yet, by id as the carrier choice of a booking opens it.
        Intent intent = new Intent(report.getIntent()).putExtra("id", "P008").putExtra("clientname", "新启运输有限公司");
        ServiceReportActivity empty = open(ServiceReportActivity.class, intent);
        assertTrue(waitFor(() -> texts(empty).contains("暂无数据")));
        // With no ratings, no table is shown, so its column labels are missing too.
        assertFalse(texts(empty).contains("好评"));
    }

    @Test
    public void aSellerOrderHeaderOpenedByItsIntent() {
        login("center", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerOrderDetailsActivity.class);
        SellerOrderDetailsActivity order = open(SellerOrderDetailsActivity.class, intent.putExtra("id", "SO02"));
        // Each header field shows its label and value as one text, so the check matches the joined
        // string.
        assertTrue(waitFor(() -> texts(order).contains("交货单号XS202611001")));
        assertTrue(texts(order).contains("交货日期2026-11-10 09:00:00"));

        // Another branch's order.
        open(SellerOrderDetailsActivity.class, intent.putExtra("id", "SO04"));
        assertTrue(waitFor(() -> "销售订单不存在".equals(ShadowToast.getTextOfLatestToast())));
    }
}
