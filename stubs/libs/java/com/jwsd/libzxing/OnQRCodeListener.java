// Stand-in for libzxing's scan callback.
package com.jwsd.libzxing;

import android.content.Intent;

public interface OnQRCodeListener {
    void onCompleted(String result);

    void onError(Throwable errorMsg);

    void onCancel();

    /** Any other result of the scan screen, handed on as it came. */
    void onManual(int requestCode, int resultCode, Intent data);
}
