/*
 * Shows the address book as a letter-indexed list with sticky headers, and lets the user view,
 * edit or delete an entry. Each resume or pull-to-refresh fetches the list from the server with
 * the stored Cookie. The names are converted to pinyin and sorted on a background thread, then
 * copied into contactList, which the adapter and the letter index both read. A tap fetches one
 * entry's details and shows them in a bottom sheet with a call action, while a long press offers
 * edit and delete, and a delete reloads the list. Failed requests are stored through
 * dbDlInfoManager, and a server message containing the login keyword clears the session and opens
 * the login screen.
 */
package com.taldania.taldania.activity.communication;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoFragment;
import com.taldania.taldania.activity.login.LoginActivity;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.TelbookBean;
import com.taldania.taldania.bean.TelbookByIdBean;
import com.taldania.taldania.bean.dlxxsjk.DBDlInfoManager;
import com.taldania.taldania.bean.dlxxsjk.DlInfoBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.view.communication.cn.adapter.ContactAdapter;
import com.taldania.taldania.view.communication.cn.cn.CNPinyin;
import com.taldania.taldania.view.communication.cn.cn.CNPinyinFactory;
import com.taldania.taldania.view.communication.cn.search.CharIndexView;
import com.taldania.taldania.view.communication.cn.search.Contact;
import com.taldania.taldania.view.communication.cn.stickyheader.StickyHeaderDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The layout comes from InjectLayout. The view fields below are filled by ButterKnife in
 * onViewCreated and cleared in onDestroyView, so they are valid only between those two calls.
 */
@InjectLayout(R.layout.fragment_fragment_communication)
public class FragmentCommunication extends BaseTwoFragment implements ContactAdapter.OnItemClickListener {
    // Views are bound by FragmentCommunication$$ViewBinder
    TextView btSearch;
    SwipeRefreshLayout refreshLayout;
    RecyclerView rv_main;
    CharIndexView iv_main;
    TextView tv_index;
    TextView emptyText;

    /**
     * Raw entries from the latest successful list request, replaced on each such response.
     */
    private List<TelbookBean.DataBean> data;

    private LinearLayoutManager manager;

    /**
     * Sorted list shared by reference with the adapter, the letter index listener and the click
     * handlers. It is only cleared and refilled, never reassigned, so the adapter keeps seeing the
     * current contents.
     */
    private ArrayList<CNPinyin<Contact>> contactList = new ArrayList<>();

    private ContactAdapter adapter;
    /**
     * The running pinyin conversion, kept so that a newer load or the destruction of the view can
     * cancel it.
     */
    private Subscription subscription;
    private DBDlInfoManager dbDlInfoManager;

