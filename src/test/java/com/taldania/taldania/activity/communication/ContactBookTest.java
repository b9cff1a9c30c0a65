/*
 * Exercises the main screen's contact book tab against a backend that is reset before each test.
 * It covers the list with its letter bands, the detail and long-press dialogs, adding and editing,
 * the side index, search with its debounce, an empty book and an expired session. Screens opened
 * by taps are found by scanning the started-activity queue with started and opened, which pass
 * over unrelated intents. Changes made on the add and edit screens reach the list only after
 * comeBack replays the main screen's return lifecycle. Rows are read from the RecyclerView's
 * attached children, so a tall screen qualifier keeps every row laid out.
 */
package com.taldania.taldania.activity.communication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.login.LoginActivity;
import com.taldania.taldania.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contact book tab: list by pinyin, detail, edit, delete, add, search. A tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ContactBookTest extends AppTestBase {

    /** Each test starts from the seed data. */
    @Before
    public void freshBackend() throws Exception {
        startBackend();
    }

    /** Whether the screen has started one of this type (other intents, such as permission requests, are passed over). */
    public static boolean started(Activity from, Class<?> type) {
        // The loop peeks first and removes an intent only when it does not match, so the matching
        // intent stays queued for next to take.
        for (Intent intent; (intent = shadowOf(from).peekNextStartedActivity()) != null; shadowOf(from).getNextStartedActivity()) {
            // Intents without a component are skipped, and matching is by full class name.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return true;
            }
        }
        return false;
    }

    /** The screen of this type that the user's action on {@code from} opened. */
    public static <T extends Activity> T opened(Activity from, Class<T> type) {
        // started leaves the match at the head of the queue, so next finds that very intent.
        assertTrue(later(() -> started(from, type)));
        return next(from, type);
    }

    /** The names the list shows, top to bottom. */
    static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child is cast to TextView, and only attached children count, so rows scrolled
            // off a short screen are missing.
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    static View row(RecyclerView list, String name) {
        // An absent name gives indexOf -1, and getChildAt then returns null.
        return list.getChildAt(rows(list).indexOf(name));
    }

    /** The user leaves the screen for another and comes back to it. */
    public static void comeBack(ActivityController<?> screen) {
        // The full pause-stop-restart-start-resume chain fires the callbacks of a real return from
        // another screen, so work done on restart or resume runs.
        screen.pause().stop().restart().start().resume();
    }

    static RecyclerView contactTab(MainActivity main, int count) {
        // The tab is opened through its bottom-bar entry; the wait needs the list to exist and
        // hold exactly count children, such as 7 for the carrier's seed book.
        main.findViewById(R.id.ll_communication).performClick();
        assertTrue(later(() -> main.findViewById(R.id.rv_main) != null
                && ((RecyclerView) main.findViewById(R.id.rv_main)).getChildCount() == count));
        return main.findViewById(R.id.rv_main);
    }

    /** A view of the dialog shown last, null when there is none or it lacks the view. */
    static TextView dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts, so one dismissed earlier yields null instead
        // of stale text.
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
    }

    @Test
    public void theBookIsSortedByPinyinWithLetterBandsDetailAndDelete() {
        MainActivity main = login("carrier", "123456");
        RecyclerView list = contactTab(main, 7);
        // The order runs by pinyin initial (A, D, S, Y, Y, Z), and the name that starts with a
        // digit comes last.
        assertEquals(Arrays.asList("安能物流", "德邦物流", "顺丰速运", "圆通速递", "韵达快递", "中通快递", "8号仓库"), rows(list));

        // a letter band heads each group
        List<String> headers = new ArrayList<>();
        // Only the String overload of drawText is recorded; the band letters arrive through it,
        // one per group, in drawing order.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                headers.add(text);
            }
        });
        assertEquals(Arrays.asList("A", "D", "S", "Y", "Z", "#"), headers);

        // a tap shows the contact in the bottom dialog
        row(list, "顺丰速运").performClick();
        assertTrue(later(() -> dialogText(R.id.company) != null));
        assertEquals("顺丰速运", dialogText(R.id.company).getText().toString());
        assertEquals("王经理", dialogText(R.id.name).getText().toString());
        assertEquals("13900000001", dialogText(R.id.phone).getText().toString());
        // Address, card number and remark carry label prefixes, while name and phone do not.
        assertEquals("地址：浙江省温州市鹿城区车站大道1号", dialogText(R.id.adrr).getText().toString());
        assertEquals("卡号：6222000011112222", dialogText(R.id.Cardnumber).getText().toString());
        assertEquals("备注：月结客户", dialogText(R.id.contart).getText().toString());
        // dialogText reads the latest dialog, so this one is dismissed before the long-press
        // dialog is looked up.
        ShadowDialog.getLatestDialog().dismiss();

        // a long press offers delete; the list then lacks the contact
        row(list, "德邦物流").performLongClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.del).performClick();
        assertTrue(later(() -> list.getChildCount() == 6));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!rows(list).contains("德邦物流"));
    }

    /** On a screen that shows four rows, the side index scrolls the list to the touched letter. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void theSideIndexScrollsToTheTouchedLetter() {
        MainActivity main = login("carrier", "123456");
        RecyclerView list = contactTab(main, 4);
        View index = main.findViewById(R.id.iv_main);
        // Splitting the index's height into 27 equal slots, 18.5/27 lands in the middle of slot 18
        // (A = 0), which is S, the letter the test expects.
        float y = index.getHeight() * 18.5f / 27;
        // A down touch alone shows the overlay letter and scrolls the list; x = 5 just keeps the
        // touch inside the strip.
        index.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        TextView letter = main.findViewById(R.id.tv_index);
        assertTrue(letter.isShown());
        assertEquals("S", letter.getText().toString());
        // Only four rows fit on this screen, so the first attached row shows where the list jumped
        // to.
        assertTrue(later(() -> rows(list).get(0).equals("顺丰速运")));
        // Lifting the finger hides the overlay letter again.
        index.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, y, 0));
        assertTrue(!letter.isShown());
    }

    @Test
    public void addFromTheHeaderAndTheQuickMenuAndEditShowInTheList() {
        // The controller is kept, not just the activity, so comeBack can drive its lifecycle.
        ActivityController<MainActivity> screen = loginMain("carrier", "123456");
        MainActivity main = screen.get();
        RecyclerView list = contactTab(main, 7);

        main.findViewById(R.id.header_right).performClick();
        CommunicationAddActivity add = opened(main, CommunicationAddActivity.class);
        assertEquals("新增通讯录", ((TextView) add.findViewById(R.id.header_text)).getText().toString());
        ((EditText) add.findViewById(R.id.et_name)).setText("百世快运");
        ((EditText) add.findViewById(R.id.et_contact_man)).setText("孙经理");
        ((EditText) add.findViewById(R.id.et_contact_way)).setText("13900000009");
        add.findViewById(R.id.save).performClick();
        assertTrue(later(add::isFinishing));
        comeBack(screen);
        assertTrue(later(() -> list.getChildCount() == 8));
        // The new company sorts second, after the A entry, since its pinyin starts with B.
        assertEquals("百世快运", rows(list).get(1));

        // long press → edit: the form holds the contact, the change shows in the list
        row(list, "中通快递").performLongClick();
        // The same long-press dialog that offers delete also offers edit, through view deit.
        ShadowDialog.getLatestDialog().findViewById(R.id.deit).performClick();
        CommunicationEditActivity edit = opened(main, CommunicationEditActivity.class);
        EditText contactMan = edit.findViewById(R.id.et_contact_man);
        // The edit form fills after its own load, hence the wait for the contact name.
        assertTrue(later(() -> contactMan.getText().toString().equals("张三")));
        assertEquals("编辑通讯录", ((TextView) edit.findViewById(R.id.header_text)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("中通快运");
        edit.findViewById(R.id.save).performClick();
        assertTrue(later(edit::isFinishing));
        comeBack(screen);
        assertTrue(later(() -> rows(list).contains("中通快运")));
        // The rename happens in place, so the count stays 8.
        assertEquals(8, list.getChildCount());

        // the quick menu of the home tab opens the same add screen
        main.findViewById(R.id.ll_business).performClick();
        // On the home tab, the header button opens a popup list whose item 3 is the contact book
        // entry.
        main.findViewById(R.id.header_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView();
        assertEquals("通讯录", items.getAdapter().getItem(3));
        // performItemClick with a null view still passes position 3 and id 3 to the listener.
        items.performItemClick(null, 3, 3);
        opened(main, CommunicationAddActivity.class);
    }

    @Test
    public void searchFindsByPinyinInitialsAndNameAndOpensTheDetail() {
        MainActivity main = login("carrier", "123456");
        contactTab(main, 7);
        main.findViewById(R.id.bt_search).performClick();
        SearchActivity search = opened(main, SearchActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        RecyclerView found = search.findViewById(R.id.rv_main);

        // Matching works on pinyin initials, full pinyin and a Chinese substring; the substring
        // finds two names, in book order.
        input.setText("zt");
        assertTrue(later(() -> rows(found).equals(Arrays.asList("中通快递"))));
        input.setText("shunfeng");
        assertTrue(later(() -> rows(found).equals(Arrays.asList("顺丰速运"))));
        input.setText("物流");
        assertTrue(later(() -> rows(found).equals(Arrays.asList("安能物流", "德邦物流"))));

        input.setText("sf");
        assertTrue(later(() -> rows(found).equals(Arrays.asList("顺丰速运"))));
        found.getChildAt(0).performClick();
        assertTrue(later(() -> dialogText(R.id.company) != null));
        // The search result's dialog joins name and phone on one line, unlike the tab's detail
        // dialog.
        assertEquals("王经理:  13900000001", dialogText(R.id.name).getText().toString());
    }

    @Test
    public void typingWithinTheDebounceSearchesOnlyTheLastText() {
        MainActivity main = login("carrier", "123456");
        contactTab(main, 7);
        main.findViewById(R.id.bt_search).performClick();
        SearchActivity search = opened(main, SearchActivity.class);
        EditText input = search.findViewById(R.id.et_search);
        RecyclerView found = search.findViewById(R.id.rv_main);

        input.setText("zt");
        // After 200 ms of idling no search has run and the list is empty; the next text restarts
        // the wait, so only it is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, found.getAdapter().getItemCount());
        input.setText("yd");
        assertTrue(later(() -> rows(found).equals(Arrays.asList("韵达快递"))));
    }

    @Test
    public void anEmptyBookShowsItsTextAndALostSessionGoesToLogin() {
        // The driver has no contacts, so the tab shows the empty text and hides the refresh
        // layout.
        ActivityController<MainActivity> screen = loginMain("driver", "123456");
        MainActivity main = screen.get();
        contactTab(main, 0);
        TextView empty = main.findViewById(R.id.emptyText);
        assertTrue(later(empty::isShown));
        assertTrue(!main.findViewById(R.id.refreshLayout).isShown());

        // An unknown session cookie makes the reload on return send the user to login, clear the
        // remembered name and finish the main screen.
        SPUtils.put(main, "Cookie", "JSESSIONID=expired");
        comeBack(screen);
        assertTrue(later(() -> started(main, LoginActivity.class)));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("登录"));
        assertEquals("", SPUtils.getString(main, "loginnametip"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void addChecksEachRequiredFieldBeforeSaving() {
        login("carrier", "123456");
        CommunicationAddActivity add = open(CommunicationAddActivity.class, null);
        add.findViewById(R.id.save).performClick();
        assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("百世快运");
        // later is called here with a condition that is already true, only to fill the gap between
        // taps before the next toast is read.
        later(() -> true);
        add.findViewById(R.id.save).performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_contact_man)).setText("孙经理");
        later(() -> true);
        add.findViewById(R.id.save).performClick();
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        // The required fields are checked in order (name, contact, phone), and the screen stays
        // open while any is missing.
        assertTrue(!add.isFinishing());
    }
}
