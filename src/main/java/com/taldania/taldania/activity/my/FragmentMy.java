/*
 * A profile-style page. It shows a header image, a unit name and an account name read from
 * SPUtils, a background banner that is fetched once per view creation, and a tab strip whose tabs
 * come from a role-based navigation request, each tab being an OrderFragment keyed by an entry's
 * code. onResume clears the tab lists and calls getNavByRole; the success callback refills the
 * parallel lists mFragment and mTitle and installs a fresh MViewAdapter. Every request failure is
 * written as a DlInfoBean row through dbDlInfoManager, and a navigation reply whose text contains
 * 登录 sends the user to LoginActivity. Views are bound in onViewCreated and released in
 * onDestroyView, so callbacks check views for null.
 */
package com.taldania.taldania.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoFragment;
import com.taldania.taldania.activity.login.LoginActivity;
import com.taldania.taldania.bean.BannerBean;
import com.taldania.taldania.bean.NavByRoleBean;
import com.taldania.taldania.bean.UserInfo;
import com.taldania.taldania.bean.dlxxsjk.DBDlInfoManager;
import com.taldania.taldania.bean.dlxxsjk.DlInfoBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;
import liufan.dev.view.common.imageview.RoundedImageView;

import okhttp3.Call;

@InjectLayout(R.layout.activity_fragment_my)
public class FragmentMy extends BaseTwoFragment {

    RoundedImageView roundImageView;
    TextView myName;
    TextView account;
    LinearLayout Subaccount;
    TextView textView;
    LinearLayout diary;
    LinearLayout personaldata;
    LinearLayout seting;
    LinearLayout phone;
    LinearLayout proposal;
    com.google.android.material.tabs.TabLayout TabLayout;
    CustomViewPager Viewpager;
    ImageView iv_bg;
    /**
     * mFragment and mTitle are parallel: index i of one pairs with index i of the other.
     * MViewAdapter stores this same mFragment list, so clearing it here also empties the adapter.
     */
    List<Fragment> mFragment = new ArrayList<>();
    List<String> mTitle = new ArrayList<>();
    private MViewAdapter mViewAdapter;
    private List<NavByRoleBean.DataBean> data = new ArrayList<>();

