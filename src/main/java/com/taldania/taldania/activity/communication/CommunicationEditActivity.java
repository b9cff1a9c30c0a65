/*
 * Reuses the add screen to edit a contact: it takes the id from the intent, fetches that contact
 * and fills the form, after which the inherited save sends it back under the same id.
 */
package com.taldania.taldania.activity.communication;

import android.os.Bundle;

import com.taldania.taldania.R;
import com.taldania.taldania.bean.TelbookByIdBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;

import liufan.dev.view.annotation.InjectLayout;

/**
 * 编辑通讯录: extra "id" is the contact; its fields are loaded with Appi.getTelbookById and saved
 * back under the same id.
 */
@InjectLayout(R.layout.activity_communication_add)
public class CommunicationEditActivity extends CommunicationAddActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the title the parent has just set.
        headerText.setText("编辑通讯录");
        // Must come before the fetch, which sends id; a non-empty id also makes the inherited save
        // update rather than create.
        id = getIntent().getStringExtra("id");
        getTelbookById();
    }

    private void getTelbookById() {
        // Runs once per onCreate; until the reply arrives, the form is empty.
        Appi.getTelbookById(c, id, SPUtils.getString(c, "Cookie"), new AppGsonCallback<TelbookByIdBean>(new RequestModel(c)) {
            @Override
            public void onResponseOK(TelbookByIdBean bean, int path) {
                super.onResponseOK(bean, path);
                TelbookByIdBean.DataBean data = bean.getData();
                // Fills the shared form fields, so the user edits the loaded values before saving.
                etName.setText(data.getName());
                etContactMan.setText(data.getContact_man());
                etContactWay.setText(data.getContact_way());
                etCardNumber.setText(data.getCard_number());
                etAddress.setText(data.getAddress());
                etRemark.setText(data.getRemark());
                // Kept so saving does not drop the contact's picture.
                headImg = data.getHead_img() == null ? "" : data.getHead_img();
            }
        });
    }
}
