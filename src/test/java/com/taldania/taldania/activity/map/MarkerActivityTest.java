/*
 * Drives a new account's first login from the notice dialog to the map picker. It takes a GPS fix,
 * then moves the camera and confirms. It then checks that the partner row the backend stored holds
 * the camera's final position, not the first fix. A last login with the same account must go
 * straight to the main screen.
 */
package com.taldania.taldania.activity.map;

import android.Manifest;
import android.app.Application;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.login.LoginActivity;
import com.taldania.taldania.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.StoreRows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first login of a new company: its address picked on the map. */
@RunWith(RobolectricTestRunner.class)
public class MarkerActivityTest extends AppTestBase {

    @Test
    public void theFirstLoginKeepsTheCompanyAddressPickedOnTheMap() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen opens, since the map screen reached after login works from the
        // device location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The key is used exactly as spelled here, and it is stored before the login screen below
        // is created.
        SPUtils.put(app, "loginnNotice", true);
        LoginActivity login = open(LoginActivity.class, null);
        fillLogin(login, "newcarrier", "123456", true);
        // getLatestDialog is null until a dialog shows, so both parts are checked before the
        // confirm button is clicked.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sure) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        // The test expects this account's first login to lead to the map screen rather than the
        // main one.
        MarkerActivity marker = next(login, MarkerActivity.class);

        // The device's GPS fix in Hangzhou, then the user drags the map to Wenzhou.
        fix(30.2600, 120.1460);
        assertTrue(waitFor(() -> "杭州市".equals(marker.city)));
        // Calling the camera callback directly moves the picked point from the fix to 28.0010,
        // 120.6540, and the city must follow it.
        marker.onCameraChangeFinish(new CameraPosition(new LatLng(28.0010, 120.6540), 17f, 0f, 0f));
        assertTrue(waitFor(() -> "温州市".equals(marker.city)));
        marker.findViewById(R.id.sure).performClick();
        assertTrue(waitFor(() -> shadowOf(marker).peekNextStartedActivity() != null));
        next(marker, MainActivity.class);

        JsonObject partner = StoreRows.row("partners", "id", "P008");
        assertEquals("浙江省温州市鹿城区人民路", partner.get("address").getAsString());
        assertEquals("温州市", partner.get("city").getAsString());
        // Longitude comes first here: the camera target 28.0010, 120.6540 is stored as
        // "120.654,28.001", with trailing zeros dropped.
        assertEquals("120.654,28.001", partner.get("location").getAsString());
        // The next login goes straight to the main screen.
        login("newcarrier", "123456");
    }
}
