/*
 * Collects a contact's name, contact person, phone, card number, address and remark, requires the
 * first three, and sends all of them with the stored session cookie in one save request. The id
 * and headImg fields let a subclass that loads an existing contact reuse this same save path. On a
 * successful reply it toasts and closes.
 */
package com.taldania.taldania.activity.communication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import liufan.dev.view.annotation.InjectLayout;

/**
 * 新增通讯录: saves a new contact with Appi.telbookSaveOrUpdate. The contact list reloads itself
 * when shown again.
 */
@InjectLayout(R.layout.activity_communication_add)
public class CommunicationAddActivity extends BaseTwoActivity {
    // Views are bound by CommunicationAddActivity$$ViewBinder
    ImageView headerLeft;
    TextView headerText;
    EditText etName;
    EditText etContactMan;
    EditText etContactWay;
    EditText etCardNumber;
    EditText etAddress;
    EditText etRemark;

    /** Id of the contact being edited; "" saves a new one. */
    protected String id = "";
    /**
     * Sent unchanged with every save; it stays "" unless a subclass fills it.
     */
    protected String headImg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The header is set right after super.onCreate, which relies on the views being bound by
        // then.
        super.onCreate(savedInstanceState);
        headerText.setText("新增通讯录");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.save:
                save();
                break;
        }
    }

    private void save() {
        // Input is trimmed first, so a field of only spaces counts as empty.
        String name = etName.getText().toString().trim();
        String contactMan = etContactMan.getText().toString().trim();
        String contactWay = etContactWay.getText().toString().trim();
        // Checks run in the order name, contact person, phone; only the first missing one is
        // toasted and nothing is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.s("请输入单位名称");
            return;
        }
        if (TextUtils.isEmpty(contactMan)) {
            ToastUtils.s("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(contactWay)) {
            ToastUtils.s("请输入联系电话");
            return;
        }
        // Card number, address and remark are optional and may be sent as empty strings; the
        // cookie is read at the moment of saving.
        Appi.telbookSaveOrUpdate(c, id, name, headImg, contactMan, contactWay,
                etCardNumber.getText().toString().trim(), etAddress.getText().toString().trim(),
                etRemark.getText().toString().trim(), SPUtils.getString(c, "Cookie"),
                new AppGsonCallback<BaseBean>(new RequestModel(c)) {
                    @Override
                    public void onResponseOK(BaseBean bean, int path) {
                        super.onResponseOK(bean, path);
                        ToastUtils.s("保存成功");
                        // Closes only on success; otherwise the form stays open with its input.
                        finish();
                    }
                });
    }
}
