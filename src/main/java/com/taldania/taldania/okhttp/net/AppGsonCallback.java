/*
 * Acts as the OkHttp Callback that RequestCall enqueues. onBefore shows an optional loading
 * dialog. onResponse parses the body on OkHttp's thread into the envelope flags and a bean of the
 * subclass's type argument, then posts the outcome to the main looper. Subclasses override
 * onResponseOK, onResponseOtherCase, onError and onAfter, and the loading dialog is closed before
 * any of them runs.
 */
package com.taldania.taldania.okhttp.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldania.taldania.utils.ToastUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import liufan.dev.view.actbase.LoadingDialog;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 把服务器返回的 {success, text, data} 用 Gson 解析为 T：
 * success 为 true 回调 onResponseOK，否则 onResponseOtherCase；网络失败回调 onError；
 * 每种结果之后都回调 onAfter。所有回调都在主线程执行。
 */
public class AppGsonCallback<T> implements Callback {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();
    /**
     * Every callback receives this same id, 0.
     */
    private static final int ID = 0;

    private final RequestModel model;
    private LoadingDialog loadingDialog;
    private String text;

    public AppGsonCallback(RequestModel model) {
        this.model = model;
    }

    /**
     * 请求发出前调用，按需显示加载框
     */
    public void onBefore(Request request) {
        // Off the main thread the dialog is posted, and it is queued before the request is
        // enqueued, so on the main looper it is shown before any result closes it.
        if (model.showProgress && model.context instanceof Activity) {
            runOnMain(() -> {
                Activity activity = (Activity) model.context;
                if (!activity.isFinishing()) {
                    loadingDialog = new LoadingDialog(activity);
                    loadingDialog.show();
                }
            });
        }
    }

    public void onResponseOK(T bean, int id) {
    }

    public void onResponseOtherCase(T bean, int id) {
        // A subclass that overrides this without calling super loses the automatic toast of the
        // server's text.
        if (model.autoDealOtherCase && !TextUtils.isEmpty(text)) {
            ToastUtils.s(text);
        }
    }

    public void onError(Call call, Exception e, int id) {
        if (model.showError) {
            ToastUtils.s("网络请求失败：" + e.getMessage());
        }
    }

    public void onAfter(int id) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliverError(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        final T bean;
        final boolean success;
        try (ResponseBody body = response.body()) {
            // A non-2xx status becomes an IOException, so it takes the onError path just like a
            // network failure.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            JsonElement json = new JsonParser().parse(body.string());
            // Valid JSON that is not an object counts as a failed envelope: success is false and
            // text is null, while the bean is still parsed from it.
            JsonObject envelope = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            // A missing or JSON-null success counts as false; a success value that is an object or
            // array throws, which ends in onError.
            success = envelope.has("success") && !envelope.get("success").isJsonNull()
                    && envelope.get("success").getAsBoolean();
            text = envelope.has("text") && !envelope.get("text").isJsonNull()
                    ? envelope.get("text").getAsString() : null;
            // Malformed JSON, or a body that does not fit the bean type, throws a RuntimeException
            // from Gson that is also routed to onError.
            bean = gson.fromJson(json, beanType());
        } catch (IOException | RuntimeException e) {
            deliverError(call, e);
            return;
        }
        mainHandler.post(() -> {
            closeLoading();
            if (success) {
                onResponseOK(bean, ID);
            } else {
                onResponseOtherCase(bean, ID);
            }
            onAfter(ID);
        });
    }

    private void deliverError(Call call, Exception e) {
        mainHandler.post(() -> {
            closeLoading();
            onError(call, e, ID);
            onAfter(ID);
        });
    }

    private void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    // T 取自匿名子类声明的泛型参数
    private Type beanType() {
        Class<?> c = getClass();
        // Walks up to the class that directly extends AppGsonCallback. For an anonymous new
        // AppGsonCallback<UserInfo>(model) {...}, that is the anonymous class itself, whose
        // generic superclass yields UserInfo.
        while (c != AppGsonCallback.class && c.getSuperclass() != AppGsonCallback.class) {
            c = c.getSuperclass();
        }
        Type type = c.getGenericSuperclass();
        if (c != AppGsonCallback.class && type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        // A plain AppGsonCallback instance, or a subclass declared without a type argument, parses
        // into a JsonElement instead.
        return JsonElement.class;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
