package com.taldania.taldania.activity.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ListView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the My-area tests share: the My tab reached from login, its entries, the pickers' answers. */
public abstract class MyTestBase extends AppTestBase {

    /** The user has granted what the main screen asks for on each start. */
    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.CALL_PHONE", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_CONTACTS", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.GET_ACCOUNTS",
                "android.permission.WRITE_CONTACTS");
    }

    /** Logs in (password 123456) and shows the My tab. */
    static MainActivity openMy(String account) {
        MainActivity main = login(account, "123456");
        main.findViewById(R.id.ll_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the view and opens the screen that the tap started. */
    static <T extends Activity> T tap(Activity from, int id, Class<T> type) {
        tap(from.findViewById(id));
        return next(from, type);
    }

    /** Picks the item with this text in the list of the dialog shown last. */
    static void pick(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Waits until this toast has been shown. */
    static void waitToast(String text) {
        assertTrue("toast " + text, waitFor(() -> ShadowToast.showedToast(text)));
    }

    /** Answers the picker that {@code screen} started with pictures, as the picker does. */
    static void answerPicker(Activity screen, int count) throws IOException {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            items.add(new ImageItem(file.getAbsolutePath()));
        }
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
