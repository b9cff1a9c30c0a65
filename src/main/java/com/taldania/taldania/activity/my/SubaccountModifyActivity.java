/*
 * Edits an existing sub-account. It receives the account summary as the "bean" intent extra, loads
 * the full details from the server, lets the user change them, and sends the result back through
 * modifySubAccount. initview fills the form from the details response and then calls getType; the
 * role list it returns lets the shown role name be turned into roleID and enables the role picker.
 * Every click arrives through onViewClicked, which validates and submits on sure, toggles the
 * enabled state, opens the sex, image and role pickers, and starts a contact pick after a
 * permission check. onActivityResult takes the contact pick (code 200) and the image pick (code
 * 100): a contact fills the name and phone fields, and a picked image becomes the file that is
 * uploaded.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.AccountDetailBean;
import com.taldania.taldania.bean.AccountRolesBean;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.SubaccountBean;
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

/**
 * The view fields below are filled by SubaccountModifyActivity$$ViewBinder. onCreate already uses
 * them, so they must be bound by then.
 */
@InjectLayout(R.layout.activity_subaccount_add)
public class SubaccountModifyActivity extends BaseTwoActivity {
    ImageView headerLeft;
    TextView headerText;
    TextView sure;
    EditText num;
    EditText nick;
    EditText account;
    EditText name;
    TextView sex;
    EditText age;
    EditText phonenum;
    EditText email;
    EditText adrr;
    EditText remark;
    ImageView state;
    ImageView pic;
    LinearLayout pwd;
    TextView talentTypeText;

    /**
     * Gender code sent on submit. It is "1" or "2" from the sex dialog, or any non-empty value the
     * details response carried, and defaults to "1".
     */
    private String sexs = "1";
    /**
     * true means enabled and is sent as state "1"; false is sent as "0". The state icon shows
     * start or stop to match.
     */
    private Boolean states = true;
    /**
     * These hold the trimmed form values, captured on each sure click just before validation.
     */
    private String nums;
    private String nicks;
    private String accounts;
    private String names;
    private String ages;
    private String phonenums;
    private String emails;
    private String adrrs;
    private String remarks;