    /**
     * Created in onViewCreated; every request callback writes through it, so no request may start
     * before that point.
     */
    private DBDlInfoManager dbDlInfoManager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must precede getBanner and onResume's initView, because both touch the bound
        // fields.
        ButterKnife.bind(this, getView());
        dbDlInfoManager = new DBDlInfoManager(getActivity());
        // The banner loads once per created view, while the tabs reload on every resume.
        getBanner();
    }


    /**
     * Left empty; all loading happens in onViewCreated and onResume.
     */
    @Override
    public void lazyinitData() {
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rereads the stored header and account values on each resume, so changes saved on other
        // screens appear when the user returns.
        initView();
        // The lists are emptied before the reload so that the new response does not add tabs after
        // the old ones.
        if (data.size() > 0) {
            data.clear();
        }
        if (mTitle.size() > 0) {
            mTitle.clear();
        }
        if (mFragment.size() > 0) {
            mFragment.clear();
        }
        // The adapter shares mFragment, so after the clear it reports a count of 0 until the new
        // response installs a replacement adapter.
        if (mViewAdapter != null) {
            mViewAdapter.notifyDataSetChanged();
        }
        loadData();
    }

    private String DataImg;

    private void initView() {
        // The image URL comes from stored preferences. Glide shows ic_default_image while loading
        // and mydl_img_bg if the load fails.
        DataImg = SPUtils.getString(getActivity(), "header_img");
        Glide.with(getActivity()).load(DataImg).asBitmap().dontAnimate().dontTransform().centerCrop()
                .placeholder(R.mipmap.ic_default_image).error(R.mipmap.mydl_img_bg).into(roundImageView);

        myName.setText("单位:" + SPUtils.getString(c, "partner_name"));
        account.setText("主账号:" + SPUtils.getString(c, "client_account"));
    }

    private void loadData() {
        getNavByRole();
    }

    private UserInfo.DataBean UserInfodata;

    /**
     * Fetches the tab entries using the stored Cookie, with no progress indicator. Only
     * onResponseOK changes the UI; the other two outcomes just log.
     */
    public void getNavByRole() {
        Appi.getNavByRole(getActivity(), SPUtils.getString(getActivity(), "Cookie"), new AppGsonCallback<NavByRoleBean>(new RequestModel(getActivity()).setShowProgress(false)) {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Records the failure with the exception text and the current time in
                // milliseconds, stored as a string.
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());
                DlInfoBean dlInfoBean =new DlInfoBean();
                dlInfoBean.setJkname("获取货运单发出和接收");
                dlInfoBean.setFailedText(e.toString());
                dlInfoBean.setTime(System.currentTimeMillis()+"");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }

            @Override
            public void onResponseOtherCase(NavByRoleBean respon, int where) {
                super.onResponseOtherCase(respon, where);
                // A null reply returns before anything is logged.
                if(respon == null)return;
                // The failure row below is still written after toLogin has finished the host
                // activity.
                if (!TextUtils.isEmpty(respon.getText()) && respon.getText().contains("登录")) {
                    toLogin(respon.getText());
                }
                DlInfoBean dlInfoBean =new DlInfoBean();
                dlInfoBean.setJkname("获取货运单发出和接收");
                dlInfoBean.setFailedText(respon.getText());
                dlInfoBean.setTime(System.currentTimeMillis()+"");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }

            @Override
            public void onResponseOK(NavByRoleBean respon, int where) {
                super.onResponseOK(respon, where);
                // The response can arrive after onDestroyView has nulled the views; returning here
                // leaves the lists empty.
                if (TabLayout == null || Viewpager == null) return;
                data = respon.getData();
                for (NavByRoleBean.DataBean data1 : data) {
                    // The numeric code becomes the OrderFragment key as text; for example, code 3
                    // becomes "3".
                    mFragment.add(OrderFragment.getInstance(data1.getCode() + ""));
                    mTitle.add(data1.getName());

                }
                TabLayout.setTabMode(TabLayout.MODE_FIXED);
                // Uses the child fragment manager so the tab fragments are nested in this fragment
                // and are created through its lifecycle.
                mViewAdapter = new MViewAdapter(getChildFragmentManager(), mFragment);
                Viewpager.setAdapter(mViewAdapter);
                // setupWithViewPager builds one tab per page, taking each label from getPageTitle.
                TabLayout.setupWithViewPager(Viewpager);
                Viewpager.setCurrentItem(0);
                // Keeps every page alive: with 4 entries the limit is 3, so all 4 OrderFragments
                // stay created while the user switches tabs.
                Viewpager.setOffscreenPageLimit(data.size() - 1);
                // Whatever mode was set earlier, the strip ends up scrollable.
                TabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                Viewpager.setScanScroll(false);


            }

        });
    }

    //获取用户信息
    public void getPersonalData() {
        // Fetches the user's profile with the stored Cookie; on success it only caches the data in
        // UserInfodata.
        Appi.getPersonalData(getActivity(), SPUtils.getString(getActivity(), "Cookie"), new AppGsonCallback<UserInfo>(new RequestModel(getActivity()).setShowProgress(false)) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());
                DlInfoBean dlInfoBean =new DlInfoBean();
                dlInfoBean.setJkname("个人资料-数据查询");
                dlInfoBean.setFailedText(e.toString());
                dlInfoBean.setTime(System.currentTimeMillis()+"");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);

            }

            @Override
            public void onResponseOtherCase(UserInfo respon, int where) {
                super.onResponseOtherCase(respon, where);
                if(respon == null)return;
                if (!TextUtils.isEmpty(respon.getText()) && respon.getText().contains("登录")) {
                }
                DlInfoBean dlInfoBean =new DlInfoBean();
                dlInfoBean.setJkname("个人资料-数据查询");
                dlInfoBean.setFailedText(respon.getText());
                dlInfoBean.setTime(System.currentTimeMillis()+"");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }

            @Override
            public void onResponseOK(UserInfo respon, int where) {
                super.onResponseOK(respon, where);
                // A reply without data leaves any earlier UserInfodata in place.
                if (respon.getData() != null)
                    UserInfodata = respon.getData();
            }
        });
    }


    /**
     * Dispatches on the id of the clicked view. Ids without a case, such as roundImageView, do
     * nothing. Only the sub-account screen receives an extra, with flag set to my.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Subaccount:
                //子账号管理
                startIntent(SubaccountManagementActivity.class, "flag", "my");
                break;
            case R.id.diary:
                //账号日志
                startIntent(AccountDiaryActivity.class);

                break;
            case R.id.personaldata:
                //个人资料
                startIntent(PersonalDataActivity.class);
                break;

            case R.id.seting:
                //设置
                startIntent(MySetingActivity.class);
                break;

            case R.id.proposal:
                //意见反馈
                startIntent(SuggestionFeedbackActivity.class);
                break;
            case R.id.phone:
                //手机硬件码
                startIntent(HandsetHardwareActivity.class);
                break;
            case R.id.ceshi_rizhi:
                //app测试日志
                startIntent(CeShiRiZhiActivity.class);
                break;

        }
    }


    /*------------------------------------界面布局-------------------------*/

    class MViewAdapter extends FragmentPagerAdapter {
        /**
         * Holds the same list object as the fragment's mFragment, so changes made by the fragment
         * show here without copying.
         */
        List<Fragment> mFragment;

        public MViewAdapter(FragmentManager fm, List<Fragment> mFragment) {
            super(fm);
            this.mFragment = mFragment;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mFragment == null ? 0 : mFragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer mTitle, so the title for position i depends on that list staying
            // parallel to mFragment.
            return mTitle.get(position);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; requests still in flight then meet null views and return early.
        ButterKnife.unbind(this);
    }

    /**
     * 获取轮播图
     */
    private void getBanner() {
        Appi.getBanner(getActivity(), SPUtils.getString(getActivity(), "Cookie"), "2", new AppGsonCallback<BannerBean>(new RequestModel(getActivity())) {
            @Override
            public void onResponseOK(BannerBean respon, int where) {
                super.onResponseOK(respon, where);
                // The view may already be unbound when the reply arrives.
                if (iv_bg == null) return;
                List<String> banner_img = respon.getData().getBanner_img();
                // Only the first banner image is used; a null or empty list falls back to the
                // local bg image.
                if (banner_img != null && banner_img.size() > 0) {
                    GlideUtil.loadImgBanner(iv_bg, banner_img.get(0));
                }else {
                    iv_bg.setImageResource(R.mipmap.bg);
                }

            }

            @Override
            public void onResponseOtherCase(BannerBean respon, int where) {
                super.onResponseOtherCase(respon, where);
                if(respon == null)return;
                if (!TextUtils.isEmpty(respon.getText()) && respon.getText().contains("登录")) {
                }
                // Any non-OK reply also falls back to the local background before the failure is
                // recorded.
                if (iv_bg != null) iv_bg.setImageResource(R.mipmap.bg);
                DlInfoBean dlInfoBean =new DlInfoBean();
                dlInfoBean.setJkname("我的--获取轮播图");
                dlInfoBean.setFailedText(respon.getText());
                dlInfoBean.setTime(System.currentTimeMillis()+"");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.d("OkHttpRequest", e.toString());
                DlInfoBean dlInfoBean =new DlInfoBean();
                dlInfoBean.setJkname("我的--获取轮播图");
                dlInfoBean.setFailedText(e.toString());
                dlInfoBean.setTime(System.currentTimeMillis()+"");
                dbDlInfoManager.insertGPSInfo(dlInfoBean);
            }
        });
    }

    /**
     * Shows the server text, blanks the stored id, loginnametip, Cookie and getLatitude, sets
     * isupgps and isfirst to false, then opens LoginActivity and finishes the host activity.
     * Because the Cookie is blanked, any later request carries no session.
     */
    private void toLogin(String text) {
        ToastUtils.s(text);
        SPUtils.put(getActivity(), "id", "");
        SPUtils.put(getActivity(), "loginnametip", "");
        SPUtils.put(getActivity(), "Cookie", "");
        SPUtils.put(getActivity(), "getLatitude", "");
        SPUtils.put(c, "isupgps", false);
        SPUtils.put(c, "isfirst", false);
        startIntent(LoginActivity.class);
        getActivity().finish();
    }



}
