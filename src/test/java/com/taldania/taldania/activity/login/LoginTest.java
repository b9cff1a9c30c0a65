/*
 * Follows a first start from splash through login to the home tab, and checks the privacy notice
 * and the login form's checks. Where the notice is under test the flag is not stored first, so
 * opening login shows the notice dialog. fillLogin fills and submits the form, and results are
 * read from SPUtils and the backend's session lookup.
 */
package com.taldania.taldania.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.business.BusinessCarrierFragment;
import com.taldania.taldania.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash, the privacy notice, the login screen and its checks, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    @Test
    public void startLeadsThroughLoginToTheHomeTab() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = open(SplashActivity.class, launch);
        // Idling two seconds covers the splash delay before login starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginActivity login = next(splash, LoginActivity.class);

        // With no flag stored, the notice is the latest dialog, and agreeing stores the flag.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof LoginNoticeDialog && notice.isShowing());
        notice.findViewById(R.id.yes).performClick();
        assertTrue(SPUtils.getBoolean(login, "loginnNotice"));

        fillLogin(login, "carrier", "123456", true);
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        MainActivity main = next(login, MainActivity.class);

        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.framlayout);
        // The carrier lands on the business fragment in the framlayout container, and the stored
        // cookie maps to member U001 on the backend.
        assertTrue(shown instanceof BusinessCarrierFragment && shown.isVisible());
        assertEquals("carrier", SPUtils.getString(main, "type"));
        assertEquals("U001", Backend.sessionMember(SPUtils.getString(main, "Cookie")));
    }

    @Test
    public void theNoticeLinkOpensThePrivacyPageAndDecliningClosesLogin() {
        LoginActivity login = open(LoginActivity.class, null);
        Dialog notice = ShadowDialog.getLatestDialog();
        TextView text = notice.findViewById(R.id.text3);
        // The notice's first clickable span opens the privacy page.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertEquals(SinglePagerActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // Declining closes login and stores no flag.
        notice.findViewById(R.id.no).performClick();
        assertTrue(login.isFinishing());
        assertFalse(SPUtils.getBoolean(login, "loginnNotice"));
    }

    @Test
    public void eachLoginCheckShowsItsToastAndSendsNothing() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "loginnNotice", true);
        LoginActivity login = open(LoginActivity.class, null);
        // Each row gives account, password, privacy tick and expected toast; the privacy tick is
        // checked before the fields.
        String[][] cases = {
                {"carrier", "123456", "false", "请先勾选隐私权限"},
                {"", "123456", "true", "用户名不能为空哦"},
                {"carrier", "", "true", "密码不能为空哦!"},
        };
        for (String[] c : cases) {
            fillLogin(login, c[0], c[1], Boolean.parseBoolean(c[2]));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(c[3], ShadowToast.showedToast(c[3]));
        }
        // An empty cookie and no started activity show that no login request succeeded.
        assertEquals("", SPUtils.getString(login, "Cookie"));
        assertNull(shadowOf((Activity) login).getNextStartedActivity());
    }
}
