/*
 * Presents a province, city and district picker as a bottom-anchored activity launched for a
 * result, and hands the chosen names and ids back to the caller. onCreate reads the current
 * selection from the launching intent, splits the comma-joined full name into its three parts and
 * shows it in the header. A three-page ViewPager, with one AreaSelectFragment per level, is tied
 * to the tabs. Page changes reset a header prefix, and String events received through EventBus
 * append to that prefix and, on the district page, finish with a result. Both the OK button and
 * that event path need province and city ids before returning.
 */
package com.taldania.taldania.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.utils.Hutils;
import com.taldania.taldania.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import liufan.dev.view.annotation.InjectLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@InjectLayout(R.layout.activity_select_area)
public class AreaSelectorDialog extends BaseTwoActivity {

    TabLayout tabLayout;
    TextView headertext;
    ViewPager viewPager;
    /**
     * Tab titles for the three levels; the array's length also sets the page count.
     */
    private String[] strs = new String[]{"省", "市", "区/县"};
    /**
     * Result extra keys that the caller reads from the intent returned with RESULT_OK.
     */
    public static final String DATA = "data";
    public static final String DATA_CITY_ID = "data_city_id";
    public static final String DATA_DISTRICT_ID = "data_district_id";
    public static final String DATA_PROVINCE_ID = "data_province_id";

    public static final int areaRequestCode = 1500;
    public static final int areaRequestCode2 = 1502;

    /**
     * Current ids and names of the selection, public so other code can update them while the pages
     * are in use; an empty string means not chosen.
     */
    public String provinceId="";
    public String cityId="";
    public String districtId="";

    public Boolean cityRefrsh=false,districtRefrsh=false;

    public String provinceName="";
    public String cityName="";
    public String districtName="";

    private String areaFullName="";

    /**
     * Header prefix for the current page; setDis appends each received name to it.
     */
    private String text="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the header is written below, since headertext is null until
        // then.
        ButterKnife.bind(this);
        // Stays registered for the activity's lifetime so setDis receives String events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        provinceId = Hutils.CS(getIntent().getStringExtra("provinceId"));
        cityId= Hutils.CS(getIntent().getStringExtra("cityId"));
        districtId = Hutils.CS(getIntent().getStringExtra("districtId"));
        areaFullName = Hutils.CS(getIntent().getStringExtra("areaFullName"));

        // Splits on comma plus space, so "A, B, C" gives province A, city B and district C; two
        // parts leave the district name empty, and so do more than three.
        if (!areaFullName.equals("")){
            String areas[] = areaFullName.split(", ");
            if(areas.length>=1){
                provinceName = areas[0];
            }
            if(areas.length>=2){
                cityName = areas[1];
            }
            if(areas.length==3){
                districtName = areas[2];
            }
        }

        // Removing commas turns "A, B, C" into "A B C" for display; the all-empty form ", , "
        // leaves the header untouched.
        if(!areaFullName.equals(", , ")) headertext.setText(areaFullName.replace(",",""));

        initWindowAttr();
        setDefaultValue();
        findViewById(R.id.btnOk).setOnClickListener((v)-> onBtnOK(v));
        findViewById(R.id.btnCancel).setOnClickListener((v)-> onBtnCancel(v));

    }

    private void setDefaultValue() {
        initViewPage();
    }

    private void initViewPage() {
        // A limit of two keeps all three pages alive next to whichever one is shown.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                AreaSelectFragment fragment = new AreaSelectFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pos",position);
                // The level passed to each page is one-based: page 0 gets "1", page 1 gets "2" and
                // page 2 gets "3".
                bundle.putString("area_type",String.valueOf(position+1));
                fragment.setArguments(bundle);

                return fragment;
            }

            @Override
            public int getCount() {
                return strs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return strs[position];
            }

            // Returning POSITION_NONE makes every notifyDataSetChanged recreate the pages instead
            // of keeping the old fragments.
            @Override
            public int getItemPosition(Object object) {
                return FragmentStatePagerAdapter.POSITION_NONE;
            }
        });

        // Tab labels come from getPageTitle, so tabs and pages stay in the same order.
        tabLayout.setupWithViewPager(viewPager);



        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if(i==0){
                    if(!TextUtils.isEmpty(provinceId)){
                        text = "";
                    }
                }else if(i==1){
                    if(!TextUtils.isEmpty(cityId)){
                       text = provinceName + " ";
                    }
                }
                else if(i==2){
                    if(!TextUtils.isEmpty(districtId)){
                        text = provinceName + " " + cityName + " ";
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Starts the picker for a result with the current selection as extras under the keys onCreate
     * reads, then slides it in from the bottom; the Fragment overload below does the same but
     * routes the result to the fragment.
     */
    public static void show(Activity activity, int requestCode, String districtId, String cityId, String provinceId, String areaFullName) {
        Intent intent = new Intent(activity, AreaSelectorDialog.class);
        intent.putExtra("districtId", districtId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("provinceId", provinceId);
        intent.putExtra("areaFullName", areaFullName);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    public static void show(Fragment fragment, int requestCode, String districtId, String cityId, String provinceId, String areaFullName) {
        Intent intent = new Intent(fragment.getActivity(), AreaSelectorDialog.class);
        intent.putExtra("districtId", districtId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("provinceId", provinceId);
        intent.putExtra("areaFullName", areaFullName);
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, 0);
    }

    private void initWindowAttr() {
        Window window = getWindow();
        // Removing decor padding and using full width, wrapped height and bottom gravity makes the
        // activity sit as a sheet along the bottom edge of the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    public void onBtnOK(View v){

        // A district name without a district id is dropped, so the returned full name has only two
        // parts.
        if (TextUtils.isEmpty(districtId)) districtName = "";

        // Province and city are both required; if either is missing, a toast is shown and the
        // picker stays open.
        if (TextUtils.isEmpty(provinceId)||TextUtils.isEmpty(cityId)){
            ToastUtils.s("请选择地区");
            return;
        }

        // The result reuses the launching intent, so the original extras travel back alongside the
        // new ones.
        Intent intent = getIntent();
        if(TextUtils.isEmpty(districtName)){
            // Joined with ", " to match the split in onCreate, giving "P, C" or "P, C, D".
            areaFullName = provinceName + ", " + cityName;
        }else{
            areaFullName = provinceName+ ", " + cityName + ", " + districtName;
        }


        intent.putExtra(DATA,areaFullName);
        intent.putExtra(DATA_DISTRICT_ID,districtId);
        intent.putExtra(DATA_CITY_ID,cityId);
        intent.putExtra(DATA_PROVINCE_ID,provinceId);
        setResult(RESULT_OK, intent);


        finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }


    public void onBtnCancel(View v){
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    @Subscribe
    public void setDis(String result){

        headertext.setText(text+result+" ");
        text = headertext.getText().toString();

        if(viewPager.getCurrentItem()==2&&!TextUtils.isEmpty(districtId)){
            if(provinceId.equals("")||cityId.equals("")){
                ToastUtils.s("请选择地区");
                return;
            }
            Intent intent = getIntent();

            areaFullName = provinceName + ", " + cityName + ", " + districtName;
            intent.putExtra(DATA,areaFullName);
            intent.putExtra(DATA_DISTRICT_ID,districtId);
            intent.putExtra(DATA_CITY_ID,cityId);
            intent.putExtra(DATA_PROVINCE_ID,provinceId);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(0, R.anim.slide_out_to_bottom);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the super call, matching the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
