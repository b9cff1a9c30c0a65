/*
 * Covers sub-account management from the customer's My tab: the list, search, the long-press row
 * menu, detail, and the add and modify forms, then checks the changes through later logins. Each
 * test starts in openList, which waits for the first page of ten rows. Most tests then search down
 * to one account, so finding a row by nickname is unambiguous. The row helpers measure and lay out
 * the RecyclerView on every call, because only laid-out children can be found. Created, reset,
 * disabled and deleted accounts are then logged in with, to show the change reached the backend.
 */
package com.taldania.taldania.activity.my;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.login.LoginActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.taldania.taldania.utils.imageutil.SelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sub-accounts: the list and its row actions, detail, create, modify; what logging in as one allows. */
@RunWith(RobolectricTestRunner.class)
public class SubaccountTest extends MyTestBase {

    /** The customer's sub-account list, loaded. */
    private static SubaccountManagementActivity openList() {
        MainActivity main = openMy("customer");
        SubaccountManagementActivity list = tap(main, R.id.Subaccount, SubaccountManagementActivity.class);
        // Waiting for exactly ten rows means the first page has loaded and no further page has
        // been added yet.
        assertTrue(waitFor(() -> rows(list).getAdapter().getItemCount() == 10));
        return list;
    }

    /** Searches the list for this text, which finds the one account with this nickname. */
    private static void search(SubaccountManagementActivity list, String text, String nickname) {
        EditText search = list.findViewById(R.id.et_search);
        search.setText(text);
        // The query is sent the way the keyboard's search key sends it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits until the rows are exactly this one nickname. It times out if the search returns
        // any other row or more than one.
        assertTrue(waitFor(() -> nicknames(list).equals(Arrays.asList(nickname))));
    }

    private static RecyclerView rows(SubaccountManagementActivity list) {
        return list.findViewById(R.id.recyclerView);
    }

    /** The laid-out row showing this nickname. */
    private static View row(SubaccountManagementActivity list, String nickname) {
        RecyclerView rows = rows(list);
        // The exact 20000 px height lays out every loaded row at once. A RecyclerView only creates
        // children for the visible area, so a shorter height could leave the wanted row unbuilt.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 20000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (nickname.equals(((TextView) rows.getChildAt(i).findViewById(R.id.nickname)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        // The row is not among the laid-out children.
        throw new AssertionError("no row " + nickname);
    }

