/*
 * Drives a form for adding or editing a subaccount: on creation it sets the title from the
 * launching intent, presets a role label from the stored user type and loads the selectable roles
 * from the server. onViewClicked dispatches every bound click, including the sex picker, the
 * enabled toggle, a contact import behind a permission check and a single-image picker. Picked
 * contacts and images come back through onActivityResult, which fills the form fields or prepares
 * an upload file. Pressing sure validates the inputs and passes them, together with values held in
 * fields, to createSubAccount, which closes the screen on success.
 */
package com.taldania.taldania.activity.my;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.AccountRolesBean;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.IsPhoneNumberUtils;
import com.taldania.taldania.utils.PicUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.utils.URLEncoderUtil;
import com.taldania.taldania.utils.imageutil.SelectDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.activity_subaccount_add)
public class SubaccountAddActivity extends BaseTwoActivity {


    String nicks = "";
    ImageView headerLeft;
    TextView headerText;
    TextView sure;
    EditText num;
    EditText nick;
    EditText account;
    EditText pwd;
    EditText name;
    TextView sex;
    EditText age;
    EditText phonenum;
    EditText email;
    EditText adrr;
    EditText remark;
    ImageView state;
    ImageView pic;
    TextView talentTypeText;
    private Intent intent;
    private String type;
    private String nums = "";
    private String accounts = "";
    private String pwds = "";
    private String names = "";
    private String ages = "";
    private String phonenums = "";
    private String adrrs = "";
    private String emails = "";
    /**
     * Holds the sex code that is sent; "1" matches the male choice in openChooseSexDialog, so the
     * default stays consistent with the male label.
     */
    private String sexs = "1";
    private String remarks = "";
    /**
     * states is the on/off flag for the toggle icon, and stateiv is its string form ("1" or "0")
     * that createSubAccount sends.
     */
    private boolean states = true;
    private String stateiv;
    private LayoutInflater layoutInflater;
    /**
     * Stays index-aligned with data because getType fills both in the same loop, so position i in
     * the role dialog names the same role as data.get(i).
     */
    private List<String> rolesData = new ArrayList<>();
    private List<AccountRolesBean.DataBean> data;
    /**
     * Stays empty until a role is matched in getType or picked in showTypeDialog.
     */
    private String roleID = "";
    private String roleType;
    private SelectDialog dialog;
    /**
     * Shares the value 100 with the contacts permission request, but the two never collide: one
     * returns through onActivityResult and the other through onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    //已选中的图片
    ArrayList<ImageItem> images = null;
    private File file;
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order below matters: initview and initEdit need the bound views, and getType starts
        // loading roles before the label below is set.
        setFitsSystemWindows(this, true);
        roleType = SPUtils.getString(this, "type");
        stateiv = "1";
        initview();
        initEdit();
        getType();
        // The preset label is the role name that getType's response is compared against to fill
        // roleID. Any other stored type leaves the layout's default text.
        if (roleType.equals("bigCustomer") || roleType.equals("franchiser")) {
            talentTypeText.setText("仓库员");
        } else if (roleType.equals("carrier")) {
            talentTypeText.setText("大车司机");
        }else if (roleType.equals("ownLogistCenter")||roleType.equals("ownLogistArea")) {
            talentTypeText.setText("发货员");
        }
    }

    /**
     * Fills rolesData and data from the server response. If the label already holds a matching
     * role name, roleID is set without the user opening the picker.
     */
    private void getType() {
        //列出平台人事的角色
        Appi.listPlatformAccountRoles(this, SPUtils.getString(this, "Cookie"), new AppGsonCallback<AccountRolesBean>(new RequestModel(this).setShowProgress(false)) {


            @Override
            public void onResponseOK(AccountRolesBean accountRoles, int id) {
                super.onResponseOK(accountRoles, id);
                data = accountRoles.getData();
                // If several roles share the label's name, the last match wins, because roleID is
                // overwritten on each hit.
                for (AccountRolesBean.DataBean bean : data) {
                    if (talentTypeText.getText().toString().trim().equals(bean.getRole_name())) {
                        roleID = bean.getId();
                    }
                    rolesData.add(bean.getRole_name());
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());
            }
        });
    }

