/*
 * Hosts the app's main screen: a four-tab bottom bar that swaps fragments in one container, plus a
 * header whose buttons change with the selected tab. On create it reads the stored login profile,
 * registers a push alias, selects tab 0, and starts two server chains by account type. One chain
 * leads through the GPS frequency and fence settings to a permission check and the start of
 * GPSService. The other compares the installed version with the latest one and may show an update
 * dialog. On each resume it checks the stored session and refreshes either the service-rating
 * stars or the unread-message badge. Failed requests are written as rows through DBDlInfoManager,
 * and that table is trimmed on resume.
 */
package com.taldania.taldania.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bin.david.form.utils.DensityUtils;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseGPSActivity;
import com.taldania.taldania.activity.business.BusinessCarrierFragment;
import com.taldania.taldania.activity.business.ServiceReportActivity;
import com.taldania.taldania.activity.business.ceshi.DBGPSManager;
import com.taldania.taldania.activity.business.ceshi.GpsUpDateLogActivity;
import com.taldania.taldania.activity.business.ycsb.AbnormalityOfeportingActivity;
import com.taldania.taldania.activity.business.yyxd.YyxdActivity;
import com.taldania.taldania.activity.communication.CommunicationAddActivity;
import com.taldania.taldania.activity.communication.FragmentCommunication;
import com.taldania.taldania.activity.login.LoginActivity;
import com.taldania.taldania.activity.login.PCLoginActivity;
import com.taldania.taldania.activity.message.FragmentNews;
import com.taldania.taldania.activity.my.FragmentMy;
import com.taldania.taldania.api.App;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.ElectronicBean;
import com.taldania.taldania.bean.GpsFrequencyBean;
import com.taldania.taldania.bean.LatestAppBean;
import com.taldania.taldania.bean.MessageTypeByRoleBean;
import com.taldania.taldania.bean.ServiceRatingBean;
import com.taldania.taldania.bean.SysMapBean;
import com.taldania.taldania.bean.UnreadMessageBean;
import com.taldania.taldania.bean.dlxxsjk.DBDlInfoManager;
import com.taldania.taldania.bean.dlxxsjk.DlInfoBean;
import com.taldania.taldania.download.UpdateIntentService;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.server.GPSService;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.PackageUtils;
import com.taldania.taldania.utils.PopupWindowUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.jwsd.libzxing.OnQRCodeListener;
import com.jwsd.libzxing.QRCodeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Gets its layout through the InjectLayout annotation. Its view fields are filled by
 * MainActivity$$ViewBinder, so they must stay non-private.
 */
@InjectLayout(R.layout.activity_main)
public class MainActivity extends BaseGPSActivity implements EasyPermissions.PermissionCallbacks {

    ImageView headerLeft;
    TextView headerText;
    ImageView headerright;
    TextView headerRightText;
    FrameLayout framlayout;
    FrameLayout frame;
    ImageView ivBusiness;
    TextView tvBusiness;
    LinearLayout llBusiness;
    ImageView ivCommunication;
    TextView tvCommunication;
    LinearLayout llCommunication;
    LinearLayout llimage;
    ImageView image1;
    ImageView image2;
    ImageView image3;
    ImageView image4;
    ImageView image5;
    ImageView ivNews;
    TextView tvNews;
    LinearLayout llNews;
    ImageView ivMy;
    TextView tvMy;
    TextView ivnewsnum;
    LinearLayout llMy;
    LinearLayout llDaiban;
    RelativeLayout rel;
    TextView headerLeftText;
    ImageView headerRightScan;
    /**
     * Index of the selected tab, 0 to 3, as set by setSelect. onResume and onKeyDown read it.
     */
    private int position;
    private String loginname;
    private String typeAccount;
    private String userNickName;
    private Intent intent1;
    Fragment businessFragment = null;              // 首页
    Fragment businessCarrierFragment = null;         //物流快报
    Fragment communicationFragment = null;         //通讯录
    Fragment newsFragment = null;                 //消息通知
    Fragment myFragment = null;                   //我的
    private FragmentTransaction ft;
    private String LOGINNAMETIP;
    /**
     * GPS upload interval in milliseconds: the server value in seconds times 1000. It is saved
     * under "miao" and passed to GPSService as the "time" extra.
     */
    private int miao;
    private List<UnreadMessageBean.DataBean> datass = new ArrayList<>();
    private Boolean ISFIRST = true;
    private int count = 0;
    private boolean hasClick = false;
    private LocationManager lm;
    private Boolean gpsEnabled = true;  //GPS状态开关
    private Boolean ISperms = true;  //是否首次申请定位权限
    /**
     * Keeps getTwoPermission from asking again on every onResume of this instance once it has
     * asked a single time.
     */
    private boolean twoPermsAsked = false;
    private static final int MSG_SET_ALIAS = 1001;//设置别名
    private String type;
    private int number;
    /**
     * Receives the outcome of setting the push alias. Only code 6002 is retried, and every other
     * non-zero code is just logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    break;

                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    // Retries by posting the same alias back to mHandler after 1000 * 60 = 60000
                    // ms. onDestroy removes such pending messages, so a retry never fires after
                    // the activity is gone.
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    String logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
                    break;
            }
        }
    };
    /**
     * Created on the main thread during construction, so alias messages are handled on that
     * thread's looper.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // Registers the alias with no tags, then calls addTags with sequence 0 and a
                    // null tag set.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    JPushInterface.addTags(getApplicationContext(), 0, null);

                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * Local table of GPS points, trimmed in onResume and emptied in clearFlag.
     */
    private DBGPSManager gpsManager;
    /**
     * Local table of failed-request records. Every error callback in this class inserts into it,
     * and onResume trims it.
     */
    private DBDlInfoManager dbDlInfoManager;
    private ServiceRatingBean.DataBean data;
    private int versionCode;
    private String versionName;
    private List<MessageTypeByRoleBean.DataBean> data2;
    private Handler handler;
    private Runnable runnable;
    private String partnerName;


