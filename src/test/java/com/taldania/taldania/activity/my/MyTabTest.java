/*
 * Opens the My tab for several roles and reads FragmentMy's fields directly. These are the header
 * texts, the role's waybill tabs, the count cells of each tab's OrderFragment and the banner
 * image. Each entry button must open its screen. An expired cookie must lead back to login, add a
 * failed row to the local interface log and clear the cookie.
 */
package com.taldania.taldania.activity.my;

import android.graphics.drawable.TransitionDrawable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.android.material.tabs.TabLayout;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.bean.dlxxsjk.DBDlInfoManager;
import com.taldania.taldania.bean.dlxxsjk.DlInfoBean;
import com.taldania.taldania.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The My tab: header, banner, the role's waybill statistics, the entries. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends MyTestBase {

    private static FragmentMy my(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentMy) {
                return (FragmentMy) fragment;
            }
        }
        // Fails the test when no FragmentMy is attached instead of returning null.
        throw new AssertionError("no My tab");
    }

    /** The count and name of each cell of the statistics tab at this position, once loaded. */
    private static List<String> cells(FragmentMy my, int position) {
        List<String> cells = new ArrayList<>();
        for (Fragment fragment : my.getChildFragmentManager().getFragments()) {
            // Only the OrderFragment the pager's adapter returns for this position is read; other
            // child fragments are skipped. Before that fragment exists the list is empty, so later
            // keeps retrying until it matches.
            if (fragment instanceof OrderFragment && fragment.getArguments() != null
                    && my.Viewpager.getAdapter() != null
                    && ((FragmentMy.MViewAdapter) my.Viewpager.getAdapter()).getItem(position) == fragment) {
                RecyclerView list = fragment.getView().findViewById(R.id.recycleView);
                list.measure(0, 0);
                // A wide, short box makes every cell of the single row a laid-out child before the
                // cells are read.
                list.layout(0, 0, 4000, 400);
                for (int i = 0; i < list.getChildCount(); i++) {
                    // Each entry joins count and label, for example "1 运输中".
                    cells.add(((TextView) list.getChildAt(i).findViewById(R.id.num)).getText() + " "
                            + ((TextView) list.getChildAt(i).findViewById(R.id.state)).getText());
                }
            }
        }
        return cells;
    }

    @Test
    public void theMyTabShowsTheUnitBannerAndTheRoleWaybillCounts() {
        MainActivity main = openMy("customer");
        FragmentMy my = my(main);
        assertTrue(texts(main).containsAll(Arrays.asList("单位:华东电气集团", "主账号:C1004")));
        // This role gets two tabs, sending and receiving, while the carrier below gets one.
        assertTrue(waitFor(() -> my.TabLayout.getTabCount() == 2));
        assertEquals("发货", my.TabLayout.getTabAt(0).getText().toString());
        assertEquals("收货", my.TabLayout.getTabAt(1).getText().toString());
        assertTrue(later(() -> cells(my, 0).equals(Arrays.asList("0 已发货", "1 运输中", "0 已到达", "1 已签收"))));
        my.TabLayout.getTabAt(1).select();
        assertTrue(later(() -> cells(my, 1).equals(Arrays.asList("2 已发货", "2 运输中", "1 已到达", "1 已签收"))));
        // the banner picture has come in (Glide fades it in over the placeholder)
        assertTrue(waitFor(() -> my.iv_bg.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) my.iv_bg.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable));
    }

    @Test
    public void aCarrierSeesTheWaybillsItCarries() {
        MainActivity main = openMy("carrier");
        FragmentMy my = my(main);
        // contentEquals is used because getText returns a CharSequence.
        assertTrue(waitFor(() -> my.TabLayout.getTabCount() == 1 && "承运".contentEquals(my.TabLayout.getTabAt(0).getText())));
        assertTrue(later(() -> cells(my, 0).equals(Arrays.asList("3 已发货", "4 运输中", "2 已到达", "4 已签收"))));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity main = openMy("carrier");
        // The sub-account screen must be started with the extra flag set to "my".
        assertEquals("my", tap(main, R.id.Subaccount, SubaccountManagementActivity.class).getIntent().getStringExtra("flag"));
        tap(main, R.id.diary, AccountDiaryActivity.class);
        tap(main, R.id.personaldata, PersonalDataActivity.class);
        tap(main, R.id.seting, MySetingActivity.class);
        tap(main, R.id.proposal, SuggestionFeedbackActivity.class);
        tap(main, R.id.phone, HandsetHardwareActivity.class);
        tap(main, R.id.ceshi_rizhi, CeShiRiZhiActivity.class);
    }

    @Test
    public void aLostSessionOnTheMyTabLeadsBackToLogin() {
        login("customer", "123456");
        // After login, the saved cookie is replaced with a session value the test expects the
        // backend to reject.
        SPUtils.put(RuntimeEnvironment.getApplication(), "Cookie", "JSESSIONID=expired");
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.ll_my).performClick();
        // the tab's own request finds the session gone: it leads to login and logs the failure
        assertTrue(waitFor(() -> {
            // The failure is found in the local interface log by its interface name, with failure
            // text that mentions login.
            for (DlInfoBean row : new DBDlInfoManager(main).queryDlInfoList()) {
                if (row.getJkname().equals("获取货运单发出和接收") && row.getFailedText().contains("登录")) {
                    return true;
                }
            }
            return false;
        }));
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录") && main.isFinishing());
        // The cookie is left empty, so the next start has no session.
        assertEquals("", SPUtils.getString(main, "Cookie"));
    }
}
