/*
 * Drives the settings screen reached from the My tab, plus the handset-code and failure-log
 * screens, logging in through openMy as a different account type in each test. Results are read
 * from view text, from the resource id a drawable was made from, from SPUtils preferences and from
 * the members rows via StoreRows. Server-backed values arrive later, so checks on them go through
 * waitFor. Dialogs are found with ShadowDialog.getLatestDialog, so each helper acts on whichever
 * dialog opened last, and the order of taps matters.
 */
package com.taldania.taldania.activity.my;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.download.UpdateIntentService;
import com.taldania.taldania.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StoreRows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (version, update, links), the handset code and the local failure log. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MyTestBase {

    /**
     * Casts to TextView, so the id must belong to a TextView or the cast throws
     * ClassCastException.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void anOlderBuildIsForcedToUpdateOrLeave() {
        MainActivity main = openMy("customer");
        Application app = RuntimeEnvironment.getApplication();
        // A versionCode of 0 makes any version the server reports count as newer. It is set before
        // the settings screen opens because the screen shows the resulting notice on load, which
        // the wait below checks.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        MySetingActivity seting = tap(main, R.id.seting, MySetingActivity.class);
        assertTrue(waitFor(() -> text(seting, R.id.text).equals("(有新版本)")));

        tap(seting.findViewById(R.id.ll_version));
        Dialog update = ShadowDialog.getLatestDialog();
        // The update is forced: the dialog can't be cancelled, and its cancel button leaves the
        // app instead of putting the update off.
        assertFalse(shadowOf(update).isCancelable());
        assertEquals("退出APP", ((TextView) update.findViewById(R.id.dialog_confirm_cancle)).getText().toString());
        tap(update.findViewById(R.id.dialog_confirm_sure));
        assertTrue(ShadowToast.showedToast("开始下载，请等待"));
        // Confirming starts UpdateIntentService with the apk address in the downUrl extra. It
        // leaves the dialog showing, so the user still can't reach the app.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateIntentService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("downUrl").endsWith("/files/app/dlx-1.0.apk"));
        assertTrue(update.isShowing());

        // Cancel on the forced dialog finishes the settings screen and the main screen under it
        // together.
        tap(update.findViewById(R.id.dialog_confirm_cancle));
        assertTrue(seting.isFinishing() && main.isFinishing());
    }

    @Test
    public void theCurrentBuildIsUpToDateAndTheLinksOpenTheirScreens() {
        MainActivity main = openMy("carrier");
        MySetingActivity seting = tap(main, R.id.seting, MySetingActivity.class);
        assertTrue(waitFor(() -> text(seting, R.id.text).equals("(已是最新版本)")));
        // The latest dialog is kept from before the tap, so assertSame proves the version row
        // opened nothing new while the app is up to date.
        Dialog shown = ShadowDialog.getLatestDialog();
        tap(seting.findViewById(R.id.ll_version));
        assertSame(shown, ShadowDialog.getLatestDialog());
        // Each link is checked by opening its screen; only the guide's text is also checked.
        UserGuideActivity guide = tap(seting, R.id.Userguide, UserGuideActivity.class);
        assertTrue(waitFor(() -> texts(guide).contains("用户指南")));
        tap(seting, R.id.pswmodify, PasswordModificationActivity.class);
        tap(seting, R.id.phonemodify, PhoneModificationActivity.class);
    }

    /**
     * The start and stop switch images are told apart by the resource id their drawable was
     * created from, not by comparing pixels.
     */
    private static int icon(android.app.Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theGpsSwitchTurnsTheUploadOffAndOn() {
        MainActivity main = openMy("carrier");
        MySetingActivity seting = tap(main, R.id.seting, MySetingActivity.class);
        // A carrier's settings show the GPS row and hide the fence row.
        assertEquals(View.VISIBLE, seting.findViewById(R.id.ll_gps).getVisibility());
        assertEquals(View.GONE, seting.findViewById(R.id.ll_electronics).getVisibility());
        assertTrue(waitFor(() -> icon(seting, R.id.gps) == R.mipmap.start));
        // The switch starts on. One tap turns upload off, which writes "0" to the gps_flag_ppq
        // preference and to the carrier's is_enable_gps column; a second tap turns it back on.
        tap(seting.findViewById(R.id.gps));
        assertTrue(waitFor(() -> icon(seting, R.id.gps) == R.mipmap.stop));
        assertEquals("0", SPUtils.getString(seting, "gps_flag_ppq"));
        assertEquals("0", StoreRows.where("members", "user_account", "carrier").get(0).getAsJsonObject().get("is_enable_gps").getAsString());
        tap(seting.findViewById(R.id.gps));
        assertTrue(waitFor(() -> icon(seting, R.id.gps) == R.mipmap.start));
    }

    /** The screen has the fence settings (it keeps the GPS flag they carry). */
    private static boolean fenceLoaded(MySetingActivity seting) {
        // gps_flag_ppq stays empty until the fence settings have been fetched. Waiting on it keeps
        // the switch from being tapped before the screen holds those settings.
        return !SPUtils.getString(seting, "gps_flag_ppq").isEmpty();
    }

    /** Types the diameter into the fence dialog shown last and confirms. */
    private static void diameter(String value) {
        // Uses the last dialog, so it must come right after the tap that opened the fence dialog.
        // Confirming is what runs the range checks and the save.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_diameter_range)).setText(value);
        tap(dialog.findViewById(R.id.confirm));
    }

    @Test
    public void theFenceIsTurnedOnWithItsDiameterThenOff() {
        MainActivity main = openMy("franchiser");
        MySetingActivity seting = tap(main, R.id.seting, MySetingActivity.class);
        // A franchiser gets no GPS row, and the diameter row ll_wlzj stays hidden while the fence
        // is off.
        assertEquals(View.GONE, seting.findViewById(R.id.ll_gps).getVisibility());
        assertTrue(waitFor(() -> fenceLoaded(seting) && icon(seting, R.id.Electronics) == R.mipmap.stop));
        assertEquals(View.GONE, seting.findViewById(R.id.ll_wlzj).getVisibility());

        // With the fence off, the switch opens the dialog titled for turning it on. Confirming 800
        // shows "800米" and sets the start icon.
        tap(seting.findViewById(R.id.Electronics));
        assertEquals("开启电子围栏", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        diameter("800");
        assertTrue(waitFor(() -> text(seting, R.id.tv_zj).equals("800米")));
        assertEquals(R.mipmap.start, icon(seting, R.id.Electronics));

        // Turning the fence off needs no dialog: the icon goes back to stop, the diameter row
        // hides again and is_auto_sign becomes "0".
        tap(seting.findViewById(R.id.Electronics));
        assertTrue(waitFor(() -> icon(seting, R.id.Electronics) == R.mipmap.stop));
        assertEquals(View.GONE, seting.findViewById(R.id.ll_wlzj).getVisibility());
        assertEquals("0", StoreRows.where("members", "user_account", "franchiser").get(0).getAsJsonObject().get("is_auto_sign").getAsString());
    }

    @Test
    public void theDiameterDialogWarnsOfEmptyAndOutOfRangeValues() {
        MainActivity main = openMy("center");
        MySetingActivity seting = tap(main, R.id.seting, MySetingActivity.class);
        assertTrue(waitFor(() -> fenceLoaded(seting) && icon(seting, R.id.Electronics) == R.mipmap.stop));
        tap(seting.findViewById(R.id.Electronics));
        // An empty diameter is refused with a toast and the fence stays off, so the next tap on
        // the switch opens the turn-on dialog again.
        diameter("");
        assertTrue(ShadowToast.showedToast("请填写围栏直径"));
        tap(seting.findViewById(R.id.Electronics));
        SeekBar slider = ShadowDialog.getLatestDialog().findViewById(R.id.sb_pressure);
        // 3000 is over the 2000 maximum: a toast says so and 2000 is saved instead.
        diameter("3000");
        assertTrue(ShadowToast.showedToast("直径最大值为2000"));
        assertTrue(waitFor(() -> text(seting, R.id.tv_zj).equals("2000米")));
        // the slider is at its end already: past 2000 is still held to 2000
        tap(seting.findViewById(R.id.ll_wlzj));
        diameter("3000");
        // The shown text doesn't change here, so waitFor has nothing to wait on; replied is called
        // before tv_zj is read.
        replied();
        assertEquals("2000米", text(seting, R.id.tv_zj));
        // With the fence on, the diameter row opens the same dialog, now titled for modifying.
        tap(seting.findViewById(R.id.ll_wlzj));
        assertEquals("修改电子围栏", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        slider = ShadowDialog.getLatestDialog().findViewById(R.id.sb_pressure);
        // 50 is under the 100 minimum: the slider moves to 100 and "100米" is saved.
        diameter("50");
        assertTrue(ShadowToast.showedToast("直径最小值为100"));
        assertEquals(100, slider.getProgress());
        assertTrue(waitFor(() -> text(seting, R.id.tv_zj).equals("100米")));

        // a diameter typed digit by digit stays as typed
        tap(seting.findViewById(R.id.ll_wlzj));
        EditText typed = ShadowDialog.getLatestDialog().findViewById(R.id.tv_diameter_range);
        // Appending one digit at a time makes four separate edits, so the field holds 1, 15 and
        // 150 before 1500. The final check shows none of these partial values under 100 was raised
        // to the minimum.
        typed.setText("");
        for (String digit : new String[]{"1", "5", "0", "0"}) {
            typed.append(digit);
        }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertTrue(waitFor(() -> text(seting, R.id.tv_zj).equals("1500米")));
    }

    @Test
    public void theHandsetCodeShowsTheDeviceWhenThePhoneStateMayBeRead() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the shadow TelephonyManager's device id are set before the screen
        // opens, so the device id can show as the serial number.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        MainActivity main = openMy("driver");
        HandsetHardwareActivity handset = tap(main, R.id.phone, HandsetHardwareActivity.class);
        // Brand, model and board come straight from Build.
        assertEquals(Build.BRAND, text(handset, R.id.brand));
        assertEquals(Build.MODEL, text(handset, R.id.phone));
        assertEquals(Build.BOARD, text(handset, R.id.Model));
        assertEquals("860000000000001", text(handset, R.id.serialnumber));
    }

    @Test
    public void aRefusedPhoneStateLeavesTheCodeOut() {
        MainActivity main = openMy("driver");
        HandsetHardwareActivity handset = tap(main, R.id.phone, HandsetHardwareActivity.class);
        // The permission callback is called directly with a denial, as after a refused prompt. The
        // screen then shows a toast and leaves serialnumber empty.
        handset.onRequestPermissionsResult(200, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.showedToast("拒绝之后无法查看手机状态"));
        assertEquals("", text(handset, R.id.serialnumber));
    }

    @Test
    public void theFailureLogListsTheLoginAndIsCleared() {
        MainActivity main = openMy("bigdriver");
        CeShiRiZhiActivity log = tap(main, R.id.ceshi_rizhi, CeShiRiZhiActivity.class);
        RecyclerView rows = log.findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand so its rows exist as child views that texts
        // can read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        // Logging in wrote a success entry to this log, so the entry and the bigdriver account are
        // listed.
        assertTrue(texts(log).containsAll(java.util.Arrays.asList("接口名：登录成功", "账号：bigdriver")));

        tap(log.findViewById(R.id.header_right_text));
        // Clearing asks for confirmation first. After the positive button, the empty view shows,
        // the list hides and the deletelog preference is true.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(View.VISIBLE, log.findViewById(R.id.no_data).getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
        assertTrue(SPUtils.getBoolean(log, "deletelog"));
    }
}
