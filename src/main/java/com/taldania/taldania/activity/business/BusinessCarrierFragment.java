/*
 * Shows the business home tab: a rotating image banner, a vertical marquee of news titles and one
 * panel of menu tiles chosen by the account type stored under the key "type". onViewCreated binds
 * the views, requests the banner images and applies the panel choice. onResume reloads the news
 * list each time the tab comes back. Both network callbacks write failures to a local database
 * through DBDlInfoManager. A news reply whose text contains the login word clears the stored
 * session and opens the login screen. Tile clicks arrive through the view binder and are mapped by
 * id to activities.
 */
package com.taldania.taldania.activity.business;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.base.BaseTwoFragment;
import com.taldania.taldania.activity.business.ddcx.DdcxActivity;
import com.taldania.taldania.activity.business.hydjj.HydjjActivity;
import com.taldania.taldania.activity.business.hydjs.HydjsActivity;
import com.taldania.taldania.activity.business.hydqs.HydqsActivity;
import com.taldania.taldania.activity.business.rate.RateItemActivtiy;
import com.taldania.taldania.activity.business.settlement.SettlementItemActivity;
import com.taldania.taldania.activity.business.wlgz.WlgzActivity;
import com.taldania.taldania.activity.business.ycsb.AbnormallyReportActivity;
import com.taldania.taldania.activity.business.yjts.YjtsActivity;
import com.taldania.taldania.activity.business.yyxd.YyxdActivity;
import com.taldania.taldania.activity.login.LoginActivity;
import com.taldania.taldania.bean.BannerBean;
import com.taldania.taldania.bean.BusinessBean;
import com.taldania.taldania.bean.dlxxsjk.DBDlInfoManager;
import com.taldania.taldania.bean.dlxxsjk.DlInfoBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.view.AutoVerticalViewDataData;
import com.taldania.taldania.view.AutoVerticalViewView;
import com.taldania.taldania.view.GradationScrollView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

/**
 * The layout named here must contain every id the view binder requires, or binding throws.
 */
@InjectLayout(value = R.layout.activity_business_carrier_fragment)
public class BusinessCarrierFragment extends BaseTwoFragment {

