/*
 * Lazy-loading base fragment. It inflates and binds its layout once, reruns initView on each
 * onCreateView, and reports visibility changes driven by setUserVisibleHint. isFirst is public and
 * is not set inside this class. While it is true, no visible notifications are sent, and a visible
 * hint falls through to the hidden path. The startIntent overloads open another activity with
 * zero, one or two string extras, and each applies the same slide animation.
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

/**
 *
 * 懒加载Fragment，界面可见时才加载数据
 */
public abstract  class  BaseLazyFragment extends Fragment {

    public LoadingDialog loadingDialog;
    protected View rootView;
    private  boolean isFragmentVisible;
    //是否第一次加载
    public boolean isFirst ;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // A fresh loading dialog is created each time, even when the inflated view is reused.
        loadingDialog = new LoadingDialog(getActivity());
        // rootView survives view recreation, so inflation and binding happen once per fragment
        // instance.
        if(rootView == null){
            rootView = inflater.inflate(getLayoutResource(), container, false);
            //绑定到butterknife
            ButterKnife.bind(this, rootView);

        }
        initView();
        //视图创建前已被设为可见时，在此通知可见
        if(isFragmentVisible && !isFirst){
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
        if (isVisibleToUser){
            // The flag is only set here; it is cleared below once hidden is reported.
            this.isFragmentVisible = true;
        }
        //视图未创建，不处理
        if (rootView == null){
            return;
        }
        if (!isFirst && isVisibleToUser){
            onFragmentVisibleChange(true);
            return;
        }

        // Reached on a false hint, or on any hint once isFirst is true; a visible fragment then
        // reports hidden and clears its flag.
        if (isFragmentVisible){
            onFragmentVisibleChange(false);
            this.isFragmentVisible = false;
        }
    }



    /**
     * Subclasses override this to load data; the default does nothing.
     */
    public void onFragmentVisibleChange(boolean isVisible){}

    public void startIntent(Class<?> cls,String key,String type){
        Intent intent = new Intent(getActivity(),cls);
        intent.putExtra(key,type);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }
    /**
     * These overloads use getActivity(), so they need the fragment to be attached.
     */
    public void startIntent(Class<?> cls){
        startActivity(new Intent(getActivity(),cls));
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }
    public void startIntent(Class<?> cls,String key,String type,String key1,String type1){
        Intent intent = new Intent(getActivity(),cls);
        intent.putExtra(key,type);
        intent.putExtra(key1,type1);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }



    @Override
    public void onDestroy() {
        // Bindings are released in onDestroy, matching rootView's lifetime rather than the view's.
        ButterKnife.unbind(this);//解除绑定
        super.onDestroy();
    }
}
