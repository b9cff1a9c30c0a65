/*
 * Shows a freight bill evaluation panel as a full-width window at the bottom of the screen, filled
 * from the order bean passed in the "bean" extra. The user picks a 1 to 5 star rating, types a
 * comment and may attach up to three photos. Each picture slot opens either a camera or album
 * chooser or a preview-and-delete screen, depending on the cached photo count in size, which must
 * stay equal to selImageList.size(). On submit, each photo is downsampled, written as a PNG into
 * the cache and sent with the rating and text. A successful response or cancel returns RESULT_OK
 * with a tip text and finishes.
 */
package com.taldania.taldania.activity.business.hydqs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.ReceiveordersBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.utils.imageutil.SelectDialog;
import com.taldania.taldania.view.StarLinearLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

/**
 * 从底部弹出的货运单评价窗口
 */
@InjectLayout(R.layout.activity_evaluate_agreement_avtivity)
public class EvaluateAgreementAvtivity extends BaseTwoActivity {
    //多张图片
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Both request codes are checked in onActivityResult only after the picker's own result code,
     * so each branch needs the matching pair.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;

    TextView ordernum;
    TextView time;
    TextView startadrr;
    TextView startadrrs;
    TextView endadrr;
    TextView endadrrs;
    TextView cargo;
    ImageView newimage;
    TextView tips;
    EditText text;
    TextView sure;
    TextView cancel;
    ImageView picture1;
    ImageView picture2;
    ImageView picture3;
    TextView namefa;
    TextView telfa;
    TextView nameshou;
    TextView telshou;
    StarLinearLayout Star;
    //评分
    private int ratingint = 0;
    /**
     * Chosen photos in slot order. Picker results append to it, a preview result replaces it
     * wholesale, and on submit each entry is compressed and uploaded.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();

    /**
     * Total photo cap. getpic passes the remaining room, this value minus the slot index, to the
     * picker.
     */
    private int maxImgCount = 3;               //允许选择图片最大数

    /**
     * PNG files rebuilt on each submit, one per entry of selImageList.
     */
    private List<File> files = new ArrayList<>();

    private Intent intent;

    /**
     * Order being rated, read in initview; its id is sent with the evaluation.
     */
    private ReceiveordersBean.DataBean dataBean;
    ArrayList<ImageItem> images = null;
    /**
     * Refreshed after each picker or preview result. The picture click cases compare it with the
     * slot index to choose between adding and previewing.
     */
    private int size = 0;
    int inSampleSize;
    Bitmap bm;

    /**
     * initWindow sets the window attributes before initview fills the views. initview dereferences
     * the view fields, so they must already be bound by this point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        initview();
    }

    /**
     * Requires the "bean" extra: without it dataBean is null and the first setText throws, so the
     * activity must be started as inActivityDialog does. An empty or null phone number shows only
     * the label prefix, so the text never ends in "null".
     */
    private void initview() {
        intent = getIntent();
        dataBean = (ReceiveordersBean.DataBean) intent.getSerializableExtra("bean");
        ordernum.setText("货运单号：" + dataBean.getBill_no());
        time.setText(dataBean.getBill_date());
        startadrr.setText(dataBean.getConsignment_station_name());
        startadrrs.setText(dataBean.getConsigner_city());
        endadrr.setText(dataBean.getReceiving_station_name());
        endadrrs.setText(dataBean.getConsignee_city());
        nameshou.setText("单位:" + dataBean.getConsignee_name());
        String consignee_tel = dataBean.getConsignee_tel();
        if (TextUtils.isEmpty(consignee_tel)) {
            telshou.setText("电话：");
        } else {
            telshou.setText("电话：" + consignee_tel);
        }
        namefa.setText("单位:" + dataBean.getConsigner_name());
        String consigner_tel = dataBean.getConsigner_tel();
        if (TextUtils.isEmpty(consigner_tel)) {
            telfa.setText("电话：");
        } else {
            telfa.setText("电话：" + consigner_tel);
        }

        cargo.setText(dataBean.getTotal_packing_quantity() + "件");
        // Stores the reported rating for the submit check and maps it to a label, 1 being the
        // worst and 5 the best. Any other value, including 0, updates ratingint but leaves the
        // previous label showing.
        Star.setChangeListener(new StarLinearLayout.ChangeListener() {
            @Override
            public void Change(int rating) {
                ratingint = rating;
                if (ratingint == 5) {
                    tips.setText("非常好");
                } else if (ratingint == 4) {
                    tips.setText("好");
                } else if (ratingint == 3) {
                    tips.setText("一般");
                } else if (ratingint == 2) {
                    tips.setText("差");
                } else if (ratingint == 1) {
                    tips.setText("非常差");
                }
            }
        });
    }

