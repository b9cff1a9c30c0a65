/*
 * Carries the context and three display flags for one request, all on until a setter turns them
 * off; each setter returns the same object so calls chain, e.g. new
 * RequestModel(this).setShowProgress(false).setShowError(false).
 */
package com.taldania.taldania.okhttp.net;

import android.content.Context;

/**
 * 一次请求的界面行为：是否显示加载框、是否自动提示失败信息、是否提示网络错误（默认都是）。
 */
public class RequestModel {
    final Context context;
    boolean showProgress = true;
    boolean autoDealOtherCase = true;
    boolean showError = true;

    public RequestModel(Context context) {
        this.context = context;
    }

    public RequestModel setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public RequestModel setAutoDealOtherCase(boolean autoDealOtherCase) {
        this.autoDealOtherCase = autoDealOtherCase;
        return this;
    }

    public RequestModel setShowError(boolean showError) {
        this.showError = showError;
        return this;
    }
}