    private Intent intent;
    private SubaccountBean.DataBean dataBean;
    private String id;
    private List<AccountRolesBean.DataBean> data;
    private SelectDialog dialog;
    private List<String> rolesData = new ArrayList<>();
    /**
     * Role id sent with the modification. It stays empty until getType finds a role whose name
     * equals the shown role text, or until the user picks a role.
     */
    private String roleID = "";
    private LayoutInflater layoutInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is the one named for adding. Its password row is hidden here, and no password
        // is among the values modifySubAccount sends.
        pwd.setVisibility(View.GONE);
        initview();
    }

    private void initview() {
        headerText.setText("子账号修改");
        intent = getIntent();
        dataBean = (SubaccountBean.DataBean) intent.getSerializableExtra("bean");
        // This id identifies the sub-account both for loading its details and for the later
        // modification.
        id = dataBean.getId();
        // The referrer row appears only when the passed summary has a non-empty referrer name.
        if (TextUtils.isEmpty(dataBean.getReferrer_member_name())) {
            llTjr.setVisibility(View.GONE);
        } else {
            llTjr.setVisibility(View.VISIBLE);
            tjr.setText(dataBean.getReferrer_member_name());
        }
        // The details request carries the session cookie stored under "Cookie". The form is filled
        // only when the request succeeds.
        Appi.getSubAccount(this, id, SPUtils.getString(this, "Cookie"), new AppGsonCallback<AccountDetailBean>(new RequestModel(this)) {
            @Override
            public void onResponseOK(AccountDetailBean accountDetailBean, int id) {
                super.onResponseOK(accountDetailBean, id);
                AccountDetailBean.DataBean dataBean = accountDetailBean.getData();
                if (TextUtils.isEmpty(dataBean.getHead_img())) {
                    pic.setImageResource(R.mipmap.icon_mr_pic);
                } else {
                    GlideUtil.loadCircleImageView(SubaccountModifyActivity.this, pic, dataBean.getHead_img());
                }
                nick.setText(dataBean.getUser_nickname());
                account.setText(dataBean.getUser_account());
                name.setText(dataBean.getFull_name());
                phonenum.setText(dataBean.getPhone());
                remark.setText(dataBean.getRemark());
                String gender = dataBean.getGender();
                if (!TextUtils.isEmpty(gender)) {
                    // Any non-empty gender is kept as the code to send, but the label changes only
                    // for "1" and "2". Any other value leaves the label as it was.
                    sexs = gender;
                    if (gender.equals("1")) {
                        sex.setText("男");
                    } else if (gender.equals("2")) {
                        sex.setText("女");
                    }
                }
                String dataBeanState = dataBean.getState();
                // Only "0" and "1" change states. A missing or different value keeps the default
                // true (enabled).
                if (!TextUtils.isEmpty(dataBeanState)) {
                    if (dataBeanState.equals("0")) {
                        states = false;
                        state.setImageResource(R.mipmap.stop);
                    } else if (dataBeanState.equals("1")) {
                        states = true;
                        state.setImageResource(R.mipmap.start);
                    }
                }
                if (!TextUtils.isEmpty(dataBean.getAge())) {
                    age.setText(dataBean.getAge());
                }
                adrr.setText(dataBean.getAddress());
                num.setText(dataBean.getEmployee_card_id());
                email.setText(dataBean.getEmail());
                // 设置当前人才角色
                talentTypeText.setText(dataBean.getTalent_role_name());
                // The role list loads after the current role is shown, so the role can be matched
                // to its id (as on the add screen). The role picker stays inert until it returns.
                getType();
            }

            @Override
            public void onResponseOtherCase(AccountDetailBean accountDetailBean, int id) {
                super.onResponseOtherCase(accountDetailBean, id);
                // A null body carries no message, so nothing is shown.
                if (accountDetailBean == null) return;
                ToastUtils.s(accountDetailBean.getText());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.sure:
                // Every field is trimmed first, so input made only of spaces counts as empty in
                // the checks below.
                nums = num.getText().toString().trim();
                nicks = nick.getText().toString().trim();
                accounts = account.getText().toString().trim();
                names = name.getText().toString().trim();
                ages = age.getText().toString().trim();
                phonenums = phonenum.getText().toString().trim();
                emails = email.getText().toString().trim();
                adrrs = adrr.getText().toString().trim();
                remarks = remark.getText().toString().trim();
                // The checks run in order and stop at the first failure, with a toast. The order
                // is nickname, account, name, phone presence, phone length, then email format.
                if (TextUtils.isEmpty(nicks)) {
                    ToastUtils.s("昵称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(accounts)) {
                    ToastUtils.s("账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(names)) {
                    ToastUtils.s("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phonenums)) {
                    ToastUtils.s("联系方式不能为空");
                    return;
                }
                // Length is counted after trimming and must be 7 to 13 inclusive. "1234567" passes
                // and a 14-character value is rejected; the characters themselves are not checked.
                if (phonenums.length() < 7 || phonenums.length() > 13) {
                    ToastUtils.s("手机号不规范");
                    return;
                }
                // Email is optional, so only a non-empty value is checked.
                if (!TextUtils.isEmpty(emails)) {
                    if (!IsPhoneNumberUtils.isEmail(emails)) {
                        ToastUtils.s("邮箱不规范");
                        return;
                    }
                }
                // The two calls differ only in the state argument. Nickname, account, name,
                // address and remark are URL-encoded, while card number, gender, age, phone and
                // email are sent as typed.
                if (states) {
                    modifySubAccount(id, nums, URLEncoderUtil.getEncode(nicks), URLEncoderUtil.getEncode(accounts), "1", URLEncoderUtil.getEncode(names), sexs, ages, phonenums, emails, URLEncoderUtil.getEncode(adrrs), URLEncoderUtil.getEncode(remarks));
                } else {
                    modifySubAccount(id, nums, URLEncoderUtil.getEncode(nicks), URLEncoderUtil.getEncode(accounts), "0", URLEncoderUtil.getEncode(names), sexs, ages, phonenums, emails, URLEncoderUtil.getEncode(adrrs), URLEncoderUtil.getEncode(remarks));
                }
                break;
            case R.id.sex:
                openChooseSexDialog();
                break;
            case R.id.state:
                // Toggling changes only the local flag and icon. Nothing reaches the server until
                // sure is clicked.
                if (states) {
                    states = false;
                    state.setImageResource(R.mipmap.stop);
                } else {
                    states = true;
                    state.setImageResource(R.mipmap.start);
                }
                break;
            case R.id.pic:
                // The list is emptied before picking, so that index 0 holds the newly chosen image
                // when the result arrives.
                if (selImageList != null) {
                    if (selImageList.size() > 0) {
                        selImageList.clear();
                    }
                }
                getimage();
                break;
            case R.id.phone:
                // All three contact permissions must be granted. Otherwise they are requested with
                // code 100, and onRequestPermissionsResult continues the flow.
                boolean contactFlag = checkPermissionAllGranted(
                        new String[]{
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS,
                                Manifest.permission.GET_ACCOUNTS});
                if (!contactFlag) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.READ_CONTACTS,
                                    Manifest.permission.WRITE_CONTACTS,
                                    Manifest.permission.GET_ACCOUNTS},
                            100);
                } else {
                    if (checkPermissionAllGranted(
                            new String[]{
                                    Manifest.permission.READ_CONTACTS,
                                    Manifest.permission.WRITE_CONTACTS,
                                    Manifest.permission.GET_ACCOUNTS})) {
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        // Code 200 sends the chosen contact to the contact branch of
                        // onActivityResult.
                        startActivityForResult(intent, 200);
                    }
                }
                break;
            case R.id.talent_type: {
                // rolesData stays empty until getType succeeds, so a click before then does
                // nothing.
                if (rolesData.size() > 0) {
                    showTypeDialog();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * This shares the value 100 with the permission request code. The two never meet, because
     * permission results and activity results arrive through different callbacks.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    ArrayList<ImageItem> images = null;
    private String path = "";

    /**
     * Both choices limit the picker to one image and use REQUEST_CODE_SELECT, so onActivityResult
     * handles camera and gallery the same way. Position 0 adds the "TAKE" extra; position 1 opens
     * the gallery grid.
     */
    public void getimage() {
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册");
        showDialog((parent, view1, postion, id) -> {
            switch (postion) {
                case 0://拍照
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent = new Intent(SubaccountModifyActivity.this, ImageGridActivity.class);
                    intent.putExtra("TAKE", true);  //自定义参数,表示点击的是拍照拍照
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                    break;
                case 1://相册
                    ImagePicker.getInstance().setSelectLimit(1);
                    Intent intent1 = new Intent(SubaccountModifyActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                    break;
            }
        }, items);
    }

    /**
     * This two-argument form keeps the dialog local and lets a touch outside cancel it. The dialog
     * is not shown once the activity is finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names, true);
        if (!(this).isFinishing()) {
            //show dialog
            dialog.show();
        }
        return dialog;
    }

    private boolean checkPermissionAllGranted(String[] permissions) {
        // Stops at the first permission that is not granted. An empty array yields true.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            boolean b = true;
            // Any denied entry makes b false. An empty result array leaves b true, which is why
            // the grant is checked again before picking.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    b = false;
                }
            }
            if (b) {
                if (checkPermissionAllGranted(
                        new String[]{
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS,
                                Manifest.permission.GET_ACCOUNTS})) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 200);
                }
            } else {
                // After a denial the user is offered the app's settings page instead of a second
                // request.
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
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("备份通讯录需要访问 “通讯录” 和 “外部存储器”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The "package:" URI selects this app's own details page. The flags start it in a
                // new task that leaves no history entry and stays out of recents.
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
     * Sends the edited values in the order the server call takes them. On success it shows a toast
     * and closes the screen; on a non-OK reply it shows the server's text; on a transport error it
     * only logs.
     */
    public void modifySubAccount(String id, String employeeCardId, String userNickname, String userAccount, String state, String fullName, String gender, String age, String phone, String email, String address, String remark) {
        // Also sends roleID, the current role's unless another was picked, and file, which stays
        // null unless an image was picked.
        Appi.modifySubAccount(c, id, employeeCardId, userNickname, userAccount, state, fullName, gender, age, phone, email, address, remark, SPUtils.getString(c, "Cookie"), roleID, file, new AppGsonCallback<BaseBean>(new RequestModel(c)) {
            @Override
            public void onResponseOK(BaseBean bean, int id) {
                super.onResponseOK(bean, id);
                ToastUtils.s("修改成功");
                finish();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("onError", e.toString());
            }

            @Override
            public void onResponseOtherCase(BaseBean basebean, int type) {
                super.onResponseOtherCase(basebean, type);
                if (basebean == null) return;
                ToastUtils.s(basebean.getText());
            }
        });
    }

    private void openChooseSexDialog() {
        // The dialog is built from dialog_view, a layout inside the inflated view, so the row
        // listeners found on dialogView below still belong to what is shown.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.choose_sex_dialog, null);
        LinearLayout layout = dialogView.findViewById(R.id.dialog_view);
        CheckBox male = dialogView.findViewById(R.id.chooseMale);
        CheckBox female = dialogView.findViewById(R.id.chooseFemale);
        // The check boxes follow the current label. If the label is neither choice, both boxes
        // keep their layout state.
        if (TextUtils.equals("男", sex.getText().toString())) {
            male.setChecked(true);
            female.setChecked(false);
        } else if (TextUtils.equals("女", sex.getText().toString())) {
            male.setChecked(false);
            female.setChecked(true);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        final AlertDialog alertDialog = builder.create();
        dialogView.findViewById(R.id.rlChooseMale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a row sets both the code sent on submit and the label, then closes the
                // dialog.
                sexs = "1";
                sex.setText("男");
                alertDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.rlChooseFemale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexs = "2";
                sex.setText("女");
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Null until an image is picked. modifySubAccount sends whatever this holds.
     */
    private File file;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Contact pick. A null data intent means no contact was chosen.
        if (requestCode == 200) {
            ContentResolver reContentResolverol = getContentResolver();
            // 拿着通讯录的数据表
            if (data != null) {
                Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                // Only the first row of the picked contact is read, for its display name and _ID.
                // That _ID then selects the contact's phone rows.
                cursor.moveToFirst();
                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String phoneNum;
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phones = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                + " = " + id, null, null);
                // Each phone row overwrites nickname, account, name and phone, so with several
                // numbers the last one read wins; with none, the form is unchanged. Spaces are
                // removed, so "123 4567" becomes "1234567".
                while (phones.moveToNext()) {
                    // 取电话号码
                    phoneNum = phones.getString(phones.getColumnIndex("data1"));
                    nick.setText(contactName.replaceAll(" ", ""));
                    account.setText(phoneNum.replaceAll(" ", ""));
                    name.setText(contactName.replaceAll(" ", ""));
                    phonenum.setText(phoneNum.replaceAll(" ", ""));
                }
                phones.close();

            } else {
                Toast.makeText(this, "请选择联系人", Toast.LENGTH_SHORT).show();
            }
        }
        // Image results are recognised by the picker's result code together with
        // REQUEST_CODE_SELECT, so this runs independently of the contact branch above.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    // Only the first selected image is used, matching the picker limit of one.
                    path = selImageList.get(0).path;
                    Log.e("OkHttpRequest", path);
                    GlideUtil.loadCircleImageView(this, pic, path);
                    // The file saved here, in the cache, is what modifySubAccount uploads as the
                    // new head image; the picked photo stays as it was.
                    file = PicUtil.saveBitmapFile(PicUtil.getimage(path), new File(getCacheDir(), "head.png").getPath());
                }
            }
        }
    }

    private void getType() {
        // Runs with the progress indicator off, after the details response has filled the role
        // text.
        Appi.listPlatformAccountRoles(this, SPUtils.getString(this, "Cookie"), new AppGsonCallback<AccountRolesBean>(new RequestModel(this).setShowProgress(false)) {

            @Override
            public void onResponseOK(AccountRolesBean accountRoles, int id) {
                super.onResponseOK(accountRoles, id);
                data = accountRoles.getData();
                // Each role's name is appended to rolesData in the same order as data, so a dialog
                // position indexes both lists alike. roleID is taken from the role whose name
                // equals the shown text; if names repeat, the last match wins.
                for (AccountRolesBean.DataBean d : data) {
                    if (talentTypeText.getText().toString().trim().equals(d.getRole_name())) {
                        roleID = d.getId();
                    }
                    rolesData.add(d.getRole_name());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());
            }
        });
    }

    private void showTypeDialog() {
        showDialog((parent, view1, postion, id) -> {
            talentTypeText.setText(rolesData.get(postion));
            // The id comes from data at the same position, which relies on rolesData and data
            // having been built in the same order.
            roleID = data.get(postion).getId();
        }, rolesData, false);
    }

    /**
     * Unlike the two-argument form, this one stores the dialog in the field and takes the
     * outside-touch setting as an argument. The role picker passes false.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names, boolean cancelOnTouchOutside) {
        dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names, cancelOnTouchOutside);
        if (!(this).isFinishing()) {
            //show dialog
            dialog.show();
        }
        return dialog;
    }

    /**
     * llTjr is the referrer row and tjr its text. Both are bound by the view binder and set in
     * initview.
     */
    LinearLayout llTjr;
    TextView tjr;
}