    /**
     * Order matters: the profile strings are read before initTitle and setSelect(0), because
     * setSelect reads loginname and typeAccount. gettype starts the GPS chain. The field type is
     * read after gettype, and getVersion runs after versionCode is known, because it sends
     * versionCode to the server.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Mainactivity", "onCreate");
        App.addActivity(this);
        gpsManager = new DBGPSManager(MainActivity.this);
        dbDlInfoManager = new DBDlInfoManager(MainActivity.this);
        loginname = SPUtils.getString(MainActivity.this, "name");
        partnerName = SPUtils.getString(MainActivity.this, "partner_name");
        typeAccount = SPUtils.getString(MainActivity.this, "type_account");
        initTitle(0);
        initview();
        setSelect(0);
        handler = new Handler();
        gettype();
        type = SPUtils.getString(c, "type");
        versionName = PackageUtils.getVersionName(MainActivity.this);
        versionCode = PackageUtils.getVersionCode(MainActivity.this);
        getVersion();
    }


    /**
     * 展示选择弹框
     */
    private void showSelectDialog() {
        // Explains why the settings page is needed. If the user ticks the box and confirms, the
        // tick is stored under "ischeck", which stops gettype from showing this dialog again.
        View downView = LayoutInflater.from(this).inflate(R.layout.setting_select_dialog, null);

        final AlertDialog dialog = new AlertDialog.Builder(this).setView(downView).create();

        TextView confirm = (TextView) downView.findViewById(R.id.dialog_confirm_sure);
        TextView cancel = (TextView) downView.findViewById(R.id.dialog_confirm_cancle);
        CheckBox checkOk=downView.findViewById(R.id.checkOk);
        confirm.setOnClickListener((v) -> {
            // The check state is saved only on confirm. Cancelling leaves "ischeck" unchanged, so
            // the dialog comes back on the next create.
            SPUtils.put(MainActivity.this, "ischeck", checkOk.isChecked());
            toSetting();
            dialog.dismiss();
        });

        cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Runs on every return to the screen, so the session check, the data refresh and the table
     * trimming all repeat each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the permission bundle at most once per instance.
        getTwoPermission();
        LOGINNAMETIP = SPUtils.getString(c, "loginnametip");
        // An empty "loginnametip" counts as an expired session. The activity then goes to
        // LoginActivity and finishes without refreshing anything.
        if (TextUtils.isEmpty(LOGINNAMETIP)) {
            ToastUtils.l("账号已过期，请重新登录");
            startIntent(LoginActivity.class);
            finish();
        } else {
            // A carrier on tab 0 needs the rating stars. Its unread count is then fetched from
            // getServiceRating's onAfter, so only one request runs at a time. Every other case
            // fetches the count directly.
            if (position == 0) {
                if (type.equals("carrier")) {
                    getServiceRating();
                } else {
                    getUnreadMessageCount();
                }
            } else {
                getUnreadMessageCount();
            }
        }
        if (gpsManager != null) {
            // Once the GPS table holds 200 or more rows, deleteGPSInfo is called. With 199 rows
            // nothing happens.
            if (gpsManager.queryGPSList().size() >= 200) {
                gpsManager.deleteGPSInfo();
            }
        }
        if (dbDlInfoManager != null) {
            List<DlInfoBean> dlInfoBeans = dbDlInfoManager.queryDlInfoList();
            // Once 10 or more failure records have built up, deleteDlInfo is called, so the log
            // never grows far past that size.
            if (dlInfoBeans.size() >= 10) {
                dbDlInfoManager.deleteDlInfo();
            }
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();
        ISFIRST = false;
    }

    /**
     * 获取服务评级
     */
    public void getServiceRating() {
        // Sends the stored cookie with an empty second argument and no progress dialog. On success
        // the result is kept in data, which header_dengji later passes to ServiceReportActivity.
        Appi.getServiceRating(c, SPUtils.getString(c, "Cookie"), "", new AppGsonCallback<ServiceRatingBean>(new RequestModel(c).setShowProgress(false)) {
            @Override
            public void onResponseOK(ServiceRatingBean bean2, int path) {
                super.onResponseOK(bean2, path);
                data = bean2.getData();
                llimage.setVisibility(View.VISIBLE);
                String iconFile = data.getIcon_file();
                int iconNumber = data.getIcon_number();
                // setimage must run before getimage: it first decides which of the five star views
                // are visible, and getimage then fills the visible ones with the same icon.
                setimage(iconNumber);
                getimage(iconNumber, iconFile);

            }

            @Override
            public void onResponseOtherCase(ServiceRatingBean bean2, int path) {
                super.onResponseOtherCase(bean2, path);
                if (bean2 == null) {
                    return;
                }
                if (!TextUtils.isEmpty(bean2.getText()) && bean2.getText().contains("登录")) {

                }
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("获取服务等级");
                dlInfoBean.setFailedText(bean2.getText());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);

            }

            // onAfter chains to the unread count, so that count is refreshed even when the rating
            // request fails.
            @Override
            public void onAfter(int path) {
                super.onAfter(path);
                getUnreadMessageCount();
            }

            // Network failures are logged to the local table under the same name as server-side
            // failures, with the exception text as the reason.
            @Override
            public void onError(Call call, Exception e, int path) {
                super.onError(call, e, path);
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("获取服务等级");
                dlInfoBean.setFailedText(e.toString());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }
        });
    }