    /**
     * Mirrors fields while typing: name is copied into nick and phonenum into account. Whatever
     * was typed directly into nick or account is replaced on the next edit of the source field.
     */
    private void initEdit() {

        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This local shadows the names field and only carries the new text; the field
                // itself is filled when sure is pressed.
                String names = s.toString();
                nick.setText(names);
            }
        });
        phonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String names = s.toString();
                account.setText(names);
            }
        });
    }

    /**
     * An intent extra of "add" selects the add title; any other value selects the edit title.
     */
    private void initview() {
        intent = getIntent();
        type = intent.getStringExtra("type");
        if (type.equals("add")) {
            headerText.setText("子账号新增");
        } else {
            headerText.setText("子账号修改");
        }

    }

    /**
     * Single click entry point for the views that the binder wires up, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.talent_type:
                //人才类型
                if (rolesData.size() > 0)
                    showTypeDialog();
                break;

            case R.id.state:
                // Flips the icon, the flag and the string code together so they never disagree; it
                // starts from "1" as set in onCreate.
                if (states) {
                    states = false;
                    stateiv = "0";
                    state.setImageResource(R.mipmap.stop);
                } else {
                    states = true;
                    stateiv = "1";
                    state.setImageResource(R.mipmap.start);
                }
                break;

            case R.id.header_left:
                finish();
                break;

            case R.id.sure:
                // Snapshots all inputs, trimmed, into fields, because createSubAccount reads
                // several of them (nums, ages, emails, adrrs) from the fields, not from its
                // parameters.
                nicks = nick.getText().toString().trim();
                accounts = account.getText().toString().trim();
                pwds = pwd.getText().toString().trim();
                names = name.getText().toString().trim();
                phonenums = phonenum.getText().toString().trim();
                remarks = remark.getText().toString().trim();
                ages = age.getText().toString().trim();
                adrrs = adrr.getText().toString().trim();
                nums = num.getText().toString().trim();
                emails = email.getText().toString().trim();
                //昵称
                if (TextUtils.isEmpty(nicks)) {
                    ToastUtils.s("昵称不能为空");
                    return;
                }
                //账号
                if (TextUtils.isEmpty(accounts)) {
                    ToastUtils.s("账号不能为空");
                    return;
                }
                //密码
                if (TextUtils.isEmpty(pwds)) {
                    ToastUtils.s("密码不能为空");
                    return;
                }
                //姓名
                if (TextUtils.isEmpty(names)) {
                    ToastUtils.s("姓名不能为空");
                    return;
                }
                //联系方式
                if (TextUtils.isEmpty(phonenums)) {
                    ToastUtils.s("联系方式不能为空");
                    return;
                } else {
                    // Accepts 7 to 13 characters inclusive: "1380013800" (10) passes, while
                    // "123456" (6) is rejected.
                    if (phonenums.length() < 7 || phonenums.length() > 13) {
                        ToastUtils.s("手机号不规范");
                        return;
                    }
                }
                // Email is optional; it is validated only when something was entered.
                if (!TextUtils.isEmpty(emails)) {
                    if (!IsPhoneNumberUtils.isEmail(emails)) {
                        ToastUtils.s("邮箱不规范");
                        return;
                    }
                }
                // Nickname, account, name and remark are URL-encoded here; the password and phone
                // are passed as typed.
                createSubAccount(URLEncoderUtil.getEncode(nicks), URLEncoderUtil.getEncode(accounts), pwds, URLEncoderUtil.getEncode(names), phonenums, URLEncoderUtil.getEncode(remarks));
                break;

            case R.id.phone:
                // When any of the three contact permissions is missing, they are requested with
                // code 100 and the pick waits for onRequestPermissionsResult.
                if (!checkPermissionAllGranted(new String[]{
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.GET_ACCOUNTS,})) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_CONTACTS,
                            Manifest.permission.GET_ACCOUNTS,
                    }, 100);
                    break;
                }
                if (checkPermissionAllGranted(new String[]{
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.GET_ACCOUNTS,
                })) {
                    // Request code 200 marks a contact pick in onActivityResult.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 200);
                }

                break;

            case R.id.pic:
                // The previous pick is cleared so that index 0 of selImageList is the new image
                // when the result comes back.
                if (!(selImageList == null || selImageList.size() <= 0)) {
                    selImageList.clear();
                }
                getimage();
                break;

            case R.id.sex:
                openChooseSexDialog();
                break;
        }
    }

    /**
     * Offers camera or gallery; both open ImageGridActivity limited to one image and return with
     * REQUEST_CODE_SELECT.
     */
    public void getimage() {
        List<String> dataCount = new ArrayList<>();
        dataCount.add("拍照");
        dataCount.add("相册");
        showDialog((parent, view, position, id) -> {
            switch (position) {
                case 0://拍照
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(this, ImageGridActivity.class);
                    // The TAKE extra makes ImageGridActivity capture a new photo, not list the
                    // gallery.
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                    break;
                case 1://相册
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent1 = new Intent(this, ImageGridActivity.class);
                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                    break;

            }
        }, dataCount);
    }

    /**
     * Returns a dialog that closes on an outside touch and is not kept in the dialog field. show
     * is skipped while the activity is finishing, since a closing window cannot host a dialog.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, com.taldania.taldania.R.style.transparentFrameWindowStyle, listener, names, true);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Selecting an entry sets both the label and roleID, using the shared index into rolesData and
     * data.
     */
    private void showTypeDialog() {
        showDialog((parent, view, position, id) -> {
            talentTypeText.setText(rolesData.get(position));
            roleID = data.get(position).getId();
        }, rolesData, false);
    }

    /**
     * Same as the two-argument variant, but keeps the dialog in the field and lets the caller set
     * cancelOnTouchOutside.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names, boolean cancelOnTouchOutside) {
        dialog = new SelectDialog(this, com.taldania.taldania.R.style.transparentFrameWindowStyle, listener, names, cancelOnTouchOutside);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Returns false on the first permission not granted; an empty array yields true.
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
        // Only the contacts request uses code 100 in this activity.
        if (requestCode == 100) {
            boolean isAllGranted = true;
            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                if (checkPermissionAllGranted(new String[]{
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.GET_ACCOUNTS,})) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 200);
                }
            } else {
                // Any denial sends the user to the app settings page through openAppDetails, not
                // to another system prompt.
                openAppDetails();
            }

        } else {
            // Every request code other than 100 shows this contacts-permission message.
            Toast.makeText(this, "请开启读取通讯录权限后再试", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * 提示并打开应用详情设置页面以手动授权
     */
    private void openAppDetails() {
        // The positive button opens the system details page for this package in a new task that
        // keeps no history entry and stays out of recents.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("备份通讯录需要访问 “通讯录” 和 “外部存储器”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 创建子账号
     */

    public void createSubAccount(String nick, String account, String pwd, String name, String phone, String remark) {
        // The callback reports progress through RequestModel. On success it toasts and finishes
        // the activity; on other outcomes it shows the server's text. file stays null when no
        // image was picked.
        Appi.createSubAccount(c, nick, account, pwd, name, phone, remark, SPUtils.getString(c, "Cookie"), nums, stateiv, sexs, ages, emails, adrrs, roleID, file, new AppGsonCallback<BaseBean>(new RequestModel(c)) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("onError", e.toString());
            }

            @Override
            public void onResponseOK(BaseBean response, int id) {
                super.onResponseOK(response, id);
                ToastUtils.s("添加成功");
                finish();
            }


            @Override
            public void onResponseOtherCase(BaseBean response, int id) {
                super.onResponseOtherCase(response, id);
                // Without this guard, a missing response body would fail in getText.
                if (response == null) return;
                ToastUtils.s(response.getText());
            }

        });
    }

    /**
     * activity 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The contact URI chosen in the picker is queried for its display name and id, and the id
        // is then used to select that contact's phone rows.
        if (requestCode == 200) {
            ContentResolver cr = getContentResolver();
            if (data != null) {
                Uri contactData = data.getData();
                Cursor cursor = this.managedQuery(contactData, null, null,
                        null, null);
                cursor.moveToFirst();
                //联系人
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String contactId = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.Contacts._ID));
                // 获取联系人电话号码
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                // Each phone row overwrites the fields, so a contact with several numbers ends
                // with the last one returned.
                while (phone.moveToNext()) {
                    //电话
                    String phoneNumber = phone.getString(phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Spaces are stripped, turning "138 0013 8000" into "13800138000". Setting
                    // name and phonenum also fires the watchers from initEdit, which write the
                    // same values into nick and account.
                    nick.setText(name.replaceAll(" ", ""));
                    account.setText(phoneNumber.replaceAll(" ", ""));
                    this.name.setText(name.replaceAll(" ", ""));
                    phonenum.setText(phoneNumber.replaceAll(" ", ""));
                }
                phone.close();
            } else {
                Toast.makeText(this, "请选择联系人", Toast.LENGTH_SHORT).show();
            }
        }
        // Handles only the picker's own result code with data present, so a cancelled pick leaves
        // path and file unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images == null) {
                return;
            } else {
                selImageList.addAll(images);//把新选的添加进去
                //拿到图片路径
                path = selImageList.get(0).path;
                Log.e("OkHttpRequest", path);
                GlideUtil.loadCircleImageView(this, pic, path);

                // The uploaded file is produced from the picked path and written to the cache,
                // so the picked photo stays as it was. The preview above uses the original path.
                file = PicUtil.saveBitmapFile(PicUtil.getimage(path), new File(getCacheDir(), "head.png").getPath());
            }
        }
    }

    /**
     * 打开选择性别的dialog
     */
    private void openChooseSexDialog() {
        // The dialog's check boxes show the current label. If the label is neither choice, they
        // keep the layout's state.
        View sexView = LayoutInflater.from(this).inflate(R.layout.choose_sex_dialog, null);
        LinearLayout dialogView = sexView.findViewById(R.id.dialog_view);
        CheckBox chooseMale = sexView.findViewById(R.id.chooseMale);
        CheckBox chooseFemale = sexView.findViewById(R.id.chooseFemale);
        if (TextUtils.equals("男", sex.getText().toString())) {
            chooseMale.setChecked(true);
            chooseFemale.setChecked(false);
        } else if (TextUtils.equals("女", sex.getText().toString())) {
            chooseMale.setChecked(false);
            chooseFemale.setChecked(true);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Only the inner dialog_view is shown, while the row click listeners are looked up from
        // the whole inflated sexView.
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        sexView.findViewById(R.id.rlChooseMale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row stores the code sent to the server, writes the label that later
                // pre-checks the boxes, and closes the dialog.
                sexs = "1";
                sex.setText("男");
                alertDialog.dismiss();
            }
        });
        sexView.findViewById(R.id.rlChooseFemale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexs = "2";
                sex.setText("女");
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
