package com.taldania.taldania.activity.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.taldania.taldania.R;

import liufan.dev.view.annotation.InjectLayout;

/**
 * Base of the app's fragments: inflates the @InjectLayout layout (subclasses bind their views) and
 * calls lazyinitData once, the first time the fragment is shown.
 */
public class BaseTwoFragment extends Fragment {
    public Context c;
    /** Phone number the fragment dials with testCallPhone. */
    public String phonenum;
    private boolean dataInited;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        c = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        for (Class<?> cls = getClass(); cls != null; cls = cls.getSuperclass()) {
            InjectLayout layout = cls.getAnnotation(InjectLayout.class);
            if (layout != null) {
                return inflater.inflate(layout.value(), container, false);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataInited && getUserVisibleHint() && !isHidden()) {
            dataInited = true;
            lazyinitData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !dataInited && isResumed()) {
            dataInited = true;
            lazyinitData();
        }
    }

    /** Loads the fragment's data the first time it is shown. */
    public void lazyinitData() {
    }

    public void startIntent(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    public void startIntent(Class<?> cls, String key, String value) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra(key, value);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /** Opens the dialer with the number filled in. */
    public void testCallPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
