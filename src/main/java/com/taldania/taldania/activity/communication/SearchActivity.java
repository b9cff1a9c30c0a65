/*
 * Contact search screen: it takes a list of pinyin-tagged contacts passed in the launch intent,
 * filters that list as the user types, and opens a detail dialog for a tapped result. Text changes
 * pass through a 300 ms debounce and a switchMap into createObservable. That indexes the list on
 * an io thread and delivers matches on the main thread to onNext, which stores them in
 * cnPinyinIndicess and hands them to the adapter. onClick reads cnPinyinIndicess by position and
 * fetches the contact record. The response fills a bottom dialog whose phone button dials the
 * number.
 */
package com.taldania.taldania.activity.communication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.TelbookByIdBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.view.communication.cn.adapter.SearchAdapter;
import com.taldania.taldania.view.communication.cn.cn.CNPinyin;
import com.taldania.taldania.view.communication.cn.cn.CNPinyinIndex;
import com.taldania.taldania.view.communication.cn.cn.CNPinyinIndexFactory;
import com.taldania.taldania.view.communication.cn.search.Contact;
import com.taldania.taldania.view.communication.cn.search.TextViewChangedOnSubscribe;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectLayout(R.layout.activity_search)
public class SearchActivity extends BaseTwoActivity implements SearchAdapter.OnItemClickListener {
    /**
     * Package-private so SearchActivity$$ViewBinder can assign these during ButterKnife.bind;
     * unbind sets them back to null.
     */
    ImageView headerLeft;
    TextView headerText;
    /**
     * Kept so onDestroy can unsubscribe from the search pipeline.
     */
    private Subscription subscription;
    private EditText et_search;
    private View ll_root;
    /**
     * Last seen bottom edge of the visible window frame. It starts at 0, so the first layout pass
     * always resizes ll_root.
     */
    private int mLastHeight;

    /**
     * The full list searched on every keystroke, read on an io thread inside createObservable.
     */
    private ArrayList<CNPinyin<Contact>> contactList;
    /**
     * Current results, replaced on every emission. onClick indexes into this list, so it must stay
     * the same list the adapter shows.
     */
    private ArrayList<CNPinyinIndex<Contact>> cnPinyinIndicess = new ArrayList<>();
    private SearchAdapter adapter;
    private RecyclerView rv_main;
    private TelbookByIdBean.DataBean telbookdata;
    /**
     * Set when the dialog is filled and read later by the phone button's click listener.
     */
    private String phonenum;

