package com.taldania.taldania.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.business.BusinessCarrierFragment;
import com.taldania.taldania.activity.business.ServiceReportActivity;
import com.taldania.taldania.activity.business.ceshi.GpsUpDateLogActivity;
import com.taldania.taldania.activity.business.ycsb.AbnormalityOfeportingActivity;
import com.taldania.taldania.activity.business.yyxd.YyxdActivity;
import com.taldania.taldania.activity.communication.CommunicationAddActivity;
import com.taldania.taldania.activity.communication.FragmentCommunication;
import com.taldania.taldania.activity.login.LoginActivity;
import com.taldania.taldania.activity.message.FragmentNews;
import com.taldania.taldania.activity.my.FragmentMy;
import com.taldania.taldania.server.GPSService;
import com.taldania.taldania.utils.SPUtils;
import com.jwsd.libzxing.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;
import backend.StoreRows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell: tabs, session check, quick menu, GPS reporting and log out. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends AppTestBase {

    /**
     * Every test here uses the Robolectric application for shadow queries: permissions, popups,
     * services and preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tabsSwitchAndBackOnTheFirstTabAsksToQuit() {
        MainActivity main = login("carrier", "123456");
        // These two arrays are parallel: the tab tapped at index i must show the fragment type at
        // index i. The business tab comes last, so the loop ends on the home tab.
        int[] tabs = {R.id.ll_communication, R.id.ll_news, R.id.ll_my, R.id.ll_business};
        Class<?>[] fragments = {FragmentCommunication.class, FragmentNews.class, FragmentMy.class, BusinessCarrierFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Runs what the tab click posted before checking which fragment is visible.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fragments[i].isInstance(shown(main)));
        }
        // Leaves the home tab so that the first back press has a tab to return from.
        main.findViewById(R.id.ll_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shown(main) instanceof BusinessCarrierFragment);

        // A second back press, now on the first tab, asks instead of switching. Its positive
        // button finishes the shell.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请确认是否退出DLX透明物流！", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void returningAfterTheSessionIsGoneOpensLogin() {
        // loginMain keeps the controller so the screen can be sent off and brought back.
        ActivityController<MainActivity> controller = loginMain("customer", "123456");
        // Blanking the saved login name makes the shell treat the session as gone.
        SPUtils.put(app, "loginnametip", "");
        // Walks the screen through pause, stop, restart, start and resume, as leaving and
        // returning does. This runs whatever check the shell makes on coming back.
        controller.pause().stop().restart().start().resume();
        assertTrue(ShadowToast.showedToast("账号已过期，请重新登录"));
        assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void carrierSeesItsRatingStarsAndTheTapOpensTheServiceReport() {
        // The evaluation row is added before login, so the home screen's opening loads already
        // include it.
        StoreRows.add("evaluations", "{\"id\": \"HE1\", \"shop_order_id\": \"W02\", \"member_id\": \"U006\", \"user_name\": \"华东采购\","
                + " \"comment_date\": \"2026-09-20 10:00:00\", \"comment_star\": 1, \"comment_content\": \"\", \"imgs\": []}");
        MainActivity main = login("carrier", "123456");
        int[] stars = {R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5};
        // image4 turning hidden shows that the rating reply has been applied. Reading the stars
        // before that point would see the layout's initial state.
        assertTrue(waitFor(() -> !main.findViewById(R.id.image4).isShown()));
        for (int i = 0; i < stars.length; i++) {
            // Stars 1 to 3 (i = 0, 1, 2) must be shown and stars 4 and 5 hidden.
            assertEquals(i < 3, main.findViewById(stars[i]).isShown());
        }
        main.findViewById(R.id.header_dengji).performClick();
        ServiceReportActivity report = next(main, ServiceReportActivity.class);
        assertEquals("0", ((TextView) report.findViewById(R.id.fuwunum)).getText().toString());
        assertEquals("50.0%", ((TextView) report.findViewById(R.id.fuwulv)).getText().toString());
        assertTrue(texts(report).contains("顺达物流有限公司"));
        // the month's row comes only with the report's reply
        assertTrue(waitFor(() -> String.join(",", texts(report)).contains("2026-09,1,0,1,2,50.0%")));
    }

    @Test
    public void quickMenuItemsOpenTheirScreens() {
        // The camera permission is granted before login, and the first menu item's expected screen
        // is the scanner.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = login("carrier", "123456");
        Class<?>[] screens = {CaptureActivity.class, AbnormalityOfeportingActivity.class, YyxdActivity.class, CommunicationAddActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // The popup is opened again each round, and its list is taken from the latest popup
            // window.
            main.findViewById(R.id.header_right).performClick();
            ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
            // Checking item 2's text shows that the menu holds this role's entries before position
            // i is clicked.
            assertEquals("预约接单", menu.getAdapter().getItem(2));
            // Position and id are both i, and no row view is passed.
            menu.performItemClick(null, i, i);
            // Taking the started intent clears it, so the next round sees only its own screen.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void carrierReportsItsPositionEveryPeriodAndTheLogListsTheUploads() {
        // Fine location is granted before login, so the shell goes on to start the GPS service.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = login("carrier", "123456");
        // The service start follows the login's replies, so the test waits for it instead of
        // reading it at once.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedService() != null));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(GPSService.class.getName(), start.getComponent().getClassName());
        // The "time" extra is the reporting period in milliseconds: 30000, or 30 s.
        assertEquals(30000, start.getIntExtra("time", 0));
        // Robolectric records a started service without running it, so the test creates the
        // service from the same intent and delivers its start command (flags 0, startId 1).
        Robolectric.buildService(GPSService.class, start).create().startCommand(0, 1);

        // The first fix gives one stored point. A further 30 s of looper time with the same fix
        // gives a second point. A new fix plus another 30 s gives a third, which must carry the
        // new coordinates.
        fix(28.12, 120.98);
        assertTrue(waitFor(() -> StoreRows.where("gpsPoints", "member_id", "U001").size() == 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(waitFor(() -> StoreRows.where("gpsPoints", "member_id", "U001").size() == 2));
        fix(28.13, 120.99);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(waitFor(() -> StoreRows.where("gpsPoints", "member_id", "U001").size() == 3));
        JsonArray points = StoreRows.where("gpsPoints", "member_id", "U001");
        // x holds the longitude and y the latitude: fix(28.13, 120.99) stores x "120.99" and y
        // "28.13".
        assertEquals("120.99", points.get(2).getAsJsonObject().get("x").getAsString());
        assertEquals("28.13", points.get(2).getAsJsonObject().get("y").getAsString());

        // A long press on the header's right button opens the upload log, and next checks that
        // this screen was the one started.
        main.findViewById(R.id.header_right).performLongClick();
        GpsUpDateLogActivity log = next(main, GpsUpDateLogActivity.class);
        assertTrue(waitFor(() -> texts(log).contains("状态：上传成功")));
        assertTrue(texts(log).contains("经纬度：120.99,28.13"));
    }

    @Test
    public void customersAndLogisticsCentresStopTheGpsServiceAndNoGpsMeansNoService() {
        // The customer and logistics-centre logins each stop the GPS service, and each stop is
        // taken from the shadow in turn.
        for (String account : new String[]{"customer", "center"}) {
            login(account, "123456");
            assertEquals(GPSService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        }
        // The permission is granted but the GPS provider is off, so the driver login shows the
        // provider toast and starts no service.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        login("cartdriver", "123456");
        assertTrue(waitFor(() -> ShadowToast.showedToast("请开启GPS定位服务,德力西需要您的位置信息")));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void logOutDropsTheSessionAndReturnsToLogin() {
        MainActivity main = login("carrier", "123456");
        String cookie = SPUtils.getString(main, "Cookie");
        main.findViewById(R.id.ll_my).performClick();
        // The header's right text on the "my" tab is the log-out button, and it raises the confirm
        // dialog.
        main.findViewById(R.id.header_right_text).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请确认是否退出当前账号！", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The shell finishes only after the log-out round trip, so the test waits for it.
        assertTrue(waitFor(() -> main.isFinishing()));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(Backend.sessionMember(cookie));
        assertEquals("", SPUtils.getString(main, "loginnametip"));
        assertEquals("", SPUtils.getString(main, "type"));
    }

    /**
     * Runs pending transactions first so that visibility is current, then returns the first
     * visible fragment, or null if none is visible. This relies on the shell showing one tab
     * fragment at a time.
     */
    private static Fragment shown(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
