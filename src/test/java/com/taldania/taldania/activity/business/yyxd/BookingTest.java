package com.taldania.taldania.activity.business.yyxd;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Booking orders: the list by role, commands, detail, driver assignment. */
@RunWith(RobolectricTestRunner.class)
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
        all.scrollToPosition(9);
        all.scrollBy(0, 50);
        assertTrue(waitFor(() -> all.getAdapter().getItemCount() == 12));
    }

    /** Opens the booking list of a carrier account from the home tab's entry, with the date range cleared. */
    static YyxdActivity carrierList(String account) {
        MainActivity main = login(account, "123456");
        main.findViewById(R.id.yyjd_cys).performClick();
        YyxdActivity list = next(main, YyxdActivity.class);
        clearDates(list);
        return list;
    }

    static void clearDates(YyxdActivity list) {
        tap(list.findViewById(R.id.clearstartdate));
        tap(list.findViewById(R.id.clearenddate));
        tap(list.findViewById(R.id.search));
    }

    /** A tap, then the looper runs what it posted (ButterKnife re-enables clicks that way). */
    static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static YyxdFragment page(YyxdActivity list) {
        return (YyxdFragment) list.mFragment.get(list.viewPager.getCurrentItem());
    }

    /** The texts of the current tab's rows. */
    static List<String> rowTexts(YyxdActivity list) {
        List<String> texts = new ArrayList<>();
        RecyclerView rows = page(list).recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            collectAll(rows.getChildAt(i), texts);
        }
        return texts;
    }

    static void collectAll(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