    /**
     * Returns without starting anything when contactList is null, so an activity started through
     * here always carries the extra.
     */
    public static void launch(Context context, ArrayList<CNPinyin<Contact>> contactList) {
        if (null == contactList) {
            return;
        }
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("contactList", contactList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run after setContentView, because the binder finds the header views in the content
        // that was just set.
        ButterKnife.bind(this);
        // Unchecked cast of the extra that launch puts under the same "contactList" key.
        contactList = (ArrayList<CNPinyin<Contact>>) getIntent().getSerializableExtra("contactList");

        ll_root = findViewById(R.id.ll_root);
        et_search = (EditText) findViewById(R.id.et_search);
        Drawable drawable = getResources().getDrawable(
                R.mipmap.search);
        // setCompoundDrawables uses the drawable's own bounds, so without this 40x40 pixel box the
        // icon would not be drawn.
        drawable.setBounds(0, 0, 40, 40);
        et_search.setCompoundDrawables(drawable, null, null, null);

        // Needs et_search assigned and headerText bound, so it must stay after both of those
        // steps.
        initToolbar();
        rv_main = (RecyclerView) findViewById(R.id.rv_main);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_main.setLayoutManager(linearLayoutManager);
        // Starts empty; rows appear only once the first debounced search emits.
        adapter = new SearchAdapter(new ArrayList<CNPinyinIndex<Contact>>());
        adapter.setOnItemClickListener(this);
        rv_main.setAdapter(adapter);
        final View decorView = getWindow().getDecorView();
        // The visible display frame shrinks when the soft keyboard opens. For example, a bottom of
        // 1100 with ll_root's top at 200 sets the height to 900, so ll_root fits in the space left
        // above the keyboard.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            // Updating only when the bottom changes avoids calling setLayoutParams on every pass,
            // which would request another layout and fire this listener again.
            if (mLastHeight != rect.bottom) {
                mLastHeight = rect.bottom;
                ViewGroup.LayoutParams mLayoutParams = ll_root.getLayoutParams();
                mLayoutParams.height = rect.bottom - ll_root.getTop();
                ll_root.setLayoutParams(mLayoutParams);
            }
        });
    }

    private void initToolbar() {
        headerText.setText("查找联系人");
        TextViewChangedOnSubscribe textViewChangedOnSubscribe = new TextViewChangedOnSubscribe();
        textViewChangedOnSubscribe.addTextViewWatcher(et_search);
        // If "abc" is typed quickly, only "abc" is emitted, 300 ms after the last key. switchMap
        // then drops the results of any earlier search that is still running.
        subscription = Observable.create(textViewChangedOnSubscribe)
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(text -> createObservable(text)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(new Subscriber<ArrayList<CNPinyinIndex<Contact>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // After onError, Rx ends the stream, so later typing produces no further
                    // results.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList<CNPinyinIndex<Contact>> cnPinyinIndics) {
                        // The field and the adapter get the same list, so adapter positions line
                        // up with onClick's lookups.
                        cnPinyinIndicess = cnPinyinIndics;
                        adapter.setNewDatas(cnPinyinIndicess);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
    /**
     * 创建目标联系人查找队列
     *
     * @param text 输入关键字
     * @return 目标联系人发射流程
     */
    private Observable<ArrayList<CNPinyinIndex<Contact>>> createObservable(final String text) {
        // Emits exactly one result list and never calls onCompleted. The isUnsubscribed check
        // skips the indexing work when switchMap has already moved on to newer text.
        return Observable.create(new Observable.OnSubscribe<ArrayList<CNPinyinIndex<Contact>>>() {
            @Override
            public void call(final Subscriber<? super ArrayList<CNPinyinIndex<Contact>>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(CNPinyinIndexFactory.indexList(contactList, text));
                }
            }
        });
    }

    /**
     * Wired to the header back button by the binder.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(int position) {
        // The contact's imgUrl field is what gets sent as the record id.
        getTelbookById(cnPinyinIndicess.get(position).cnPinyin.data.imgUrl);
    }


    public void getTelbookById(String id) {
        // Sends the cookie stored under "Cookie". A success opens the dialog, an other-case
        // response shows the server text in a toast, and an error is only logged.
        Appi.getTelbookById(c, id, SPUtils.getString(c, "Cookie"), new AppGsonCallback<TelbookByIdBean>(new RequestModel(c)) {
            @Override
            public void onResponseOK(TelbookByIdBean telbookByIdBean, int responseCode) {
                super.onResponseOK(telbookByIdBean, responseCode);
                telbookdata = telbookByIdBean.getData();
                showPhoneAgreement(telbookdata);
            }

            @Override
            public void onError(Call call, Exception e, int responseCode) {
                super.onError(call, e, responseCode);
                Log.e("onError", e.toString());
            }

            @Override
            public void onResponseOtherCase(TelbookByIdBean telbookByIdBean, int responseCode) {
                super.onResponseOtherCase(telbookByIdBean, responseCode);
                ToastUtils.s(telbookByIdBean.getText());
            }
        });
    }

    private void showPhoneAgreement(TelbookByIdBean.DataBean data) {
        // The dialog is shown first and its window configured afterwards. setContentView replaces
        // the default content, so findViewById works only after that call.
        final AlertDialog areDialog = new AlertDialog.Builder(c).show();
        Window dialogWindow = areDialog.getWindow();
        // A transparent window background lets the item_contact layout supply its own background.
        areDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  //自定义窗口大小
        dialogWindow.setContentView(R.layout.item_contact);
        dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        TextView companyName = areDialog.findViewById(R.id.company);
        TextView name = areDialog.findViewById(R.id.name);
        TextView Num = areDialog.findViewById(R.id.Cardnumber);
        TextView address = areDialog.findViewById(R.id.adrr);
        TextView note = areDialog.findViewById(R.id.contart);
        TextView phone = areDialog.findViewById(R.id.phone);
        ImageView imgae = areDialog.findViewById(R.id.image);

        companyName.setText(data.getName());
        phonenum = data.getContact_way();
        name.setText(data.getContact_man() + ":  " + data.getContact_way());
        address.setText("地址：" + data.getAddress());
        // The card number and remark are written only when non-empty; otherwise those views keep
        // the text from the layout.
        if (!TextUtils.isEmpty(data.getCard_number()))
            Num.setText("卡号：" + data.getCard_number());
        if (!TextUtils.isEmpty(data.getRemark()))
            note.setText("备注：" + data.getRemark());
        GlideUtil.loadImgTwo(imgae, data.getHead_img());
        //电话
        phone.setOnClickListener(v -> {
            testCallPhone(phonenum);
            areDialog.dismiss();
        });

    }
}