    /**
     * Makes the window span the full screen width, sit at the bottom, stay fully opaque with no
     * dimming behind it, and close when touched outside. The attributes are copied, edited and
     * then passed back through setAttributes so that the changes apply.
     */
    private void initWindow() {
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框的窗口参数
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕宽度
        p.alpha = 1.0f;  //设置本身透明度
        p.dimAmount = 0.0f;      //设置黑暗度
        p.gravity = Gravity.BOTTOM;
        this.setFinishOnTouchOutside(true); //点击窗口外部使之消失
        getWindow().setAttributes(p); // 设置生效
    }

    /**
     * Starts the evaluation with request code 255, then lowers the window alpha of the activity
     * passed in to 0.7. That window keeps the lower alpha until something sets it back, as
     * outActivityDialog does for the activity it is given.
     */
    public static void inActivityDialog(Activity activity, ReceiveordersBean.DataBean dataBean) {
        Intent intent = new Intent(activity, EvaluateAgreementAvtivity.class);
        intent.putExtra("bean", dataBean);
        activity.startActivityForResult(intent,255);
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.7f;
        window.setAttributes(lp);
    }

    /**
     * Sets the given activity's window alpha back to 1, the reverse of the change inActivityDialog
     * makes. The cancel and success paths call it with this activity just before finish.
     */
    public static void outActivityDialog(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure:
                String reason = text.getText().toString();

                //评分不为0
                if (ratingint == 0) {
                    ToastUtils.s("请先选择评分");
                    return;
                }
                // With no photos, the files argument is null rather than an empty list. Otherwise
                // each photo is downsampled by getbitmap and saved in the cache as evaluate0.png,
                // evaluate1.png and so on, the index being the files count before each add.
                if (selImageList.size()==0){
                    evaluateShopOrder(dataBean.getId(), ratingint + "", reason, null);
                } else {
                    files.clear();
                    for (ImageItem imageItem : selImageList) {
                        Bitmap bm = getbitmap(imageItem.path);
                        // The PNG goes to the cache, so the picked photo stays as it was. The
                        // list is cleared first so a repeated tap doesn't upload duplicates.
                        File file = saveBitmapFile(bm,new File(getCacheDir(), "evaluate" + files.size() + ".png").getPath());
                        files.add(file);
                    }
                    evaluateShopOrder(dataBean.getId(), ratingint + "", reason, files);
                }
                break;
            // Returns the same result code and tip text as a successful submit.
            case R.id.cancel:
                outActivityDialog(this);
                Intent intent = new Intent();
                intent.putExtra("tip","货运单评价成功");
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.picture1:
                // A slot opens the chooser only when it is the first empty one, that is when size
                // equals its index (0, 1 or 2); otherwise it previews from that index. For
                // example, with two photos picture1 and picture2 open the preview and picture3
                // opens the chooser.
                switch (size) {
                    case 0:
                        getpic(0);
                        break;
                    default:
                        lookpic(0);
                        break;
                }
                break;
            case R.id.picture2:
                switch (size) {
                    case 1:
                        getpic(1);
                        break;
                    default:
                        lookpic(1);
                        break;
                }
                break;
            case R.id.picture3:
                switch (size) {
                    case 2:
                        getpic(2);
                        break;
                    default:
                        lookpic(2);
                        break;
                }
                break;

        }
    }

    /**
     * @param information  评价信息
     * @param files       图片文件集合
     */
    public void evaluateShopOrder(String fId, String score, String information, List<File> files) {
        // Sends the stored "Cookie" string with the order id, the rating as a string, the comment
        // and the optional files. On OK it shows a toast, sets RESULT_OK with a tip and finishes.
        // An error is only logged, leaving the panel open for another tap. Any other response
        // shows the server text when a bean came back.
        Appi.evaluateShopOrder(c, SPUtils.getString(c, "Cookie"), fId, score, information, files, new AppGsonCallback<BaseBean>(new RequestModel(c)) {
            @Override
            public void onResponseOK(BaseBean bean, int id) {
                super.onResponseOK(bean, id);
                ToastUtils.s("货运单评价成功");
                outActivityDialog(EvaluateAgreementAvtivity.this);
                Intent intent = new Intent();
                intent.putExtra("tip","货运单评价成功");
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("jj", e.toString());
            }

            @Override
            public void onResponseOtherCase(BaseBean bean, int id) {
                super.onResponseOtherCase(bean, id);
                // A missing bean has no text to show, so nothing is displayed.
                if (bean == null) {
                    return;
                }
                ToastUtils.s(bean.getText());
            }
        });
    }

    /**
     * 底部弹出选择框
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        // The dialog is shown only while the activity is not finishing, so no window is attached
        // to an activity that is going away. It is returned either way.
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names, true);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Offers the camera (which 0) or the album (which 1). Both open the picker grid limited to
     * maxImgCount minus i, so tapping slot 1 with one photo held allows 3 - 1 = 2 more. Results
     * come back under REQUEST_CODE_SELECT.
     */
    public void getpic(int i) {
        List<String> names = new ArrayList<>();
        names.add("拍照");
        names.add("相册");
        showDialog((parent, view, which, id) -> {
            switch (which) {
                case 0:
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - i);
                    Intent intent = new Intent(EvaluateAgreementAvtivity.this, ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                    break;
                case 1:
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - i);
                    startActivityForResult(new Intent(EvaluateAgreementAvtivity.this, ImageGridActivity.class), REQUEST_CODE_SELECT);
                    break;
            }
        }, names);
    }

    /**
     * Opens the preview-and-delete screen on the whole selection, starting at index i. The edited
     * list comes back under REQUEST_CODE_PREVIEW.
     */
    public void lookpic(int i) {
        Intent intent = new Intent(EvaluateAgreementAvtivity.this, ImagePreviewDelActivity.class);
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, selImageList);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, i);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    /**
     * Picker results append to the selection, while preview results replace it, since the preview
     * screen returns the whole remaining list after deletions. Both paths reset size before the
     * slots are redrawn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);

                    size = selImageList.size();
                    // Shows one slot past the held photos so the next empty slot is visible: one
                    // photo shows picture1 with its image plus picture2, and two photos show all
                    // three slots. Any other count loads the first three paths.
                    if (size == 1) {
                        picture1.setVisibility(View.VISIBLE);
                        picture2.setVisibility(View.VISIBLE);
                        picture3.setVisibility(View.GONE);
                        GlideUtil.loadImgTwo(picture1, selImageList.get(0).path);
                    } else if (size == 2) {
                        picture1.setVisibility(View.VISIBLE);
                        picture2.setVisibility(View.VISIBLE);
                        picture3.setVisibility(View.VISIBLE);
                        GlideUtil.loadImgTwo(picture1, selImageList.get(0).path);
                        GlideUtil.loadImgTwo(picture2, selImageList.get(1).path);
                    } else {
                        picture1.setVisibility(View.VISIBLE);
                        picture2.setVisibility(View.VISIBLE);
                        picture3.setVisibility(View.VISIBLE);
                        GlideUtil.loadImgTwo(picture1, selImageList.get(0).path);
                        GlideUtil.loadImgTwo(picture2, selImageList.get(1).path);
                        GlideUtil.loadImgTwo(picture3, selImageList.get(2).path);
                    }
                }
            }
            //预览图片返回
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    size = selImageList.size();
                    // Deleting can shrink the list, so the slot after the last photo gets the
                    // R.mipmap.picture1 image again and later slots are hidden. With no photos
                    // left, only picture1 stays visible, showing that image.
                    if (size == 0) {
                        picture1.setVisibility(View.VISIBLE);
                        picture2.setVisibility(View.GONE);
                        picture3.setVisibility(View.GONE);
                        Glide.with(this).load(R.mipmap.picture1).asBitmap().dontAnimate().dontTransform().centerCrop().placeholder(R.mipmap.ic_default_image).error(R.mipmap.mydl_img_bg).into(picture1);
                    } else if (size == 1) {
                        picture1.setVisibility(View.VISIBLE);
                        picture2.setVisibility(View.VISIBLE);
                        picture3.setVisibility(View.GONE);
                        GlideUtil.loadImgTwo(picture1, selImageList.get(0).path);
                        Glide.with(this).load(R.mipmap.picture1).asBitmap().dontAnimate().dontTransform().centerCrop().override(160, 160).placeholder(R.mipmap.ic_default_image).error(R.mipmap.mydl_img_bg).into(picture2);
                    } else if (size == 2) {
                        picture1.setVisibility(View.VISIBLE);
                        picture2.setVisibility(View.VISIBLE);
                        picture3.setVisibility(View.VISIBLE);
                        GlideUtil.loadImgTwo(picture1, selImageList.get(0).path);
                        GlideUtil.loadImgTwo(picture2, selImageList.get(1).path);
                        Glide.with(this).load(R.mipmap.picture1).asBitmap().dontAnimate().dontTransform().centerCrop().override(160, 160).placeholder(R.mipmap.ic_default_image).error(R.mipmap.mydl_img_bg).into(picture3);
                    } else {
                        picture1.setVisibility(View.VISIBLE);
                        picture2.setVisibility(View.VISIBLE);
                        picture3.setVisibility(View.VISIBLE);
                        GlideUtil.loadImgTwo(picture1, selImageList.get(0).path);
                        GlideUtil.loadImgTwo(picture2, selImageList.get(1).path);
                        GlideUtil.loadImgTwo(picture3, selImageList.get(2).path);
                    }
                }
            }
        }
    }

    //压缩照片
    public Bitmap getbitmap(String bitmapurl) {
        // Decodes twice. The first pass, with inJustDecodeBounds, returns no bitmap and only fills
        // outWidth and outHeight. The second pass decodes for real with a sample size based on the
        // shorter side: above 600 px it is min / 600 rounded down, so 4000×3000 gives 3000 / 600 =
        // 5 and 1000 px gives 1. At 600 px or less the sample size is 2, halving each side.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bm = BitmapFactory.decodeFile(bitmapurl, opts);
        // 得到图片的宽度、高度；
        int imgHeight = opts.outHeight;
        int imgWidth = opts.outWidth;
        int min = Math.min(imgHeight, imgWidth);
        Log.i("wechat", "" + min);
        int sampleSize;
        if (min > 600) {
            sampleSize = (int) ((float) min / 600);
            Log.i("wechat", "" + sampleSize);
        } else {
            sampleSize = 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sampleSize;
        bm = BitmapFactory.decodeFile(bitmapurl, opts);
        Log.i("wechat", "压缩后图片的大小" + (bm.getByteCount() / 1024 / 1024) + "M宽度为" + bm.getWidth() + "高度为" + bm.getHeight());
        return bm;
    }

    //不压缩照片
    public Bitmap getbitmap2(String bitmapurl) {
        // Full-resolution decode with sample size 1; the log reports the size in whole megabytes,
        // rounded down.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        Bitmap bm = BitmapFactory.decodeFile(bitmapurl, opts);
        Log.i("wechat", "压缩后图片的大小" + (bm.getByteCount() / 1024 / 1024) + "M宽度为" + bm.getWidth() + "高度为" + bm.getHeight());
        return bm;
    }

    /**
     * @param bitmap   位图
     * @param filePath 文件路径
     */
    public static File saveBitmapFile(Bitmap bitmap, String filePath) {
        // Writes the bitmap as PNG to filePath, replacing any existing file; the quality value has
        // no effect on lossless PNG. The stream is closed by try-with-resources. On an IOException
        // the stack trace is printed and the File is still returned, so the caller gets a path
        // whether or not the write succeeded.
        File file = new File(filePath);//将要保存图片的路径
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
