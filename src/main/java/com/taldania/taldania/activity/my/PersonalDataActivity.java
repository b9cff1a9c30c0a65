/*
 * Shows the signed-in user's profile, lets the user change the nickname and avatar, and sends each
 * change to the server as a single column update. On create it loads the profile with the stored
 * cookie and fills the text views. It also caches the nickname and avatar URL in SPUtils. A
 * nickname edit goes through a dialog and is sent from the UI thread. An avatar pick goes from the
 * image picker to a worker thread that gives itself a Looper, encodes the image as Base64 and
 * uploads it, and the update callback quits that Looper when the request ends. After any
 * successful update the profile is reloaded.
 */
package com.taldania.taldania.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.UserInfo;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.EditTextUtil;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.PicUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.utils.URLEncoderUtil;
import com.taldania.taldania.utils.imageutil.SelectDialog;
import com.taldania.taldania.view.CustomDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

/**
 * 个人资料
 */
@InjectLayout(R.layout.activity_personal_data)
public class PersonalDataActivity extends BaseTwoActivity {
    TextView account;
    TextView age;
    TextView Contactinformation;
    TextView mailbox;
    TextView Unitname;
    TextView Unitaddress;

    ImageView headerLeft;
    TextView headerText;
    TextView realname;
    LinearLayout Subaccount;
    TextView nickname;
    LinearLayout diary;
    TextView textView;
    LinearLayout personaldata;
    LinearLayout seting;
    LinearLayout phone;
    LinearLayout proposal;
    LinearLayout UnitName;
    LinearLayout UnitAddress;
    //头像
    ImageView pic;
    /**
     * Stays null until the first successful profile load, and showEditNick returns early while it
     * is null.
     */
    private UserInfo.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builder is created after the load request starts, and it must exist before a nickname
        // click reaches showEditNick.
        initview();
        builder = new CustomDialog.Builder(this);
    }

    private void initview() {
        headerText.setText("个人资料");
        getPersonalData();

    }

    /**
     * 个人资料
     */
    public void getPersonalData() {
        Appi.getPersonalData(c, SPUtils.getString(c, "Cookie"), new AppGsonCallback<UserInfo>(new RequestModel(c).setShowProgress(false).setAutoDealOtherCase(false)) {
            @Override
            public void onResponseOK(UserInfo response, int id) {
                super.onResponseOK(response, id);
                // A response without data leaves every view as it was.
                if (response.getData() != null) {
                    data = response.getData();
                    realname.setText(data.getName());
                    nickname.setText(data.getNickname());
                    SPUtils.put(PersonalDataActivity.this, "user_nickname", data.getNickname());

                    account.setText(data.getUser_account());
                    // Age is only overwritten when non-empty, so the layout's default text stays
                    // for an empty age.
                    if (!TextUtils.isEmpty(data.getAge()))
                        age.setText(data.getAge());
                    Contactinformation.setText(data.getPhone());
                    mailbox.setText(data.getEmail());
                    Unitname.setText(data.getUnit_name());
                    Unitaddress.setText(data.getUnit_address());

                    // An empty head_img shows the bundled default icon and leaves the cached
                    // "header_img" value untouched.
                    if (TextUtils.isEmpty(data.getHead_img())) {
                        pic.setImageResource(R.mipmap.icon_mr_pic);
                    } else {
                        GlideUtil.loadCircleImageView(PersonalDataActivity.this, pic, data.getHead_img());
                        SPUtils.put(PersonalDataActivity.this, "header_img", data.getHead_img());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e(TAG, e.toString());
            }

            @Override
            public void onResponseOtherCase(UserInfo response, int id) {
                super.onResponseOtherCase(response, id);
                // A null response exits before getText is called on it.
                if (response == null) {
                    return;
                }
                ToastUtils.s(response.getText());
            }
        });
    }

    /**
     * Only the back arrow, nickname and avatar do anything, and the other bound views that forward
     * here hit no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.nickname:
                showEditNick();
                break;
            case R.id.pic:

                // Clearing the previous pick matters because onActivityResult appends the new
                // result and reads index 0, so leftover items would make the old image be
                // uploaded.
                basefour = "";
                if (selImageList != null && selImageList.size() > 0) {
                    selImageList.clear();
                }
                getimage();

                break;

        }
    }

    private CustomDialog.Builder builder;
    private EditText editContent;
    private CustomDialog dialog;

    private void showEditNick() {
        // Tapping before the profile has loaded does nothing.
        if (data == null) {
            return;
        }
        // The dialog can't be dismissed by touching outside it or with back, so only its cancel or
        // confirm buttons close it. edit_content is registered with the listener but has no case
        // there.
        dialog = builder.style(R.style.Dialog).cancelTouchout(false).widthdp(276).heightdp(290).view(R.layout.dialog_summary).addViewOnclick(R.id.dialog_cancel, listener).addViewOnclick(R.id.dialog_confirm, listener).addViewOnclick(R.id.edit_content, listener)
                .build();
        dialog.setCancelable(false);
        dialog.show();


        editContent = dialog.findViewById(R.id.edit_content);
        TextView tvLeftText = dialog.findViewById(R.id.tv_left_text);
        tvLeftText.setText("修改昵称");
        editContent.setText(data.getNickname());
        // Prefills the field with the current nickname and passes the same text to
        // EditTextUtil.setLastWz.
        EditTextUtil.setLastWz(editContent, data.getNickname());

    }


    ArrayList<ImageItem> images = null;
    /**
     * Shared by both dialog buttons and told apart by view id.
     */
    View.OnClickListener listener = view -> {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dialog.dismiss();
                break;
            case R.id.dialog_confirm:
                dialog.dismiss();
                // The text is read after dismiss, which still works because editContent is kept as
                // a field.
                String summary = editContent.getText().toString();
                if (TextUtils.isEmpty(summary)) {
                    ToastUtils.s("不能为空哦！");
                    return;
                }
                // Clearing the flag makes the success callback show its toast and reload directly,
                // with no UI-thread post.
                isAvatarUpload = false;
                showLoadingDialog("修改昵称", false, false);
                updatePersonalData("user_nickname", URLEncoderUtil.getEncode(summary));
                break;
        }
    };

    /**
     * 更新个人资料
     */
    public void updatePersonalData(String column_name, String column_value) {
        // Captures the calling thread's Looper only for an avatar upload, which is the worker
        // thread prepared in getBaseFour, so onAfter can end that thread's loop.
        final Looper uploadLooper = isAvatarUpload ? Looper.myLooper() : null;
        Appi.updatePersonalData(c, column_name, column_value, SPUtils.getString(c, "Cookie"), new AppGsonCallback<UserInfo>(new RequestModel(c).setShowProgress(false)) {
            @Override
            public void onResponseOK(UserInfo response, int id) {
                super.onResponseOK(response, id);
                // closeLoading runs in every outcome callback and again in onAfter, so the loading
                // dialog from either caller goes away however the request ends.
                closeLoading();

                // isAvatarUpload is true only for the avatar upload started from the worker thread in
                // getBaseFour. In that case the toast and the reload are posted to the UI thread.
                if (isAvatarUpload) {
                    runOnUiThread(() -> {
                        ToastUtils.s("修改成功");
                        getPersonalData();
                    });
                } else {
                    ToastUtils.s("修改成功");
                    getPersonalData();
                }
            }

            @Override
            public void onResponseOtherCase(UserInfo response, int id) {
                super.onResponseOtherCase(response, id);
                closeLoading();
                if (response == null) {
                    return;
                }
                ToastUtils.s(response.getText());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                closeLoading();
                Log.e("OkHttpRequest", e.toString());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                closeLoading();
                // Quitting lets Looper.loop() in getBaseFour return so the worker thread exits.
                // The main-looper check keeps the UI thread's loop from ever being quit, and
                // quitSafely first delivers the messages already due.
                if (uploadLooper != null && uploadLooper != Looper.getMainLooper()) {
                    uploadLooper.quitSafely();
                }
            }
        });
    }


    //选择图片

    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Holds the current pick, and path is taken from its first item.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Shared between the UI thread and the upload thread. It is set to true on the worker thread
     * and to false for nickname edits, and updatePersonalData reads it when the request starts and
     * again when the response arrives.
     */
    private boolean isAvatarUpload = false;
    /**
     * path is written in onActivityResult and read on the worker thread. basefour holds the Base64
     * text of the last encoded image.
     */
    public String basefour,path;


    /**
     * Positions 0 and 1 in the dialog match the order of items, so reordering the list changes
     * which branch runs.
     */
    public void getimage() {
        final List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册");
        showDialog((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    // Limits the shared picker singleton to one image before either launch,
                    // because only index 0 of the result is used.
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(PersonalDataActivity.this, ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                    break;
                case 1:
                    ImagePicker.getInstance().setSelectLimit(1);
                    startActivityForResult(new Intent(PersonalDataActivity.this, ImageGridActivity.class), REQUEST_CODE_SELECT);
                    break;
            }
        }, items);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names, true);
        // The dialog is not shown once the activity is finishing, but it is still returned.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // only the picker's "items chosen" result is handled
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS) return;
        // Only results for REQUEST_CODE_SELECT that carry an intent are processed.
        if (data != null && requestCode == REQUEST_CODE_SELECT) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                selImageList.addAll(images);
                path = selImageList.get(0).path;
                Log.e("OkHttpRequest", path);
                showLoadingDialog("正在上传图像", false, false);
                getBaseFour();
            }
        }
    }

    /**
     * The image decode and Base64 encoding run off the UI thread.
     */
    public void getBaseFour() {
        if (selImageList.size() == 0) return;
        new Thread(() -> {
            // Gives this thread a Looper so that updatePersonalData, called from here, captures a
            // non-null Looper for onAfter to quit.
            Looper.prepare();
            if (!TextUtils.isEmpty(path)) {
                Bitmap fda = PicUtil.getimage(path);
                basefour = bitmaptoString(fda);
                Log.e("OkHttpRequest", basefour);
                if (!TextUtils.isEmpty(basefour)) {
                    isAvatarUpload = true;
                    updatePersonalData("head_img", URLEncoderUtil.getEncode(basefour));
                    // Blocks this thread until onAfter calls quitSafely on its Looper. If path or
                    // basefour is empty, loop is never entered and the thread just ends.
                    Looper.loop();
                }
            }
        }).start();

    }

    /**
     * The bitmap must be non-null, because compress is called on it directly.
     */
    public String bitmaptoString(Bitmap bitmap) {

        //将Bitmap转换成字符串
        String string = null;

        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        // Base64.DEFAULT inserts line breaks into long output, and the result is then URL-encoded
        // by the caller before it is sent.
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;

    }


}
