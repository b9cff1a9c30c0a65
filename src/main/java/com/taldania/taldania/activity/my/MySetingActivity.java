/*
 * Runs the user settings screen. onCreate picks whether the GPS row or the electronic fence row is
 * shown from the stored user type, then starts two requests: the latest app version and the fence
 * configuration. The fence reply is kept in electronicBean and drives both toggle icons and the
 * diameter row. The toggles and the diameter dialog post changes, and each successful post fetches
 * the configuration again, so the screen only changes once the server confirms. The version reply
 * is kept in data; clicking the version row opens an update dialog, which can start a download
 * service after checking notification permission.
 */
package com.taldania.taldania.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import com.bin.david.form.utils.DensityUtils;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.api.App;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.ElectronicBean;
import com.taldania.taldania.bean.LatestAppBean;
import com.taldania.taldania.download.UpdateIntentService;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.PackageUtils;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.activity_my_seting)
public class MySetingActivity extends BaseTwoActivity {


    /**
     * These view fields are package-private and never assigned in this class; the generated binder
     * fills them, and every method below assumes they are set.
     */
    ImageView headerLeft;
    TextView headerText;
    TextView versioncode;
    LinearLayout pswmodify;
    LinearLayout phonemodify;
    LinearLayout Userguide;
    ImageView gps;
    ImageView IvElectronics;
    TextView text;
    TextView tvZj;
    LinearLayout llGPS;
    LinearLayout llElectronics;
    LinearLayout llWlzj;
    /**
     * Session cookie read from SPUtils and sent with every request made here.
     */
    private String cookie;
    private String versionName;
    private int versionCode;
    /**
     * Latest-version payload. It stays null until getVersion gets a successful reply, and clicks
     * on the version row are ignored while it is null.
     */
    private LatestAppBean.DataBean data;
    /**
     * Last fence configuration from the server, replaced after each successful fetch. The fence,
     * gps and diameter handlers read it and do nothing while it is null, which is the case before
     * the first response.
     */
    private ElectronicBean.DataBean electronicBean;
    /**
     * This field and seekBar are set again each time showElectronicsDialog builds a dialog, so
     * initSeekBar always wires the controls of the newest dialog.
     */
    private EditText tvDiameteRange;
    private SeekBar seekBar;
    private int _pressure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerText.setText("我的设置");
        cookie =  SPUtils.getString(c, "Cookie");
        cookie = SPUtils.getString(c, "Cookie");
        versionName = PackageUtils.getVersionName(this);
        versionCode = PackageUtils.getVersionCode(this);
        // The stored role decides which row is shown. bigCustomer, franchiser, ownLogistCenter,
        // ownLogistArea and supplier get the fence row; carrier and cartDriver get the GPS row;
        // any other value hides both.
        String type = SPUtils.getString(c, "type");
        if (type.equals("bigCustomer")|type.equals("franchiser")){
            llGPS.setVisibility(View.GONE);
            llElectronics.setVisibility(View.VISIBLE);
        }else if (type.equals("carrier")|type.equals("cartDriver")){
            llGPS.setVisibility(View.VISIBLE);
            llElectronics.setVisibility(View.GONE);
        }else if (type.equals("ownLogistCenter")|type.equals("ownLogistArea")){
            llGPS.setVisibility(View.GONE);
            llElectronics.setVisibility(View.VISIBLE);
        }else if (type.equals("supplier")){
            llGPS.setVisibility(View.GONE);
            llElectronics.setVisibility(View.VISIBLE);
        }else {
            llGPS.setVisibility(View.GONE);
            llElectronics.setVisibility(View.GONE);
        }
        // Both requests start here without waiting for each other. Each callback updates only its
        // own views, so the order of the replies does not matter.
        getVersion();
        getElectronic();
    }

    private void getElectronic() {
        Appi.getElectronicFenceConfig(this, cookie,  new AppGsonCallback<ElectronicBean>(new RequestModel(this)) {

            @Override
            public void onResponseOK(ElectronicBean electronicBean, int id) {
                super.onResponseOK(electronicBean, id);
                MySetingActivity.this.electronicBean = electronicBean.getData();
                String is_auto_sign = MySetingActivity.this.electronicBean.getIs_auto_sign();   //电子围栏配置  0-是否自动签收0关闭1开启
                if (!TextUtils.isEmpty(is_auto_sign)) {
                    if(is_auto_sign.equals("1")){
                        IvElectronics.setImageResource(R.mipmap.start);
                        llWlzj.setVisibility(View.VISIBLE);
                        tvZj.setText(MySetingActivity.this.electronicBean.getDiameter_range()+"米");
                    }else if(is_auto_sign.equals("0")){
                        IvElectronics.setImageResource(R.mipmap.stop);
                        llWlzj.setVisibility(View.GONE);
                    }

                }
                String is_enable_gps = MySetingActivity.this.electronicBean.getIs_enable_gps();   //是否开启获取gps数据开关 0-关闭1-开启

                if (!TextUtils.isEmpty(is_enable_gps)) {
                    if(is_enable_gps.equals("0")){
                        gps.setImageResource(R.mipmap.stop);
                    }else if(is_enable_gps.equals("1")){
                        gps.setImageResource(R.mipmap.start);
                    }
                    // The flag is saved under gps_flag_ppq only when the server sent a non-empty
                    // value, so an empty one keeps the flag stored earlier.
                    SPUtils.put(MySetingActivity.this, "gps_flag_ppq", MySetingActivity.this.electronicBean.getIs_enable_gps());

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());
            }

            @Override
            public void onResponseOtherCase(ElectronicBean electronicBean, int id) {
                super.onResponseOtherCase(electronicBean, id);
                ToastUtils.s(electronicBean.getText());
            }
        });
    }

    /**
     * Single click entry for every row wired by the binder; it dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Turning the fence off posts is_auto_sign 0 right away, with empty diameter and gps
            // values. Turning it on first opens the dialog in mode 1 so a diameter can be chosen.
            case R.id.Electronics:   //电子围栏
                if (electronicBean == null) {
                    break;
                }
                if(electronicBean.getIs_auto_sign().equals("1")){
                    commitWlectronicsInfo("0","","");
                }else if(electronicBean.getIs_auto_sign().equals("0")){
                    showElectronicsDialog(1);
                }
                break;
            case R.id.Userguide:
                startIntent(UserGuideActivity.class);
                break;
            case R.id.gps:
                if (electronicBean == null) {
                    break;
                }
                // The switch flips the current value: 0 sends 1, 1 sends 0, and anything else
                // sends an empty status. The fence fields are sent empty.
                String status;
                if(electronicBean.getIs_enable_gps().equals("0")){
                    status="1";
                }else if(electronicBean.getIs_enable_gps().equals("1")){
                    status="0";
                }else {
                    status="";
                }
                commitWlectronicsInfo("","",status);
                break;
            case R.id.header_left:
                finish();
                break;
            case R.id.ll_version://app版本信息
                if (data != null) {
                    showDialog(data);

                }
                break;
            case R.id.ll_wlzj:      //电子围栏直径
                if (electronicBean == null) {
                    break;
                }
                showElectronicsDialog(0);
                break;
            case R.id.pswmodify:
                startIntent(PasswordModificationActivity.class);
                break;
            case R.id.phonemodify:
                startIntent(PhoneModificationActivity.class);
                break;
        }
    }

    /**
     * A type of 0 titles the dialog as an edit of the fence and 1 as switching it on; both send
     * is_auto_sign 1 on confirm. electronicBean must be non-null, which onViewClicked checks
     * before calling this.
     */
    private void showElectronicsDialog(int type) {
        LayoutInflater inflaterDl = LayoutInflater.from(this);
        View layout = inflaterDl.inflate(R.layout.electronics_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.setView(layout).create();
        dialog.setCancelable(true);
        tvDiameteRange = (EditText) layout.findViewById(R.id.tv_diameter_range);
        TextView mCancel = layout.findViewById(R.id.cancel);
        TextView mConfirm = layout.findViewById(R.id.confirm);
         seekBar = (SeekBar) layout.findViewById(R.id.sb_pressure);
        TextView title = layout.findViewById(R.id.title);
        if(type==0){
            title.setText("修改电子围栏");
        }else if(type==1){
            title.setText("开启电子围栏");
        }

        tvDiameteRange.setText(electronicBean.getDiameter_range()+"");
        // Puts the cursor after the prefilled number, for example after the three digits of 500.
        tvDiameteRange.setSelection(tvDiameteRange.getText().toString().trim().length());
        initSeekBar();
        mConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            String diameterRange = tvDiameteRange.getText().toString().trim();
            if(TextUtils.isEmpty(diameterRange)){
                ToastUtils.s("请填写围栏直径");
            }else {
                // Values under 100 are raised to 100 before sending, so 50 becomes 100 and 800
                // stays 800. The text watcher has already reset anything above 2000 to 2000.
                commitWlectronicsInfo("1",Math.max(100,Integer.parseInt(diameterRange))+"","");
            }
        });
        mCancel.setOnClickListener(v -> {
            dialog.dismiss();

        });

        dialog.show();
    }

    /**
     * Links the slider and the text in both directions. The slider starts at the server diameter,
     * a drag writes the number into the text, and typed text moves the slider.
     */
    private void initSeekBar() {
        seekBar.setProgress(electronicBean.getDiameter_range());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a drag writes the text; progress set from typed text leaves the text as typed.
                if (fromUser) {
                    tvDiameteRange.setText(progress+"");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        tvDiameteRange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                String  newValueStr = editable.toString().trim();
                if(!TextUtils.isEmpty(newValueStr)){
                    int newValue = Integer.parseInt(newValueStr);
                    // Out of 100-2000 a toast appears. Below 100 the slider is held at 100 and the
                    // text is kept so typing can continue; above 2000 the text is reset to 2000.
                    if(newValue<100){
                        ToastUtils.s("直径最小值为100");
                        newValue = 100;
                    }else if(newValue>2000){
                        ToastUtils.s("直径最大值为2000");
                        // Setting the text runs afterTextChanged again with 2000, which passes the
                        // range check and moves the slider to 2000. The return skips the rest of
                        // this first pass.
                        tvDiameteRange.setText("2000");
                        return;
                    }
                    // Both in-range and below-100 values reach this point. The setProgress call is
                    // not fromUser, so the slider listener leaves the text alone and the two
                    // listeners do not trigger each other in a loop.
                    tvDiameteRange.setSelection(newValueStr.length());
                    seekBar.setProgress(newValue);

                }else {
                    return;
                }


            }
        });

    }

    /**
     * Posts the three fence fields together. On success it fetches the configuration again through
     * getElectronic, so the icons and electronicBean change only after the server confirms.
     */
    private void commitWlectronicsInfo(String is_auto_sign,String diameter_range,String is_enable_gps) {
        Appi.updateElectronicFenceConfig(this,cookie, is_auto_sign,diameter_range, is_enable_gps, new AppGsonCallback<BaseBean>(new RequestModel(this)) {


            @Override
            public void onResponseOK(BaseBean baseBean, int id) {
                super.onResponseOK(baseBean, id);
                getElectronic();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString() + "");
            }

            @Override
            public void onResponseOtherCase(BaseBean baseBean, int id) {
                super.onResponseOtherCase(baseBean, id);
                ToastUtils.s(baseBean.getText());

            }
        });
    }

    private void getVersion() {
        // Sends the installed versionCode as text, and turns off the progress indicator for this
        // background check.
        Appi.getLatestAppVersion(c, cookie, versionCode+"", new AppGsonCallback<LatestAppBean>(new RequestModel(c).setShowProgress(false)) {
            @Override
            public void onResponseOK(LatestAppBean bean, int id) {
                super.onResponseOK(bean, id);
                // Only a true success flag stores data and marks a newer version. An OK reply
                // whose flag is false changes nothing, and a reply routed to onResponseOtherCase
                // shows the app as up to date.
                if (bean.isSuccess()) {
                   data =  bean.getData();
                    versioncode.setText(versionName);
                    text.setText("(" + "有新版本" + ")");
                }
            }

            @Override
            public void onResponseOtherCase(LatestAppBean bean, int id) {
                super.onResponseOtherCase(bean, id);
                versioncode.setText(versionName);
                text.setText("(" + "已是最新版本" + ")");
            }


            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });
    }

    private void beforeUpdateWork(String download_url) {
        // When notifications are off the user is asked first. Skipping starts the download anyway,
        // opening settings does not start it, and closing does nothing.
        if (!isEnableNotification()) {
            showNotificationAsk(download_url);
        } else {
            toIntentServiceUpdate(download_url);
        }
    }

    private void showNotificationAsk(final String download_url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("通知权限");
        builder.setMessage("打开通知权限");
        builder.setPositiveButton("确定", (dialog, which) -> toSetting());
        builder.setNeutralButton("跳过", (dialog, which) -> toIntentServiceUpdate(download_url));
        builder.setNegativeButton("关闭", (dialog, which) -> { });
        builder.show();
    }

    /**
     * 判断通知权限是否开启
     *
     * @return true = 开启状态
     */
    private boolean isEnableNotification() {
        // Any exception counts as enabled, so the download goes ahead without asking.
        try {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
            return notificationManagerCompat.areNotificationsEnabled();
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * 去设置页面
     */
    private void toSetting() {
        // Opens this app's details page in system settings. An exception from startActivity is
        // swallowed, which leaves the user on this screen.
        try {
            Intent localIntent = new Intent();
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(localIntent);
        } catch (Exception e) {
        }
    }

    /**
     * 开启IntentService 在手机上下载更新
     */
    private void toIntentServiceUpdate(String download_url) {
        Intent updateIntent = new Intent(this, UpdateIntentService.class);
        updateIntent.setAction("com.taldania.taldania.action.UPDATE");
        // appName is always this fixed string, whatever version is being downloaded; the service
        // gets the URL under downUrl.
        updateIntent.putExtra("appName", "update-1.0.1");
        updateIntent.putExtra("downUrl", download_url);
        startService(updateIntent);
    }

    private void showDialog(LatestAppBean.DataBean data) {
        LayoutInflater inflaterDl = LayoutInflater.from(this);
        View layout = inflaterDl.inflate(R.layout.updata_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.setView(layout).create();
        TextView title = layout.findViewById(R.id.title);
        TextView mNewVersionDl = layout.findViewById(R.id.new_version);
        TextView mNowVersionDl = layout.findViewById(R.id.now_version);
        TextView mContent = layout.findViewById(R.id.content);
        TextView mSure = layout.findViewById(R.id.dialog_confirm_sure);
        TextView mCancel = layout.findViewById(R.id.dialog_confirm_cancle);
        LinearLayout llUpdate = layout.findViewById(R.id.ll_update);
        TextView tvUpdate = layout.findViewById(R.id.tv_update);

        // This branch is a forced update: when the installed code is below lowest_version_code,
        // for example installed 5 with lowest 6, the dialog cannot be cancelled and the cancel
        // button exits. Confirm also keeps the dialog open during the download, unlike the
        // optional branch, where confirm dismisses it.
        if (versionCode < data.getLowest_version_code()) {
            dialog.setCancelable(false);
            llUpdate.setVisibility(View.GONE);
            tvUpdate.setVisibility(View.VISIBLE);
            title.setText("提示");
            mCancel.setText("退出APP");
            mCancel.setOnClickListener(v -> {
                finish();
                App.finishActivity();
                dialog.dismiss();
            });
            mSure.setOnClickListener(view -> {
                ToastUtils.s("开始下载，请等待");
                beforeUpdateWork(data.getDownload_url());
            });
        } else {
            dialog.setCancelable(true);
            llUpdate.setVisibility(View.VISIBLE);
            tvUpdate.setVisibility(View.GONE);
            mNewVersionDl.setText("最新版本：" + data.getApp_version_name());
            mNowVersionDl.setText("当前版本：" + versionName);
            mContent.setText("更新内容：" + "\n" + data.getUpdate_content());
            mCancel.setText("取消");
            title.setText("发现新版本");
            mCancel.setOnClickListener(v -> dialog.dismiss());
            mSure.setOnClickListener(view -> {
                dialog.dismiss();
                beforeUpdateWork(data.getDownload_url());
            });

        }
        // The width is set after show() so that the dialog window already exists; it ends up as
        // the screen width minus 40 dp.
        dialog.show();
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(this, 100);    //宽度为屏幕宽度减去边距
        p.width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(this, 40);    //宽度为屏幕宽度减去边距
        dialog.getWindow().setAttributes(p);     //设置生效
        dialog.setView(layout, 0, 0, 0, 0);
    }

}
