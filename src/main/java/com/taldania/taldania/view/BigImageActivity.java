/*
 * Shows a full-screen, swipeable viewer for image URLs taken from a serialized bean in the
 * launching intent, with a "current/total" counter and saving to the gallery on long press. The
 * "type" extra picks the source: "yichang" reads the pictures of an ExceptionDetailBean item, and
 * any other value reads the imgs of an EvaluateListBean item. All PhotoViews are built up front
 * and shown through Madapter. A long press records that image's URL, asks for storage permission
 * through EasyPermissions and confirms in a dialog. The image is then downloaded on a background
 * thread, written under DCIM and passed to the media scanner.
 */
package com.taldania.taldania.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldania.taldania.R;
import com.taldania.taldania.api.App;
import com.taldania.taldania.bean.EvaluateListBean;
import com.taldania.taldania.bean.ExceptionDetailBean;
import com.taldania.taldania.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.actbase.BaseActivity;
import liufan.dev.view.annotation.InjectLayout;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import uk.co.senab.photoview.PhotoView;

@InjectLayout(R.layout.activity_big_image)
public class BigImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener,EasyPermissions.PermissionCallbacks  {

    ViewPager viewpager;
    Button btnBack;
    TextView dotLayout;
    /**
     * returnActivity sends this list's entries back to the caller as the "uri" array.
     */
    private ArrayList<String> pathimage = new ArrayList<>();
    private Intent intent;
    ArrayList<PhotoView> mImageViews = new ArrayList<>();
    private String type;
    private ExceptionDetailBean.DataBean pathList;
    /**
     * URL that the confirm dialog saves; it holds the last URL after initimages and is reset to
     * the pressed image on each long press.
     */
    private String image;
    private EvaluateListBean.DataBean pathList2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Paired with App.removeActivity in onDestroy.
        App.addActivity(this);
        ButterKnife.bind(this);

