/*
 * Base fragment that inflates its layout only once and reports when it becomes visible or hidden
 * through setUserVisibleHint. rootView is kept across onCreateView calls, so the layout is
 * inflated and bound once per instance, while initView runs on every call. isFragmentVisible holds
 * a visible hint until a hidden one is reported. This lets a hint that arrives before the view
 * exists be delivered from onCreateView instead.
 */
package com.taldania.taldania.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.taldania.taldania.R;

import liufan.dev.view.actbase.LoadingDialog;

public abstract class BaseLazy1Fragment extends Fragment {
    public LoadingDialog loadingDialog;
    protected View rootView;
    public String token;
    private boolean isFragmentVisible;
    //是否第一次加载
    public boolean isFirst;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // A new loading dialog is created on every onCreateView, even when rootView is reused.
        loadingDialog = new LoadingDialog(getActivity());
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
            //绑定到butterknife
            ButterKnife.bind(this, rootView);

        }
        initView();
        //视图创建前已被设为可见时，在此通知可见
        if (isFragmentVisible) {
            onFragmentVisibleChange(true);
        }
        return rootView;
    }

    /**
     * 获取设置的布局
     */
    protected abstract int getLayoutResource();

    /**
     * 初始化数据操作
     */
    protected abstract void initView();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见
        if (isVisibleToUser) {
            // The flag is set true here and cleared below when a later false hint with a created
            // view reports the fragment hidden.
            this.isFragmentVisible = true;
        }
        //视图未创建，不处理
        if (rootView == null) {
            return;
        }
        // With a view present, every true hint reports visible, including repeated ones.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            return;
        }

        // Hidden is reported only after visible was recorded, so a false hint on a fragment never
        // shown stays silent.
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            this.isFragmentVisible = false;
        }
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void onFragmentVisibleChange(boolean isVisible) {
    }
    /**
     * Starts cls with one string extra and the forward slide animation; it needs an attached
     * activity.
     */
    public void startIntent(Class<?> cls, String key, String type) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra(key, type);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }


    @Override
    public void onDestroy() {
        // Bindings are released in onDestroy, not onDestroyView, which matches rootView outliving
        // the view lifecycle.
        ButterKnife.unbind(this);//解除绑定
        super.onDestroy();
    }
}
