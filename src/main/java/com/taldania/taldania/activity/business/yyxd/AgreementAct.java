/*
 * Shows the shipping service terms. The screen sets its title and prepares the web view, then
 * fetches the agreement with the stored cookie and renders the returned HTML string. The header
 * back icon closes the screen.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.OrderAgreementBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.agreement_act)
public class AgreementAct extends BaseTwoActivity
    implements
        View.OnClickListener{
  ImageView headerLeft;
  TextView headerText;
  TextView headerRightText;
  WebView webview;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    initData();
  }
  private void initView() {
    headerLeft.setOnClickListener(this);
    headerText.setText("发货服务条款");
    WebSettings webSettings = webview.getSettings();
    // JavaScript is enabled so scripts inside the returned HTML can run.
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAppCacheEnabled(true);

  }

  private void initData(){
    // The progress dialog is shown while the terms load.
    Appi.getOrderAgreement(this, SPUtils.getString(this, "Cookie"), new AppGsonCallback<OrderAgreementBean>(new RequestModel(this).setShowProgress(true)) {
      @Override
      public void onResponseOK(OrderAgreementBean entity, int id) {
        super.onResponseOK(entity, id);
        String order_agreement = entity.getData().getOrder_agreement();
        // The HTML is passed in as a string with a null base URL, so it is rendered as given and
        // relative links in it have no base to resolve against.
        webview.loadDataWithBaseURL(null,order_agreement, "text/html", "utf-8",null);
      }
      @Override
      public void onResponseOtherCase(OrderAgreementBean entity, int id) {
        super.onResponseOtherCase(entity, id);
        if (entity == null){
          return;
        }
        // Shows the server's text for a reply that is not OK; a null entity means there is nothing
        // to show.
        ToastUtils.s(entity.getText());
      }
      @Override
      public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("onError",e.toString());

      }
    });

  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.header_left:
        finish();
        break;
      default:
        break;
    }
  }
}
