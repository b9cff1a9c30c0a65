/*
 * Runs as an IntentService, so onHandleIntent executes on the service's own worker thread, one
 * intent at a time, and blocking network and file work is allowed there. The APK goes into the
 * app's external downloads folder, or into the cache folder when that is unavailable. A failed
 * download is only logged, and no installer is opened.
 */
package com.taldania.taldania.download;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.taldania.taldania.okhttp.OkHttpUtils;
import com.taldania.taldania.okhttp.builder.OkHttpRequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 后台下载新版本：action com.taldania.taldania.action.UPDATE with extras appName and downUrl.
 * Downloads downUrl to appName.apk and hands the file to the package installer.
 */
public class UpdateIntentService extends IntentService {
    public static final String ACTION_UPDATE = "com.taldania.taldania.action.UPDATE";
    private static final String TAG = "UpdateIntentService";

    public UpdateIntentService() {
        super("UpdateIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or one with a different action is ignored.
        if (intent == null || !ACTION_UPDATE.equals(intent.getAction())) {
            return;
        }
        String appName = intent.getStringExtra("appName");
        String downUrl = intent.getStringExtra("downUrl");
        // getExternalFilesDir returns null when shared storage is unavailable; the cache folder
        // lets the download proceed anyway. An existing file with the same name is overwritten.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getCacheDir();
        }
        File apk = new File(dir, appName + ".apk");
        try {
            download(downUrl, apk);
        } catch (Exception e) {
            Log.e(TAG, "download failed: " + e.toString());
            return;
        }
        install(apk);
    }

    /**
     * A relative downUrl is resolved against the request layer's base address.
     */
    private void download(String url, File file) throws Exception {
        Request request = new Request.Builder().url(OkHttpRequestBuilder.resolve(url)).build();
        // execute blocks, which is fine on the worker thread; try-with-resources closes the
        // response on every path.
        try (Response response = OkHttpUtils.getOkHttpClient().newCall(request).execute()) {
            // A non-2xx status becomes an exception, so onHandleIntent logs it and skips the
            // install.
            if (!response.isSuccessful()) {
                throw new Exception("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                // Copies in 8 KB chunks until read returns -1, so the whole APK is never held in
                // memory.
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

    /**
     * A file:// uri; LoginActivity relaxes the VM policy so it may leave the app.
     */
    private void install(File apk) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK is needed because a Service has no activity task to start the installer in.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(install);
    }
}
