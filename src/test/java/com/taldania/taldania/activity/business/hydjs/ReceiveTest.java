package com.taldania.taldania.activity.business.hydjs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jwsd.libzxing.CaptureActivity;
import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.taldania.taldania.activity.business.Screens.loaded;
import static com.taldania.taldania.activity.business.Screens.row;
import static com.taldania.taldania.activity.business.Screens.rowTexts;
import static com.taldania.taldania.activity.business.Screens.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waybill receive: the carrier scans a waybill's code to take it over and confirms its arrival. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class ReceiveTest extends AppTestBase {

    /** The scanned code's waybill joins 已接收 as 已接收; arrival confirmed at the GPS fix turns it 已到达. */
    @Test
    public void carrierTakesAWaybillOverAndConfirmsArrival() {
        HydjsActivity receive = receive("carrier", true);
        RecyclerView received = search(receive, 0);
        scan(receive, "https://api.example/app-main/shopOrder?k=W13&from=qrcode");
        assertTrue(waitFor(() -> "货运单接收成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> loaded(received) && row(received, "货运单号：YD202612007") != null));
        assertTrue(rowTexts(row(received, "货运单号：YD202612007")).contains("已接收"));
        arrive(receive, received, "货运单号：YD202612007");
    }

    /** The network agent, offered the carrier's menu, receives as the carrier does: its login stores the GPS flag that the scan and the arrival read. */
    @Test
    public void networkAgentReceivesAsTheCarrierDoes() {
        HydjsActivity receive = receive("agent", true);
        RecyclerView received = search(receive, 0);
        scan(receive, "https://api.example/app-main/shopOrder?k=W09&from=qrcode");
        assertTrue(waitFor(() -> "您已接收该货运单".equals(ShadowToast.getTextOfLatestToast())));
        arrive(receive, received, "货运单号：YD202612003");
    }

    /** Confirms the row's arrival at the GPS fix: the row turns 已到达 without its button. */
    private static void arrive(HydjsActivity receive, RecyclerView received, String waybill) {
        fix(30.27, 120.13);
        assertTrue(waitFor(() -> "120.13".equals(SPUtils.getString(receive, "Longitude"))));
        tap(row(received, waybill), "确认到达");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> loaded(received) && rowTexts(row(received, waybill)).contains("已到达")));
        assertEquals(View.GONE, row(received, waybill).findViewById(R.id.sure).getVisibility());
    }

    /** The server refuses another carrier's waybill; the forwarded tab offers no arrival. */
    @Test
    public void anotherCarriersWaybillIsRefused() {
        HydjsActivity receive = receive("carrier", true);
        scan(receive, "https://api.example/app-main/shopOrder?k=W09&from=qrcode");
        assertTrue(waitFor(() -> "该货运单不属于本承运商".equals(ShadowToast.getTextOfLatestToast())));

        RecyclerView forwarded = search(receive, 1);
        assertTrue(waitFor(() -> row(forwarded, "货运单号：YD202612005") != null));
        assertEquals(View.GONE, row(forwarded, "货运单号：YD202612005").findViewById(R.id.sure).getVisibility());
    }

    /** A code whose link has the waybill as its only parameter is read too. */
    @Test
    public void aCodeWithTheWaybillAsItsOnlyParameterIsRead() {
        HydjsActivity receive = receive("carrier", true);
        scan(receive, "https://api.example/app-main/shopOrder?k=W09");
        assertTrue(waitFor(() -> "该货运单不属于本承运商".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Scanning needs the GPS flag and the system's GPS: without the flag the settings dialog, without GPS a toast. */
    @Test
    public void scanIsGatedByGps() {
        HydjsActivity receive = receive("carrier", false);
        SPUtils.put(receive, "gps_flag_ppq", "0");
        tap(receive.headerRightScan);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("未开启GPS定位，请前往设置界面开启GPS！", message.getText().toString());

        SPUtils.put(receive, "gps_flag_ppq", "1");
        tap(receive.headerRightScan);
        assertEquals("系统检测到未开启GPS定位服务,请先开启再接单", ShadowToast.getTextOfLatestToast());
    }

    /** The receive screen from the account's home menu, with location allowed and the GPS switch as given. */
    static HydjsActivity receive(String account, boolean gps) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        MainActivity main = login(account, "123456");
        tap(main.findViewById(R.id.hydjs_cys));
        return next(main, HydjsActivity.class);
    }

    /** The scanner, opened on the GPS flag that login stored from the fence config, hands back the code's text. */
    static void scan(HydjsActivity receive, String text) {
        tap(receive.headerRightScan);
        Intent scanner = shadowOf(receive).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(receive).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.EXTRA_RESULT, text));
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }
}
