/*
 * Covers entry into the app: splash routing for a saved login, the privacy page, remembered
 * accounts, the first-login GPS agreement, the update download, the password reset by SMS code and
 * logging a PC in by scanning its code. loginScreen opens login with the notice flag already
 * stored, and submit fills and sends the form. reached waits for whatever screen starts next and
 * takes it. Backend effects are read straight from its tables through StoreRows; local ones come
 * from SPUtils and the app's databases.
 */
package com.taldania.taldania.activity.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.jwsd.libzxing.CaptureActivity;
import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.map.MarkerActivity;
import com.taldania.taldania.bean.DBImgManager;
import com.taldania.taldania.bean.dlxxsjk.DBDlInfoManager;
import com.taldania.taldania.bean.dlxxsjk.DlInfoBean;
import com.taldania.taldania.download.UpdateIntentService;
import com.taldania.taldania.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import backend.StoreRows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account entry: splash routing, the privacy page, remembered accounts, first login, update, forgotten password, PC login. */
@RunWith(RobolectricTestRunner.class)
public class AccountEntryTest extends AppTestBase {

    static LoginActivity loginScreen() {
        // Storing the notice flag first means the dialog and popup lookups below meet only what
        // each test triggers.
        SPUtils.put(app(), "loginnNotice", true);
        return open(LoginActivity.class, null);
    }

