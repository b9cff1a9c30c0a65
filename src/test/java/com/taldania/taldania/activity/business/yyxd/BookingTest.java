package com.taldania.taldania.activity.business.yyxd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.business.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking orders: the list by role, commands, detail, driver assignment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class BookingTest extends AppTestBase {

    /** The carrier admin's list from the home menu: its tabs, the dates cleared, paging to the second page. */
    @Test
    public void carrierListsItsOrdersByTabAndLoadsMore() {
        YyxdActivity list = carrierList("carrier");
        assertEquals("待接单", list.tabLayout.getTabAt(0).getText().toString());
        assertEquals("待指派", list.tabLayout.getTabAt(1).getText().toString());
        assertTrue(waitFor(() -> rowTexts(list).contains("预约单号：YY20240502002")));
        assertFalse(rowTexts(list).contains("预约单号：YY20240514014"));

        list.viewPager.setCurrentItem(5);
        RecyclerView all = page(list).recyclerView;
        assertTrue(waitFor(() -> all.getAdapter().getItemCount() == 10));
        replied();
        all.scrollToPosition(9);
        all.scrollBy(0, 50);
        assertTrue(waitFor(() -> all.getAdapter().getItemCount() == 12));
    }

    /** A command from a row's list: the driver answers an assigned order; it moves to the pick-up tab and offers the next step. */
    @Test
    public void driverAnswersAndTheOrderMovesToPickUp() {
        YyxdActivity list = menuList("driver");
        assertEquals("待接听", list.tabLayout.getTabAt(0).getText().toString());
        View row = row(list, "预约单号：YY20240504004");
        tap(command(row, "接听"));
        assertTrue(waitFor(() -> list.viewPager.getCurrentItem() == 1 && rowTexts(list).contains("预约单号：YY20240504004")));
        List<String> moved = Screens.rowTexts(row(list, "预约单号：YY20240504004"));
        assertTrue(moved.toString(), moved.contains("待取货") && moved.contains("取货"));
    }

    /** The shipper opens an order's detail from its row: parties, goods, driver, and the node log. */
    @Test
    public void shipperSeesTheDetailAndNodeLog() {
        YyxdActivity list = menuList("customer");
        list.viewPager.setCurrentItem(3);
        tap(row(list, "预约单号：YY20240506006").findViewById(R.id.ll_detail));
        PreOrderDetailActivity detail = next(list, PreOrderDetailActivity.class);
        assertTrue(waitFor(() -> texts(detail).contains("订单号：YY20240506006")));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("单位：华东电气集团", "单位：杭州电气加盟店",
                "电线电缆", "顺达物流有限公司", "王强", "13800000002", "浙C10001", "华东采购")));

        tap(detail.findViewById(R.id.header_right_text));
        android.app.Dialog log = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView nodes = log.findViewById(R.id.recyclerView);
        assertEquals(2, nodes.getAdapter().getItemCount());
        List<String> logTexts = Screens.rowTexts(nodes);
        assertTrue(logTexts.toString(), logTexts.contains("预约单运输中") && logTexts.contains("华东采购创建预约单"));
    }

    /** The carrier admin reassigns keeping the typed plate; assigning with no driver is refused, then a driver picked from the carrier's drivers is assigned. */
    @Test
    public void carrierAssignsADriverWithTheTypedPlate() {
        YyxdActivity list = carrierList("carrier");
        list.viewPager.setCurrentItem(2);
        tap(command(row(list, "预约单号：YY20240505005"), "改派"));
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        AssignActivity reassign = open(AssignActivity.class, request);
        assertEquals("王强", reassign.driver.getText().toString());
        reassign.car.setText("浙C88888");
        tap(reassign.findViewById(R.id.confirm));
        assertTrue(reassign.isFinishing());

        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(reassign).getResultIntent());
        assertTrue(waitFor(() -> list.viewPager.getCurrentItem() == 2 && rowTexts(list).contains("司机：王强(浙C88888)")));

        list.viewPager.setCurrentItem(1);
        tap(command(row(list, "预约单号：YY20240503003"), "指派"));
        Intent assignRequest = shadowOf(list).getNextStartedActivityForResult().intent;
        AssignActivity assign = open(AssignActivity.class, assignRequest);
        tap(assign.findViewById(R.id.confirm));
        assertTrue(ShadowToast.showedToast("请选择司机"));
        tap(assign.findViewById(R.id.ll_driver));
        Intent pick = shadowOf(assign).getNextStartedActivityForResult().intent;
        DriverActivity drivers = open(DriverActivity.class, pick);
        assertTrue(waitFor(() -> drivers.recyclerView.getAdapter().getItemCount() == 2));
        List<String> shown = Screens.rowTexts(drivers.recyclerView);
        assertTrue(shown.toString(), shown.contains("王强") && shown.contains("赵刚") && !shown.contains("孔斌"));
        tap(child(drivers.recyclerView, "赵刚").findViewById(R.id.ll_item));
        shadowOf(assign).receiveResult(pick, Activity.RESULT_OK, shadowOf(drivers).getResultIntent());
        assertEquals("赵刚", assign.driver.getText().toString());
        tap(assign.findViewById(R.id.confirm));
        shadowOf(list).receiveResult(assignRequest, Activity.RESULT_OK, shadowOf(assign).getResultIntent());
        assertTrue(waitFor(() -> list.viewPager.getCurrentItem() == 2 && rowTexts(list).contains("司机：赵刚")));
    }

    /** The date check: a start after the end is refused and cleared. */
    @Test
    public void aStartDateAfterTheEndIsRefused() {
        YyxdActivity list = openFromMenu("customer");
        tap(list.findViewById(R.id.startdate));
        list.onTimeSelect(null, new java.util.Date(System.currentTimeMillis() + 2 * 86400000L));
        assertTrue(ShadowToast.showedToast("开始日期不能大于结算日期哦！"));
        assertEquals("", list.startdate.getText().toString());
    }

    /** A carrier sub-account of another talent than driver gets the carrier admin's tabs and list, as its home menu and list path do. */
    @Test
    public void otherCarrierStaffGetTheCarrierTabs() {
        YyxdActivity list = carrierList("dispatcher");
        assertEquals(6, list.mFragment.size());
        assertEquals("待指派", list.tabLayout.getTabAt(1).getText().toString());
        assertTrue(waitFor(() -> rowTexts(list).contains("预约单号：YY20240502002")));
    }

    /** The booking list from the main screen's menu, with the date range cleared. */
    static YyxdActivity menuList(String account) {
        YyxdActivity list = openFromMenu(account);
        clearDates(list);
        return list;
    }

    /** The booking list as the main screen's top-right menu (item 2) opens it. */
    static YyxdActivity openFromMenu(String account) {
        MainActivity main = login(account, "123456");
        tap(main.findViewById(R.id.header_right));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView();
        items.performItemClick(null, 2, 2);
        return next(main, YyxdActivity.class);
    }

    /** The row of the current tab that shows the text. */
    static View row(YyxdActivity list, String text) {
        assertTrue(text, waitFor(() -> rowTexts(list).contains(text)));
        return child(page(list).recyclerView, text);
    }

    /** The row of a list that shows the text. */
    static View child(RecyclerView rows, String text) {
        View row = Screens.row(rows, text);
        assertNotNull(text, row);
        return row;
    }

    /** The command button of a row. */
    static View command(View row, String text) {
        View button = findText(row.findViewById(R.id.recyclerView), text);
        assertNotNull(text, button);
        while (!(button.getParent() instanceof RecyclerView)) {
            button = (View) button.getParent();
        }
        return button;
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the booking list of a carrier account from the home tab's entry, with the date range cleared. */
    static YyxdActivity carrierList(String account) {
        MainActivity main = login(account, "123456");
        main.findViewById(R.id.yyjd_cys).performClick();
        YyxdActivity list = next(main, YyxdActivity.class);
        clearDates(list);
        return list;
    }

    /** Clears the dates and searches (the list loads twice on opening: on resume and on becoming visible). */
    static void clearDates(YyxdActivity list) {
        tap(list.findViewById(R.id.clearstartdate));
        tap(list.findViewById(R.id.clearenddate));
        search(list);
    }

    /** Searches once the list's loads so far have their replies, as a user who sees the list: a refresh is ignored while one runs,
     * and a late reply would replace the search's rows. */
    static void search(YyxdActivity list) {
        replied();
        tap(list.findViewById(R.id.search));
    }

    static YyxdFragment page(YyxdActivity list) {
        return (YyxdFragment) list.mFragment.get(list.viewPager.getCurrentItem());
    }

    /** The texts of the current tab's rows. */
    static List<String> rowTexts(YyxdActivity list) {
        return Screens.rowTexts(page(list).recyclerView);
    }
}