    private static List<String> nicknames(SubaccountManagementActivity list) {
        RecyclerView rows = rows(list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Nicknames come back in child order, which is display order after the layout above.
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.nickname)).getText().toString());
        }
        return names;
    }

    /** Long-presses the row and taps this entry of its menu. */
    private static void menu(SubaccountManagementActivity list, String nickname, int entry) {
        // A long press on the row's ll view opens the row menu; entry is an id inside that menu,
        // such as modify, reset or del.
        row(list, nickname).findViewById(R.id.ll).performLongClick();
        tap(ShadowDialog.getLatestDialog().findViewById(entry));
    }

    private static void fill(android.app.Activity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void aCreatedSubAccountWithItsPictureCanLogIn() throws Exception {
        SubaccountManagementActivity list = openList();
        SubaccountAddActivity add = tap(list, R.id.header_right_text, SubaccountAddActivity.class);
        // A new form starts with 仓库员 as its role.
        assertEquals("仓库员", ((TextView) add.findViewById(R.id.talent_type)).getText().toString());
        fill(add, R.id.name, "方圆");
        fill(add, R.id.phonenum, "13700000001");
        fill(add, R.id.pwd, "778899");
        fill(add, R.id.remark, "夜班 仓库");
        // The name and phone are copied into nick and account as they are typed, so filling two
        // fields fills four.
        assertEquals("方圆", ((EditText) add.findViewById(R.id.nick)).getText().toString());
        assertEquals("13700000001", ((EditText) add.findViewById(R.id.account)).getText().toString());
        // The role picker only opens as a SelectDialog once the role list has loaded, so the tap
        // is repeated inside waitFor until it does.
        assertTrue(waitFor(() -> {
            tap(add.findViewById(R.id.talent_type));
            return ShadowDialog.getLatestDialog() instanceof SelectDialog;
        }));
        pick("收货员");
        tap(add.findViewById(R.id.sex));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rlChooseFemale));
        // Choosing 相册 starts the image picker for a result. answerPicker replies with one
        // generated 40×40 PNG, as if the user had chosen it.
        tap(add.findViewById(R.id.pic));
        pick("相册");
        answerPicker(add, 1);
        tap(add.findViewById(R.id.sure));
        waitToast("添加成功");
        assertTrue(add.isFinishing());

        ((RefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        assertTrue(waitFor(() -> nicknames(list).contains("方圆")));
        SubAccountDetailActivity detail = tapRow(list, "方圆");
        assertTrue(waitFor(() -> texts(detail).containsAll(Arrays.asList("13700000001", "女", "收货员", "夜班 仓库"))));

        // Logging in with the phone number and password typed into the form shows the saved
        // account works.
        login("13700000001", "778899");
    }

    private static SubAccountDetailActivity tapRow(SubaccountManagementActivity list, String nickname) {
        tap(row(list, nickname).findViewById(R.id.ll));
        return next(list, SubAccountDetailActivity.class);
    }

    @Test
    public void theDetailShowsTheSubAccount() {
        SubaccountManagementActivity list = openList();
        search(list, "hd01", "仓库员小刘");
        SubAccountDetailActivity detail = tapRow(list, "仓库员小刘");
        assertTrue(waitFor(() -> texts(detail).containsAll(Arrays.asList(
                "仓库员小刘", "hd01", "刘洋", "13900000001", "仓库员", "华东电气仓储部"))));
    }

    @Test
    public void aModifiedSubAccountKeepsItsRole() {
        SubaccountManagementActivity list = openList();
        search(list, "hd02", "仓库员小黄");
        menu(list, "仓库员小黄", R.id.modify);
        SubaccountModifyActivity modify = next(list, SubaccountModifyActivity.class);
        EditText remark = modify.findViewById(R.id.remark);
        // A non-empty remark marks that the form has loaded the account, so edits are made only
        // after that.
        assertTrue(waitFor(() -> remark.getText().length() > 0));
        // the role list has come once the role picker opens
        assertTrue(waitFor(() -> {
            tap(modify.findViewById(R.id.talent_type));
            return ShadowDialog.getLatestDialog() instanceof SelectDialog;
        }));
        // The picker is closed without a choice, so the role stays as loaded; the detail check
        // below confirms it is still 仓库员.
        ShadowDialog.getLatestDialog().dismiss();
        remark.setText("调往杭州仓");
        fill(modify, R.id.adrr, "杭州市 滨江区");
        tap(modify.findViewById(R.id.sure));
        waitToast("修改成功");

        SubAccountDetailActivity detail = tapRow(list, "仓库员小黄");
        assertTrue(waitFor(() -> texts(detail).containsAll(Arrays.asList("调往杭州仓", "杭州市 滨江区", "仓库员"))));
    }

    @Test
    public void aDisabledSubAccountCannotLogInAndAResetPasswordIsTheNewOne() {
        SubaccountManagementActivity list = openList();
        search(list, "hd03", "收货员小林");
        // The switch shows start while the account is enabled. After the tap the row is looked up
        // again instead of reusing the old view.
        ImageView state = row(list, "收货员小林").findViewById(R.id.start);
        assertEquals(R.mipmap.start, shadowOf(state.getDrawable()).getCreatedFromResId());
        tap(state);
        assertTrue(waitFor(() -> shadowOf(((ImageView) row(list, "收货员小林").findViewById(R.id.start)).getDrawable())
                .getCreatedFromResId() == R.mipmap.stop));

        search(list, "hd04", "收货员小何");
        menu(list, "收货员小何", R.id.reset);
        Dialog reset = ShadowDialog.getLatestDialog();
        // The reset dialog offers 111111; confirming it unchanged makes that the new password.
        assertEquals("111111", ((EditText) reset.findViewById(R.id.edit_content)).getText().toString());
        tap(reset.findViewById(R.id.dialog_confirm));
        waitToast("重置密码成功");

        // The disabled account is refused with its usual password, while the reset account logs in
        // with 111111.
        LoginActivity login = open(LoginActivity.class, null);
        fillLogin(login, "hd03", "123456", true);
        waitToast("账号已被禁用");
        login("hd04", "111111");
    }

    @Test
    public void aDeletedSubAccountLeavesTheList() {
        SubaccountManagementActivity list = openList();
        search(list, "hd05", "仓库员小高");
        menu(list, "仓库员小高", R.id.del);
        waitToast("删除成功");
        // The search showed only this account, so deleting it leaves zero rows.
        assertTrue(waitFor(() -> rows(list).getAdapter().getItemCount() == 0));
        LoginActivity login = open(LoginActivity.class, null);
        fillLogin(login, "hd05", "123456", true);
        // The deleted account now fails like unknown credentials.
        waitToast("账号或密码错误");
    }

    @Test
    public void searchFiltersAndAReloadAfterLoadingMoreReplacesTheRows() {
        SubaccountManagementActivity list = openList();
        RecyclerView rows = rows(list);
        // A 300 px viewport lets the large scroll reach the end and load a second page, giving
        // more than ten rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 300);
        rows.scrollBy(0, 100000);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 10));
        // Scrolls back so 仓库员小梁 is near the top; its switch tap reloads the list, and exactly ten
        // rows means the first page replaced the loaded rows rather than being added to them.
        rows.scrollToPosition(0);
        tap(row(list, "仓库员小梁").findViewById(R.id.start));
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 10));

        // 林峰 is the person's name, not the account or nickname, and it still finds 收货员小林.
        search(list, "林峰", "收货员小林");
    }

    @Test
    public void eachFormCheckShowsItsToastAndATakenAccountIsRefused() {
        SubaccountManagementActivity list = openList();
        SubaccountAddActivity add = tap(list, R.id.header_right_text, SubaccountAddActivity.class);
        // Each case is name, account, password, phone, email and the expected toast. Each case
        // fills one more field than the one before, so the checks come in form order, and a full
        // form with the taken account hd01 comes last.
        String[][] cases = {
                {"", "", "", "", "", "昵称不能为空"},
                {"周明", "", "", "", "", "账号不能为空"},
                {"周明", "zhou", "", "", "", "密码不能为空"},
                {"周明", "zhou", "123456", "", "", "联系方式不能为空"},
                {"周明", "zhou", "123456", "139", "", "手机号不规范"},
                {"周明", "zhou", "123456", "13700000002", "zhou@", "邮箱不规范"},
                {"周明", "hd01", "123456", "13700000002", "", "账号已存在"},
        };
        for (String[] c : cases) {
            fill(add, R.id.name, c[0]);
            // The phone is filled before the account because typing the phone copies it into
            // account. Writing account afterwards keeps the case's value.
            fill(add, R.id.phonenum, c[3]);
            fill(add, R.id.account, c[1]);
            fill(add, R.id.pwd, c[2]);
            fill(add, R.id.email, c[4]);
            tap(add.findViewById(R.id.sure));
            waitToast(c[5]);
        }
        // No case saved, so the form is still open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void theStateSwitchOfANewSubAccountTurnsItOffAtTheFirstTap() {
        SubaccountManagementActivity list = openList();
        SubaccountAddActivity add = tap(list, R.id.header_right_text, SubaccountAddActivity.class);
        ImageView state = add.findViewById(R.id.state);
        // A new account's switch starts on, so one tap turns it off. Saving then creates a
        // disabled account that login refuses.
        tap(state);
        assertEquals(R.mipmap.stop, shadowOf(state.getDrawable()).getCreatedFromResId());
        fill(add, R.id.name, "停用测试");
        fill(add, R.id.phonenum, "13700000003");
        fill(add, R.id.pwd, "123456");
        tap(add.findViewById(R.id.sure));
        waitToast("添加成功");
        LoginActivity login = open(LoginActivity.class, null);
        fillLogin(login, "13700000003", "123456", true);
        waitToast("账号已被禁用");
    }
}
