package com.taldania.taldania.activity.business;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.taldania.taldania.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.taldania.taldania.AppTestBase.replied;
import static com.taldania.taldania.AppTestBase.tap;

/** What the waybill and order tests share: a tab's search, the rows a list shows, and a second phone's calls to the stand-in. */
public class Screens {

    /** The texts shown in the list's rows, nested lists included. */
    public static List<String> rowTexts(RecyclerView list) {
        return rowTexts((View) list);
    }

    /** Shows the tab and, once its opening loads have their replies, clears the date range and searches; the tab's list, showing the search's reply. */
    public static RecyclerView search(Activity screen, int tab) {
        ViewPager tabs = screen.findViewById(R.id.viewpager);
        tabs.setCurrentItem(tab);
        replied();
        tap(screen.findViewById(R.id.clearstartdate));
        tap(screen.findViewById(R.id.clearenddate));
        tap(screen.findViewById(R.id.search));
        replied();
        return ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
    }

    /** True once the list's refresh (its first load, or a search) has its reply. */
    public static boolean loaded(RecyclerView list) {
        View parent = (View) list.getParent();
        while (!(parent instanceof SwipeRefreshLayout)) {
            parent = (View) parent.getParent();
        }
        return !((SwipeRefreshLayout) parent).isRefreshing();
    }

    /** The texts shown in one row. */
    public static List<String> rowTexts(View row) {
        List<String> texts = new ArrayList<>();
        collect(row, texts);
        return texts;
    }

    /** The list's row that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Another phone: logs the account in under its own session and posts a form; returns the reply. */
    public static String otherPhone(String account, String path, String form) throws Exception {
        String cookie = "JSESSIONID=phone-" + account;
        post(cookie, "app/member/appLogin", "account=" + account + "&password=123456");
        return post(cookie, path, form);
    }

    static String post(String cookie, String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(Backend.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Cookie", cookie);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
