// Stand-in for libzxing's QRCodeManager: starts the scan screen (CaptureActivity, the device part)
// and turns its result into listener calls; createQRCode encodes with zxing's QRCodeWriter.
package com.jwsd.libzxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QRCodeManager {
    static final int REQUEST_CODE = 0x7301;
    private static final QRCodeManager INSTANCE = new QRCodeManager();
    private Activity activity;
    private OnQRCodeListener listener;

    public static QRCodeManager getInstance() {
        return INSTANCE;
    }

    public QRCodeManager with(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void scanningQRCode(OnQRCodeListener listener) {
        this.listener = listener;
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), REQUEST_CODE);
    }

    /** Call from the activity's onActivityResult; results of other requests are left alone. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        OnQRCodeListener l = listener;
        listener = null;
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(CaptureActivity.EXTRA_RESULT)) {
            l.onCompleted(data.getStringExtra(CaptureActivity.EXTRA_RESULT));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            l.onCancel();
        } else {
            l.onManual(requestCode, resultCode, data);
        }
    }

    /** A black-on-white QR code of the text, or null when it cannot be encoded. */
    public Bitmap createQRCode(String text, int width, int height) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