    /** Fills the login screen (privacy ticked, remember-me as given) and taps login. */
    static LoginActivity submit(String account, String password, boolean remember) {
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.login_username)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.login_checkbox)).setChecked(remember);
        ((CheckBox) login.findViewById(R.id.privacy_authority_check)).setChecked(true);
        // The login tap sends a request, so callers wait before checking its results.
        login.findViewById(R.id.login_submit).performClick();
        return login;
    }

    /** Waits until the screen has started another, which must be of the given type. */
    static <T extends Activity> T reached(Activity from, Class<T> type) {
        // Any started activity ends the wait; next then fails if that activity is not of the given
        // type.
        assertTrue(waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        return next(from, type);
    }

    static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aSavedLoginStartsOnTheMainScreen() {
        login("carrier", "123456");
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashActivity splash = open(SplashActivity.class, launch);
        // login stores a session, and idling two seconds covers the splash delay before it routes
        // to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(splash, MainActivity.class);
    }

    @Test
    public void thePrivacyLinkShowsTheStandInsPage() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.privacy_authority).performClick();
        SinglePagerActivity page = next(login, SinglePagerActivity.class);
        assertTrue(waitFor(() -> String.join("\n", texts(page)).contains("未经您同意，我们不会向第三方提供您的个人信息")));
    }

    @Test
    public void rememberedAccountsFillTheLoginScreen() {
        for (String account : new String[]{"carrier", "customer"}) {
            LoginActivity login = submit(account, "123456", true);
            // The wait needs both the stored name and a started screen, so the second login begins
            // only after the first has finished.
            assertTrue(waitFor(() -> account.equals(SPUtils.getString(app(), "loginnametip"))
                    && shadowOf(login).peekNextStartedActivity() != null));
        }
        List<DlInfoBean> log = new DBDlInfoManager(app()).queryDlInfoList();
        // Entry 1 of the login log is the customer's success, with the account kept in the
        // failed-text field.
        assertEquals("登录成功", log.get(1).getJkname());
        assertEquals("customer", log.get(1).getFailedText());

        // A fresh login screen restores the last remembered account, its password and the ticked
        // remember box.
        LoginActivity login = loginScreen();
        assertEquals("customer", text(login, R.id.login_username));
        assertEquals("123456", text(login, R.id.login_password));
        assertTrue(((CheckBox) login.findViewById(R.id.login_checkbox)).isChecked());

        login.findViewById(R.id.backdown).performClick();
        ListView accounts = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals(2, accounts.getCount());
        // Position 1 holds the carrier, so the latest login is listed first.
        accounts.performItemClick(null, 1, 1);
        assertEquals("carrier", text(login, R.id.login_username));
        assertEquals("123456", text(login, R.id.login_password));

        login.findViewById(R.id.backdown).performClick();
        accounts = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        ((ViewGroup) accounts.getAdapter().getView(0, null, accounts)).getChildAt(2).performClick();
        assertEquals(1, new DBImgManager(app()).queryImgList().size());
        assertEquals("carrier", new DBImgManager(app()).queryImgList().get(0).getAccount());
    }

    @Test
    public void aWrongPasswordSavesNothing() {
        // A rejected password shows the toast and saves neither an account row nor a remembered
        // name.
        LoginActivity login = submit("carrier", "000000", true);
        assertTrue(waitFor(() -> ShadowToast.showedToast("账号或密码错误")));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(new DBImgManager(app()).queryImgList().isEmpty());
        assertEquals("", SPUtils.getString(app(), "loginnametip"));
    }

    @Test
    public void aCarriersFirstLoginAsksForTheGpsAgreementOnce() {
        // The address map asks for location as it opens; the carrier has allowed it.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LoginActivity login = submit("newcarrier", "123456", false);
        // The wait requires the dialog to have a sure button, not just any dialog.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sure) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        reached(login, MarkerActivity.class);
        // Accepting sets the member's userFirstLogin to 0 on the backend, which is why the second
        // login skips the dialog.
        assertEquals("0", StoreRows.row("members", "user_account", "newcarrier").get("userFirstLogin").getAsString());

        // The agreement is kept: the next login goes straight to the address map.
        reached(submit("newcarrier", "123456", false), MarkerActivity.class);
    }

    @Test
    public void anOutdatedAppDownloadsTheNewVersion() throws Exception {
        // With the installed versionCode at 0, the version the backend offers is newer, so login
        // shows the update dialog.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 0;
        LoginActivity login = loginScreen();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog update = ShadowDialog.getLatestDialog();
        // tv_update shown and ll_update hidden is the dialog's state before any download starts.
        assertTrue(update.findViewById(R.id.tv_update).isShown());
        assertFalse(update.findViewById(R.id.ll_update).isShown());
        update.findViewById(R.id.dialog_confirm_sure).performClick();

        Intent download = shadowOf(login).getNextStartedService();
        assertEquals(UpdateIntentService.class.getName(), download.getComponent().getClassName());
        // Confirming only queues the service intent; the test runs the service itself through
        // buildService and startCommand.
        Robolectric.buildService(UpdateIntentService.class, download).create().startCommand(0, 1);
        assertTrue(waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null));
        // The service then starts an activity whose data is the saved file's path; the file holds
        // exactly the body the backend served.
        File apk = new File(shadowOf(app()).getNextStartedActivity().getData().getPath());
        assertEquals("DLX 1.0 update package (placeholder served by the backend stand-in)\n",
                new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theLatestVersionIsNotOffered() {
        loginScreen();
        assertTrue(waitFor(() -> ShadowToast.showedToast("已是最新版本")));
        // At the current version a toast says so and no dialog is created.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSentCode() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.forgetpassword).performClick();
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        ((EditText) forget.findViewById(R.id.phoneNumber)).setText("driver");
        forget.findViewById(R.id.getCode).performClick();
        assertTrue(waitFor(() -> ShadowToast.showedToast("发送成功!")));

        String code = StoreRows.row("smsCodes", "account", "driver").get("code").getAsString();
        ((EditText) forget.findViewById(R.id.phoneCode)).setText(code);
        ((EditText) forget.findViewById(R.id.newPsw)).setText("654321");
        ((EditText) forget.findViewById(R.id.againPsw)).setText("654321");
        forget.findViewById(R.id.savePsw).performClick();
        // Saving returns to login with the success toast; the later login with the new password
        // proves the change.
        reached(forget, LoginActivity.class);
        assertTrue(ShadowToast.showedToast("密码修改成功！请重新登录"));

        login("driver", "654321");
    }

    @Test
    public void eachForgetPasswordCheckShowsItsToast() {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, null);
        // Each row gives account, code, new password, confirm password and the expected toast; in
        // each row one field is blank or mismatched, so the rows follow the order of the checks.
        String[][] cases = {
                {"", "1", "a", "a", "账号不能为空"},
                {"driver", "", "a", "a", "验证码不能为空"},
                {"driver", "1", "", "a", "新密码不能为空！"},
                {"driver", "1", "a", "", "确认密码不能为空！"},
                {"driver", "1", "a", "b", "新密码和确认密码不一致！"},
        };
        int[] fields = {R.id.phoneNumber, R.id.phoneCode, R.id.newPsw, R.id.againPsw};
        for (String[] c : cases) {
            for (int i = 0; i < fields.length; i++) {
                ((EditText) forget.findViewById(fields[i])).setText(c[i]);
            }
            forget.findViewById(R.id.savePsw).performClick();
            // idle lets the click's queued work run before the toast is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(c[4], ShadowToast.showedToast(c[4]));
        }
        ((EditText) forget.findViewById(R.id.phoneNumber)).setText("");
        forget.findViewById(R.id.getCode).performClick();
        // The code button checks for an empty account too, with the same toast.
        assertTrue(ShadowToast.showedToast("账号不能为空"));
    }

    @Test
    public void aWrongCodeOrUnknownAccountChangesNoPassword() {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, null);
        ((EditText) forget.findViewById(R.id.phoneNumber)).setText("nobody");
        forget.findViewById(R.id.getCode).performClick();
        // An unknown account gets its own toast, and no code is sent.
        assertTrue(waitFor(() -> ShadowToast.showedToast("账号不存在")));

        ((EditText) forget.findViewById(R.id.phoneNumber)).setText("bigdriver");
        forget.findViewById(R.id.getCode).performClick();
        assertTrue(waitFor(() -> ShadowToast.showedToast("发送成功!")));
        String code = StoreRows.row("smsCodes", "account", "bigdriver").get("code").getAsString();
        ((EditText) forget.findViewById(R.id.phoneCode)).setText(code.equals("111111") ? "222222" : "111111");
        ((EditText) forget.findViewById(R.id.newPsw)).setText("654321");
        ((EditText) forget.findViewById(R.id.againPsw)).setText("654321");
        forget.findViewById(R.id.savePsw).performClick();
        assertTrue(waitFor(() -> ShadowToast.showedToast("验证码错误")));
        // The stored password keeps its old value, and the screen stays open.
        assertEquals("123456", StoreRows.row("members", "user_account", "bigdriver").get("password").getAsString());
        assertFalse(forget.isFinishing());
    }

    @Test
    public void scanningThePcsCodeLogsThePcIn() {
        // Granting the camera permission lets the scanner open without a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = login("carrier", "123456");
        main.findViewById(R.id.header_right).performClick();
        ((ListView) shadowOf(app()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);

        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        // A second queued intent is removed so that next later reaches the PC login screen.
        shadowOf(main).getNextStartedActivity();
        CaptureActivity capture = open(CaptureActivity.class, scan.intent);
        // In the content root's form, child 1 is the text field and child 2 the submit button, so
        // a code can be entered without a camera.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("\uFEFFuuid=5f0c2a9e-pc");
        form.getChildAt(2).performClick();
        shadowOf(main).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());

        PCLoginActivity pc = next(main, PCLoginActivity.class);
        pc.findViewById(R.id.confirm_login).performClick();
        assertTrue(waitFor(pc::isFinishing));
        assertTrue(ShadowToast.showedToast("PC端登录成功"));
        // The row ties that uuid to U001, the member the carrier logged in as.
        assertEquals("U001", StoreRows.row("pcLogins", "uuid", "5f0c2a9e-pc").get("member_id").getAsString());
    }

    @Test
    public void aCodeWithoutUuidLogsNoPcIn() {
        login("carrier", "123456");
        // An empty UUID extra gives the invalid-code toast, writes no row and leaves the screen
        // open.
        PCLoginActivity pc = open(PCLoginActivity.class, new Intent(app(), PCLoginActivity.class).putExtra("UUID", ""));
        pc.findViewById(R.id.confirm_login).performClick();
        assertTrue(waitFor(() -> ShadowToast.showedToast("二维码无效，请重新扫描")));
        assertFalse(pc.isFinishing());
        assertNull(StoreRows.row("pcLogins", "uuid", ""));
    }
}
