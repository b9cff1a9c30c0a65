/*
 * Each test logs in a seeded account, opens one account screen from the My tab and drives it. It
 * then checks the screen, the backend's stored rows or the saved preferences. Password and phone
 * changes are checked end to end: the changed password must be the one the next login accepts, and
 * the code stored for a number binds it. Input checks run as tables of inputs and expected toasts
 * on one screen instance, which must stay open through every case. Personal data, feedback and the
 * home page's picture grid, with its picker and preview, are covered as well.
 */
package com.taldania.taldania.activity.my;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.login.LoginActivity;
import com.taldania.taldania.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import backend.Backend;
import backend.StoreRows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account entries of the My tab: login log, password, bound phone, personal data, feedback. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends MyTestBase {

    @Test
    public void theLoginLogListsThisLoginWithItsDevice() {
        // The test expects the log row's device name to be the Bluetooth adapter's name, so the
        // name is set before the login that writes the row.
        BluetoothAdapter.getDefaultAdapter().setName("老王的手机");
        MainActivity main = openMy("cartdriver");
        AccountDiaryActivity diary = tap(main, R.id.diary, AccountDiaryActivity.class);
        RecyclerView list = diary.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        // A RecyclerView creates no child views until it is laid out, so getChildAt(0) needs this
        // fixed box first.
        list.layout(0, 0, 1000, 1000);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Only a prefix is compared, so the date may be followed by a time.
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.login_date)).getText().toString().startsWith(today));
        assertEquals("老王的手机", ((TextView) list.getChildAt(0).findViewById(R.id.sbmc)).getText().toString());
    }

    @Test
    public void aChangedPasswordIsTheOneTheNextLoginNeeds() {
        MainActivity main = openMy("franchiser");
        MySetingActivity seting = tap(main, R.id.seting, MySetingActivity.class);
        PasswordModificationActivity password = tap(seting, R.id.pswmodify, PasswordModificationActivity.class);
        fillPassword(password, "123456", "654321", "654321");
        waitToast("密码修改成功！请重新登录");
        next(password, LoginActivity.class);
        // After a successful change the saved cookie is emptied, so the old session is not sent
        // with later requests.
        assertEquals("", SPUtils.getString(password, "Cookie"));

        LoginActivity login = open(LoginActivity.class, null);
        fillLogin(login, "franchiser", "123456", true);
        // The old password is refused after the change.
        waitToast("账号或密码错误");
        login("franchiser", "654321");
    }

    @Test
    public void eachPasswordCheckShowsItsToast() {
        MainActivity main = openMy("area");
        MySetingActivity seting = tap(main, R.id.seting, MySetingActivity.class);
        PasswordModificationActivity password = tap(seting, R.id.pswmodify, PasswordModificationActivity.class);
        // Each case holds the old, new and confirm values and then the expected toast. A case
        // reaches its own check only when the fields before it pass. For example, the mismatch
        // case fills all three fields so that no emptiness check fires first.
        String[][] cases = {
                {"", "1", "1", "原密码不能为空"},
                {"123456", "", "1", "新密码不能为空"},
                {"123456", "1", "", "确认密码不能为空"},
                {"123456", "1", "2", "输入的两次新密码不一样"},
                {"111111", "1", "1", "原密码错误"},
        };
        for (String[] c : cases) {
            fillPassword(password, c[0], c[1], c[2]);
            waitToast(c[3]);
        }
        // No failed attempt finishes the screen, and the login below shows the original password
        // still works.
        assertFalse(password.isFinishing());
        login("area", "123456");
    }

    /**
     * All three fields are set on every call, so no value from an earlier case carries over.
     */
    private static void fillPassword(PasswordModificationActivity screen, String old, String nw, String again) {
        ((EditText) screen.findViewById(R.id.oldpsw)).setText(old);
        ((EditText) screen.findViewById(R.id.newpsw)).setText(nw);
        ((EditText) screen.findViewById(R.id.surenewPsw)).setText(again);
        tap(screen.findViewById(R.id.surePsw));
    }

    @Test
    public void theCodeSentByTextBindsTheNewPhone() {
        MainActivity main = openMy("agent");
        MySetingActivity seting = tap(main, R.id.seting, MySetingActivity.class);
        PhoneModificationActivity phone = tap(seting, R.id.phonemodify, PhoneModificationActivity.class);
        assertEquals("当前绑定的手机号：13800000005", ((TextView) phone.findViewById(R.id.tv)).getText().toString());
        ((EditText) phone.findViewById(R.id.phoneNumber)).setText("13912345678");
        tap(phone.findViewById(R.id.getCode));
        // The code is read from the store rather than the screen. The getCode button then shows
        // its resend countdown.
        assertTrue(waitFor(() -> sms("13912345678") != null));
        assertTrue(((TextView) phone.findViewById(R.id.getCode)).getText().toString().endsWith("秒后重发"));

        ((EditText) phone.findViewById(R.id.phoneCode)).setText(sms("13912345678"));
        tap(phone.findViewById(R.id.save));
        waitToast("修改成功");
        // The screen closes on success. A fresh screen opened from the settings then shows the new
        // number.
        assertTrue(phone.isFinishing());

        PhoneModificationActivity again = tap(seting, R.id.phonemodify, PhoneModificationActivity.class);
        assertEquals("当前绑定的手机号：13912345678", ((TextView) again.findViewById(R.id.tv)).getText().toString());
    }

    /** The code the phone was last sent, or null. */
    private static String sms(String phone) {
        JsonArray sent = StoreRows.where("smsCodes", "phone", phone);
        // Takes the last matching row, or null when no code was stored for that number.
        return sent.size() == 0 ? null : sent.get(sent.size() - 1).getAsJsonObject().get("code").getAsString();
    }

    @Test
    public void eachPhoneCheckShowsItsToastAndAWrongCodeBindsNothing() {
        MainActivity main = openMy("customer_sub");
        MySetingActivity seting = tap(main, R.id.seting, MySetingActivity.class);
        PhoneModificationActivity phone = tap(seting, R.id.phonemodify, PhoneModificationActivity.class);
        String[][] cases = {{"", "1", "请输入新手机号码"}, {"23912345678", "1", "请输入正确的手机号码"},
                {"13912345670", "", "请输入验证码"}, {"13912345670", "000000", "验证码错误"}};
        for (String[] c : cases) {
            ((EditText) phone.findViewById(R.id.phoneNumber)).setText(c[0]);
            ((EditText) phone.findViewById(R.id.phoneCode)).setText(c[1]);
            tap(phone.findViewById(R.id.save));
            waitToast(c[2]);
        }
        assertFalse(phone.isFinishing());
        // The saved phone preference is still the seeded number, so the wrong code bound nothing.
        assertEquals("13800000007", SPUtils.getString(phone, "phone"));
    }

    @Test
    public void personalDataShowsTheAccountAndSavesNicknameAndAvatar() throws Exception {
        MainActivity main = openMy("center");
        PersonalDataActivity data = tap(main, R.id.personaldata, PersonalDataActivity.class);
        TextView nickname = data.findViewById(R.id.nickname);
        assertTrue(waitFor(() -> "乐清中心".equals(nickname.getText().toString())));
        // The other fields are checked only after the nickname shows that the data has loaded.
        assertTrue(texts(data).containsAll(Arrays.asList("孙丽", "center", "13800000009", "乐清物流中心")));

        tap(nickname);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_content)).setText("乐清中心调度");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        assertTrue(waitFor(() -> "乐清中心调度".equals(nickname.getText().toString())));
        // A confirmed nickname updates both the view and the saved preference.
        assertEquals("乐清中心调度", SPUtils.getString(data, "user_nickname"));

        tap(data.findViewById(R.id.pic));
        pick("相册");
        answerPicker(data, 1);
        // The avatar URL must lie under the upload path, which is the base URL with "app-main/"
        // replaced by "files/upload/".
        assertTrue(waitFor(() -> SPUtils.getString(data, "header_img").startsWith(Backend.baseUrl().replace("app-main/", "files/upload/"))));
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        MainActivity main = openMy("center");
        PersonalDataActivity data = tap(main, R.id.personaldata, PersonalDataActivity.class);
        TextView nickname = data.findViewById(R.id.nickname);
        assertTrue(waitFor(() -> nickname.getText().length() > 0));
        tap(nickname);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_content)).setText("");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        // The toast is checked at once with no wait, because it is shown on the click itself.
        assertTrue(ShadowToast.showedToast("不能为空哦！"));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsNot() {
        MainActivity main = openMy("customer");
        SuggestionFeedbackActivity feedback = tap(main, R.id.proposal, SuggestionFeedbackActivity.class);
        tap(feedback.findViewById(R.id.Submit));
        assertTrue(ShadowToast.showedToast("建议内容不能为空"));
        ((EditText) feedback.findViewById(R.id.text)).setText("希望增加夜间模式 & 批量签收");
        tap(feedback.findViewById(R.id.Submit));
        waitToast("成功");
        // U006 is the member the test expects for this account.
        JsonArray stored = StoreRows.where("feedbacks", "member_id", "U006");
        assertEquals("希望增加夜间模式 & 批量签收", stored.get(0).getAsJsonObject().get("feedback_content").getAsString());
    }

    @Test
    public void thePersonalHomePageShowsItsPictureAndPicksMoreThenDropsOne() throws Exception {
        login("carrier", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class)
                .putExtra("DataImg", Backend.baseUrl() + "files/none.png");
        PersonalHomePageActivity home = open(PersonalHomePageActivity.class, intent);
        assertTrue(texts(home).contains("个人主页"));
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        tap(grid.getChildAt(0));
        pick("相册");
        answerPicker(home, 2);
        // Picking two pictures brings the adapter to three items.
        assertEquals(3, grid.getAdapter().getItemCount());

        grid.measure(0, 0);
        // The grid is laid out again because its items changed, and getChildAt sees only laid-out
        // children.
        grid.layout(0, 0, 1000, 1000);
        tap(grid.getChildAt(1));
        // The preview is started for a result. The test opens it from that intent and passes its
        // result back by hand below.
        Intent previewIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        ImagePreviewDelActivity preview = open(ImagePreviewDelActivity.class, previewIntent);
        assertTrue(texts(preview).contains("2/2"));
        // The loop over texts sets the order: delete first, then back, so the deletion is in the
        // preview's result.
        for (String text : new String[]{"删除", "返回"}) {
            for (Button button : buttons(preview)) {
                if (button.getText().toString().equals(text)) {
                    button.performClick();
                }
            }
        }
        shadowOf(home).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        // Dropping one picture in the preview takes the grid from three items to two.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    private static List<Button> buttons(Activity activity) {
        List<Button> buttons = new ArrayList<>();
        // Takes the parent of the first Button found in the window and collects every Button among
        // its children. This relies on all of the preview's buttons sharing that parent.
        ViewGroup bar = (ViewGroup) find(activity.getWindow().getDecorView(), Button.class).getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof Button) {
                buttons.add((Button) bar.getChildAt(i));
            }
        }
        return buttons;
    }
}