    /**
     * These fields are written by BusinessCarrierFragment$$ViewBinder and set to null on unbind.
     * They are null before onCreateView and after onDestroyView, and they cannot be private.
     */
    ImageView headimage;
    TextView name;
    TextView tvReceive;
    ImageView scan;
    ImageView add;
    GradationScrollView scrollView;
    AutoVerticalViewView homeMarquee;
    LinearLayout llZyc;
    LinearLayout llKh;
    LinearLayout llCys;
    LinearLayout llCysAllAcount;
    LinearLayout llCysDriverAcount;
    Banner banner;
    //类型
    private String type;
    //新闻列表数据
    private List<BusinessBean.DataBean> data;
    //跑马灯标题
    final List<AutoVerticalViewDataData> marqueeData = new ArrayList<>();
    /**
     * Created in onViewCreated. The failure paths of both requests write through it, and both
     * requests are started only after this assignment: the banner request right after it, the news
     * request in onResume.
     */
    private DBDlInfoManager dbDlInfoManager;
    /**
     * Looked up in the host activity only when that host is a MainActivity; under any other host
     * it stays null.
     */
    RelativeLayout rel;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            rel = activity.findViewById(R.id.Rel);
        }
    }

    /**
     * Left empty; loading happens in onViewCreated and onResume instead.
     */
    @Override
    public void lazyinitData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView, so getView() returns the root that was already
        // bound there. Binding again points the same fields at the same views.
        ButterKnife.bind(this, getView());
        dbDlInfoManager = new DBDlInfoManager(getActivity());
        //开启轮播
        getBanner();
        initView();
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first one after onViewCreated, so the marquee
        // reflects the latest news each time the tab is shown.
        super.onResume();
        //跑马灯
        getShopNewsList();
    }

    private void initView() {
        // type is kept in a field because the report tiles pass it on. type_dc only refines the
        // carrier panel.
        type = SPUtils.getString(getActivity(), "type");
        String typeDc = SPUtils.getString(getActivity(), "type_dc");
        // Customer-like types show only llKh, carrier-like types only llCys, and logistic-center
        // types only llZyc. Any other value leaves the visibilities set in the layout. For
        // example, type "carrier" with type_dc "driver" shows llCys with its driver sub-panel and
        // hides the all-account one.
        if (type.equals("bigCustomer") || type.equals("franchiser")) {
            llCys.setVisibility(View.GONE);
            llZyc.setVisibility(View.GONE);
            llKh.setVisibility(View.VISIBLE);
        } else if (type.equals("carrier") || type.equals("networkAgent")) {
            // Inside the carrier panel, "driver" or "bigDriver" selects the driver tiles; every
            // other type_dc value selects the full account tiles.
            if (typeDc.equals("driver") || typeDc.equals("bigDriver")) {
                llCysAllAcount.setVisibility(View.GONE);
                llCysDriverAcount.setVisibility(View.VISIBLE);
            } else {
                llCysAllAcount.setVisibility(View.VISIBLE);
                llCysDriverAcount.setVisibility(View.GONE);
            }
            llCys.setVisibility(View.VISIBLE);
            llZyc.setVisibility(View.GONE);
            llKh.setVisibility(View.GONE);
        } else if (type.equals("ownLogistCenter") || type.equals("ownLogistArea")) {
            llCys.setVisibility(View.GONE);
            llZyc.setVisibility(View.VISIBLE);
            llKh.setVisibility(View.GONE);
        }

    }


    public void getShopNewsList() {
        // Cleared before each request so the marquee is rebuilt from the new reply instead of
        // adding to the previous titles.
        marqueeData.clear();
        // Passes "1", "10" and the saved Cookie to Appi.getShopNewsList. The progress display is
        // turned off, so the reload on every resume shows no dialog.
        Appi.getShopNewsList(getActivity(),
                "1",
                "10",
                SPUtils.getString(getActivity(), "Cookie"),
                new AppGsonCallback<BusinessBean>(new RequestModel(getActivity())
                        .setShowProgress(false)) {

                    @Override
                    public void onResponseOK(BusinessBean response, int id) {
                        super.onResponseOK(response, id);
                        data = response.getData();
                        // A null data list still reaches setViews below, so the marquee receives
                        // an empty list instead of the old titles.
                        if (data != null) {
                            for (BusinessBean.DataBean dataBean : data) {
                                // Each news item becomes one marquee entry built from its nav_name
                                // and title, with an empty third value.
                                marqueeData.add(new AutoVerticalViewDataData(dataBean.getNav_name(), dataBean.getTitle(), ""));
                            }
                        }
                        homeMarquee.setViews(marqueeData);
                        // Every entry opens FragmentBusiness; the clicked position is not used.
                        homeMarquee.setOnItemClickListener(position -> {
                            startIntent(FragmentBusiness.class);
                        });
                    }

                    @Override
                    public void onResponseOtherCase(BusinessBean response, int id) {
                        super.onResponseOtherCase(response, id);
                        // A null reply is ignored and nothing is recorded.
                        if (response == null) {
                            return;
                        }
                        // A reply text containing "登录" (login) calls toLogin. Execution then
                        // continues, so the failure is still recorded below.
                        if (!TextUtils.isEmpty(response.getText()) && response.getText().contains("登录")) {
                            toLogin(response.getText());
                        }
                        // Each failure record holds the interface label, the reply text and the
                        // current time in milliseconds as a string, stored through insertGPSInfo.
                        DlInfoBean dlInfoBean = new DlInfoBean();
                        dlInfoBean.setJkname("新闻列表查询");
                        dlInfoBean.setFailedText(response.getText());
                        dlInfoBean.setTime(System.currentTimeMillis() + "");
                        dbDlInfoManager.insertGPSInfo(dlInfoBean);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        DlInfoBean dlInfoBean = new DlInfoBean();
                        dlInfoBean.setJkname("新闻列表查询");
                        // For transport errors, the exception's toString takes the place of the
                        // reply text.
                        dlInfoBean.setFailedText(e.toString());
                        dlInfoBean.setTime(System.currentTimeMillis() + "");
                        dbDlInfoManager.insertGPSInfo(dlInfoBean);
                    }
                });
    }

    /**
     * Maps a clicked tile's id to the activity it opens. Tiles with the same meaning in different
     * panels share a case, and any id without a case, such as scan or add, does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ddcx_zyc://订单查询      专营店
                startIntent(DdcxActivity.class);
                break;
            case R.id.yyxd_zys://运营订单
                startIntent(YyxdActivity.class);
                break;
            case R.id.hydjj_zyc://货源竞价      专营店
                startIntent(HydjjActivity.class);
                break;
            // The grab tile in the store panel and the one in the customer panel both open
            // HydqsActivity.
            case R.id.hydqs_zyc://货源抢手      专营店
            case R.id.hydqs_kh://货源抢手     客户
                startIntent(HydqsActivity.class);
                break;
            case R.id.wlgz_zyc://物流跟踪      专营店
            case R.id.wlgz_cys://物流跟踪     承运商
            case R.id.wlgz_kh://物流跟踪 客户
                startIntent(WlgzActivity.class);
                break;
            case R.id.ycsb_zyc://异常申报     专营店
            case R.id.ycsb_cys://异常申报     承运商
            case R.id.ycsb_kh://异常申报 客户
                startIntent(AbnormallyReportActivity.class);
                break;
            case R.id.tjbb_zyc://统计报表   专营点
            case R.id.tjbb_cys://统计报表 承运商
            case R.id.tjbb_cys_driver://统计报表 司机
            case R.id.tjbb_kh://统计报表 客户
                // All four report tiles open RateItemActivtiy with "rate" and the type read in
                // initView, so the value passed depends on initView having run.
                startIntent(RateItemActivtiy.class, "rate", type);
                break;
            case R.id.yjts_zyc://意见投诉      专营店
                startIntent(YjtsActivity.class);
                break;
            case R.id.kjcx_zyc://快件查询      专营店
            case R.id.kjcx_cys://快件查询   承运商
            case R.id.kjcx_cys_driver://快件查询   司机
            case R.id.kjcx_kh://快件查询   客户
                // Every express-query tile, in all three panels and the driver variant, opens
                // StatisticalReportActivity.
                startIntent(StatisticalReportActivity.class);
                break;
            case R.id.yyjd_cys://运营竞单       承运商
                // The carrier's bidding tile opens the same YyxdActivity as the yyxd_zys tile.
                startIntent(YyxdActivity.class);
                break;
            case R.id.hydjs_cys://货源接收
                startIntent(HydjsActivity.class);
                break;
            case R.id.ddcx_kh://订单查询 客户
                startIntent(DdcxActivity.class);
                break;
            case R.id.jsdzd_cys://结算对账单
                startIntent(SettlementItemActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields as soon as the root view exists, so they are usable by the time
        // onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }


    private void getBanner() {
        // Sends the saved Cookie and "1" to Appi.getBanner, with the default request settings.
        Appi.getBanner(getActivity(), SPUtils.getString(getActivity(), "Cookie"), "1", new AppGsonCallback<BannerBean>(new RequestModel(getActivity())) {
            @Override
            public void onResponseOK(BannerBean response, int id) {
                super.onResponseOK(response, id);
                List<String> bannerTitles = new ArrayList<String>();
                List<String> image = response.

                        getData().

                        getBanner_img();
                // Adds one empty title per image so the title list has the same length as the
                // image list; three URLs give three "" titles. The banner then auto-plays with a
                // 3000 ms delay, and setImages followed by start() must come after all other
                // settings.
                for (
                        int i = 0;
                        i < image.size(); i++) {
                    bannerTitles.add("");
                }
                //设置banner样式
                banner.setBannerStyle(-1);
                //设置图片加载器
                banner.setImageLoader(new MyLoader());
                //设置标题集合
                banner.setBannerTitles(bannerTitles);
                //设置banner动画效果
                banner.setBannerAnimation(Transformer.Default);
                //设置轮播时间
                banner.setDelayTime(3000);
                //设置是否自动轮播
                banner.isAutoPlay(true);
                //设置指示器位置（当banner模式中有指示器时）
                banner.setIndicatorGravity(6);

                //banner设置方法全部调用完毕时最后调用
                banner.setImages(image)
                        .setOnBannerListener(i -> {
                        })
                        //启动轮播图
                        .start();
            }

            @Override
            public void onResponseOtherCase(BannerBean response, int id) {
                super.onResponseOtherCase(response, id);
                // A null reply is ignored; otherwise the reply text is recorded under the banner
                // label.
                if (response == null) {
                    return;
                }
                if (!TextUtils.isEmpty(response.getText()) && response.getText().contains("登录")) {
                }
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("获取轮播图");
                dlInfoBean.setFailedText(response.getText());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The error is also written to the debug log under the OkHttpRequest tag before it
                // is stored.
                Log.d("OkHttpRequest", e.toString());
                DlInfoBean dlInfoBean = new DlInfoBean();
                dlInfoBean.setJkname("获取轮播图");
                dlInfoBean.setFailedText(e.toString());
                dlInfoBean.setTime(System.currentTimeMillis() + "");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }
        });
    }

    /**
     * Each banner image entry is cast to String and loaded with GlideUtil.loadImgBanner, so the
     * list from getBanner_img must hold URL strings.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object object, ImageView imageView) {

            //加载轮播图片
            GlideUtil.loadImgBanner(imageView, (String) object);

        }
    }

    /**
     * Shows the server text and empties the stored id, loginnametip, Cookie and getLatitude
     * values. It then sets isupgps and isfirst to false, opens LoginActivity and finishes the host
     * activity.
     */
    private void toLogin(String str) {
        ToastUtils.s(str);
        SPUtils.put(getActivity(), "id", "");
        SPUtils.put(getActivity(), "loginnametip", "");
        SPUtils.put(getActivity(), "Cookie", "");
        SPUtils.put(getActivity(), "getLatitude", "");
        SPUtils.put(this.c, "isupgps", false);
        SPUtils.put(this.c, "isfirst", false);
        startIntent(LoginActivity.class);
        getActivity().finish();
    }

}
