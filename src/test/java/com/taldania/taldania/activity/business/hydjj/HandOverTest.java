/*
 * Checks waybill hand-over from the branch side against a second phone. The branch opens the
 * waiting tab, shows the QR code of one waybill, and the test decodes the code back to text with
 * ZXing. A driver session then posts the take-over through Screens.otherPhone, using the value
 * taken from that text. Advancing the main looper lets the dialog see the change and close; after
 * that, the waybill must leave the waiting tab and appear under the handed-over tab.
 */
package com.taldania.taldania.activity.business.hydjj;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taldania.taldania.AppTestBase;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.taldania.taldania.activity.business.Screens.loaded;
import static com.taldania.taldania.activity.business.Screens.otherPhone;
import static com.taldania.taldania.activity.business.Screens.row;
import static com.taldania.taldania.activity.business.Screens.rowTexts;
import static com.taldania.taldania.activity.business.Screens.search;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waybill hand-over: the branch shows a waybill's QR code until a driver has taken it over. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class HandOverTest extends AppTestBase {

    /** The QR code carries the waybill; once a driver's phone takes it over, the polling dialog closes and the waybill moves to 已交付. */
    @Test
    public void codeClosesWhenADriverTakesTheWaybillOver() throws Exception {
        MainActivity main = login("center", "123456");
        tap(main.findViewById(R.id.hydjj_zyc));
        HydjjActivity handOver = next(main, HydjjActivity.class);
        // Tab 0 holds the waybills still waiting for hand-over.
        RecyclerView waiting = search(handOver, 0);
        assertTrue(waitFor(() -> row(waiting, "货运单号：YD202612006") != null));
        assertTrue(rowTexts(waiting).contains("已发货"));

        tap(row(waiting, "货运单号：YD202612006").findViewById(R.id.code));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog image is read back as ARGB pixels, and ZXing decodes those pixels into the
        // text the code carries.
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.image)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertTrue(text, text.startsWith("https://"));

        // The value taken runs from the first "=" to the first "&" after it; for a text ending
        // "?a=1&b=2" it would be "1".
        String value = text.substring(text.indexOf("=") + 1, text.indexOf("&"));
        // The driver's session posts the take-over with a position and type 0; the reply must
        // report success before the branch side is checked.
        assertTrue(otherPhone("driver", "app/order/setOrderDriverTransfer", "id=" + value + "&x=121.2&y=31.3&type=0").contains("\"success\":true"));
        // Two seconds of looper time are advanced so the dialog's polling can run and see the
        // change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(waitFor(() -> !dialog.isShowing()));
        // The row count counts only once the list's refresh has finished, so a list caught
        // mid-reload can't pass as empty.
        assertTrue(waitFor(() -> loaded(waiting) && row(waiting, "货运单号：YD202612006") == null));

        // Tab 1 lists the waybills already handed over.
        RecyclerView handed = search(handOver, 1);
        assertTrue(waitFor(() -> row(handed, "货运单号：YD202612006") != null));
        assertTrue(rowTexts(row(handed, "货运单号：YD202612006")).contains("已接收"));
    }
}
