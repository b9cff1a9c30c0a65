/*
 * Collects an exception report (type, stage, time, contact, description, up to three photos and
 * the device's current address) and posts it to the server. onCreate wires the text watchers and
 * the submit handler, builds the time picker and default time, starts AMap location to fill the
 * address and coordinates, sets up the photo grid, and requests the two dictionaries that fill the
 * stage and type spinners. Watchers, spinner listeners and activity results copy input into string
 * fields. The submit button validates those fields, converts any photos to strings on a worker
 * thread, and then calls reportException, which closes the screen on success.
 */
package com.taldania.taldania.activity.business.ycsb;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.adapter.CommonDicAdapter;
import com.taldania.taldania.bean.LinkBean;
import com.taldania.taldania.bean.ReportExceptionBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.EditTextUtil;
import com.taldania.taldania.utils.NoDoubleClickListener;
import com.taldania.taldania.utils.PicUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.TimeUtil;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.utils.URLEncoderUtil;
import com.taldania.taldania.utils.imageutil.ImagePickerAdapter;
import com.taldania.taldania.utils.imageutil.SelectDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jaaksi.pickerview.picker.TimePicker;
import org.json.JSONObject;

@InjectLayout(R.layout.activity_abnormality_ofeporting)
public class AbnormalityOfeportingActivity extends BaseTwoActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener, TimePicker.OnTimeSelectListener {

