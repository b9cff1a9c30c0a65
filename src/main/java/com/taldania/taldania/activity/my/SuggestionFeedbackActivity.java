/*
 * Collects a free-text suggestion and posts it with the saved cookie. A text watcher sets content
 * to the URL-encoded form of the box's text after each edit. The submit click sends whatever
 * content holds at that moment.
 */
package com.taldania.taldania.activity.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.taldania.taldania.utils.URLEncoderUtil;

import java.io.File;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

//建议反馈
@InjectLayout(R.layout.activity_suggestion_feedback)
public class SuggestionFeedbackActivity extends BaseTwoActivity {

    ImageView headerLeft;
    TextView headerText;
    EditText text;
    Button Submit;
    /**
     * Null until the first edit; after that it holds the encoded text set in afterTextChanged.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置标题
        headerText.setText("建议反馈");
        // 文本输入监听
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The three callbacks log at error level on every keystroke, and only
                // afterTextChanged changes state.
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
                // 反馈信息
                content = URLEncoderUtil.getEncode(s.toString());
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.Submit:
                // Catches both a null content, when nothing has been typed yet, and an empty
                // encoded string.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.s("建议内容不能为空");
                    return;
                }
                // No files are attached: the file list is passed as null.
                feedback(content, null);
                break;
        }
    }

    /**
     * 建议反馈接口
     *
     * @param content  转码后的内容
     * @param filePath 文件
     */
    public void feedback(String content, List<File> filePath) {
        // Success only shows a toast; the screen stays open and the text stays in the box. Other
        // server replies show the server's text when a body is present.
        Appi.feedback(c, SPUtils.getString(c, "Cookie"), content, filePath, new AppGsonCallback<BaseBean>(new RequestModel(c)) {

            @Override
            public void onResponseOK(BaseBean response, int id) {
                super.onResponseOK(response, id);
                ToastUtils.s("成功");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }

            @Override
            public void onResponseOtherCase(BaseBean response, int id) {
                super.onResponseOtherCase(response, id);
                if (response == null) {
                    return;
                }
                ToastUtils.s(response.getText());
            }

        });
    }

}
