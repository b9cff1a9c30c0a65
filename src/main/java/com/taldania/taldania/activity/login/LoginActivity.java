/*
 * Runs the login screen: it checks credentials, sends them with device details to the login API,
 * and then sends the user to the next screen. onCreate wires the username watcher, fills the saved
 * credentials and starts a version check. onResume reads intent extras and reloads the list of
 * saved accounts. Shared preferences carry state between runs: a remember flag, a back-pressed
 * flag, and the saved account and password. A local account table feeds both the drop-down and the
 * username watcher. A successful login writes preferences, routes by the first-login flags and
 * re-saves the account at the top of the list. The update path either asks for notification
 * permission or starts a background download service.
 */
package com.taldania.taldania.activity.login;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.bin.david.form.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.base.BaseGPSActivity;
import com.taldania.taldania.activity.map.MarkerActivity;
import com.taldania.taldania.api.App;
import com.taldania.taldania.bean.AccountListImgBean;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.DBImgManager;
import com.taldania.taldania.bean.LatestAppBean;
import com.taldania.taldania.bean.MemberBean;
import com.taldania.taldania.bean.dlxxsjk.DBDlInfoManager;
import com.taldania.taldania.bean.dlxxsjk.DlInfoBean;
import com.taldania.taldania.download.UpdateIntentService;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.PackageUtils;
import com.taldania.taldania.utils.PopupWindowUtilW;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.activity_login)
public class LoginActivity extends BaseGPSActivity {

    ImageView headerLeft;
    TextView headerText;
    TextView headerRightText;
    ImageView headerRight;
    ImageView logo;
    LinearLayout backdown;
    TextView names;
    LinearLayout llbackdown;
    EditText loginUsername;
    EditText loginPassword;
    CheckBox loginCheckbox;
    CheckBox privacy_authority_check;
    TextView toregister;
    TextView forgetpassword;
    TextView loginSubmit;

    /**
     * Account and shop details arrive as intent extras and are re-read on every onResume.
     */
    private Intent intent;
    private String shop_area = "";
    private String name = "";
    private String logo_img = "";
    private DBImgManager imgManager;
    /**
     * Copies of the saved accounts in reverse table order, so the last inserted account comes
     * first. The drop-down positions index into this list.
     */
    private List<AccountListImgBean> items = new ArrayList<>();
    /**
     * Id for the next saved account row. It is read from the "accountnumber" preference and
     * incremented on each successful login.
     */
    private int accountNumber;
    private DBDlInfoManager dbDlInfoManager;
    private String LOGINNAMETIP;
    private boolean isSelectPrivacyAuthority = false;
    private String username;
    private String password;
    private String reportUrl;
    private String urlName;
    private String versionName;
    private int versionCode;

