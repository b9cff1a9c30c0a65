/*
 * Drives map screens under Robolectric after logging in a seeded account. Each test opens a screen
 * by intent or by controller, feeds it a location fix or a camera change, and then waits on the
 * texts it shows or on the intent it starts. The AppTestBase helpers (login, open, waitFor, fix,
 * tap, texts) do the work, and two statics from TrackingTest check dialogs. The second test chains
 * two sessions: a driver's GPSService stores a point, and then the customer's view of the order
 * line is checked against that point.
 */
package com.taldania.taldania.activity.business;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.map.MarkerActivity;
import com.taldania.taldania.server.GPSService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import backend.StoreRows;

import static com.taldania.taldania.activity.business.wlgz.TrackingTest.noDialog;
import static com.taldania.taldania.activity.business.wlgz.TrackingTest.owner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens nothing in the app starts, opened by their intent as the host would: an order line's position and route, the map pickers. */
@RunWith(RobolectricTestRunner.class)
public class MapScreensTest extends AppTestBase {

    @Test
    public void anOrderLineShowsWhereItsTruckIsAndItsRoute() {
        login("customer", "123456");
        RealtimePositioningTwoActivity map = open(RealtimePositioningTwoActivity.class,
                new Intent(app(), RealtimePositioningTwoActivity.class).putExtra("id", "WL04"));
        TextView state = map.findViewById(R.id.state);
        // The state text is filled only when the load replies. Waiting for it and for every dialog
        // of the screen to close keeps the text scan below from running on a half-filled screen.
        assertTrue(waitFor(() -> state.getText().length() > 0 && noDialog(map)));
        List<String> texts = texts(map);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("实时定位", "顺达物流有限公司", "王强", "13800000002", "YD202612002",
                "2026-12-10 08:20:00", "浙江省温州市", "乐清市", "上海市上海市", "嘉定区", "华东电气集团收",
                "交流接触器CJX2-1210/0.45吨 1.4m³80件", "【上海市】运输中")));
        // The remaining time depends on the clock, so only its shape is checked: the fixed prefix,
        // one or more digits, then the fixed suffix.
        assertTrue(((TextView) map.findViewById(R.id.Remainingtime)).getText().toString().matches("剩余\\d+小时"));
    }

    @Test
    public void theTruckIsWhereItsDriverLastReported() throws Exception {
        // Fine location is granted up front so the location code under test runs without a
        // permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The truck last reported near Wenzhou; its driver's phone now reports near Hangzhou.
        login("bigdriver", "123456");
        // Logging in as the driver only records a start request for GPSService. The test waits for
        // that request, then builds the same intent into a controller and runs create and
        // onStartCommand itself.
        assertTrue(waitFor(() -> shadowOf(app()).peekNextStartedService() != null));
        ServiceController<GPSService> gps = Robolectric.buildService(GPSService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        // The count before the fix is the baseline; any count above it means the fix was stored
        // for member U003.
        int seeded = StoreRows.where("gpsPoints", "member_id", "U003").size();
        fix(30.75, 120.75);
        assertTrue(waitFor(() -> StoreRows.where("gpsPoints", "member_id", "U003").size() > seeded));
        // The service is destroyed before the second login, so it stores no more points while the
        // customer's screen loads.
        gps.destroy();

        login("customer", "123456");
        RealtimePositioningTwoActivity map = open(RealtimePositioningTwoActivity.class,
                new Intent(app(), RealtimePositioningTwoActivity.class).putExtra("id", "WL16"));
        TextView state = map.findViewById(R.id.state);
        // The state shows the city of the newest stored point, not the earlier seeded position.
        assertTrue(waitFor(() -> state.getText().toString().equals("【杭州市】中转中")));
    }

    @Test
    public void theMapShowsTheDevicesAddressAndHandsOnItsCity() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("carrier", "123456");
        // setup() runs the screen through create, start and resume, so its map and location
        // callbacks are live before the fix arrives.
        ActivityController<DisplayGaoDeMapActivity> screen = Robolectric.buildActivity(DisplayGaoDeMapActivity.class).setup();
        DisplayGaoDeMapActivity map = screen.get();
        fix(30.2600, 120.1460);
        TextView address = map.findViewById(R.id.text);
        assertTrue(waitFor(() -> address.getText().toString().equals("浙江省杭州市西湖区北山街")));
        // Confirming hands on only the city part of the address, not the full street address shown
        // above.
        tap(map.findViewById(R.id.sure));
        Intent main = shadowOf(map).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("杭州市", main.getStringExtra("addr"));
        // The screen closes with its map.
        screen.pause().stop().destroy();
    }

    @Test
    public void theGeocoderLocatesSearchesAndHandsOnItsCity() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        login("carrier", "123456");
        ActivityController<GeocoderActivity> screen = Robolectric.buildActivity(GeocoderActivity.class).setup();
        GeocoderActivity geocoder = screen.get();
        fix(28.0010, 120.6540);
        // addr holds the city resolved from the fix; the search and the confirm steps both come
        // after it is set.
        assertTrue(waitFor(() -> "温州市".equals(geocoder.addr)));
        // A typed place is looked up, then the map's camera stops on a point and its address is looked up.
        ((EditText) geocoder.findViewById(R.id.text)).setText("人民路");
        tap(geocoder.findViewById(R.id.sousuo));
        // The search shows a dialog owned by this screen; the next line waits until no dialog of
        // the screen is left.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> owner(d) == geocoder));
        assertTrue(waitFor(() -> noDialog(geocoder)));
        // The camera callback is called directly, as the map would call it when panning stops,
        // with a target point, zoom 17 and no tilt or bearing.
        geocoder.onCameraChangeFinish(new CameraPosition(new LatLng(28.0000, 120.6550), 17f, 0f, 0f));
        tap(geocoder.findViewById(R.id.sure));
        Intent marker = shadowOf(geocoder).getNextStartedActivity();
        assertEquals(MarkerActivity.class.getName(), marker.getComponent().getClassName());
        // The new camera point lies in the same city, so the city handed on is unchanged.
        assertEquals("温州市", marker.getStringExtra("addr"));
        screen.pause().stop().destroy();
    }
}
