/*
 * Opens the full-screen image viewer with the extras its two callers send and checks the page
 * counter against the pager. Those extras are a Gson-built exception bean under "pathList" or an
 * evaluation bean under "pathList2", plus a "type" and a start index "posi". Image URLs point at
 * Backend's /files/ context, which serves uploads or classpath resources. The long-press test
 * follows a saved picture onto external storage and reads it back with ImageIO.
 */
package com.taldania.taldania.view;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.bean.EvaluateListBean;
import com.taldania.taldania.bean.ExceptionDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen image viewer, with the extras its callers (exception detail, evaluations) put. */
@RunWith(RobolectricTestRunner.class)
public class BigImageTest extends AppTestBase {

    /** A picture the stand-in serves. */
    static String served(String name) {
        // The base URL ends in "app-main/", so the replacement turns root plus "app-main/" into
        // root plus "files/message/waybill.png" on the same host and port.
        return Backend.baseUrl().replace("app-main/", "files/message/" + name);
    }

    /** The width of the image in the file, 0 while it can't be read. */
    static int width(File file) {
        try {
            // ImageIO.read throws for a file that does not exist yet and returns null when no
            // reader recognizes the bytes, so both cases give 0, and the caller's condition stays
            // false until a complete image can be decoded.
            BufferedImage image = ImageIO.read(file);
            return image == null ? 0 : image.getWidth();
        } catch (IOException e) {
            return 0;
        }
    }

    @Test
    public void theExceptionPicturesPageAndALongPressSavesOne() {
        login("carrier", "123456");
        ExceptionDetailBean.DataBean exception = new Gson().fromJson("{\"pictures\": [\"" + served("waybill.png")
                + "\", \"" + served("booking.png") + "\"]}", ExceptionDetailBean.DataBean.class);
        // A "posi" of 1 opens the viewer on the second of the two pictures, and the counter shows
        // this as position over total.
        BigImageActivity viewer = open(BigImageActivity.class, new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class)
                .putExtra("pathList", exception).putExtra("type", "yichang").putExtra("posi", 1));
        TextView counter = viewer.findViewById(R.id.dot_layout);
        assertEquals(1, viewer.viewpager.getCurrentItem());
        assertEquals("2/2", counter.getText().toString());
        // Moving the pager updates the counter as well, here back to "1/2".
        viewer.viewpager.setCurrentItem(0);
        assertEquals("1/2", counter.getText().toString());

        // the device has its camera folder and the user allows storage
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only ACTION_DOWN is sent, with no matching UP. Idling the main looper for a second lets
        // the long-press timeout elapse, so the confirm dialog checked next can appear.
        viewer.mImageViews.get(0).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof AlertDialog && confirm.isShowing());
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the picture is saved as a JPEG (the gallery insert after it needs an image decoder that
        // Robolectric's default graphics lack, so the "保存成功" toast is not reached here)
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/2018");
        // The save is checked through the file written under DCIM. 64 is the width the test
        // expects from the served picture, so a missing or partly written file keeps the condition
        // false.
        assertTrue(later(() -> width(saved) == 64));
    }

    @Test
    public void theEvaluationImagesOpenAtTheTappedOne() {
        // This test runs without a login. Three evaluation images opened at "posi" 2 should give a
        // three-page adapter showing the last page.
        EvaluateListBean.DataBean evaluation = new Gson().fromJson("{\"imgs\": [\"" + served("settle.png")
                + "\", \"" + served("waybill.png") + "\", \"" + served("booking.png") + "\"]}", EvaluateListBean.DataBean.class);
        BigImageActivity viewer = open(BigImageActivity.class, new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class)
                .putExtra("pathList2", evaluation).putExtra("type", "pingjia").putExtra("posi", 2));
        assertEquals(3, viewer.viewpager.getAdapter().getCount());
        assertEquals("3/3", ((TextView) viewer.findViewById(R.id.dot_layout)).getText().toString());
    }
}
