/*
 * Robolectric tests of the warning screen that the center account opens from its home entry, with
 * one fragment per tab: tab 0 holds waybills and tab 1 holds order lines. The helpers open the
 * screen and wait for a tab's list to finish loading. They search after idling the main looper and
 * read every row's text by binding each adapter position into a fresh view holder. The tests check
 * the date filter on the first load, the start-date clear and the second filter field on both
 * tabs, and the refusal of a start date after the end date.
 */
package com.taldania.taldania.activity.business.yjts;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The warning lists: overdue waybills and overdue seller order lines, with their dates and filters. */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
public class WarningsTest extends AppTestBase {

    /**
     * Returns only once the fragment manager holds two fragments, because every later helper
     * indexes those fragments by tab number.
     */
    static YjtsActivity warnings() {
        MainActivity main = login("center", "123456");
        main.findViewById(R.id.yjts_zyc).performClick();
        YjtsActivity warnings = next(main, YjtsActivity.class);
        assertTrue(waitFor(() -> warnings.getSupportFragmentManager().getFragments().size() == 2));
        return warnings;
    }

    /** Waits until the tab's list has loaded. */
    static void loaded(YjtsActivity warnings, int tab) {
        View page = warnings.getSupportFragmentManager().getFragments().get(tab).getView();
        SwipeRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Both checks are needed: before the first reply the list has no adapter, so rows() would
        // fail on a null adapter, and while the spinner runs the rows can still change.
        assertTrue(waitFor(() -> list.getAdapter() != null && !refresh.isRefreshing()));
        replied();
    }

    static void search(YjtsActivity warnings, int tab) {
        // Idling the main looper first runs any posted work, such as a just-set filter text or a
        // clear tap, before the search button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        warnings.findViewById(R.id.search).performClick();
        loaded(warnings, tab);
    }

    /** Each row of the tab's list as it shows it (all of them, also those below the screen). */
    static List<String> rows(YjtsActivity warnings, int tab) {
        RecyclerView list = warnings.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
        // getAdapter() returns a wildcard adapter, so the cast goes through Adapter<?> to reach a
        // concrete holder type that bindViewHolder accepts; this is the unchecked cast the class
        // suppresses.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter<?>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created and bound for each position, instead of reading the
            // RecyclerView's laid-out children, so rows that are off screen are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            List<String> texts = new ArrayList<>();
            collect(holder.itemView, texts);
            // The texts are joined with single spaces in depth-first order, which lets the test's
            // patterns match fields in layout order; an empty TextView still adds an empty string,
            // which leaves two spaces in a row.
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    /**
     * Pre-order walk: a view's own text comes before its children's, and TextView subclasses such
     * as EditText and Button count as text.
     */
    static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test in the loop condition ends the loop at once for a view that has no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void theWarningListsShowOverdueWaybillsAndOrderLines() {
        YjtsActivity warnings = warnings();
        loaded(warnings, 0);
        // The first load keeps to the week the date fields show: the waybill billed in November is not in it.
        assertFalse(String.join("\n", rows(warnings, 0)).contains("YD202611002"));

        // Clearing only the start date widens the range back far enough for the November waybill
        // to appear.
        warnings.findViewById(R.id.clearstartdate).performClick();
        search(warnings, 0);
        // orElse("none") makes a missing waybill show up as "none" in the assertion message
        // instead of throwing.
        String row = rows(warnings, 0).stream().filter(text -> text.contains("YD202611002")).findFirst().orElse("none");
        // The overdue time grows with the clock, so it is matched as digits; the parentheses
        // around the receiver are escaped for the regex.
        assertTrue(row, row.matches("货运单号：YD202611002 2026-11-18 09:00:00 乐清站 乐清市 .*上海站 嘉定区 华东电气集团\\(收\\) 150件 超期时间：\\d+天\\d+小时.*"));

        ((EditText) warnings.findViewById(R.id.et_item2)).setText("C1005");
        search(warnings, 0);
        // The non-empty check keeps the allMatch below from passing vacuously on an empty list.
        assertFalse(rows(warnings, 0).isEmpty());
        assertTrue(rows(warnings, 0).stream().allMatch(text -> text.contains("杭州电气加盟店(收)")));

        // The order tab: lines of the branch's seller orders not shipped by their promised date.
        warnings.findViewById(R.id.clear_item2).performClick();
        ((ViewPager) warnings.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The order tab loads on its own once the pager reaches it, so its first load is awaited
        // before the filter is typed.
        loaded(warnings, 1);
        ((EditText) warnings.findViewById(R.id.et_item2)).setText("JR36");
        search(warnings, 1);
        // The filter field is shared between tabs and was cleared before the switch, so only JR36
        // narrows this search, to exactly one line.
        assertEquals(1, rows(warnings, 1).size());
        assertTrue(rows(warnings, 1).get(0), rows(warnings, 1).get(0).matches("订单号：XS202611001 2026-11-10 .*30 .*JR36-20 .*热继电器JR36-20 .*60 .*库存 缺货 .*超期时间：\\d+天"));
    }

    @Test
    public void aStartAfterTheEndIsRefused() {
        YjtsActivity warnings = warnings();
        warnings.findViewById(R.id.startdate).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // DatePicker months start at 0, so this is January 1, 2060, later than any end date the
        // screen can show.
        find(picker, DatePicker.class).updateDate(2060, 0, 1);
        tap(picker, "确定");
        assertEquals("开始日期不能大于结算日期哦！", ShadowToast.getTextOfLatestToast());
        // After the refusal the start field is left empty rather than keeping the rejected date.
        assertEquals("", ((EditText) warnings.findViewById(R.id.startdate)).getText().toString());
    }
}