    /**
     * Order matters here. initPut attaches the username watcher before initTitle fills the
     * username, so the prefilled password is set after the watcher has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        App.addActivity(this);
        // The notice dialog appears only while the "loginnNotice" preference is false.
        if (!SPUtils.getBoolean(this, "loginnNotice")){
            setLoginNotice();
        }
        initPut();
        initTitle();
        versionName = PackageUtils.getVersionName(this);
        versionCode = PackageUtils.getVersionCode(this);
        getVersion();
    }

    private void setLoginNotice(){
        if(!SPUtils.getBoolean(this, "loginnNotice")){
            LoginNoticeDialog loginNoticeDialog = new LoginNoticeDialog(this,R.style.DialogStyles);
            loginNoticeDialog.show();
            //设置接口用于传递方法
            loginNoticeDialog.setTextClickListener(new LoginNoticeDialog.onTextListener() {
                @Override
                public void onTextClick() {
                    startActivity(new Intent(LoginActivity.this, SinglePagerActivity.class));
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Extras can be null. The TextUtils.isEmpty checks below treat null the same as empty.
        intent = getIntent();
        shop_area = intent.getStringExtra("shop_area");
        name = intent.getStringExtra("name");
        logo_img = intent.getStringExtra("logo_img");
        dbDlInfoManager = new DBDlInfoManager(this);
        if (!TextUtils.isEmpty(name)) {
            names.setText(name);
        }
        if (!TextUtils.isEmpty(logo_img)) {
            // The logo is loaded from a fixed base address plus logo_img. The default image shows
            // while loading and on failure.
            Glide.with(this)
                    .load("https://assets.example/logo/" + logo_img)
                    .asBitmap()
                    .dontAnimate()
                    .dontTransform()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_default_image)
                    .error(R.mipmap.ic_default_image)
                    .into(logo);
        }
        // Refreshes items and the drop-down toggle each time the screen comes back, for example
        // after an account row is deleted elsewhere.
        getManager();
    }

    private void initTitle() {
        headerText.setText("登录");
        headerLeft.setVisibility(View.GONE);
        // imgManager must exist before loginUsername.setText below, because that call fires the
        // watcher from initPut, which queries imgManager.
        imgManager = new DBImgManager(this);
        // A non-empty "killtype" is written only when a login succeeded with remember checked. If
        // password_word is also true, both fields are filled and the method returns, skipping the
        // back-press branch.
        if (!TextUtils.isEmpty(SPUtils.getString(this, "killtype"))) {
            if (SPUtils.getBoolean(this,"password_word")){
                loginUsername.setText(SPUtils.getString(this, "loginname"));
                loginPassword.setText(SPUtils.getString(this, "password"));
                loginCheckbox.setChecked(true);
                return;
            }else {
                loginUsername.setText(SPUtils.getString(this, "loginname"));
                loginPassword.setText("");
                loginCheckbox.setChecked(false);
                // Without remember, only the username is restored and the flag is forced to false
                // so later launches agree.
                SPUtils.put(this,"password_word",false);
            }
        }
        // "hasclickkeydown" is set by onKeyDown on a back press and cleared on a successful login.
        // It repeats the same prefill.
        if (SPUtils.getBoolean(this, "hasclickkeydown")) {
            if (SPUtils.getBoolean(this,"password_word")){
                loginUsername.setText(SPUtils.getString(this, "loginname"));
                loginPassword.setText(SPUtils.getString(this, "password"));
                loginCheckbox.setChecked(true);
            }else {
                loginUsername.setText(SPUtils.getString(this, "loginname"));
                loginPassword.setText("");
                loginCheckbox.setChecked(false);
                SPUtils.put(this,"password_word",false);
            }
        }
    }

    /**
     * Rebuilds items newest-first from the table. For example, table rows A, B, C become C, B, A.
     * The drop-down toggle is hidden when the table is empty.
     */
    public void getManager() {
        List<AccountListImgBean> list = imgManager.queryImgList();
        items.clear();
        for (int i = list.size() - 1; i >= 0; i--) {
            items.add(new AccountListImgBean(list.get(i).getId(), list.get(i).getHeaderImg(), list.get(i).getAccount(), list.get(i).getPassword()));
        }
        if (list.size() == 0) {
            backdown.setVisibility(View.GONE);
        } else {
            backdown.setVisibility(View.VISIBLE);
        }
    }

