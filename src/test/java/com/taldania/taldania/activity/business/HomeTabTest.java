package com.taldania.taldania.activity.business;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.business.hydjs.HydjsActivity;
import com.taldania.taldania.activity.business.rate.RateItemActivtiy;
import com.taldania.taldania.activity.business.settlement.SettlementItemActivity;
import com.taldania.taldania.activity.business.wlgz.WlgzActivity;
import com.taldania.taldania.activity.business.ycsb.AbnormallyReportActivity;
import com.taldania.taldania.activity.business.yyxd.YyxdActivity;
import com.taldania.taldania.activity.login.LoginActivity;
import com.taldania.taldania.activity.my.LogisticsDetailsActivity;
import com.taldania.taldania.utils.SPUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (menu of the role, banner, news marquee) and the news list it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTestBase {

    @Test
    public void carrierHomeShowsItsMenuBannerAndNewsAndEachEntryOpensItsScreen() {
        MainActivity main = login("carrier", "123456");
        // The home tab is the fragment in R.id.framlayout, and its view holds every role's menu
        // block.
        View home = main.getSupportFragmentManager().findFragmentById(R.id.framlayout).getView();
        assertTrue(home.findViewById(R.id.ll_cys_allacount).isShown());
        // Parallel arrays: tapping the entry at index i must start the screen at index i.
        int[] entries = {R.id.yyjd_cys, R.id.hydjs_cys, R.id.wlgz_cys, R.id.ycsb_cys, R.id.tjbb_cys, R.id.kjcx_cys, R.id.jsdzd_cys};
        Class<?>[] screens = {YyxdActivity.class, HydjsActivity.class, WlgzActivity.class, AbnormallyReportActivity.class,
                RateItemActivtiy.class, StatisticalReportActivity.class, SettlementItemActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the intent clears it, so each round checks only the screen its own tap
            // started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        // The banner's first child is its ViewPager. A count of 3 shows that the banner reply has
        // filled the adapter.
        ViewPager pages = (ViewPager) ((Banner) home.findViewById(R.id.banner)).getChildAt(0);
        assertTrue(waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3));
        assertTrue(waitFor(() -> texts(main).contains("长三角干线运力周报：本周整车运价小幅回落")));
        // The marquee row starts FragmentBusiness, which is an activity here, as the started
        // component's class name shows.
        home.findViewById(R.id.homeViewFlipper).findViewById(R.id.ll).performClick();
        assertEquals(FragmentBusiness.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachRoleSeesItsOwnMenuBlock() {
        // Each case pairs an account with the one block it should show. The agent shares the
        // carrier's block.
        String[][] cases = {{"customer", "ll_kh"}, {"center", "ll_zyc"}, {"driver", "ll_cys_driver_account"}, {"agent", "ll_cys_allacount"}};
        for (String[] c : cases) {
            MainActivity main = login(c[0], "123456");
            View home = main.getSupportFragmentManager().findFragmentById(R.id.framlayout).getView();
            for (String block : new String[]{"ll_kh", "ll_zyc", "ll_cys_driver_account", "ll_cys_allacount"}) {
                // Block ids are looked up by name, so one loop covers all four blocks.
                int id = main.getResources().getIdentifier(block, "id", main.getPackageName());
                // Exactly one block is shown per role. The message names the account and the block
                // that failed.
                assertEquals(c[0] + " " + block, block.equals(c[1]), home.findViewById(id).isShown());
            }
        }
    }

    @Test
    public void aNewsReplyAskingForLoginSendsTheUserToLogin() {
        ActivityController<MainActivity> controller = loginMain("customer", "123456");
        // An unknown session cookie makes the next news request come back asking for login.
        SPUtils.put(controller.get(), "Cookie", "JSESSIONID=unknown");
        // Pausing and resuming reloads the home tab, and the reply's login demand finishes the
        // shell, opens login and clears the saved name.
        controller.pause().resume();
        assertTrue(waitFor(() -> controller.get().isFinishing()));
        assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SPUtils.getString(controller.get(), "loginnametip"));
    }

    @Test
    public void newsListPagesByTenShowsTheLikeStateAndRefreshesOnReturn() {
        MainActivity main = login("carrier", "123456");
        // The test waits for the marquee text, so the row it taps holds loaded news.
        assertTrue(waitFor(() -> texts(main).contains("长三角干线运力周报：本周整车运价小幅回落")));
        main.getSupportFragmentManager().findFragmentById(R.id.framlayout).getView()
                .findViewById(R.id.homeViewFlipper).findViewById(R.id.ll).performClick();
        // The controller is kept so the list screen can later be stopped and restarted.
        ActivityController<FragmentBusiness> controller = Robolectric.buildActivity(FragmentBusiness.class,
                shadowOf(main).getNextStartedActivity()).setup();
        FragmentBusiness news = controller.get();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        // The first page holds 10 rows.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 10));
        assertEquals(R.mipmap.collect, icon(list, 0));
        assertEquals(R.mipmap.collect2, icon(list, 1));

        // A large scroll reaches the list's end and loads the next page. A total of 12 means the
        // second page added 2 rows.
        list.scrollBy(0, 100000);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 12));

        // Scrolling back and idling lays out row 0 again, so its view holder exists for the click.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(news).getNextStartedActivity();
        assertEquals(LogisticsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("HN1", detail.getStringExtra("newsId"));
        LogisticsDetailsActivity opened = Robolectric.buildActivity(LogisticsDetailsActivity.class, detail).setup().get();
        TextView likes = opened.findViewById(R.id.likenum);
        // The detail screen shows 2 likes once its reply arrives, and tapping ll_zan raises the
        // count to 3.
        assertTrue(waitFor(() -> likes.getText().toString().equals("2")));
        opened.findViewById(R.id.ll_zan).performClick();
        assertTrue(waitFor(() -> likes.getText().toString().equals("3")));

        // Returning to the list reloads the first page: 10 rows, with row 0's icon now collect2
        // after the like.
        controller.pause().stop().restart().start().resume();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 10 && icon(list, 0) == R.mipmap.collect2));
    }

    /**
     * Idles so the rows are laid out, then returns the resource id that the row's like icon
     * drawable was created from. The row must have a view holder, that is, it must be laid out on
     * screen.
     */
    private static int icon(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.collentimage);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
