/*
 * Shows one news item and its comments for the id given in the intent. onCreate loads the detail
 * and the first comment page, and each user action calls the server and then reloads what it
 * changed. Liking the item reloads the detail, liking a comment reloads comments from page 1, and
 * posting a comment clears the box and reloads both. The comments live in one list handed to the
 * adapter, with pageNo tracking the last page loaded so "more" can ask for the next one.
 */
package com.taldania.taldania.activity.my;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.adapter.LogisticsDetailsCommentAdapter;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.GpsFrequencyBean;
import com.taldania.taldania.bean.NewsCommentBean;
import com.taldania.taldania.bean.NewsDetailBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.view.MImageGetter;
import com.taldania.taldania.view.WrapContentListView;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

/**
 * 物流快报详情: extra "newsId". Shows the news item with its likes, lets the user like it, and
 * lists the comments (10 a page, liked with a tap on the thumb) under a box to add one.
 */
@InjectLayout(R.layout.activity_logistics_details)
public class LogisticsDetailsActivity extends BaseTwoActivity {
    // Views are bound by LogisticsDetailsActivity$$ViewBinder
    ImageView headerLeft;
    TextView headerText;
    TextView title;
    TextView time;
    TextView content;
    ImageView zan;
    TextView likenum;
    TextView commentNum;
    WrapContentListView listView;
    TextView more;
    EditText etComment;

    private static final int PAGE_SIZE = 10;
    /**
     * newsId and cookie are read once in onCreate and sent with every request.
     */
    private String newsId;
    private String cookie;
    /**
     * The last comment page loaded successfully, starting at 1.
     */
    private int pageNo = 1;
    /**
     * Owned here and passed whole to the adapter on each load.
     */
    private final List<NewsCommentBean.DataBean> comments = new ArrayList<>();
    private LogisticsDetailsCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerText.setText("物流快报");
        newsId = getIntent().getStringExtra("newsId");
        cookie = SPUtils.getString(c, "Cookie");
        adapter = new LogisticsDetailsCommentAdapter(this);
        // Tapping a comment likes it, looked up by its position in comments.
        adapter.setOnItemClickListener(position -> newsCommentLike(comments.get(position).getId()));
        listView.setAdapter(adapter);
        getNewsDetail();
        // Both requests start here; nothing orders their replies.
        getComments(1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.ll_zan:
                newsLike();
                break;
            case R.id.more:
                // Asks for the page after the last one loaded.
                getComments(pageNo + 1);
                break;
            case R.id.send:
                comment();
                break;
        }
    }

    private void getNewsDetail() {
        // These loads pass setShowProgress(false), unlike the user actions below.
        Appi.getShopNewsDetail(c, newsId, cookie, new AppGsonCallback<NewsDetailBean>(new RequestModel(c).setShowProgress(false)) {
            @Override
            public void onResponseOK(NewsDetailBean bean, int id) {
                super.onResponseOK(bean, id);
                NewsDetailBean.DataBean data = bean.getData();
                title.setText(data.getTitle());
                time.setText(data.getCreate_date());
                if (!TextUtils.isEmpty(data.getContent())) {
                    content.setText(Html.fromHtml(data.getContent(), new MImageGetter(content, c), null));
                }
                // Converted to a string for setText.
                likenum.setText(data.getLikenum() + "");
                // zan3 marks an item the user has liked.
                zan.setImageResource(data.isIsLiked() ? R.mipmap.zan3 : R.mipmap.zan);
                commentNum.setText("评论（" + data.getCommentNum() + "）");
            }
        });
    }

    /**
     * Page 1 replaces the list; a later page is appended. A short page hides "more".
     */
    private void getComments(int page) {
        Appi.getShopNewsCommentList(c, newsId, page + "", PAGE_SIZE + "", cookie, new AppGsonCallback<NewsCommentBean>(new RequestModel(c).setShowProgress(false)) {
            @Override
            public void onResponseOK(NewsCommentBean bean, int id) {
                super.onResponseOK(bean, id);
                List<NewsCommentBean.DataBean> data = bean.getData();
                // Updated only on success, so a failed "more" leaves pageNo unchanged and the next
                // tap asks for the same page again.
                pageNo = page;
                if (page == 1) {
                    comments.clear();
                }
                comments.addAll(data);
                adapter.setDataSource(comments);
                // Example: pages of 10, then 10, then 4 show "more" twice and hide it after the
                // third; a last page of exactly 10 keeps it visible until a reply with none.
                more.setVisibility(data.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void newsLike() {
        Appi.newsLikeHandler(c, newsId, cookie, new AppGsonCallback<GpsFrequencyBean>(new RequestModel(c)) {
            @Override
            public void onResponseOK(GpsFrequencyBean bean, int id) {
                super.onResponseOK(bean, id);
                // The whole detail is reloaded to show the new count and thumb.
                getNewsDetail();
            }
        });
    }

    private void newsCommentLike(String commentId) {
        Appi.newsCommentLikeHandler(c, commentId, cookie, new AppGsonCallback<BaseBean>(new RequestModel(c)) {
            @Override
            public void onResponseOK(BaseBean bean, int id) {
                super.onResponseOK(bean, id);
                // Reloading page 1 drops any appended pages and sets pageNo back to 1.
                getComments(1);
            }
        });
    }

    private void comment() {
        String text = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.s("请输入评论内容");
            return;
        }
        Appi.shopNewsComment(c, newsId, text, cookie, new AppGsonCallback<GpsFrequencyBean>(new RequestModel(c)) {
            @Override
            public void onResponseOK(GpsFrequencyBean bean, int id) {
                super.onResponseOK(bean, id);
                ToastUtils.s("评论成功");
                // Cleared only after a successful send, so a failed send keeps the text.
                etComment.setText("");
                getNewsDetail();
                // Both reload: the detail for the comment count, and the list for the new comment.
                getComments(1);
            }
        });
    }
}