        intent = getIntent();
        type = intent.getStringExtra("type");
        pathList = (ExceptionDetailBean.DataBean) intent.getSerializableExtra("pathList");
        pathList2 = (EvaluateListBean.DataBean) intent.getSerializableExtra("pathList2");
        // The bean matching the chosen type must be in the intent; the counter starts at "1/N",
        // for example "1/4" for four pictures.
        if (type.equals("yichang")) {
            dotLayout.setText(String.format("%d/%d", 1, pathList.getPictures().size()));
        } else {
            dotLayout.setText(String.format("%d/%d", 1, pathList2.getImgs().size()));
        }
        // Images are built before the adapter, since initView hands mImageViews to it and sets the
        // page limit from its size.
        initimages();
        initView();
    }

    private void initView() {

        Madapter madapter = new Madapter(mImageViews);
        viewpager.setAdapter(madapter);
        viewpager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Keeping as many offscreen pages as there are images keeps every PhotoView attached, so
        // no page is destroyed while swiping.
        viewpager.setOffscreenPageLimit(mImageViews.size());
        viewpager.setOnPageChangeListener(this);
        // Opens on the "posi" extra, which defaults to the first image; selecting a different page
        // also fires onPageSelected, which updates the counter.
        viewpager.setCurrentItem(getIntent().getIntExtra("posi", 0));

    }

    private void initimages() {

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (type.equals("yichang")) {
            for (String imageUrl : pathList.getPictures()) {
                PhotoView imageView = new PhotoView(this);
                imageView.setLayoutParams(mParams);
                image = imageUrl;
                // A long press first points image at this picture and then starts the permission,
                // dialog and save chain; returning false leaves the event unconsumed.
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        image = imageUrl;
                        Log.e("image",image);
                        getTwoPermission();
                        return false;
                    }
                });
                // Glide shows a placeholder while loading and a fallback image if loading fails.
                Glide.with(this).load(imageUrl).placeholder(R.mipmap.ic_default_image)
                        .error(R.mipmap.mydl_img_bg).into(imageView);
                mImageViews.add(imageView);
            }
        }else {
            // Same construction as above, for the other source list.
            for (String imageUrl : pathList2.getImgs()) {
                PhotoView imageView = new PhotoView(this);
                imageView.setLayoutParams(mParams);
                image = imageUrl;
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        image = imageUrl;
                        Log.e("image",image);
                        getTwoPermission();
                        return false;
                    }
                });
                Glide.with(this).load(imageUrl).placeholder(R.mipmap.ic_default_image)
                        .error(R.mipmap.mydl_img_bg).into(imageView);
                mImageViews.add(imageView);
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (type.equals("yichang")) {
            // The counter is one-based: position 2 of five images shows "3/5".
            dotLayout.setText(String.format("%d/%d", position + 1, pathList.getPictures().size()));
        } else {
            dotLayout.setText(String.format("%d/%d", position + 1, pathList2.getImgs().size()));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                returnActivity();
                break;
            default:
                break;
        }
    }

    private void returnActivity() {

        // Copies pathimage into an array and returns it under "uri" with result code 101 before
        // closing.
        String[] uri = new String[pathimage.size()];
        pathimage.toArray(uri);
        Intent intent = new Intent();
        intent.putExtra("uri", uri);
        setResult(101, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    public class Madapter extends PagerAdapter {
        ArrayList<PhotoView> mImageViews;

        public Madapter(ArrayList<PhotoView> mImageViews) {

            this.mImageViews = mImageViews;
        }

        @Override
        public int getCount() {
            return this.mImageViews.size();
        }

        /**
         * Each page object is the PhotoView itself, so comparing identity is enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in the list and instantiateItem adds it again
            // later.
            container.removeView(mImageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mImageViews.get(position));
            return mImageViews.get(position);
        }
    }

    public void getTwoPermission() {
        //存储权限
        String[] perms2 = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both read and write storage must be granted; if either is missing, the system is asked
        // with request code 120, and the outcome arrives through onPermissionsGranted or
        // onPermissionsDenied.
        if (!EasyPermissions.hasPermissions(this, perms2)) {
            EasyPermissions.requestPermissions(this, "Acme需要申请必要的权限", 120, perms2);
        } else {
            dilog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which calls back into the two methods
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        dilog();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Opens the app settings screen only after a permanent denial; a plain denial does
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void dilog() {
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("请确认是否要保存图片到手机！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saves whatever URL image holds when OK is pressed, which is the last one
                        // long-pressed.
                        returnBitMap(image);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Decoded image shared with the worker thread and replaced by each download.
     */
    Bitmap bitmap = null;
    public void returnBitMap(final String url) {
        // Network I/O runs on a new thread because Android forbids blocking network calls on the
        // main thread.
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    try {
                        // The stream is closed even if decoding throws; a null bitmap, returned
                        // for data the decoder cannot read, skips the save.
                        bitmap = BitmapFactory.decodeStream(is);
                    } finally {
                        is.close();
                    }
                    if (bitmap != null) {
                        // Runs on this worker thread, so saveBitmap must not touch views directly.
                        saveBitmap(bitmap,"2018");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
        thread.start();// 线程启动
    }


    //保存文件到指定路径
    public void saveBitmap(Bitmap bm, String url2) {
        //指定我们想要存储文件的地址

        String path="";

        // On one device brand the file goes under DCIM/Camera; on all others it goes directly
        // under DCIM, both on primary external storage.
        if(Build.BRAND.equals("Xiaomi")){
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + url2;

        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + url2;
        }

        //文件已存在则先删除
        File tempf = new File(path);
        // Any existing file with the same name is deleted first, so each save with the same name
        // replaces the previous one.
        if (tempf.exists()) {
            tempf.delete();
        }
        //如果指定文件不存在，则创建当前文件
        try {
            FileOutputStream fos = new FileOutputStream(tempf);
            // Compresses as JPEG at quality 100; only when compression succeeds is the stream
            // closed, the file added to the system gallery and a toast posted to the UI thread.
            if (bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
                fos.close();
                //把文件插入到系统图库
                MediaStore.Images.Media.insertImage(getContentResolver(), tempf.getAbsolutePath(), url2, null);
                runOnUiThread(() -> {
                        ToastUtils.s("保存成功");
                });
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //保存文件后，需要发送广播更新相册
        BigImageActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
    }
}