    /**
     * 获取所有类型未读消息数
     */
    public void getUnreadMessageCount() {
        // Both the list and the total are reset before the request. The total is zeroed again in
        // onResponseOK, so a stale value is never added into the new sum.
        datass.clear();
        count = 0;
        Appi.getMessageTypeByRole(c, SPUtils.getString(c, "Cookie"), new AppGsonCallback<MessageTypeByRoleBean>(new RequestModel(c).setShowProgress(false)) {
            @Override
            public void onResponseOK(MessageTypeByRoleBean bean2, int path) {
                super.onResponseOK(bean2, path);
                data2 = bean2.getData();
                // The total is the sum of unread_message_count over all message types. For counts
                // 3, 0 and 4 it is 7.
                count = 0;
                for (int i = 0; i < data2.size(); i++) {
                    count += data2.get(i).getUnread_message_count();
                }
                // With no unread messages the badge is removed from the layout and its size and
                // text are left as they were.
                if (count == 0) {
                    ivnewsnum.setVisibility(View.GONE);
                } else {
                    ivnewsnum.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams linearParams =ivnewsnum.getLayoutParams(); //取控件当前的布局参数
                    // The badge width follows the number of digits. For 7 it is 15 by 15 dp. For
                    // 42, or for any larger total, it is 20 by 15 dp.
                    if(String.valueOf(count).length()==1){
                        linearParams.width = DensityUtils.dp2px(MainActivity.this,15);
                        linearParams.height =DensityUtils.dp2px(MainActivity.this,15);
                    }else {
                        linearParams.width = DensityUtils.dp2px(MainActivity.this,20);
                        linearParams.height =DensityUtils.dp2px(MainActivity.this,15);
                    }

                    ivnewsnum.setLayoutParams(linearParams); //应用布局参数
                    // Totals of 100 or more are capped as "99+", so at most three characters fit
                    // in the 20 dp badge. For 150 the text is "99+", for 99 it is "99".
                    if (count >= 100) {
                        ivnewsnum.setText("99+");
                    } else {
                        ivnewsnum.setText(count + "");
                    }
                }
            }

            @Override
            public void onResponseOtherCase(MessageTypeByRoleBean bean2, int path) {
                super.onResponseOtherCase(bean2, path);
                if (bean2 == null) {
                    return;
                }
                if (!TextUtils.isEmpty(bean2.getText()) && bean2.getText().contains("登录")) {

                }
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("获取未读消息数");
                dlInfoBean.setFailedText(bean2.getText());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }

            @Override
            public void onError(Call call, Exception e, int path) {
                super.onError(call, e, path);
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("获取未读消息数");
                dlInfoBean.setFailedText(e.toString());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }
        });
    }

    /**
     * Loads iconFile into the first iconNumber star views. For 3, image1 to image3 get the icon.
     * Values outside 1 to 5 load nothing.
     */
    public void getimage(int iconNumber, String iconFile) {

        if (iconNumber == 1) {
            GlideUtil.loadImg(image1, iconFile);
        } else if (iconNumber == 2) {
            GlideUtil.loadImg(image1, iconFile);
            GlideUtil.loadImg(image2, iconFile);
        } else if (iconNumber == 3) {
            GlideUtil.loadImg(image1, iconFile);
            GlideUtil.loadImg(image2, iconFile);
            GlideUtil.loadImg(image3, iconFile);
        } else if (iconNumber == 4) {
            GlideUtil.loadImg(image1, iconFile);
            GlideUtil.loadImg(image2, iconFile);
            GlideUtil.loadImg(image3, iconFile);
            GlideUtil.loadImg(image4, iconFile);
        } else if (iconNumber == 5) {
            GlideUtil.loadImg(image1, iconFile);
            GlideUtil.loadImg(image2, iconFile);
            GlideUtil.loadImg(image3, iconFile);
            GlideUtil.loadImg(image4, iconFile);
            GlideUtil.loadImg(image5, iconFile);
        }
    }