    @Override
    public void lazyinitData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, getView());
        // Created in onViewCreated, ahead of the first request, which onResume sends, so the
        // failure callbacks have a manager to write to.
        dbDlInfoManager = new DBDlInfoManager(getActivity());

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made while the fragment was not visible.
        loadData();
    }

    private void initView() {

        Drawable nav_up = getResources().getDrawable(R.mipmap.search);
        // Bounds must be set for setCompoundDrawables to draw the icon; here it is drawn at 40x40
        // pixels to the left of the text.
        nav_up.setBounds(0, 0, 40, 40);
        btSearch.setCompoundDrawables(nav_up, null, null, null);

        manager = new LinearLayoutManager(getActivity());
        rv_main.setLayoutManager(manager);
        adapter = new ContactAdapter(contactList);
        adapter.setOnItemClickListener(this);
        rv_main.setAdapter(adapter);
        rv_main.addItemDecoration(new StickyHeaderDecoration(adapter));
        iv_main.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(char c) {
                // Linear scan for the first entry whose first character equals c; because the list
                // is sorted, that entry is the top of the letter's group. For first chars A, A, B,
                // touching B scrolls to position 2 with no offset, and a letter with no entries
                // leaves the list where it is.
                for (int i = 0; i < contactList.size(); i++) {
                    if (contactList.get(i).getFirstChar() == c) {
                        manager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }

            @Override
            public void onCharIndexSelected(String NameIndex) {
                // A null index hides the floating letter; any other value shows it with that text.
                if (NameIndex == null) {
                    tv_index.setVisibility(View.INVISIBLE);
                } else {
                    tv_index.setVisibility(View.VISIBLE);
                    tv_index.setText(NameIndex);
                }
            }
        });
        // Pull-to-refresh reuses the same load, and the spinner is turned off in that request's
        // onAfter.
        refreshLayout.setOnRefreshListener(() -> loadData());
    }

    private void loadData() {
        // The request's own progress display is turned off here, so the swipe spinner is the only
        // loading feedback. The Cookie saved through SPUtils is passed along with the request.
        Appi.getTelbook(getActivity(), "1", "", SPUtils.getString(getActivity(), "Cookie"), new AppGsonCallback<TelbookBean>(new RequestModel(getActivity()).setShowProgress(false)) {

            @Override
            public void onResponseOK(TelbookBean bean, int id) {
                super.onResponseOK(bean, id);
                data = bean.getData();
                // An empty result hides the list and shows emptyText. Otherwise the names go
                // through contactList(data) and the background pinyin sort before the adapter sees
                // them.
                if (data.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                    getPinyinList(contactList(data));
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponseOtherCase(TelbookBean body, int id) {
                super.onResponseOtherCase(body, id);
                // A null body stops the spinner, shows the empty text and returns without writing
                // a failure record.
                if (body == null) {
                    refreshLayout.setRefreshing(false);
                    emptyText.setVisibility(View.VISIBLE);
                    return;
                } else if (!TextUtils.isEmpty(body.getText()) && body.getText().contains("登录")) {
                    toLogin(body.getText());
                }
                // Each failure is stored with the interface name, the server text and the current
                // time in milliseconds as a string.
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("通讯录查询");
                dlInfoBean.setFailedText(body.getText());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("通讯录查询");
                dlInfoBean.setFailedText(e.toString());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }
        });
    }

    /**
     * Maps each server entry to a Contact built from its name and id, keeping the server order;
     * sorting happens later, in getPinyinList.
     */
    public static List<Contact> contactList(List<TelbookBean.DataBean> data) {
        List<Contact> contactList = new ArrayList<>();
        contactList.clear();
        for (int i = 0; i < data.size(); i++) {
            contactList.add(new Contact(data.get(i).getName(), data.get(i).getId()));
        }
        return contactList;
    }

    private void getPinyinList(final List<Contact> contactList) {
        // Cancelling the previous conversion keeps a slower, older result from overwriting a newer
        // one when loads overlap.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Conversion and sorting run on an io thread, and the result is delivered on the main
        // thread, where the adapter may be touched.
        subscription = Observable.create(new Observable.OnSubscribe<ArrayList<CNPinyin<Contact>>>() {
            @Override
            public void call(Subscriber<? super ArrayList<CNPinyin<Contact>>> subscriber) {
                // Skips the work if the subscriber was cancelled before this ran.
                if (!subscriber.isUnsubscribed()) {
                    ArrayList<CNPinyin<Contact>> list = CNPinyinFactory.createCNPinyinList(contactList);
                    Collections.sort(list);
                    subscriber.onNext(list);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<CNPinyin<Contact>>>() {
            @Override
            public void onNext(List<CNPinyin<Contact>> cnPinyins) {
                // The list is refilled in place because the adapter and the index listener hold
                // this same object.
                FragmentCommunication.this.contactList.clear();
                FragmentCommunication.this.contactList.addAll(cnPinyins);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
            }

            // An error is ignored, so the previous list stays on screen.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Only bt_search has a case, which opens the search screen with the current sorted list.
     * Clicks from the index bar and the empty text also arrive here and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_search:

                SearchActivity.launch(getActivity(), contactList);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unsubscribing stops a pending conversion from
        // refilling the list after the view is gone.
        ButterKnife.unbind(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onClick(int position) {
        // position indexes contactList, which the adapter displays; the tapped Contact's imgUrl
        // field is what is passed as the record id.
        getTelbookById(contactList.get(position).data.imgUrl);
    }

    private TelbookByIdBean.DataBean telbookdata;

    public void getTelbookById(String id) {
        // Uses the default RequestModel, unlike loadData, which turns the progress display off. On
        // success the details open in the bottom sheet.
        Appi.getTelbookById(getActivity(), id, SPUtils.getString(getActivity(), "Cookie"), new AppGsonCallback<TelbookByIdBean>(new RequestModel(getActivity())) {
            @Override
            public void onResponseOK(TelbookByIdBean bean, int id) {
                super.onResponseOK(bean, id);
                telbookdata = bean.getData();
                showPhoneAgreement(telbookdata);
            }


            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("onError", e.toString());
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("根据通讯录ID查询通讯录");
                dlInfoBean.setFailedText(e.toString());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }

            @Override
            public void onResponseOtherCase(TelbookByIdBean body, int id) {
                super.onResponseOtherCase(body, id);
                // A null body ends handling without a failure record.
                if (body == null) {
                    return;
                }
                if (!TextUtils.isEmpty(body.getText()) && body.getText().contains("登录")) {
                    toLogin(body.getText());
                }
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("根据通讯录ID查询通讯录");
                dlInfoBean.setFailedText(body.getText());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }
        });
    }

    @Override
    public void onlongclick(int position) {
        showLOngAgreement(contactList.get(position).data.imgUrl);
    }

    private void showPhoneAgreement(TelbookByIdBean.DataBean telbookdata) {
        // The dialog is shown first and its window content replaced afterwards. findViewById finds
        // these rows only after setContentView, so the lookups must stay below it.
        AlertDialog dlg = new AlertDialog.Builder(getActivity())
                .show();
        final Window window = dlg.getWindow();
        // A transparent window background lets the layout's own background show, and full width
        // with bottom gravity places the dialog as a sheet at the bottom of the screen.
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.item_contact);
        window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        TextView company = (TextView) dlg.findViewById(R.id.company);
        TextView contactMan = (TextView) dlg.findViewById(R.id.name);
        TextView Cardnumber = (TextView) dlg.findViewById(R.id.Cardnumber);
        TextView adrr = (TextView) dlg.findViewById(R.id.adrr);
        TextView remark = (TextView) dlg.findViewById(R.id.contart);
        TextView phone = (TextView) dlg.findViewById(R.id.phone);
        ImageView avatar = (ImageView) dlg.findViewById(R.id.image);

        company.setText(telbookdata.getName());
        phonenum = telbookdata.getContact_way();
        contactMan.setText(telbookdata.getContact_man());
        phone.setText(phonenum);
        // The address, card number and remark rows are hidden when their value is empty, so the
        // sheet shrinks to the fields that are present.
        if (TextUtils.isEmpty(telbookdata.getAddress())) {
            adrr.setVisibility(View.GONE);
        } else {
            adrr.setVisibility(View.VISIBLE);
            adrr.setText("地址：" + telbookdata.getAddress());
        }
        if (!TextUtils.isEmpty(telbookdata.getCard_number())) {
            Cardnumber.setVisibility(View.VISIBLE);
            Cardnumber.setText("卡号：" + telbookdata.getCard_number());
        } else {
            Cardnumber.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(telbookdata.getRemark())) {
            remark.setVisibility(View.VISIBLE);
            remark.setText("备注：" + telbookdata.getRemark());
        } else {
            remark.setVisibility(View.GONE);
        }
        String iconurl = telbookdata.getHead_img();
        GlideUtil.loadCircleImageView(getActivity(), avatar, iconurl);
        // Tapping the number calls testCallPhone with phonenum and closes the sheet.
        phone.setOnClickListener(v -> {
            testCallPhone(phonenum);
            dlg.dismiss();
        });
    }

    /**
     * Bottom sheet for a long press, with edit, delete and cancel; every action dismisses it
     * first.
     */
    private void showLOngAgreement(String id) {
        AlertDialog dlg = new AlertDialog.Builder(getActivity())
                .show();
        final Window window = dlg.getWindow();
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.item_long_agreement);
        window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        TextView deit = (TextView) dlg.findViewById(R.id.deit);
        TextView del = (TextView) dlg.findViewById(R.id.del);
        TextView cancel = (TextView) dlg.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> {
            dlg.dismiss();
        });

        deit.setOnClickListener(v -> {
            dlg.dismiss();
            // The edit screen receives the record id as an extra under the key "id".
            startIntent(CommunicationEditActivity.class, "id", id);
        });

        del.setOnClickListener(v -> {
            dlg.dismiss();
            deleteTelbookById(id);
        });
    }


    public void deleteTelbookById(String id) {
        Appi.deleteTelbookById(getActivity(), id, SPUtils.getString(getActivity(), "Cookie"), new AppGsonCallback<BaseBean>(new RequestModel(getActivity())) {
            @Override
            public void onResponseOK(BaseBean bean, int id) {
                super.onResponseOK(bean, id);
                ToastUtils.s("删除成功");
                // After a delete the list is reloaded and the spinner is shown at once; the
                // reload's onAfter turns it off again.
                loadData();
                refreshLayout.setRefreshing(true);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("wu", e.toString());
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("根据通讯录ID删除通讯录");
                dlInfoBean.setFailedText(e.toString());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }

            @Override
            public void onResponseOtherCase(BaseBean body, int id) {
                super.onResponseOtherCase(body, id);
                // A null body ends handling without a failure record.
                if (body == null) {
                    return;
                }
                if (!TextUtils.isEmpty(body.getText()) && body.getText().contains("登录")) {
                    toLogin(body.getText());
                }
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("根据通讯录ID删除通讯录");
                dlInfoBean.setFailedText(body.getText());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }
        });
    }

    /**
     * Shows the server message, blanks the stored id, login name tip, Cookie and latitude, and
     * sets two boolean flags to false. It then opens LoginActivity and finishes the host activity.
     */
    private void toLogin(String msg) {
        ToastUtils.s(msg);
        SPUtils.put(getActivity(), "id", "");
        SPUtils.put(getActivity(), "loginnametip", "");
        SPUtils.put(getActivity(), "Cookie", "");
        SPUtils.put(getActivity(), "getLatitude", "");
        SPUtils.put(c, "isupgps", false);
        SPUtils.put(c, "isfirst", false);
        startIntent(LoginActivity.class);
        getActivity().finish();
    }
}
