/*
 * Logs in as a carrier and opens a news item's detail screen by its id. It checks the comment
 * count in the header, the comment rows, a like switching the icon resource, and a new comment
 * appearing first and being stored under the member. A blank comment must be refused with a toast
 * and nothing stored. Every read of the comment list first idles the main looper, so posted view
 * updates are applied.
 */
package com.taldania.taldania.activity.my;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StoreRows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A news item's detail: its text, its comments, liking a comment and posting one. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsDetailsTest extends AppTestBase {

    @Test
    public void detailListsCommentsTakesCommentLikesAndNewComments() {
        LogisticsDetailsActivity detail = openNews("HN1");
        // The header count and the ListView's rows must agree: two for HN1.
        assertTrue(waitFor(() -> texts(detail).contains("评论（2）") && comments(detail).getChildCount() == 2));
        assertTrue(texts(detail).contains("长三角干线运力周报：本周整车运价小幅回落"));
        assertEquals("夜间干线什么时候开通？", commentText(detail, 0));
        assertEquals(View.GONE, detail.findViewById(R.id.more).getVisibility());

        ImageView zan = comments(detail).getChildAt(0).findViewById(R.id.zan);
        // The icon is identified by the resource it was created from, and a like switches it from
        // zan to zan3.
        assertEquals(R.mipmap.zan, shadowOf(zan.getDrawable()).getCreatedFromResId());
        zan.performClick();
        // The row's view is looked up again, as the list may have rebuilt its rows after the like.
        assertTrue(waitFor(() -> shadowOf(((ImageView) comments(detail).getChildAt(0).findViewById(R.id.zan)).getDrawable())
                .getCreatedFromResId() == R.mipmap.zan3));

        ((EditText) detail.findViewById(R.id.et_comment)).setText("下周运价还会降吗？");
        // The main looper is idled after setText so work queued by the text change runs before
        // send is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.send).performClick();
        assertTrue(waitFor(() -> texts(detail).contains("评论（3）") && comments(detail).getChildCount() == 3));
        assertTrue(ShadowToast.showedToast("评论成功"));
        // The new comment is first in the list, and the stored row carries U001, the member the
        // test expects for this account.
        assertEquals("下周运价还会降吗？", commentText(detail, 0));
        assertEquals("U001", StoreRows.where("newsComments", "content", "下周运价还会降吗？").get(0).getAsJsonObject().get("member_id").getAsString());
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        LogisticsDetailsActivity detail = openNews("HN2");
        assertTrue(waitFor(() -> texts(detail).contains("评论（0）")));
        ((EditText) detail.findViewById(R.id.et_comment)).setText("   ");
        detail.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请输入评论内容"));
        assertEquals(0, StoreRows.where("newsComments", "news_id", "HN2").size());
    }

    /** Logs in and opens the news item as the news list's row does. */
    private static LogisticsDetailsActivity openNews(String newsId) {
        MainActivity main = login("carrier", "123456");
        Intent intent = new Intent(main, LogisticsDetailsActivity.class).putExtra("newsId", newsId);
        return open(LogisticsDetailsActivity.class, intent);
    }

    private static ListView comments(LogisticsDetailsActivity detail) {
        // The main looper is idled before the lookup, so the ListView holds the rows of every
        // finished update.
        shadowOf(Looper.getMainLooper()).idle();
        return detail.findViewById(R.id.listView);
    }

    private static String commentText(LogisticsDetailsActivity detail, int row) {
        return ((TextView) comments(detail).getChildAt(row).findViewById(R.id.content)).getText().toString();
    }
}