    /**
     * Shows the first iconNumber star views and hides the rest. For 2, image1 and image2 are
     * visible and image3 to image5 are gone. Values outside 1 to 5 leave all visibilities
     * unchanged.
     */
    public void setimage(int iconNumber) {
        if (iconNumber == 1) {
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
            image4.setVisibility(View.GONE);
            image5.setVisibility(View.GONE);
        } else if (iconNumber == 2) {
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.VISIBLE);
            image3.setVisibility(View.GONE);
            image4.setVisibility(View.GONE);
            image5.setVisibility(View.GONE);
        } else if (iconNumber == 3) {
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.VISIBLE);
            image3.setVisibility(View.VISIBLE);
            image4.setVisibility(View.GONE);
            image5.setVisibility(View.GONE);
        } else if (iconNumber == 4) {
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.VISIBLE);
            image3.setVisibility(View.VISIBLE);
            image4.setVisibility(View.VISIBLE);
            image5.setVisibility(View.GONE);
        } else if (iconNumber == 5) {
            image1.setVisibility(View.VISIBLE);
            image2.setVisibility(View.VISIBLE);
            image3.setVisibility(View.VISIBLE);
            image4.setVisibility(View.VISIBLE);
            image5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears "isupgps" whenever the screen leaves the foreground and stops the location client,
     * which comes from BaseGPSActivity.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.e("Mainactivity", "onStop");
        SPUtils.put(c, "isupgps", false);
        mLocationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("Mainactivity", "onDestroy");
        SPUtils.put(c, "isupgps", false);
        // Removes a pending alias retry so the handler does not touch a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        mLocationClient.onDestroy();
    }

    /**
     * Sets the centre title for tabs 0 to 3. Other values leave the text unchanged. On tab 0
     * hideTitle hides this view anyway.
     */
    private void initTitle(int pos) {

        if (pos == 0) {
            headerText.setText("物流快报");
        }
        if (pos == 1) {
            headerText.setText("通讯录");
        }
        if (pos == 2) {
            headerText.setText("消息通知");
        }
        if (pos == 3) {
            headerText.setText("我的");
        }
    }

    private void initview() {
        // Uses the stored "Memberid" as the push alias. The actual call runs later, through
        // mHandler.
        setAlias(SPUtils.getString(this, "Memberid"));

    }

    /**
     * Receives the clicks forwarded by the view binder. The header_left click matches no case, so
     * it does nothing here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_dengji:
                if (type.equals("carrier")) {
                    // Only carrier accounts open the report. The rating bean from getServiceRating
                    // is passed along, and it is still null if that request has not succeeded yet.
                    startIntent(ServiceReportActivity.class, "bean", data, "id", "", "clientname", partnerName);
                }

                break;
            case R.id.ll_business:
                setSelect(0);
                initTitle(0);
                break;
            case R.id.ll_communication:
                setSelect(1);
                initTitle(1);
                break;
            case R.id.ll_news:
                setSelect(2);
                initTitle(2);
                break;
            case R.id.ll_my:
                setSelect(3);
                initTitle(3);
                break;

        }
    }

    /**
     * Builds one fragment transaction per call: it hides every fragment added so far, resets all
     * tab icons and colours, then adds the chosen fragment the first time only and shows it.
     * Fragments are therefore kept alive and reused, not recreated. Because the header listeners
     * are reassigned per tab, they always match the visible tab.
     */
    private void setSelect(int position) {
        this.position = position;
        ft = getSupportFragmentManager().beginTransaction();
        // ft must be created before hideFragments, because that method queues its hide calls on
        // this transaction.
        hideFragments();//每次选中之前先清除掉上次的选中状态
        resetImages();
        switch (position) {
            case 0:
                userNickName = SPUtils.getString(this, "user_nickname");
                hideTitle(0);
                // Account type "0" shows the login name alone. Type "1" appends the nickname in
                // full-width brackets, so "abc" with nickname "x" shows "abc（x）". Any other value
                // leaves the text as it was.
                if (typeAccount.equals("0")) {
                    headerLeftText.setText(loginname);
                } else if (typeAccount.equals("1")) {
                    headerLeftText.setText(loginname + "（" + userNickName + "）");
                }
                // Replaces the debouncing listener set by the view binder, so tapping the avatar
                // on tab 0 does nothing.
                headerLeft.setOnClickListener(v -> {
                });
                rel.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                headerRightScan.setOnClickListener(v -> {
                });
                headerright.setOnClickListener(this::menuClick);
                // Long-pressing the header's right icon opens the GPS upload log for carrier and
                // driver accounts. It returns false, so the event is not consumed. The listener is
                // only set here but stays on the view after switching tabs.
                headerright.setOnLongClickListener(v -> {
                    if (type.equals("carrier") | type.equals("cartDriver")) {
                        startIntent(GpsUpDateLogActivity.class);
                    }
                    return false;
                });
                // The fragment is added to the framlayout container only when it is first needed.
                // Later calls just show it again.
                if (businessCarrierFragment == null) {
                    businessCarrierFragment = new BusinessCarrierFragment();
                    ft.add(R.id.framlayout, businessCarrierFragment);
                }
                ft.show(businessCarrierFragment);

                ivBusiness.setImageResource(R.mipmap.bottom1on);
                tvBusiness.setTextColor(getResources().getColor(R.color.shape));

                break;
            case 1:
                hideTitle(1);
                headerright.setOnClickListener(v -> {
                    startIntent(CommunicationAddActivity.class);
                });
                if (communicationFragment == null) {
                    communicationFragment = new FragmentCommunication();
                    ft.add(R.id.framlayout, communicationFragment);
                }
                ft.show(communicationFragment);
                ivCommunication.setImageResource(R.mipmap.buttom2on);
                tvCommunication.setTextColor(getResources().getColor(R.color.shape));
                break;
            case 2:
                hideTitle(2);
                if (newsFragment == null) {
                    newsFragment = new FragmentNews();
                    ft.add(R.id.framlayout, newsFragment);
                }
                ft.show(newsFragment);
                ivNews.setImageResource(R.mipmap.buttom3on);
                tvNews.setTextColor(getResources().getColor(R.color.shape));
                break;
            case 3:
                hideTitle(3);
                // Only tab 3 shows the "退出登录" text, so the logout confirmation is reachable from
                // that tab alone.
                headerRightText.setOnClickListener(v -> {
                    outlogin();
                });
                if (myFragment == null) {
                    myFragment = new FragmentMy();
                    ft.add(R.id.framlayout, myFragment);
                }
                ft.show(myFragment);
                ivMy.setImageResource(R.mipmap.buttom4on);
                tvMy.setTextColor(getResources().getColor(R.color.shape));
                break;

        }


        // A single commit applies all the hides and the one show together, so two fragments are
        // never visible at the same time.
        ft.commit();
    }

    /**
     * 清除当前登录状态
     */
    public void clearSession() {
        // Asks the server to end the session without showing error toasts. Local data is wiped
        // through clearFlag only when the server reports success. On failure the user stays logged
        // in and the reason is logged in the local table.
        Appi.clearSession(c, SPUtils.getString(c, "Cookie"), new AppGsonCallback<BaseBean>(new RequestModel(c).setShowError(false)) {
            @Override
            public void onResponseOK(BaseBean bean2, int path) {
                super.onResponseOK(bean2, path);
                clearFlag();

            }

            @Override
            public void onResponseOtherCase(BaseBean bean2, int path) {
                super.onResponseOtherCase(bean2, path);
                if (bean2 == null) {
                    return;
                }
                Log.d("onResponseOtherCase", bean2.getText());
                ToastUtils.s(bean2.getText());
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("清除session");
                dlInfoBean.setFailedText(bean2.getText());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }

            @Override
            public void onError(Call call, Exception e, int path) {
                super.onError(call, e, path);
                Log.d("onError", e.toString());
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("清除session");
                dlInfoBean.setFailedText(e.toString());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }
        });
    }

    /**
     * 退出登录
     */
    public void outlogin() {

        // Both buttons dismiss the dialog. Only the positive one goes on to clearSession.
        AlertDialog dialog1 = new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("请确认是否退出当前账号！").setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            clearSession();
        }).setNegativeButton("取消", ((dialog, which) -> {
            dialog.dismiss();
        })).show();
        dialog1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.shape));
        dialog1.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.shape));

    }


    /**
     * 扫二维码
     */
    public void SaoMa() {
        String[] perms = {"android.permission.CAMERA"};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Without camera permission it only asks, under request code 120, and does not scan.
            // The user has to tap scan again after granting.
            EasyPermissions.requestPermissions(this, "德力西没有访问您的相机权限,请点击确定开启", 120, perms);
        } else {
            QRCodeManager.getInstance()
                    .with(this)
                    .scanningQRCode(new OnQRCodeListener() {

                        @Override
                        public void onCompleted(String result) {
                            if (!TextUtils.isEmpty(result)) {
                                String substring;
                                // A leading byte-order mark, which some QR encoders add, is
                                // dropped before parsing.
                                if (result.startsWith("\uFEFF")) {
                                    substring = result.substring(1);
                                } else {
                                    substring = result;
                                }
                                // Keeps everything after the first "=". For "key=abc" that is
                                // "abc". With no "=" indexOf gives -1, so the whole text is passed
                                // on as the UUID.
                                String s = substring.substring(substring.indexOf("=") + 1);
                                startIntent(PCLoginActivity.class, "UUID", s);
                            }
                        }

                        @Override
                        public void onError(Throwable errorMsg) {
                            ToastUtils.s(errorMsg.toString());
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onManual(int requestCode, int resultCode, Intent data) {
                        }
                    });
        }
    }

    /**
     * Null checks are needed because fragments exist only once their tab has been opened.
     */
    private void hideFragments() {
        if (businessCarrierFragment != null) {
            ft.hide(businessCarrierFragment);
        }
        if (communicationFragment != null) {
            ft.hide(communicationFragment);
        }
        if (newsFragment != null) {
            ft.hide(newsFragment);
        }
        if (myFragment != null) {
            ft.hide(myFragment);
        }
    }

    /**
     * Sets up the header for a tab. Tab 0 shows the avatar, the name and the right icon. Tabs 1
     * and 2 show the centre title, and only tab 1 keeps the right icon. Any other value is treated
     * as tab 3, which adds the logout text. The star row is visible only on tab 0.
     */
    private void hideTitle(int position) {
        if (position == 0) {
            headerLeft.setVisibility(View.VISIBLE);
            headerLeftText.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.GONE);
            headerright.setVisibility(View.VISIBLE);
            headerRightScan.setVisibility(View.GONE);
            // The avatar URL comes from the stored "header_img" and is drawn clipped to a circle.
            String header_img = SPUtils.getString(this, "header_img");
            GlideUtil.loadCircleImageView(this, headerLeft, header_img);
            headerRightText.setVisibility(View.GONE);
            llimage.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            headerLeft.setVisibility(View.GONE);
            headerLeftText.setVisibility(View.GONE);
            headerText.setVisibility(View.VISIBLE);
            headerright.setVisibility(View.VISIBLE);
            headerRightScan.setVisibility(View.GONE);
            headerLeft.setImageResource(R.mipmap.back);
            headerRightText.setVisibility(View.GONE);
            llimage.setVisibility(View.GONE);
        } else if (position == 2) {
            headerLeft.setVisibility(View.GONE);
            headerLeftText.setVisibility(View.GONE);
            headerText.setVisibility(View.VISIBLE);
            headerright.setVisibility(View.GONE);
            headerRightScan.setVisibility(View.GONE);
            headerLeft.setImageResource(R.mipmap.back);
            headerRightText.setVisibility(View.GONE);
            llimage.setVisibility(View.GONE);
        } else {
            headerLeft.setVisibility(View.GONE);
            headerLeftText.setVisibility(View.GONE);
            headerText.setVisibility(View.VISIBLE);
            headerright.setVisibility(View.GONE);
            headerRightScan.setVisibility(View.GONE);
            headerLeft.setImageResource(R.mipmap.back);
            headerRightText.setVisibility(View.VISIBLE);
            headerRightText.setText("退出登录");
            headerRightText.setTextColor(getResources().getColor(R.color.shape));
            llimage.setVisibility(View.GONE);

        }
    }

    /**
     * Puts all four tabs into their unselected state, so setSelect only has to highlight one.
     */
    private void resetImages() {
        ivBusiness.setImageResource(R.mipmap.bottom1);
        ivCommunication.setImageResource(R.mipmap.buttom2);
        ivNews.setImageResource(R.mipmap.buttom3);
        ivMy.setImageResource(R.mipmap.buttom4);
        tvBusiness.setTextColor(getResources().getColor(R.color.gray_text));
        tvCommunication.setTextColor(getResources().getColor(R.color.gray_text));
        tvNews.setTextColor(getResources().getColor(R.color.gray_text));
        tvMy.setTextColor(getResources().getColor(R.color.gray_text));
    }

    /**
     * Back on tab 0 asks whether to quit and consumes the key. On any other tab it returns to tab
     * 0 instead of leaving. Nothing in the shown code sets hasClick, so this branch always applies
     * to the back key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!hasClick) {
                if (position == 0) {
                    outApp();
                    return true;
                } else {
                    setSelect(0);
                    initTitle(0);
                    // Returns false without calling super, so the back press only switches the tab
                    // and does not reach the default back handling.
                    return false;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出app
     */
    public void outApp() {

        // Confirming finishes this activity and then calls App.finishActivity.
        AlertDialog dialog1 = new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("请确认是否退出DLX透明物流！").setPositiveButton("确定", ((dialog1x, which) -> {
            finish();
            App.finishActivity();
        })).setNegativeButton("取消", ((dialog12, which) -> {
            dialog12.dismiss();
        })).show();
        dialog1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.shape));
        dialog1.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.shape));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to QRCodeManager, so a scan started in SaoMa can deliver its
        // result to the listener.
        QRCodeManager.getInstance().with(this).onActivityResult(requestCode, resultCode, data);
    }


    public void menuClick(View v) {
        // The menu position decides the action. Position 2 has a label that depends on the account
        // type, but both labels open YyxdActivity.
        final List<String> menus = new ArrayList<>();
        menus.add("扫一扫登录");
        menus.add("异常上报");
        if (SPUtils.getString(this, "type").equals("carrier") || SPUtils.getString(this, "type").equals("networkAgent")) {
            menus.add("预约接单");
        } else {
            menus.add("预约下单");

        }
        menus.add("通讯录");
        PopupWindowUtil popupWindowUtil = new PopupWindowUtil(c, menus);
        popupWindowUtil.setItemClickListener((parent, view, pos, id) -> {
            popupWindowUtil.dismiss();
            if (pos == 0) {
                SaoMa();
            }
            if (pos == 1) {
                //异常上报
                startIntent(AbnormalityOfeportingActivity.class, "type", "");
            }
            if (pos == 2) {
                //预约下单
                startIntent(YyxdActivity.class);
            }
            if (pos == 3) {
                //通讯录
                startIntent(CommunicationAddActivity.class);
            }
        });
        popupWindowUtil.show(v, 5);
    }

    public void getphone() {
        int[] def = {8, 2, 1, 0, 3};
        int[] me = {2, 0, 3, 2, 4, 0, 1, 3, 2, 3, 3};
        String result = "";
        for (int i = 0; i < 11; i++) {
            result += def[me[i]];
        }
        Log.e(TAG, result);
    }

    /**
     * Only carrier, cartDriver and networkAgent upload GPS. Customer and own-logistics types stop
     * GPSService, and any other type does neither. On devices whose manufacturer is not "vivo", the settings
     * prompt shows until the user confirms it with "ischeck" ticked.
     */
    private void gettype() {
        // The local variable hides the field of the same name. onCreate sets that field only after
        // this method returns.
        String type = SPUtils.getString(c, "type");
        if (type.equals("bigCustomer") | type.equals("franchiser")) {
            //客户不传gps
            stopService(new Intent(MainActivity.this, GPSService.class));
        } else if (type.equals("carrier") | type.equals("cartDriver") | type.equals("networkAgent")) {
            //承运商、司机与网络代理可以传gps
            if (!Build.MANUFACTURER.equals("vivo")){
                if (!SPUtils.getBoolean(MainActivity.this,"ischeck")){
                    showSelectDialog();
                }
            }
            getGpsFrequency();
        } else if (type.equals("ownLogistCenter") | type.equals("ownLogistArea")) {
            //自有物流中心与区域不传gps
            stopService(new Intent(MainActivity.this, GPSService.class));
        }
    }


    /**
     * 获取GPS上传频率
     */

    public void getGpsFrequency() {
        // setAutoDealOtherCase(false) turns off the callback's automatic handling of non-OK
        // results, so the override below handles them itself.
        Appi.getGpsFrequency(c, SPUtils.getString(c, "Cookie"), new AppGsonCallback<GpsFrequencyBean>(new RequestModel(c).setShowProgress(false).setAutoDealOtherCase(false)) {
            @Override
            public void onResponseOK(GpsFrequencyBean bean, int path) {
                super.onResponseOK(bean, path);
                // The server sends the interval in seconds. 30 becomes 30000 ms, which is saved
                // before the chain continues to getElectronic.
                miao = bean.getData() * 1000;
                SPUtils.put(MainActivity.this, "miao", miao);
                //判断是否开启了限制
                getElectronic();

            }

            @Override
            public void onResponseOtherCase(GpsFrequencyBean bean, int path) {
                super.onResponseOtherCase(bean, path);
                if (bean == null) {
                    return;
                }
                if (!TextUtils.isEmpty(bean.getText()) && bean.getText().contains("登录")) {

                }
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("获取GPS上传频率");
                dlInfoBean.setFailedText(bean.getText());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);

            }

            @Override
            public void onError(Call call, Exception e, int path) {
                super.onError(call, e, path);
                Log.d("OkHttpRequest", e.toString());
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("获取GPS上传频率");
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dlInfoBean.setFailedText(e.toString());
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }
        });
    }

    private void getElectronic() {
        // Fetches the electronic fence setting with the default RequestModel. Unlike the other
        // calls here, this one does not turn off the progress display.
        Appi.getElectronicFenceConfig(this, SPUtils.getString(this, "Cookie"), new AppGsonCallback<ElectronicBean>(new RequestModel(this)) {
            @Override
            public void onResponseOK(ElectronicBean bean, int path) {
                super.onResponseOK(bean, path);
                // Stores is_enable_gps under "gps_flag_ppq", which clearFlag later blanks, and
                // only then checks permissions. GPSService is therefore started only after both
                // config requests have succeeded.
                SPUtils.put(MainActivity.this, "gps_flag_ppq", bean.getData().getIs_enable_gps());
                getPermission();
            }

            @Override
            public void onError(Call call, Exception e, int path) {
                super.onError(call, e, path);
                Log.e("OkHttpRequest", e.toString());
            }
        });

    }

    /**
     * 获取定位权限
     */
    public void getPermission() {
        // The GPS provider state is read fresh each time, because the user may have switched it
        // since the last check.
        lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        String[] perms = {"android.permission.ACCESS_FINE_LOCATION"};
        // GPSService starts only when fine-location permission is held and the GPS provider is on.
        // Permission without GPS just shows a toast.
        if (EasyPermissions.hasPermissions(this, perms)) {
            //判断定位权限
            if (gpsEnabled) {
                intent1 = new Intent(MainActivity.this, GPSService.class);
                intent1.putExtra("cookie", SPUtils.getString(MainActivity.this, "Cookie"));
                intent1.putExtra("time", miao);
                // The service gets the cookie and the interval read when this method runs, so miao
                // must already be set by getGpsFrequency.
                intent1.putExtra("isfirst", true);
                startService(intent1);
            } else {
                //没有开启手机定位
                ToastUtils.l("请开启GPS定位服务,德力西需要您的位置信息");
            }
        } else {
            // ISperms limits the location request to the first denied check on this instance.
            // Later calls do nothing until the activity is recreated.
            if (ISperms) {
                //没有定位权限 先申请
                EasyPermissions.requestPermissions(this, "德力西没有访问您的位置信息的权限,请点击确定开启", 120, perms);
                ISperms = false;
            }
        }
    }


    /**
     * 设置别名
     */
    private void setAlias(String alias) {
        //发送一条更新alias的消息
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * 获取版本号
     */
    private void getVersion() {
        // Sends the installed versionCode as text. A dialog appears only when the response reports
        // success.
        Appi.getLatestAppVersion(c, SPUtils.getString(c, "Cookie"), versionCode + "", new AppGsonCallback<LatestAppBean>(new RequestModel(c).setShowProgress(false)) {
            @Override
            public void onResponseOK(LatestAppBean bean, int path) {
                super.onResponseOK(bean, path);
                boolean success = bean.isSuccess();
                if (success) {
                    showDialog(bean.getData());
                }
            }

            @Override
            public void onResponseOtherCase(LatestAppBean bean, int path) {
                super.onResponseOtherCase(bean, path);
                if (bean == null) {
                    return;
                }
                if (!TextUtils.isEmpty(bean.getText()) && bean.getText().contains("登录")) {

                }
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("获取版本号");
                dlInfoBean.setFailedText(bean.getText());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }

            @Override
            public void onError(Call call, Exception e, int path) {
                super.onError(call, e, path);
                Log.d("OkHttpRequest", e.toString());
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("获取版本号");
                dlInfoBean.setFailedText(e.toString());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }

            @Override
            public void onAfter(int path) {
                super.onAfter(path);
            }
        });
    }

    //检查通知权限
    private void beforeUpdateWork(String downloadUrl) {
        // If notifications are off, the user is asked first, so the download progress can be seen.
        // Otherwise the download starts at once.
        if (!isEnableNotification()) {
            showNotificationAsk(downloadUrl);
        } else {
            toIntentServiceUpdate(downloadUrl);
        }
    }

    private void showNotificationAsk(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("通知权限");
        builder.setMessage("打开通知权限");
        builder.setPositiveButton("确定", (dialog, which) -> toSetting());
        // "确定" opens the settings page without starting a download. "跳过" downloads anyway, and
        // "关闭" does neither.
        builder.setNeutralButton("跳过", (dialog, which) -> toIntentServiceUpdate(url));
        builder.setNegativeButton("关闭", (dialog, which) -> {
        });
        AlertDialog show = builder.show();
        show.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.shape));
        show.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.shape));

    }

    private boolean isEnableNotification() {
        // Starts as true, so if areNotificationsEnabled throws, notifications are treated as
        // enabled and the download goes ahead.
        boolean notificationsEnabled = true;
        try {
            notificationsEnabled = NotificationManagerCompat.from(MainActivity.this).areNotificationsEnabled();
        } catch (Exception e) {

        }
        return notificationsEnabled;
    }

    /**
     * The settings screen opens in a new task. A "package:" URI on this action opens this app's
     * details page. Any failure to launch is ignored.
     */
    private void toSetting() {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        } catch (Exception e) {

        }
    }


    private void toIntentServiceUpdate(String downloadUrl) {
        // The download URL is passed as "downUrl" together with a fixed "appName" and an action
        // string. What UpdateIntentService does with them is up to that service.
        Intent intent = new Intent(this, UpdateIntentService.class);
        intent.setAction("com.taldania.taldania.action.UPDATE");
        intent.putExtra("appName", "update-1.0.1");
        intent.putExtra("downUrl", downloadUrl);
        startService(intent);
    }

    private void showDialog(LatestAppBean.DataBean data) {
        View downView = LayoutInflater.from(this).inflate(R.layout.updata_dialog, null);

        final AlertDialog dialog = new AlertDialog.Builder(this).setView(downView).create();


        TextView title = (TextView) downView.findViewById(R.id.title);
        TextView newText = (TextView) downView.findViewById(R.id.new_version);
        TextView oldText = (TextView) downView.findViewById(R.id.now_version);
        TextView contentText = (TextView) downView.findViewById(R.id.content);
        TextView confirm = (TextView) downView.findViewById(R.id.dialog_confirm_sure);
        TextView cancel = (TextView) downView.findViewById(R.id.dialog_confirm_cancle);
        LinearLayout llUpdate = (LinearLayout) downView.findViewById(R.id.ll_update);
        TextView updatetest = (TextView) downView.findViewById(R.id.tv_update);
        // A build below the server's lowest supported code forces the update. With installed 5 and
        // lowest 7 the dialog cannot be cancelled, the cancel button exits the app, and confirm
        // starts the download while the dialog stays open. With installed 7 and lowest 7 the
        // update is optional.
        if (versionCode < data.getLowest_version_code()) {
            //强制更新
            dialog.setCancelable(false);
            llUpdate.setVisibility(View.GONE);
            updatetest.setVisibility(View.VISIBLE);
            title.setText("提示");
            cancel.setText("退出APP");
            // Exiting is the only way out of a forced update apart from downloading it.
            cancel.setOnClickListener((v) -> {
                finish();
                App.finishActivity();
                dialog.dismiss();
            });
            confirm.setOnClickListener((v) -> {
                ToastUtils.s("开始下载，请等待");
                beforeUpdateWork(data.getDownload_url());
            });
        } else {
            //选择更新
            dialog.setCancelable(true);
            llUpdate.setVisibility(View.VISIBLE);
            updatetest.setVisibility(View.GONE);
            newText.setText("最新版本：" + data.getApp_version_name());
            oldText.setText("当前版本：" + versionName);
            contentText.setText("更新内容：\n" + data.getUpdate_content());
            cancel.setText("取消");
            title.setText("发现新版本");
            cancel.setOnClickListener((v) -> {
                dialog.dismiss();
            });
            // An optional update closes the dialog before the notification check or the download
            // starts.
            confirm.setOnClickListener((v) -> {
                dialog.dismiss();
                beforeUpdateWork(data.getDownload_url());
            });
        }
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(this, 100);
        params.width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils.dp2px(this, 40);
        dialog.getWindow().setAttributes(params);
        dialog.setView(downView, 0, 0, 0, 0);
    }

    /**
     * 上传GPS
     */
    public void uploadGps() {

        // Sends the base class's current coordinates as strings. Success sets "isupgps" to true
        // and bumps a counter that is only logged. A network error sets the flag back to false.
        Appi.uploadGps(c, getLongitude + "", getLatitude + "", SPUtils.getString(c, "Cookie"), new AppGsonCallback<BaseBean>(new RequestModel(c).setShowProgress(false)) {

            @Override
            public void onResponseOK(BaseBean bean, int path) {
                super.onResponseOK(bean, path);
                SPUtils.put(c, "isupgps", true);
                number++;
                Log.e("OkHttpRequest", number + "-----");

            }

            @Override
            public void onResponseOtherCase(BaseBean bean, int path) {
                super.onResponseOtherCase(bean, path);
                if (bean == null) {
                    return;
                }
                ToastUtils.s(bean.getText());
            }

            @Override
            public void onError(Call call, Exception e, int path) {
                super.onError(call, e, path);
                SPUtils.put(c, "isupgps", false);

            }
        });
    }

    private void getSysMap() {
        Appi.getSysMap(this, SPUtils.getString(c, "Cookie"), "1", "", new AppGsonCallback<SysMapBean>(new RequestModel(c)) {
            @Override
            public void onResponseOK(SysMapBean bean, int path) {
                super.onResponseOK(bean, path);
                App.mapList = bean.getData();
            }

            @Override
            public void onResponseOtherCase(SysMapBean bean, int path) {
                super.onResponseOtherCase(bean, path);
                if (bean == null) {
                    return;
                }
                ToastUtils.s(bean.getText());
            }

            @Override
            public void onError(Call call, Exception e, int path) {
                super.onError(call, e, path);
                Log.e("onError", e.toString());
            }
        });
    }

    /**
     * 服务是否在运行
     */
    public static Boolean isServiceRunning(String serviceName) {
        // Checks at most 100 running services. serviceName must be the full class name, as
        // returned by getClassName, for example GPSService.class.getName().
        ActivityManager manager = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo info : services) {
            if (serviceName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // 返回登录页面
    private void toLogin(String message) {
        ToastUtils.s(message);
        SPUtils.put(this, "id", "");
        SPUtils.put(this, "loginnametip", "");
        SPUtils.put(this, "Cookie", "");
        SPUtils.put(this, "getLatitude", "");
        SPUtils.put(c, "isupgps", false);
        SPUtils.put(c, "isfirst", false);
        startIntent(LoginActivity.class);
        finish();
    }

    // 当正常退出时，回到登录页面
    private void clearFlag() {
        // Ends the local session: it removes stored GPS points, stops GPSService and blanks the
        // stored login, location and profile keys. Blanking "loginnametip" is what onResume reads
        // as an expired session. It then opens LoginActivity and finishes this screen.
        gpsManager.deleteGPSInfo();
        stopService(new Intent(MainActivity.this, GPSService.class));
        SPUtils.put(this, "id", "");
        SPUtils.put(this, "loginnametip", "");
        SPUtils.put(this, "Cookie", "");
        SPUtils.put(this, "getLongitude", "");
        SPUtils.put(this, "getLatitude", "");
        SPUtils.put(this, "type_dc", "");
        SPUtils.put(this, "type", "");
        SPUtils.put(c, "isupgps", false);
        SPUtils.put(c, "isfirst", false);
        SPUtils.put(c, "header_img", "");
        SPUtils.put(c, "user_nickname", "");
        SPUtils.put(c, "partner_name", "");
        SPUtils.put(c, "type_account", "");
        SPUtils.put(c, "client_account", "");
        SPUtils.put(c, "phone", "");
        SPUtils.put(this, "Latitude", "");
        SPUtils.put(this, "Longitude", "");
        SPUtils.put(this, "gps_flag_ppq", "");
        startIntent(LoginActivity.class);
        finish();
    }
    /**
     * 系统权限
     */
    public void getTwoPermission() {
        // One bundle for camera, phone, location, contacts, storage and accounts. It is asked for
        // when any of them is missing.
        String[] perms = {"android.permission.CAMERA",
                "android.permission.CALL_PHONE",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_CONTACTS",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.GET_ACCOUNTS",
                "android.permission.WRITE_CONTACTS"};
        // The request is marked as made before it is sent, so a resume that happens while the
        // system dialog is open does not ask again.
        if (!twoPermsAsked && !EasyPermissions.hasPermissions(this, perms)) {
            twoPermsAsked = true;
            EasyPermissions.requestPermissions(this, "德力西需要申请必要的权限,请点击确定开启", 120, perms);
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are passed to EasyPermissions, which calls the two callbacks below. All three
        // requests in this class use code 120, so those callbacks cannot tell them apart by code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //获取权限结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Granting does nothing here. A location grant does not start GPSService until getPermission
     * runs again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

}
