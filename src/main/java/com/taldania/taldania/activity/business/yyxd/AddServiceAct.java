package com.taldania.taldania.activity.business.yyxd;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.AddServiceBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.add_service_act)
public class AddServiceAct extends BaseTwoActivity implements View.OnClickListener {
    ImageView headerLeft;
    TextView headerText;
    TextView headerRightText;
    TextView btnSave;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }
    private void initView() {
        headerLeft.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        headerText.setText("增值服务");


    }

    private void initData() {

        // Fetches the hedging service data using the session cookie saved under "Cookie".
        Appi.hedgingService(AddServiceAct.this, SPUtils.getString(AddServiceAct.this,
                "Cookie"), new AppGsonCallback<AddServiceBean>(
                new RequestModel(AddServiceAct.this).setShowProgress(false)) {
            @Override
            public void onResponseOK(AddServiceBean entity, int id) {
                super.onResponseOK(entity, id);
                entity.getData();


            }
            @Override
            public void onResponseOtherCase(AddServiceBean entity, int id) {
                super.onResponseOtherCase(entity, id);
                // entity can be null in this case. When present, the server's text is shown as a
                // toast.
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
     * Both the save button and the header back button only close the screen. No result is set for
     * the caller.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btnSave:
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
