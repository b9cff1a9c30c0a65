/*
 * Follows unread counts through four levels: the main screen's badge, the messages tab's row per
 * type, a type's paged list and a single message. The static helpers find rows by exact title text
 * among the children a RecyclerView has laid out, so a test must scroll a row into view before
 * using it. Each test expects that reading one message or marking a type all read lowers both the
 * type's count and the badge once the screens resume. A hundred unread show as "99+", and a
 * message of another member is refused.
 */
package com.taldania.taldania.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.StoreRows;

import static com.taldania.taldania.activity.communication.ContactBookTest.comeBack;
import static com.taldania.taldania.activity.communication.ContactBookTest.opened;
import static com.taldania.taldania.activity.communication.ContactBookTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The unread badge on the main screen, the messages tab, a type's messages and one message. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTestBase {

    /**
     * The tests change read flags and add message rows, so the backend is started again before
     * every test and before its login.
     */
    @Before
    public void freshBackend() throws Exception {
        startBackend();
    }

    /**
     * With null text this passes only while the badge is hidden; otherwise the badge must be shown
     * with exactly that text, such as "4" or "99+".
     */
    static boolean badge(MainActivity main, String text) {
        TextView badge = main.findViewById(R.id.iv_newsnum);
        return text == null ? !badge.isShown() : badge.isShown() && badge.getText().toString().equals(text);
    }

    /** The messages tab's list of types. */
    static RecyclerView typeList(MainActivity main) {
        main.findViewById(R.id.ll_news).performClick();
        // The always-true condition is there only for the waiting that later does, so the tab's
        // fragment can be attached before the search below.
        later(() -> true);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentNews) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // Fails the test outright instead of returning null when no FragmentNews is attached.
        throw new AssertionError("no messages tab");
    }

    /**
     * Looks only at laid-out children and compares whole titles, so it returns null for a row that
     * is off screen or absent. Callers that chain findViewById on the result then throw a
     * NullPointerException.
     */
    static View row(RecyclerView list, String title, int titleId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(titleId)).getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The unread count a type's row shows, null when hidden. */
    static String count(RecyclerView types, String name) {
        // A null result means the type's R.id.num view is hidden. A type name with no laid-out row
        // throws.
        View num = row(types, name, R.id.name).findViewById(R.id.num);
        return num.isShown() ? ((TextView) num).getText().toString() : null;
    }

    static ActivityController<OrdermessageActivity> openType(MainActivity main, RecyclerView types, String name) {
        row(types, name, R.id.name).performClick();
        assertTrue(later(() -> started(main, OrdermessageActivity.class)));
        // setup runs the started OrdermessageActivity through create, start and resume. The
        // controller is returned so a test can bring that screen back later.
        return Robolectric.buildActivity(OrdermessageActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    static boolean dot(RecyclerView messages, String title) {
        // The tests treat a shown R.id.hongdian view as the mark of an unread message.
        return row(messages, title, R.id.title).findViewById(R.id.hongdian).isShown();
    }

    @Test
    public void aMessageReadFromItsTypeLowersTheCountsAndTheBadge() {
        ActivityController<MainActivity> screen = loginMain("carrier", "123456");
        MainActivity main = screen.get();
        // The badge is the sum over the types, as the next checks show: 3 + 1 + 0 = 4.
        assertTrue(later(() -> badge(main, "4")));

        RecyclerView types = typeList(main);
        assertTrue(later(() -> types.getChildCount() == 3));
        assertEquals("3", count(types, "运单消息"));
        assertEquals("1", count(types, "预约消息"));
        assertEquals(null, count(types, "系统通知"));

        ActivityController<OrdermessageActivity> listScreen = openType(main, types, "运单消息");
        OrdermessageActivity list = listScreen.get();
        RecyclerView messages = list.findViewById(R.id.recyclerView);
        assertEquals("运单消息", ((TextView) list.findViewById(R.id.header_text)).getText().toString());
        assertTrue(list.findViewById(R.id.header_right_text).isShown());
        // The first page holds ten messages.
        assertTrue(later(() -> messages.getAdapter().getItemCount() == 10));
        assertEquals("运单YD20240512已签收", ((TextView) messages.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertTrue(dot(messages, "运单YD20240512已签收"));
        assertFalse(dot(messages, "运单YD20240510已签收"));

        // the second page comes when the list is scrolled to its end; it is the last
        messages.scrollBy(0, 5000);
        assertTrue(later(() -> messages.getAdapter().getItemCount() == 12));
        messages.scrollBy(0, 5000);
        // A second scroll at the end adds nothing: the count stays at 12, so there is no third
        // page.
        later(() -> true);
        assertEquals(12, messages.getAdapter().getItemCount());
        assertTrue(dot(messages, "运单YD20240502已签收"));

        messages.scrollToPosition(0);
        // The first row is brought back into view and laid out again, because row only searches
        // laid-out children.
        later(() -> true);
        row(messages, "运单YD20240512已签收", R.id.title).performClick();
        OrdermessageDetailActivity detail = opened(list, OrdermessageDetailActivity.class);
        assertTrue(later(() -> ((TextView) detail.findViewById(R.id.title)).getText().toString().equals("运单YD20240512已签收")));
        assertEquals("运单消息", ((TextView) detail.findViewById(R.id.message_type)).getText().toString());
        assertEquals("2024-05-12 09:30:00", ((TextView) detail.findViewById(R.id.time)).getText().toString());
        assertEquals("运单YD20240512已由收货人签收，请及时确认。", ((TextView) detail.findViewById(R.id.state)).getText().toString());

        comeBack(listScreen);
        // After the list screen resumes, the opened message's row must be found again with its dot
        // gone.
        assertTrue(later(() -> row(messages, "运单YD20240512已签收", R.id.title) != null
                && !dot(messages, "运单YD20240512已签收")));
        comeBack(screen);
        // Reading one message lowers the badge from 4 to 3 and that type's count from 3 to 2.
        assertTrue(later(() -> badge(main, "3")));
        assertTrue(later(() -> "2".equals(count(types, "运单消息"))));
    }

    @Test
    public void allReadClearsATypeAndTheBadgeHidesAtZero() {
        ActivityController<MainActivity> screen = loginMain("customer", "123456");
        MainActivity main = screen.get();
        // This account starts with one unread message in each of two types. That is why each list
        // below expects a single row with its dot.
        assertTrue(later(() -> badge(main, "2")));
        RecyclerView types = typeList(main);
        assertTrue(later(() -> types.getChildCount() == 3));

        for (String type : new String[]{"运单消息", "结算消息"}) {
            OrdermessageActivity list = openType(main, types, type).get();
            RecyclerView messages = list.findViewById(R.id.recyclerView);
            assertTrue(later(() -> messages.getChildCount() == 1 && messages.getChildAt(0).findViewById(R.id.hongdian).isShown()));
            list.findViewById(R.id.header_right_text).performClick();
            // The header action hides itself once nothing is left unread, and the row's dot clears
            // with it.
            assertTrue(later(() -> !list.findViewById(R.id.header_right_text).isShown()
                    && !messages.getChildAt(0).findViewById(R.id.hongdian).isShown()));
            // Each type is opened from a resumed main screen, so its row in the tab is current.
            comeBack(screen);
        }
        // At a total of zero the badge is hidden rather than showing "0".
        assertTrue(later(() -> badge(main, null)));
        assertTrue(later(() -> count(types, "运单消息") == null && count(types, "结算消息") == null));

        // a type with nothing unread offers no 全部已读
        OrdermessageActivity list = openType(main, types, "运单消息").get();
        assertFalse(list.findViewById(R.id.header_right_text).isShown());
    }

    @Test
    public void aHundredUnreadShowNinetyNinePlus() {
        for (int i = 1; i <= 100; i++) {
            // The rows go to member U005, which the test expects to be the agent logged in below.
            // The rows are added before that login, so its first counts already exceed 99.
            StoreRows.add("messages", "{\"id\": \"T" + i + "\", \"member_id\": \"U005\", \"message_type_id\": \"CMT1\", \"title\": \"t\", "
                    + "\"context\": \"c\", \"set_receive_message_date\": \"2024-06-01 08:00:00\", \"is_read\": 0}");
        }
        MainActivity main = loginMain("agent", "123456").get();
        assertTrue(later(() -> badge(main, "99+")));
        RecyclerView types = typeList(main);
        assertTrue(later(() -> types.getChildCount() == 3 && "99+".equals(count(types, "运单消息"))));
    }

    @Test
    public void anotherMembersMessageIsNotShown() {
        MainActivity main = loginMain("carrier", "123456").get();
        OrdermessageDetailActivity detail = open(OrdermessageDetailActivity.class,
                new Intent(main, OrdermessageDetailActivity.class).putExtra("id", "CMS16"));
        assertTrue(later(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast())));
        // The detail is not filled in: the title stays empty after the refusal toast.
        assertEquals("", ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }
}
