package com.taldania.taldania;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.business.ceshi.DBGPSManager;
import com.taldania.taldania.activity.login.LoginActivity;
import com.taldania.taldania.api.App;
import com.taldania.taldania.okhttp.OkHttpUtils;
import com.taldania.taldania.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.Dispatcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the backend stand-in on a free port, the host's part of opening screens, and the login as a user does it. */
public abstract class AppTestBase {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start(0);
        System.setProperty("taldania.base_url", Backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    private Collection<Looper> loopers;

    @Before
    public void noteLoopers() {
        loopers = new ArrayList<>(ShadowLooper.getAllLoopers());
    }

    /**
     * Leaves nothing of this test to the next one, which runs in the same process: Robolectric gives
     * each test a new application, but the app's statics stay. The looper runs what the test's last
     * taps posted (ButterKnife re-enables clicks that way), the test's requests get their replies here
     * rather than on the next test's screens, threads its screens started with their own looper end
     * (the exception form's photo upload never quits its own), and the process-wide objects made
     * with this test's screens or application are dropped: EventBus's default bus (the screens that
     * subscribed are never destroyed here, so a later post would reach them), the GPS log database
     * opened for this test's application, and the app's list of open screens.
     */
    @After
    public void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(AppTestBase::answered);
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (!loopers.contains(looper) && looper != Looper.getMainLooper() && !(looper.getThread() instanceof HandlerThread)) {
                looper.quitSafely();
            }
        }
        drop(EventBus.class, "defaultInstance");
        drop(DBGPSManager.class, "mInstance");
        Field screens = App.class.getDeclaredField("activities");
        screens.setAccessible(true);
        ((List<?>) screens.get(null)).clear();
    }

    private static void drop(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** True when every request sent so far has its reply shown: OkHttp runs and queues no call, and the looper has run what the replies posted. */
    static boolean answered() {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        // The count first: a call posts its reply before it leaves the dispatcher.
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /**
     * Waits, as a user who sees the screen, until the requests sent so far (a screen's opening loads,
     * the last search) have their replies shown. A list ignores a refresh while one runs, and a late
     * reply replaces the rows of a later one, so a test acts on a list only after this.
     */
    public static void replied() {
        assertTrue("requests still without a reply", waitFor(AppTestBase::answered));
    }

    /** Runs the looper, letting its clock move on (frames, delayed loads, debounce), until the condition holds; false after 30 s. */
    public static boolean later(BooleanSupplier condition) {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Runs the main looper until the condition holds; false after 30 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Creates and shows an activity as the host does. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), type);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The screen that {@code from} has started, opened as the host opens it; fails if it started another. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no screen", intent);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return open(type, intent);
    }

    /** Logs in through LoginActivity as a user (notice accepted, fields filled, privacy ticked, login tapped); the main screen once its opening loads have their replies. */
    public static MainActivity login(String account, String password) {
        return loginMain(account, password).get();
    }

    /** Logs in as {@link #login} does, keeping the main screen's controller, to leave the screen and come back to it. */
    public static ActivityController<MainActivity> loginMain(String account, String password) {
        SPUtils.put(RuntimeEnvironment.getApplication(), "loginnNotice", true);
        LoginActivity login = open(LoginActivity.class, null);
        fillLogin(login, account, password, true);
        assertTrue("login did not reach MainActivity", waitFor(() -> {
            Intent started = shadowOf(login).peekNextStartedActivity();
            while (started != null && started.getComponent() == null) { // a permission request
                shadowOf(login).getNextStartedActivity();
                started = shadowOf(login).peekNextStartedActivity();
            }
            return started != null && started.getComponent().getClassName().equals(MainActivity.class.getName());
        }));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        replied();
        return main;
    }

    public static void fillLogin(LoginActivity login, String account, String password, boolean privacy) {
        ((EditText) login.findViewById(R.id.login_username)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.privacy_authority_check)).setChecked(privacy);
        login.findViewById(R.id.login_submit).performClick();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A tap that the view handles, then the looper runs what it posted (ButterKnife re-enables clicks that way). */
    public static void tap(View view) {
        assertTrue("nothing took the tap", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row or button of the screen that shows the text. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown text view with this text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of this type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The device's GPS fix, as the location provider hands it on. */
    public static void fix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a person sees on the screen. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
