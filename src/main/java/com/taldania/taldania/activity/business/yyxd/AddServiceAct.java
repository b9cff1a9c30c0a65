/*
 * Lets the user pick value-added services from a list fetched from the server and hands the picks
 * back to the calling screen. onCreate attaches listeners and then requests the service list with
 * the stored cookie. The response fills services and a multiple-choice list of their names in the
 * same order. On save, each checked list position is mapped back to the service at the same index
 * in services.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.AddServiceBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.add_service_act)
public class AddServiceAct extends BaseTwoActivity implements View.OnClickListener {
    ImageView headerLeft;
    TextView headerText;
    TextView headerRightText;
    TextView btnSave;
    ListView listView;
    /**
     * Starts empty, so a save before the response arrives returns an empty selection; the response
     * replaces it whole.
     */
    private List<AddServiceBean.DataBean> services = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it looks up listView, which the response callback writes
        // into.
        initView();
        initData();
    }
    private void initView() {
        headerLeft.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        headerText.setText("增值服务");
        // The list view is looked up here instead of by the view binder.
        listView = findViewById(R.id.list_view);


    }

    private void initData() {

        Appi.hedgingService(AddServiceAct.this, SPUtils.getString(AddServiceAct.this,
                "Cookie"), new AppGsonCallback<AddServiceBean>(
                new RequestModel(AddServiceAct.this).setShowProgress(false)) {
            @Override
            public void onResponseOK(AddServiceBean entity, int id) {
                super.onResponseOK(entity, id);
                // names is built in the same order, so position i in the list is services.get(i);
                // onClick relies on this to map ticks back to services.
                services = entity.getData();
                List<String> names = new ArrayList<>();
                for (AddServiceBean.DataBean service : services) {
                    names.add(service.getName());
                }
                // The platform multiple-choice row layout shows a check box per name, and the
                // ticked state is kept by the ListView, not in services.
                listView.setAdapter(new ArrayAdapter<>(AddServiceAct.this, android.R.layout.simple_list_item_multiple_choice, names));


            }
            @Override
            public void onResponseOtherCase(AddServiceBean entity, int id) {
                super.onResponseOtherCase(entity, id);
                // Without a parsed body there is no server text to show.
                if (entity == null) {
                    return;
                }
                ToastUtils.s(entity.getText());
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("onError", e.toString());
            }
        });
    }
    /**
     * The save button hands the ticked services back under "item"; the header back button only
     * closes the screen.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btnSave:
                ArrayList<AddServiceBean.DataBean> ticked = new ArrayList<>();
                // Positions that were never ticked read as false from the sparse array, so only
                // ticked services are copied, in list order. For example, ticks on rows 0 and 2 of
                // three give services 0 and 2.
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < services.size(); i++) {
                    if (checked.get(i)) {
                        ticked.add(services.get(i));
                    }
                }
                setResult(RESULT_OK, new Intent().putExtra("item", ticked));
                finish();
                break;
            case R.id.header_left:
                finish();
                break;
            default:
                break;
        }
    }
}