    /**
     * onItemClick treats this position as the grid's add tile and any other position as an
     * existing photo to preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Picker request codes matched in onActivityResult together with the picker's result codes;
     * the contact picker uses 200 instead.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Used both to show the time and to parse it back in shoeTimeDialog, so text written to the
     * time view must keep this pattern or parsing fails.
     */
    public static final DateFormat sSimpleDateFormatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat mDateFormat = new SimpleDateFormat("MM月dd日  E", Locale.CHINA);
    EditText edittext;
    RecyclerView recyclerView;
    TextView address;
    private ImagePickerAdapter adapter;
    /**
     * Caps the photo count: each picker launch allows maxImgCount minus the photos already chosen,
     * e.g. one chosen leaves 2.
     */
    private int maxImgCount = 3;
    private ArrayList<ImageItem> selImageList;
    private List<File> files = new ArrayList<File>();
    private String basePath;
    private Handler handler = new Handler();
    /**
     * Sequence number sent with every report; it stays "" unless generateSequence's response
     * replaces it.
     */
    private String no = "";
    /**
     * Filled only by the location listener. Submit refuses while it is empty, so no report goes
     * out before a fix that carries an address.
     */
    private String addressText = "";
    EditText userName;
    EditText phoneNum;
    /**
     * Contact name and number, mirrored from the two fields by their watchers and also set
     * directly by the contact picker; phoneid holds the URL-encoded text.
     */
    private String telname;
    private String phoneid;
    Spinner spinnertype;
    Spinner spinnerlink;
    TextView time;
    Spinner spinnername;
    /**
     * Item keys of the selected spinner rows; null until a dictionary request returns and its
     * spinner reports a selection.
     */
    private String typeid;
    private String linkid;
    /**
     * Description text, stored already URL-encoded and passed to the server unchanged.
     */
    private String context;
    /**
     * Occurrence time sent with the report; starts as the current minute and is replaced by each
     * picker selection.
     */
    private String formattime;
    /**
     * The "type" intent extra, sent as shareOrderId.
     */
    private String id;
    private Calendar calendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
        initTime();
        gettime();
        getGPS();
        // initWidget creates selImageList. The submit handler registered earlier reads it only
        // when clicked, by which point it exists.
        initWidget();
        getExceptionLink();
        getExceptionType();
        initEt(userName);
        initEt(phoneNum);
    }

    //获取焦点
    private void initEt(EditText editText) {
        //失去焦点隐藏键盘
        EditTextUtil.losePoint(this, editText);
        //点击获取焦点
        editText.setOnClickListener(v -> {
            //点击获取焦点
            EditTextUtil.searchPoint(this, editText);
        });
    }

    /**
     * Sets formattime to now and defaultStartDate to seven days earlier. Calendar.add with -7 days
     * rolls back across month and year boundaries.
     */
    public void gettime() {
        Date date = new Date(); //Date 类型的对象 date
        Date date7 = new Date();
        Calendar calendar = Calendar.getInstance();

        //将给定的 Date 设置给此 Calendar 的时间
        calendar.setTime(date);
        //往前7天
        calendar.add(calendar.DATE,-7);
        date7 = calendar.getTime();
        //展示方式为年月日 时分，如：2017-01-25 11:11
        SimpleDateFormat simpleDate11= new SimpleDateFormat("yyyy-MM-dd HH:mm");
        //这就是前面的7天的时间
        defaultStartDate = simpleDate11.format(date7);
        // Because formattime is set here, submitting without opening the picker reports the
        // current minute.
        formattime = simpleDate11.format(date);
        time.setText(formattime);
    }

    private void initview() {
        headerText.setText("上报异常");
        id = getIntent().getStringExtra("type");
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Encoded here, so reportException receives it as is, while telname and
                // addressText are encoded at the call instead.
                context = URLEncoderUtil.getEncode(s.toString());


            }
        });
        userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                telname = s.toString();


            }
        });
        phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneid = URLEncoderUtil.getEncode(s.toString());


            }
        });
        // This replaces the debounced listener the binder put on sure, so submit clicks never
        // reach onViewClicked.
        sure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                super.onNoDoubleClick(v);
                // Checks run in order, and the first failure shows its toast and stops the submit.
                if (TextUtils.isEmpty(typeid)) {
                    ToastUtils.s("异常类型不能为空");
                    return;
                }
                if (TextUtils.isEmpty(linkid)) {
                    ToastUtils.s("发生环节不能为空");
                    return;
                }
                if (TextUtils.isEmpty(telname)) {
                    ToastUtils.s("联系人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phoneid)) {
                    ToastUtils.s("联系方式不能为空");
                    return;
                }


                // The length must be 7 to 13 characters inclusive: an 11-character number passes,
                // a 6-character one is rejected.
                if (phoneid.length() < 7 || phoneid.length() > 13) {
                    ToastUtils.s("手机号不规范");
                    return;
                }

                if (TextUtils.isEmpty(context)) {
                    ToastUtils.s("内容不能为空");
                    return;

                }
                if (TextUtils.isEmpty(addressText)) {
                    ToastUtils.s("地址不能为空");
                    return;

                }
                // The dialog is closed in reportException's onAfter.
                showLoadingDialog("正在上报，请稍等", true, true);
                //判断是否有图片
                if (selImageList.size() != 0) {

                    // Resetting basePath keeps a second submit from carrying the previous
                    // attempt's image strings.
                    files.clear();
                    basePath = "";
                    // Image conversion is run off the UI thread; the report call is made from this
                    // thread once all images are converted.
                    new Thread(() -> {
                        Looper.prepare();

                        for (ImageItem temp : selImageList) {
                            if (TextUtils.isEmpty(temp.path)) {
                                continue;
                            } else {
                                // Each non-empty path is converted by PicUtil and appended with a
                                // trailing comma. For example, two images give "A,B,", and the
                                // substring below drops the last comma to send "A,B".
                                basePath = basePath + PicUtil.bitmaptoString(PicUtil.getimage(temp.path)) + ",";

                            }
                        }

                        if (!TextUtils.isEmpty(basePath)) {
                            // location is sent as "longitude,latitude"; shareOrderNo is fixed at
                            // "0".
                            reportException(typeid, linkid, formattime, URLEncoderUtil.getEncode(telname), phoneid, context, basePath.substring(0, basePath.length() - 1), URLEncoderUtil.getEncode(addressText), getLongitude + "," + getLatitude, "0", id);

                        }
                        Looper.myLooper().quitSafely();
                        Looper.loop();
                    }).start();


                } else {

                    // With no photos, imagePath is sent as null.
                    reportException(typeid, linkid, formattime, URLEncoderUtil.getEncode(telname), phoneid, context, null, URLEncoderUtil.getEncode(addressText), getLongitude + "," + getLatitude, "0", id);

                }


            }

        });

    }

    /**
     * The local recyclerView looks up the same id as the bound field. The adapter is given
     * selImageList itself, and onActivityResult mutates that list and then calls setImages to
     * refresh the grid.
     */
    private void initWidget() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // Three columns, matching the three-photo cap.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    //异常类型

    public void getExceptionType() {
        // Sends the stored cookie. On success the spinner is filled and row 0 is selected; typeid
        // is only set once the listener reports a selection.
        Appi.getExceptionType(c, SPUtils.getString(c, "Cookie"), new AppGsonCallback<LinkBean>(new RequestModel(c)) {
            @Override
            public void onResponseOK(LinkBean bean, int id) {
                super.onResponseOK(bean, id);
                typedata = bean.getData();
                CommonDicAdapter commonDicAdapter = new CommonDicAdapter(c, typedata);
                spinnertype.setAdapter(commonDicAdapter);
                spinnertype.setSelection(0);
                //绑定 Spinner 的监听器
                spinnertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Rows are LinkBean.DataBean, and their item key is the id the report
                        // sends.
                        LinkBean.DataBean data = (LinkBean.DataBean) commonDicAdapter.getItem(position);
                        typeid = data.getItemKey();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });


            }

            @Override
            public void onResponseOtherCase(LinkBean bean, int id) {
                super.onResponseOtherCase(bean, id);
                // A null bean means there is nothing to show, so no toast appears.
                if (null == bean) return;
                ToastUtils.s(bean.getText());

            }


        });


    }

    //发生环节

    public void getExceptionLink() {
        // Same flow as getExceptionType, but it fills spinnerlink and linkid.
        Appi.getExceptionLink(c, SPUtils.getString(c, "Cookie"), new AppGsonCallback<LinkBean>(new RequestModel(c)) {
            @Override
            public void onResponseOK(LinkBean bean, int id) {
                super.onResponseOK(bean, id);
                linkdata = bean.getData();
                CommonDicAdapter commonDicAdapter1 = new CommonDicAdapter(c, linkdata);
                spinnerlink.setAdapter(commonDicAdapter1);
                spinnerlink.setSelection(0);
                //绑定 Spinner 的监听器
                spinnerlink.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        LinkBean.DataBean data = (LinkBean.DataBean) commonDicAdapter1.getItem(position);
                        linkid = data.getItemKey();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });


            }

            @Override
            public void onResponseOtherCase(LinkBean bean, int id) {
                super.onResponseOtherCase(bean, id);
                if (null == bean) return;
                ToastUtils.s(bean.getText());

            }


        });


    }


    private List<LinkBean.DataBean> linkdata;
    private List<LinkBean.DataBean> typedata;

    //异常上报

    public void reportException(String exceptionTypeId, String exceptionLinkId, String contactTime, String contacter, String contactPhone, String content, String imagePath, String address, String location, String shareOrderNo, String shareOrderId) {
        // Sends the form values plus the stored cookie and the sequence number no. The request's
        // own progress display is turned off because the submit handler already shows a loading
        // dialog.
        Appi.reportException(c, exceptionTypeId, exceptionLinkId, contactTime, contacter, contactPhone, content, imagePath, address, location, shareOrderNo, SPUtils.getString(c, "Cookie"), shareOrderId, no, new AppGsonCallback<ReportExceptionBean>(new RequestModel(c).setShowProgress(false)) {
            @Override
            public void onResponseOK(ReportExceptionBean bean, int id) {
                super.onResponseOK(bean, id);
                // Posts the string "success" on the default EventBus so subscribers can react,
                // then closes this screen.
                EventBus.getDefault().post("success");
                ToastUtils.s("上报成功");
                finish();


            }

            @Override
            public void onResponseOtherCase(ReportExceptionBean bean, int id) {
                super.onResponseOtherCase(bean, id);
                if (null == bean) return;
                ToastUtils.s(bean.getText());

            }

            // Closes the loading dialog opened by the submit handler.
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                closeLoading();
            }


            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());

            }

        });


    }

    /**
     * Shows the dialog only while the activity is not finishing; the dialog is returned either
     * way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener,
                names, true);
        if (!isFinishing()) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * Acts only on header_left, phone and time; other ids routed here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.phone:
                // All three permissions must be granted. If any is missing they are requested with
                // code 100, and onRequestPermissionsResult opens the picker once they are granted.
                String[] permissions = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS};

                if (!checkPermissionAllGranted(permissions)) {
                    ActivityCompat.requestPermissions(this, permissions, 100);
                } else if (checkPermissionAllGranted(permissions)) {
                    Intent intent1 = new Intent(
                            Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI);
                    // The picked contact arrives in onActivityResult under request code 200.
                    startActivityForResult(intent1, 200);

                }

                break;
            case R.id.time:
                // Passes the displayed text so the picker opens at the time currently shown.
                shoeTimeDialog(time.getText().toString().trim());
                break;

        }

    }

    /**
     * Returns false at the first permission not granted; an empty array returns true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100 is handled; a result for any other code shows the contact-permission
        // toast.
        if (requestCode == 100) {
            // 验证是否许可权限
            boolean isAllGranted = true;
            // An empty grantResults array leaves isAllGranted true, and the re-check below then
            // keeps the picker closed.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            // If any permission was denied, openAppDetails sends the user to the system settings
            // page instead.
            if (isAllGranted) {
                // 所有权限都已授予, 打开联系人选择
                String[] permissions1 = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS};

                if (checkPermissionAllGranted(permissions1)) {
                    Intent intent1 = new Intent(
                            Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent1, 200);

                }
            } else {
                // 弹出对话框告诉用户需要允许的权限, 请求其去设置中开启
                openAppDetails();

            }
        } else {
            Toast.makeText(this, "请开启读取通讯录权限后再试", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 打开 APP 的详情设置
     */
    private void openAppDetails() {
        // The positive button opens this app's details page through a "package:" URI. The flags
        // keep that page out of this task's back stack and the recents list.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("备份通讯录需要访问 “通讯录” 和 “外部存储器”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);

        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The add tile offers camera or album; any other position opens the preview, where photos
        // can be removed.
        if (position == IMAGE_ITEM_ADD) {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0: // 直接调起相机
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent = new Intent(AbnormalityOfeportingActivity.this, ImageGridActivity.class);
                            // EXTRAS_TAKE_PICKERS set to true makes the grid open the camera
                            // directly.
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            Intent intent1 = new Intent(AbnormalityOfeportingActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                    }
                }
            }, names);
        } else {
            Intent intent = new Intent(AbnormalityOfeportingActivity.this, ImagePreviewDelActivity.class);
            // The preview gets the full list and returns the remaining items under
            // RESULT_CODE_BACK.
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are told apart by resultCode first and requestCode second.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // New picks are appended, so the selection accumulates across launches.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    Log.e("devtag", selImageList.get(0).path);

                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // A preview result replaces the whole selection, which reflects any deletions
                    // made there.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
        // Checked independently of resultCode. A cancelled pick has null data and shows the toast
        // instead.
        if (requestCode == 200) {
            ContentResolver contentResolver = getContentResolver();
            if (data != null) {
                Uri contactData = data.getData();
                // managedQuery hands the cursor to the activity to manage, which is why it is not
                // closed here.
                Cursor cursor = managedQuery(contactData, null, null, null,
                        null);
                cursor.moveToFirst();
                String username = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                String contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                // Looks up every phone number stored for the picked contact id.
                Cursor phone = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                + " = " + contactId,
                        null,
                        null);
                // Each row overwrites the fields, so with several numbers the last one wins; with
                // none, the fields are left unchanged.
                while (phone.moveToNext()) {
                    String usernumber = phone
                            .getString(phone
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // setText fires the watchers, which set telname and phoneid (the number
                    // encoded). The two assignments after it then overwrite both with the
                    // space-stripped raw values, e.g. "12 34 567" becomes "1234567".
                    userName.setText(username.replaceAll(" ", ""));
                    phoneNum.setText(usernumber.replaceAll(" ", ""));
                    telname = username.replaceAll(" ", "");
                    phoneid = usernumber.replaceAll(" ", "");
                }
                phone.close();

            } else {
                Toast.makeText(this, "请选择联系人", Toast.LENGTH_SHORT).show();
            }

        }

    }

    private TimePicker mTimePickerDate;
    private String defaultEndDate;
    private String defaultStartDate;

    /**
     * Builds the picker once, with a fixed selectable range and this activity as the selection
     * callback; a touch outside dismisses it.
     */
    private void initTime() {
        mTimePickerDate = new TimePicker.Builder(this, 31, this).setContainsEndDate(false).setRangDate(TimeUtil.getLongFromString("2018-01-01 06:00"), TimeUtil.getLongFromString("2060-12-31 09:30")).create();

        mTimePickerDate.getPickerDialog().setCanceledOnTouchOutside(true);
        mTimePickerDate.getTopBar().getTitleView().setText("请选择发生时间");
    }

    /**
     * An empty text opens at the current time. Otherwise the shown text is parsed, and a parse
     * failure is printed and leaves the picker's previous selection in place.
     */
    private void shoeTimeDialog(String oldDate) {
        try {
            if (TextUtils.isEmpty(oldDate)) {
                mTimePickerDate.setSelectedDate(System.currentTimeMillis());
            } else {
                Date time = sSimpleDateFormatDate.parse(oldDate);
                mTimePickerDate.setSelectedDate(time.getTime());
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        mTimePickerDate.show();
    }

    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        // Formats with the same pattern shoeTimeDialog parses, so the text survives the round
        // trip.
        formattime = sSimpleDateFormatDate.format(date);
        time.setText(formattime);
    }

    ImageView headerLeft;
    TextView headerText;
    TextView sure;
    TextView addtel;

    /**
     * Fetches a new sequence number with the stored cookie over HTTP/1.1, with 500-second connect
     * and read timeouts (500 * 1000 ms). On success the value is stored in no, which later reports
     * send.
     */
    public void generateSequence() {

        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(500 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(500 * 1000, TimeUnit.MILLISECONDS)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();

        Request request = new Request.Builder()
                .header("Cookie", SPUtils.getString(this, "Cookie"))
                .url("https://api.example/app-main/app/order/generateSequence?table_name=wlhn_shop_transport_exception&sequence_column=no")
                .get()
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.s(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                closeLoading();
                String json = response.body().string();
                Log.e("OkHttpRequest", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Expects a JSON object with a boolean "success", plus "data" on success or
                    // "text" on failure; a missing key or parse error is caught and printed.
                    if (jsonObject.getBoolean("success")) {
                        String data = jsonObject.getString("data");

                        // no is assigned on the UI thread, where the submit handler reads it.
                        runOnUiThread(() -> no = data);
                    } else {
                        String text = jsonObject.getString("text");
                        runOnUiThread(() -> ToastUtils.s(text));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public AMapLocationClient mLocationClient = null;
    /**
     * Stored as strings because they are joined directly into the location parameter; both stay ""
     * until a successful fix.
     */
    private String getLatitude = ""; //纬度
    private String getLongitude = "";//经度
    private LocationManager lm;

    /**
     * Creates the client and its listener and starts location once with option. It then configures
     * mLocationOption and restarts with it, so mLocationOption's settings are the ones in effect
     * from then on.
     */
    public void getGPS() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // The address is needed because addressText comes from getAddress and submit rejects an
        // empty address.
        mLocationOption.setNeedAddress(true);

        //允许模拟定位
        mLocationOption.setMockEnable(true);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        // Setting mLocationOption here replaces option, which was set earlier.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Runs on every fix, repeated at the configured interval, so the latest fix overwrites the
     * coordinates and address. An error code of 0 means success; any other code leaves the
     * previous values untouched.
     */
    public AMapLocationListener mLocationListener = location -> {
        if (location != null) {
            if (location.getErrorCode() == 0) {
                location.getLocationType();
                getLatitude = location.getLatitude() + "";//获取纬度
                getLongitude = location.getLongitude() + "";//获取经度
                location.getAccuracy();//获取精度信息
                location.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位才可能获取到address
                location.getCountry();//国家信息
                location.getProvince();//省信息
                location.getCity();//城市信息
                location.getDistrict();//城区信息
                location.getStreet();//街道信息
                location.getStreetNum();//街道门牌号信息
                location.getCityCode();//城市编码
                location.getAdCode();//地区编码
                location.getAoiName();//获取当前定位点的AOI信息
                location.getBuildingId();//获取当前室内定位的建筑物Id
                location.getFloor();//获取当前室内定位的楼层
                location.getGpsAccuracyStatus();//获取GPS的当前状态
                //获取定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                df.format(new Date(location.getTime()));
                // Writing the address also unblocks submit, whose last check is for an empty
                // addressText.
                addressText = location.getAddress();
                address.setText(addressText);

            }
        }
    };
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    AMapLocationClientOption option = new AMapLocationClientOption();

    /**
     * Resumes location updates each time the screen becomes visible; onStop pauses them, and
     * onDestroy releases the client.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
    }

    //stop定位后，本地定位服务并不会被销毁
    @Override
    protected void onStop() {
        super.onStop();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

}
