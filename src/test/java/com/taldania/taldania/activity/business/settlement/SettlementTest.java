/*
 * Drives the freight settlement screens: the hub with its bills and details tabs, confirming a
 * bill and reading its log, the monthly sheet, its per-row detail and a waybill's detail.
 * SmartTable draws its cells instead of holding child views, so drawn renders a table onto a
 * Canvas that records each drawText call. cells and tapCell build on that record, tapCell touching
 * the point where a text was drawn. hub, billRow, sheet and details chain login, the home menu,
 * waits for replies and date picks, so each test starts from a loaded screen. StoreRows reads the
 * backend's stored rows, so a bill's state can be checked after the app acts on it.
 */
package com.taldania.taldania.activity.business.settlement;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.view.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.StoreRows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Freight settlement, reached from the carrier's menu 结算对账单. */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest extends AppTestBase {

    /** Logs in and opens 结算对账单 from the home menu, once its bills have their reply. */
    static SettlementItemActivity hub(String account) {
        MainActivity main = login(account, "123456");
        main.findViewById(R.id.jsdzd_cys).performClick();
        // Waiting for replies right after the hub opens makes its bills present before callers
        // search for a month.
        SettlementItemActivity hub = next(main, SettlementItemActivity.class);
        replied();
        return hub;
    }

    /** The bill row of the month on the bills tab, once it has loaded (scrolling down to it). */
    static View billRow(SettlementItemActivity hub, String month) {
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        // The one-element array lets the lambda hand the found row out, since a lambda cannot
        // assign a local variable.
        View[] row = new View[1];
        assertTrue("no bill of " + month, waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only rows laid out as children are searched, matched on the exact month text.
                if (month.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_month)).getText().toString())) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            // On a miss the list scrolls by 100 pixels, so a later check can reach rows not yet
            // laid out.
            list.scrollBy(0, 100);
            return false;
        }));
        // The row is read after the assertion, so a missing month fails there with its own message
        // rather than returning null.
        return row[0];
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The monthly sheet of the bill's month, opened by its 查看明细. */
    static SettlementActivity sheet(String month) {
        // The sheet is always opened as the carrier, from the given month's 查看明细 link.
        SettlementItemActivity hub = hub("carrier");
        tap(billRow(hub, month).findViewById(R.id.tv_enter_detail));
        SettlementActivity sheet = next(hub, SettlementActivity.class);
        // This wait is not asserted, so an empty sheet is still returned and the test's own checks
        // report it.
        waitFor(() -> !cells(sheet.smartTable).isEmpty());
        return sheet;
    }

    /** What the table draws, each text with the point it is drawn at. */
    static List<Object[]> drawn(View table) {
        List<Object[]> texts = new ArrayList<>();
        // A 1 by 1 bitmap is enough because the text is recorded by the overridden drawText,
        // whatever is painted.
        table.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Only this drawText overload is recorded, with its baseline point; text drawn
                // through other overloads is not captured.
                texts.add(new Object[]{text, x, y});
            }
        });
        return texts;
    }

    static List<String> cells(View table) {
        List<String> texts = new ArrayList<>();
        for (Object[] text : drawn(table)) {
            // Each record's first element is the drawn text, so the list keeps the order the table
            // drew its cells in.
            texts.add((String) text[0]);
        }
        return texts;
    }

    /** Taps the table where it draws the text. */
    static void tapCell(View table, String text) {
        for (Object[] cell : drawn(table)) {
            // The first drawn cell with equal text is tapped, so a text drawn twice always hits
            // its first occurrence.
            if (cell[0].equals(text)) {
                long now = SystemClock.uptimeMillis();
                // y is the text's baseline, so touching 2 pixels above it lands inside the cell
                // that drew the text.
                table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (float) cell[1], (float) cell[2] - 2, 0));
                // A down and an up at the same point, 50 ms apart, make one tap for the table's
                // click handling.
                table.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, (float) cell[1], (float) cell[2] - 2, 0));
                return;
            }
        }
        // When nothing matches, the failure lists every drawn text so the missing one can be
        // compared.
        throw new AssertionError("the table draws no " + text + ": " + cells(table));
    }

    /** Picks a day in the date picker that the field opens and confirms it. */
    static void pickDate(View field, int year, int month, int day) {
        tap(field);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // DatePicker months count from zero, so month 1 is passed as 0.
        find(root, DatePicker.class).updateDate(year, month - 1, day);
        View confirm = null;
        // The last touchable Button reading 确定 is taken; if there is none, confirm stays null and
        // performClick throws a NullPointerException.
        for (View button : root.getTouchables()) {
            if (button instanceof Button && ((Button) button).getText().toString().equals("确定")) {
                confirm = button;
            }
        }
        confirm.performClick();
    }

    /** Chooses the name in the list dialog that the field opens, once the loads so far have their replies. */
    static void choose(View field, String name) {
        // Waiting for replies first ensures the list the dialog shows has the names the loads so
        // far supplied.
        replied();
        tap(field);
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            // The name is compared with equals against each item, so only an item equal to the
            // given string matches.
            if (name.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name + " to choose");
    }

    /** The details tab of the hub, its dates set to the range and searched (after its opening load's reply), showing the search's reply. */
    static JzFragment details(SettlementItemActivity hub, String start, String end) {
        tap(hub.findViewById(R.id.tv_mx));
        // The details tab is the fragment at index 1; pageNum is null until its view is bound,
        // which the wait covers.
        JzFragment details = (JzFragment) hub.mFragment.get(1);
        waitFor(() -> details.pageNum != null);
        // The opening load must reply before the dates change, or its late reply could replace the
        // search result.
        replied();
        // Dates are passed as year-month-day strings and split into numbers for pickDate.
        int[] s = parts(start);
        int[] e = parts(end);
        pickDate(details.etStartMonth, s[0], s[1], s[2]);
        pickDate(details.etEndMonth, e[0], e[1], e[2]);
        // The search is tapped after both dates are set, and its reply is waited for before the
        // fragment is returned.
        tap(details.getView().findViewById(R.id.two_search));
        replied();
        return details;
    }

    static int[] parts(String date) {
        String[] p = date.split("-");
        // Any string not made of three numeric parts throws, either NumberFormatException or
        // ArrayIndexOutOfBoundsException.
        return new int[]{Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])};
    }

    /** Taps the row's 对账确认 and confirms the dialog. */
    static void confirm(View bill) {
        tap(bill.findViewById(R.id.tv_dzqr));
        // The dialog's own confirm button is clicked directly instead of going through tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    }

    // ---- the screens ----

    @Test
    public void hubShowsTheBillsAndSwitchesToTheDetails() {
        SettlementItemActivity hub = hub("carrier");
        assertEquals("运费结算", hub.headerText.getText().toString());
        // The month's bill loads on the bills tab already confirmed.
        View bill = billRow(hub, "2026-10");
        assertEquals("已对账", text(bill, R.id.tv_state));

        // Switching to details moves the pager to page 1, with the dates defaulting to a month
        // before today through today.
        tap(hub.findViewById(R.id.tv_mx));
        assertEquals(1, hub.Viewpager.getCurrentItem());
        JzFragment details = (JzFragment) hub.mFragment.get(1);
        Calendar monthAgo = Calendar.getInstance();
        // The expected start date uses the same month arithmetic in yyyy-MM-dd form as the screen.
        monthAgo.add(Calendar.MONTH, -1);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(day.format(monthAgo.getTime()), details.etStartMonth.getText().toString());
        assertEquals(day.format(Calendar.getInstance().getTime()), details.etEndMonth.getText().toString());

        tap(hub.findViewById(R.id.tv_zd));
        // Tapping the bills tab returns the pager to page 0.
        assertEquals(0, hub.Viewpager.getCurrentItem());
    }

    @Test
    public void confirmingABillMovesItOnAndLogsIt() {
        SettlementItemActivity hub = hub("carrier");
        // A bill awaiting its check offers 对账确认, which asks for confirmation in a dialog first.
        tap(billRow(hub, "2026-11").findViewById(R.id.tv_dzqr));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否对月账单进行过账确认？", ((TextView) dialog.findViewById(R.id.edit_content)).getText().toString());
        dialog.findViewById(R.id.dialog_confirm).performClick();

        // After confirming, the toast shows, the row reloads as 已对账 and the stored state of SM3
        // becomes 3, the same state an already-confirmed bill holds.
        assertTrue(waitFor(() -> ShadowToast.showedToast("对账成功")));
        assertTrue(waitFor(() -> text(billRow(hub, "2026-11"), R.id.tv_state).equals("已对账")));
        assertEquals("3", StoreRows.row("settlementMonths", "id", "SM3").get("state").getAsString());
        // The bill's log then lists the confirmation with the logged-in carrier as its creator.
        tap(billRow(hub, "2026-11").findViewById(R.id.tv_log));
        CheckLogActivity log = next(hub, CheckLogActivity.class);
        assertTrue(waitFor(() -> texts(log).contains("内容：对账确认")));
        assertTrue(texts(log).contains("创建人：carrier"));
    }

    @Test
    public void billLogListsItsOperations() {
        SettlementItemActivity hub = hub("carrier");
        tap(billRow(hub, "2026-09").findViewById(R.id.tv_log));
        CheckLogActivity log = next(hub, CheckLogActivity.class);
        assertTrue(waitFor(() -> texts(log).contains("内容：结算付款")));
        List<String> texts = texts(log);
        // The payment entry must come before the entry for generating the monthly bill in the
        // log's list.
        assertTrue(texts.toString(), texts.indexOf("内容：结算付款") < texts.indexOf("内容：生成月结账单"));
        assertTrue(texts.contains("创建人：carrier"));
    }

    @Test
    public void monthlySheetSumsTheBillsWaybillsPerClientAndStations() {
        SettlementActivity sheet = sheet("2026-09");
        assertEquals("承运商运费结算单", sheet.headerText.getText().toString());
        // The sheet groups the month's waybills by client and stations, each group with its own
        // freight sum.
        List<String> cells = cells(sheet.smartTable);
        assertTrue(cells.toString(), cells.contains("华东电气集团") && cells.contains("上海站") && cells.contains("1152.0"));
        assertTrue(cells.contains("杭州电气加盟店") && cells.contains("504.0"));
        // The totals row shows the sum of the freight over all groups.
        assertTrue("the totals row sums the freight", cells.contains("1840"));
        assertTrue(cells.contains("已结算"));
    }

    @Test
    public void sheetDetailListsTheWaybillsOfTheTappedRow() {
        SettlementActivity sheet = sheet("2026-09");
        // Tapping a client's cell opens a second sheet screen with the waybills of that row only.
        tapCell(sheet.smartTable, "华东电气集团");
        SettlementActivity detail = next(sheet, SettlementActivity.class);
        assertEquals("承运商运费结算单明细", detail.headerText.getText().toString());
        assertTrue(waitFor(() -> cells(detail.smartTable).contains("YD202609001")));
        // A waybill of another client in the same month must not appear in the row's detail.
        assertFalse(cells(detail.smartTable).contains("YD202609002"));
    }

    @Test
    public void settledWaybillOpensItsDetail() {
        SettlementActivity sheet = sheet("2026-09");
        tapCell(sheet.smartTable, "杭州电气加盟店");
        SettlementActivity detail = next(sheet, SettlementActivity.class);
        waitFor(() -> cells(detail.smartTable).contains("YD202609002"));
        // Tapping a waybill number opens its detail, passing the waybill's id in the id extra.
        tapCell(detail.smartTable, "YD202609002");
        SettleHydDetailActivity waybill = next(detail, SettleHydDetailActivity.class);
        assertEquals("W02", waybill.getIntent().getStringExtra("id"));
        assertEquals("货运单详情", waybill.headerText.getText().toString());
        assertTrue(waitFor(() -> texts(waybill).contains("货运单号:YD202609002")));
        // The detail shows the waybill's number and its freight in yuan.
        assertTrue(texts(waybill).contains("560.00元"));
    }

    @Test
    public void detailsByDateShowTheWaybillsOfEachTab() {
        SettlementItemActivity hub = hub("carrier");
        JzFragment details = details(hub, "2026-09-01", "2026-10-31");
        // The default details tab lists waybills awaiting payment, so a waybill of a paid bill is
        // left out.
        assertTrue(waitFor(() -> cells(details.smartTable).contains("YD202610001")));
        assertFalse("a paid bill's waybill is not awaiting payment", cells(details.smartTable).contains("YD202609001"));

        // The paid tab tvYjf swaps the lists: the paid waybill shows and the unpaid one goes.
        tap(details.tvYjf);
        assertTrue(waitFor(() -> cells(details.smartTable).contains("YD202609001")));
        assertFalse(cells(details.smartTable).contains("YD202610001"));
    }

    @Test
    public void jzTagOpensByItsIntent() {
        login("carrier", "123456");
        // JzTagActivity opens straight from an intent after login, shows its filter labels and
        // starts at page 1.
        JzTagActivity tag = open(JzTagActivity.class, new Intent(RuntimeEnvironment.getApplication(), JzTagActivity.class));
        List<String> texts = texts(tag);
        assertTrue(texts.toString(), texts.contains("收货站") && texts.contains("开始月份") && texts.contains("客户名称"));
        assertEquals("1", tag.pageNum.getText().toString());
    }

    // ---- rules and error paths ----

    @Test
    public void onlyABillAwaitingCheckOffersConfirm() {
        SettlementItemActivity hub = hub("carrier");
        // Clicking 对账确认 on a confirmed bill shows no CustomDialog, and its stored state stays 3.
        billRow(hub, "2026-10").findViewById(R.id.tv_dzqr).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertEquals("3", StoreRows.row("settlementMonths", "id", "SM2").get("state").getAsString());
    }

    @Test
    public void anAgentSeesItsOwnBillsAndABillConfirmedMeanwhileIsRefused() {
        SettlementItemActivity hub = hub("agent");
        View bill = billRow(hub, "2026-10");
        // An agent sees one bill, named after the agent's own network.
        assertEquals("温州网点代理", text(bill, R.id.tv_name));
        assertEquals(1, ((RecyclerView) hub.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // A second hub is opened in the same session and confirms the bill first, leaving the
        // first hub's row stale.
        SettlementItemActivity other = open(SettlementItemActivity.class, null);
        confirm(billRow(other, "2026-10"));
        assertTrue(waitFor(() -> ShadowToast.showedToast("对账成功")));
        // Confirming the stale row is refused by the server with the already-confirmed toast.
        confirm(bill);
        assertTrue(waitFor(() -> ShadowToast.showedToast("账单已对账，不能对账确认")));
    }

    @Test
    public void detailsFilterByClientAndByStation() {
        SettlementItemActivity hub = hub("carrier");
        JzFragment details = details(hub, "2026-09-01", "2026-12-31");
        assertTrue(waitFor(() -> cells(details.smartTable).contains("YD202612001")));

        // Choosing a client filters the details to that client's waybills.
        choose(details.etClientName, "杭州电气加盟店");
        assertTrue(waitFor(() -> !cells(details.smartTable).contains("华东电气集团")));
        assertTrue(cells(details.smartTable).containsAll(java.util.Arrays.asList("YD202611001", "YD202612001")));

        // The client filter is cleared before the station is chosen, so only the station filter
        // applies.
        tap(details.clearClientName);
        choose(details.etshz, "乐清站");
        // The wait ends as soon as either other station has gone from the table; the next check
        // then requires the station's waybills only.
        assertTrue(waitFor(() -> !cells(details.smartTable).contains("上海站") || !cells(details.smartTable).contains("杭州站")));
        List<String> cells = cells(details.smartTable);
        assertTrue(cells.toString(), cells.contains("YD202610001") && !cells.contains("YD202612001") && !cells.contains("杭州站"));
    }

    @Test
    public void datesOutOfOrderAreRefused() {
        SettlementItemActivity hub = hub("carrier");
        JzFragment details = details(hub, "2026-10-01", "2026-10-31");
        // A start after the set end is refused with a toast and the start field is emptied.
        pickDate(details.etStartMonth, 2026, 11, 5);
        assertTrue(ShadowToast.showedToast("开始日期不能大于结算日期哦！"));
        assertEquals("", details.etStartMonth.getText().toString());

        // With the start set again, an end before it is refused with a toast and the end field is
        // emptied.
        pickDate(details.etStartMonth, 2026, 10, 1);
        pickDate(details.etEndMonth, 2026, 9, 1);
        assertTrue(ShadowToast.showedToast("结束日期不能早于开始日期哦！"));
        assertEquals("", details.etEndMonth.getText().toString());
    }

    @Test
    public void pagingStopsAtTheLastPageAndAnEmptyRangeShowsNoData() {
        SettlementItemActivity hub = hub("carrier");
        JzFragment details = details(hub, "2026-09-01", "2026-10-31");
        assertTrue(waitFor(() -> cells(details.smartTable).contains("YD202610001")));
        // Paging right from the only page shows 暂无数据, and the page counter stays at page 1.
        tap(details.getView().findViewById(R.id.right));
        assertTrue(waitFor(() -> ShadowToast.showedToast("暂无数据")));
        assertEquals("第1页", details.pageNum.getText().toString());

        // details re-runs the search on the same fragment, so the existing details reference shows
        // the empty result.
        details(hub, "2026-01-01", "2026-01-31");
        assertTrue(waitFor(() -> details.noData.isShown()));
        // An empty range shows the noData view and hides the data layout.
        assertFalse(details.llData.isShown());
    }
}