    private void initPut() {

        loginUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String username = s.toString().trim();
                List<AccountListImgBean> list = imgManager.queryImgList();
                boolean isAccountInList = false;
                for (AccountListImgBean bean : list) {
                    if (username.equals(bean.getAccount())) {
                        loginPassword.setText(bean.getPassword());
                        isAccountInList = true;
                        loginCheckbox.setChecked(true);
                        break;
                    }
                }
                if (!isAccountInList){
                    loginCheckbox.setChecked(false);
                    loginPassword.setText("");
                }
            }
        });
    }

    /**
     * The shared click handler for every view bound in LoginActivity$$ViewBinder. It dispatches by
     * view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backdown:
                menuClick(llbackdown, items);
                break;
            case R.id.forgetpassword:
                forgetPassword();
                break;
            case R.id.login_submit:
                // Login proceeds only when the privacy box is ticked. Otherwise a toast asks the
                // user to tick it first.
                if (privacy_authority_check.isChecked()) {
                    initData();
                } else {
                    ToastUtils.s("请先勾选隐私权限");
                }
                break;
            case R.id.privacy_authority:
                startActivity(new Intent(LoginActivity.this,SinglePagerActivity.class));
                break;
            // The text beside the privacy box toggles it, so tapping either one changes the same
            // state.
            case R.id.tv:
                if (privacy_authority_check.isChecked()) {
                    privacy_authority_check.setChecked(false);
                }else {
                    privacy_authority_check.setChecked(true);
                }
                break;


        }
    }


    /**
     * Shows the saved-account popup anchored to v. Choosing a row fills both fields from items at
     * that position. Setting the username also runs the watcher, which fills the password again
     * from the table.
     */
    public void menuClick(View v, List<AccountListImgBean> list) {
        final PopupWindowUtilW popWindow = new PopupWindowUtilW(c, list);
        popWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
        popWindow.setClickCallBack(new PopupWindowUtilW.ItemClickCallBack() {
            @Override
            public void onItemClick(int position) {
                popWindow.dismiss();
                String account = items.get(position).getAccount();
                loginUsername.setText(account);
                loginPassword.setText(items.get(position).getPassword());
            }

            @Override
            public void oncloseClick(int position) {
                // The close button deletes that account's table row by id and then rebuilds items,
                // so the next popup reflects the deletion.
                AccountListImgBean bean = items.get(position);
                imgManager.deleteImg(bean.getId());
                popWindow.dismiss();
                getManager();
            }

        });
        popWindow.show(v, 1);
    }

    /**
     * Trimmed username and password are stored in fields so the login callback can save them. The
     * username is checked first, so only one toast shows when both are empty.
     */
    private void initData() {
        username = loginUsername.getText().toString().trim();
        password = loginPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.s("用户名不能为空哦");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.s("密码不能为空哦!");
        } else {
            showLoadingDialog("正在登陆", true, true);
            // An empty or missing shop_area extra falls back to a fixed default area code.
            if (TextUtils.isEmpty(shop_area)) {
                login(getnum(), "delixiarea");
            } else {
                login(getnum(), shop_area);
            }
        }

    }

    /**
     * Builds a new 32-character hex session id on every login attempt. Each of the 16 random bytes
     * is OR-ed with 0x100 so toHexString always gives three digits, and the leading 1 is dropped.
     * For example, byte 0x0A gives "10a", which becomes "0a". The id is saved as the "Cookie"
     * preference for later requests and also returned.
     */
    public String getnum() {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sessionId = new StringBuilder();
        for (byte b : bytes) {
            sessionId.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
        }
        SPUtils.put(c, "Cookie", "JSESSIONID=" + sessionId);
        return "JSESSIONID=" + sessionId;
    }


    public void login(String cookie, String shop_area) {
        String brand = Build.BRAND;//手机品牌
        String model = Build.MODEL;//手机型号
        String serial = Build.SERIAL;//手机序列号
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        String deviceName = bluetoothAdapter != null ? bluetoothAdapter.getName() : null;//手机蓝牙名称
        // A percent sign in the Bluetooth name is rewritten to its percent-encoded form "%25". A
        // device without Bluetooth sends a null name.
        if (!TextUtils.isEmpty(deviceName) && deviceName.contains("%")) {
            deviceName = deviceName.replaceAll("%", "%25");
        }
        int sdkVersion = Build.VERSION.SDK_INT;//android 版本号;
        String verson = null;
        // Maps the API level to a readable label. For example, 26 gives "Android 8.0", below 19 is
        // one bucket, and above 28 is another.
        if (sdkVersion < 19) {
            verson = "Android 4.4 以下";
        } else if (sdkVersion == 19) {
            verson = "Android 4.4";
        } else if (sdkVersion == 20) {
            verson = "Android 4.4W";
        } else if (sdkVersion == 21) {
            verson = "Android 5.0";
        } else if (sdkVersion == 22) {
            verson = "Android 5.1";
        } else if (sdkVersion == 23) {
            verson = "Android 6.0";
        } else if (sdkVersion == 24) {
            verson = "Android 7.0";
        } else if (sdkVersion == 25) {
            verson = "Android 7.1";
        } else if (sdkVersion == 26) {
            verson = "Android 8.0";
        } else if (sdkVersion == 27) {
            verson = "Android 8.1";
        } else if (sdkVersion == 28) {
            verson = "Android 9.0";
        } else if (sdkVersion > 28) {
            verson = "Android 9.0 以上";
        }

        Appi.login(LoginActivity.this,
                username,
                password,
                shop_area,
                cookie,
                versionCode + "",
                versionName + "",
                brand,
                model,
                serial,
                deviceName,
                "",
                "" + sdkVersion, verson,
                "",
                new AppGsonCallback<MemberBean>(new RequestModel(c)) {
                    @Override
                    public void onResponseOK(MemberBean o, int id) {
                        super.onResponseOK(o, id);
                        // Every successful login also writes an entry to the local login log with
                        // the username and the current time in milliseconds.
                        DlInfoBean dlinfo = new DlInfoBean();
                        dlinfo.setJkname("登录成功");
                        dlinfo.setFailedText(username);
                        dlinfo.setTime(System.currentTimeMillis() + "");
                        dbDlInfoManager.insertGPSInfo(dlinfo);
                        String type = o.getData().getPartnerTypeCode();
                        String name = o.getData().getUser_account();
                        String memberCode = o.getData().getMemberCode();
                        String id1 = o.getData().getId();
                        // With remember checked, "killtype" is set so initTitle will prefill both
                        // fields next time. The account and the password are also stored under
                        // username-derived keys.
                        if (loginCheckbox.isChecked()) {
                            SPUtils.put(LoginActivity.this, "killtype", "10");
                            SPUtils.put(c, username, username);
                            SPUtils.put(c, username + "@", password);
                            SPUtils.put(c, "password_word", true);
                        } else {
                            SPUtils.put(c, "password_word", false);
                        }
                        Log.e(TAG, memberCode);
                        SPUtils.put(c, "id", id1);
                        SPUtils.put(c, "memberCode", memberCode);
                        SPUtils.put(c, "name", name);
                        SPUtils.put(c, "type", type);
                        // Clearing "hasclickkeydown" stops the back-press prefill from firing
                        // until back is pressed again.
                        SPUtils.put(c, "hasclickkeydown", false);
                        SPUtils.put(c, "loginname", username);
                        SPUtils.put(c, "loginnametip", username);
                        SPUtils.put(c, "password", password);
                        SPUtils.put(c, "type_dc", o.getData().getTalent_type_code());
                        SPUtils.put(c, "header_img", o.getData().getHead_img());
                        SPUtils.put(c, "user_nickname", o.getData().getUser_nickname());
                        SPUtils.put(c, "partner_name", o.getData().getPartnerName());
                        SPUtils.put(c, "type_account", o.getData().getType());
                        SPUtils.put(c, "client_account", o.getData().getClientAccount());
                        SPUtils.put(c, "phone", o.getData().getPhone());

                        // Routing: if the user is not on a first login, a partner first-login flag
                        // of "0" opens MainActivity and any other value opens MarkerActivity. On a
                        // user first login, a "carrier" partner must accept the GPS agreement
                        // first, and everyone else goes to MainActivity. Both flags and type are
                        // dereferenced directly, so a null value throws.
                        if (o.getData().getUserFirstLogin().equals("0")) {
                            if (o.getData().getPartnerFirstLogin().equals("0")) {
                                startIntent(MainActivity.class);
                                finish();
                            } else {
                                startIntent(MarkerActivity.class);
                                finish();
                            }
                        } else {
                            if (type.equals("carrier")) {
                                showGPSAgreement(o.getData().getPartnerFirstLogin());
                            } else {
                                startIntent(MainActivity.class);
                                finish();
                            }
                        }
                        // This runs after finish() has been requested, and finish does not stop
                        // it, so the account is still saved.
                        accountNumber = SPUtils.getInt(LoginActivity.this, "accountnumber");
                        accountNumber++;

                        // Any earlier row for the same account is deleted first, so the account is
                        // re-inserted with the new id and shows first in items. When items is
                        // empty, the row is inserted without that check.
                        if (items.size() != 0) {
                            List<AccountListImgBean> list = imgManager.queryImgList();
                            for (AccountListImgBean bean : list) {
                                if (bean.getAccount().equals(username))//已登录过此账号
                                {
                                    imgManager.deleteImg(bean.getId());
                                    break;
                                }
                            }
                            imgManager.insertImg(new AccountListImgBean(accountNumber, o.getData().getHead_img(), username, password));
                        } else {
                            imgManager.insertImg(new AccountListImgBean(accountNumber, o.getData().getHead_img(), username, password));
                        }
                        SPUtils.put(LoginActivity.this, "accountnumber", accountNumber);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Log.e("OkHttpRequest", e.toString());

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // onAfter closes the loading dialog opened in initData on both success and
                        // error paths.
                        closeLoading();
                    }

                    @Override
                    public void onResponseOtherCase(MemberBean response, int id) {
                        super.onResponseOtherCase(response, id);
                        if (response == null) {
                            return;
                        }
                        // Non-OK responses show the server's text. A null response shows nothing.
                        ToastUtils.s(response.getText());
                    }
                });
    }


    private void forgetPassword() {
        startIntent(ForgetPasswordActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the back key sets the flag, and the event is still passed to the superclass so
            // normal back handling runs.
            SPUtils.put(this, "hasclickkeydown", true);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The close icon only dismisses the dialog, leaving the user on the login screen. Confirming
     * reports the first login using the saved session cookie. Only an OK reply dismisses the
     * dialog and routes by partnerFirstLogin, with "0" going to MainActivity and anything else to
     * MarkerActivity.
     */
    private void showGPSAgreement(String partnerFirstLogin) {
        AlertDialog dialog = new AlertDialog.Builder(this).show();
        dialog.getWindow().setContentView(R.layout.item_gps_agreement);
        Button sure = (Button) dialog.findViewById(R.id.sure);
        ImageView backFinish = (ImageView) dialog.findViewById(R.id.backFinish);
        backFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Appi.areFirstLogined(c,
                        SPUtils.getString(c, "Cookie"),
                        new AppGsonCallback<BaseBean>(new RequestModel(c)
                                .setShowProgress(false)
                                .setAutoDealOtherCase(false)) {
                            @Override
                            public void onResponseOK(BaseBean o, int id) {
                                super.onResponseOK(o, id);
                                dialog.dismiss();
                                if (partnerFirstLogin.equals("0")) {
                                    startIntent(MainActivity.class);
                                    finish();
                                } else {
                                    startIntent(MarkerActivity.class);
                                    finish();
                                }
                            }

                            @Override
                            public void onResponseOtherCase(BaseBean response, int id) {
                                super.onResponseOtherCase(response, id);
                                if (response == null) {
                                    return;
                                }
                                ToastUtils.s(response.getText());
                            }
                        });

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Sends the current versionCode to the server. The dialog opens only when the reply succeeds
     * and that code is below the server's lowest supported code, so this path always reaches
     * showDialog's forced-update branch.
     */
    private void getVersion() {
        Appi.getLatestAppVersion(c,
                SPUtils.getString(c, "Cookie"),
                versionCode + "",
                new AppGsonCallback<LatestAppBean>(new RequestModel(c)
                        .setShowProgress(false)) {
                    @Override
                    public void onResponseOK(LatestAppBean o, int id) {
                        super.onResponseOK(o, id);
                        if (o.isSuccess()) {
                            if (versionCode < o.getData().getLowest_version_code()) {
                                showDialog(o.getData());
                            }
                        }
                    }

                    @Override
                    public void onResponseOtherCase(LatestAppBean response, int id) {
                        super.onResponseOtherCase(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        Log.d("OkHttpRequest", e.toString());

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }
                });

    }

    /**
     * Without notification permission the user is asked first and the download does not start
     * here. With permission, the download service starts at once.
     */
    private void beforeUpdateWork(String downUrl) {
        // 没有通知权限，引导去通知页面
        if (!isEnableNotification()) {
            showNotificationAsk(downUrl);
            return;
        }
        toIntentServiceUpdate(downUrl);
    }

    /**
     * 显示开启通知的询问
     */
    private void showNotificationAsk(String downUrl) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("通知权限");
        normalDialog.setMessage("打开通知权限");
        normalDialog.setPositiveButton("确定",
                (dialog, which) -> {
                    toSetting();
                });
        normalDialog.setNeutralButton("跳过",
                (dialog, which) -> {
                    toIntentServiceUpdate(downUrl);
                });
        normalDialog.setNegativeButton("关闭",
                (dialog, which) -> {
                });
        // 显示
        normalDialog.show();
    }

    /**
     * 判断是否开启通知
     *
     * @return 是否开启
     */
    private boolean isEnableNotification() {
        // If the check itself throws, notifications count as enabled so the update can still go
        // ahead.
        try {
            return NotificationManagerCompat.from(this).areNotificationsEnabled();
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * 跳转到通知设置页面
     */
    private void toSetting() {
        // Opens this app's details page in system settings. Any failure to launch it is ignored.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
            startActivity(intent);
        } catch (Exception e) {
        }
    }


    /**
     * 使用IntentService后台下载
     *
     * @param downUrl
     */
    private void toIntentServiceUpdate(String downUrl) {
        // The service receives a fixed action, a file name built from the literal "update-" + 1.0
        // + ".1", which gives "update-1.0.1", and the download address.
        Intent intent = new Intent(this, UpdateIntentService.class);
        intent.setAction("com.taldania.taldania.action.UPDATE");
        intent.putExtra("appName", "update-" + 1.0 + ".1");
        intent.putExtra("downUrl", downUrl);
        startService(intent);

    }


    /**
     * Forced mode applies when versionCode is below the lowest supported code. The dialog cannot
     * be cancelled, the left button exits the app, and the right button starts the download but
     * leaves the dialog open. Otherwise it shows an optional dialog with both version names and
     * the change notes.
     */
    private void showDialog(LatestAppBean.DataBean data) {
        View view = LayoutInflater.from(this).inflate(R.layout.updata_dialog, null);
        AlertDialog alertDialog2 = new AlertDialog.Builder(this).setView(view).create();

        TextView tv_title = (TextView) view.findViewById(R.id.title);
        TextView tv_new_version = (TextView) view.findViewById(R.id.new_version);
        TextView tv_now_version = (TextView) view.findViewById(R.id.now_version);
        TextView tv_content = (TextView) view.findViewById(R.id.content);
        TextView tv_sure = (TextView) view.findViewById(R.id.dialog_confirm_sure);
        TextView tv_cancle = (TextView) view.findViewById(R.id.dialog_confirm_cancle);
        LinearLayout ll_update = (LinearLayout) view.findViewById(R.id.ll_update);
        TextView tv_update = (TextView) view.findViewById(R.id.tv_update);
        if (versionCode < data.getLowest_version_code()) {//更新
            alertDialog2.setCancelable(false);
            ll_update.setVisibility(View.GONE);
            tv_update.setVisibility(View.VISIBLE);
            tv_title.setText("提示");
            tv_cancle.setText("退出APP");
            tv_cancle.setOnClickListener(v -> {
                finish();
                App.finishActivity();
                alertDialog2.dismiss();
            });
            tv_sure.setOnClickListener(v -> {
                ToastUtils.s("开始下载，请等待");
                beforeUpdateWork(data.getDownload_url());
            });
        } else {
            alertDialog2.setCancelable(true);
            ll_update.setVisibility(View.VISIBLE);
            tv_update.setVisibility(View.GONE);
            tv_new_version.setText("最新版本：" + data.getApp_version_name());
            tv_now_version.setText("当前版本：" + versionName);
            tv_content.setText("更新内容：" + "\n" + data.getUpdate_content());
            tv_cancle.setText("取消");
            tv_title.setText("发现新版本");
            tv_cancle.setOnClickListener(v -> {
                alertDialog2.dismiss();
            });
            tv_sure.setOnClickListener(v -> {
                alertDialog2.dismiss();
                beforeUpdateWork(data.getDownload_url());
            });
        }


        // Window attributes are changed only after show(), when the dialog window exists. The
        // width ends up as the screen width minus 40dp.
        alertDialog2.show();
        WindowManager.LayoutParams layoutParams = alertDialog2.getWindow().getAttributes();
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(this, 100);
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(this, 40);
        alertDialog2.getWindow().setAttributes(layoutParams);
        alertDialog2.setView(view, 0, 0, 0, 0);
    }

    /**
     * Asks another app to view the file as a Word document. A toast reports failure when no app
     * handles it.
     */
    private void getWordIntent(File file) {
        Uri path = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(path, "application/vnd.ms-word");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "打开失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Scans every installed package and compares names ignoring case.
     */
    private boolean isInstall(Context context, String packageName) {
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
        int i;
        for (i = 0; i < packageInfoList.size(); i++) {
            if (packageInfoList.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The file name is the last URL segment cut at ".docx" and then given the extension again. For
     * example, ".../x/guide.docx" gives "guide.docx". The asset is copied into Download under that
     * name. It opens when the fixed document-viewer package is installed, otherwise that package's
     * store page opens.
     */
    private void getFile(String url, String assets) {
        String SDCardPath = Environment.getExternalStorageDirectory() + "/Download/";
        String[] urlParts = url.split("/");
        String fileName = urlParts[urlParts.length - 1].split(".docx")[0] + ".docx";
        File destDir = new File(SDCardPath + fileName);
        File docFile = getFromAssets(assets, destDir);

        if (this.isInstall(this, "cn.wps.moffice_eng")) {
            this.getWordIntent(docFile);
        } else {
            Uri uri = Uri.parse("market://details?id=" + "cn.wps.moffice_eng");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    /**
     * Copies the named asset into dest. On any exception the partly written dest is deleted. dest
     * is returned either way, so callers get a File whether or not the copy worked.
     */
    private File getFromAssets(String fileName, File dest) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = getResources().getAssets().open(fileName);
            outputStream = new FileOutputStream(dest);
            byte[] buffer = new byte[inputStream.available()];
            outputStream.write(buffer, 0, inputStream.read(buffer));
            inputStream.close();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            dest.delete();
        } finally {
            if (inputStream != null) try {
                inputStream.close();
            } catch (IOException e) {
            }
            if (outputStream != null) try {
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
            }
        }
        return dest;
    }


}
