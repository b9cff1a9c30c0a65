/*
 * Creates or edits one saved address of a given place type. The "id" and "place_type" extras read
 * in onCreate set the title, and they decide whether initData fetches an existing record into the
 * form; with no id the form starts empty. A single entity bean is shared by all steps. The fetch
 * fills it, and the area picker's result in onActivityResult writes area names and ids into it.
 * commit then copies the text fields into it before save posts it. A successful save closes the
 * screen.
 */
package com.taldania.taldania.activity.business.yyxd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.bean.PubAddressBeanById;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.EditTextUtil;
import com.taldania.taldania.utils.Hutils;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;
import com.taldania.taldania.view.AreaSelectorDialog;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.pubaddress_edit_act)
public class PubAddressEditAct extends BaseTwoActivity implements View.OnClickListener
{
    /**
     * These widget fields are filled by the view binder and are null again after unbind.
     */
    ImageView headerLeft;
    TextView headerText;
    TextView headerRightText;
    EditText contactName;
    EditText contactWay;
    TextView areaSelect;
    EditText address;
    TextView btnSave;
    EditText companyName;

    private String id = "";
    private String placeType = "";

    /**
     * Starts as an empty bean, so selectArea and commit work for a new address. initData swaps in
     * the fetched record, and later writes go to whichever instance is current.
     */
    private PubAddressBeanById.DataBean entity = new PubAddressBeanById.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Both extras are read before initView, because the title is built from them.
        id = Hutils.CS(getIntent().getStringExtra("id"));
        placeType = Hutils.CS(getIntent().getStringExtra("place_type"));
        initView();

        initData();

    }

    private void initView()
    {
        headerLeft.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        areaSelect.setOnClickListener(this);

        // The title joins a mode word and a role word. For example, an empty id with placeType "2"
        // gives "新建" followed by "收货人". A placeType other than "1" or "2" leaves only the mode
        // word.
        String _head_text = "";
        if (id.equals(""))
        {
            _head_text = "新建";
        }
        else
        {
            _head_text = "编辑";
        }
        if (placeType.equals("1"))
        {
            _head_text += "发货人";
        }
        else if (placeType.equals("2"))
        {
            _head_text += "收货人";
        }

        headerText.setText(_head_text);
    }

    /**
     * Fetches only when an id was passed, sending the cookie stored under "Cookie" and showing a
     * progress indicator.
     */
    private void initData()
    {
        if (id.equals(""))
        {
            return;
        }

        Appi.getPubAddressById(this, id, SPUtils.getString(this, "Cookie"),
                new AppGsonCallback<PubAddressBeanById>(new RequestModel(this).setShowProgress(true))
                {
                    @Override
                    public void onResponseOK(PubAddressBeanById entity, int id)
                    {
                        super.onResponseOK(entity, id);
                        // Keeping the whole fetched bean means a later save resends every field
                        // the form does not overwrite, such as the area ids, unless the picker
                        // replaces them.
                        PubAddressEditAct.this.entity = entity.getData();
                        contactName.setText(Hutils.CS(PubAddressEditAct.this.entity.getContact_name()));
                        contactWay.setText(Hutils.CS(PubAddressEditAct.this.entity.getContact_way()));
                        address.setText(Hutils.CS(PubAddressEditAct.this.entity.getAddress()));

                        // Shown as "province, city, district". This is the same ", " separator
                        // that onActivityResult splits on.
                        String strAllAddressName = Hutils.CS(PubAddressEditAct.this.entity.getProvince()) + ", " +
                                Hutils.CS(PubAddressEditAct.this.entity.getCity()) + ", " +
                                Hutils.CS(PubAddressEditAct.this.entity.getDistrict());

                        areaSelect.setText(strAllAddressName);

                        // An empty company shows the placeholder "无" instead of a blank, so
                        // checkData accepts an untouched company field.
                        if (TextUtils.isEmpty(PubAddressEditAct.this.entity.getContact_company()))
                        {
                            companyName.setText("无");
                        }
                        else
                        {
                            companyName.setText(PubAddressEditAct.this.entity.getContact_company());
                        }


                    }

                    // A non-OK reply shows the server's text, and a null body is ignored.
                    @Override
                    public void onResponseOtherCase(PubAddressBeanById baseBean, int id)
                    {
                        super.onResponseOtherCase(baseBean, id);
                        if (baseBean == null)
                            return;
                        ToastUtils.s(baseBean.getText());
                    }

                    // Network or parse failures are only logged, and the form keeps whatever it
                    // already showed.
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        super.onError(call, e, id);
                        Log.e("onError", e.toString());
                    }
                });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.header_left:
                EditTextUtil.losePoint(PubAddressEditAct.this,address);
                finish();
                break;
            case R.id.btnSave:
                commit();
                break;
            case R.id.area_select:
                selectArea();
                break;
        }
    }

    /**
     * Seeds the area picker with the entity's current ids and combined name so the dialog can
     * preselect them. The request code 1500 must match the one onActivityResult checks.
     */
    private void selectArea()
    {
        String districtId, cityId, provinceId, name;
        provinceId = Hutils.CS(entity.getProvince_id());
        cityId = Hutils.CS(entity.getCity_id());
        districtId = Hutils.CS(entity.getDistrict_id());
        name = Hutils.CS(entity.getProvince()) + ", " +
                Hutils.CS(entity.getCity()) + ", " +
                Hutils.CS(entity.getDistrict());

        AreaSelectorDialog.show(this, 1500, districtId, cityId,
                provinceId, name);
    }

    /**
     * Checks contact name, area and company in that order. It stops at the first empty one with a
     * toast and returns false. Contact way and street address may be left empty.
     */
    private Boolean checkData()
    {
        Boolean flag = false;
        if (Hutils.CS(contactName.getText().toString().trim()).equals(""))
        {
            ToastUtils.s("请输入联系人");
            return flag;
        }
        if (Hutils.CS(areaSelect.getText().toString().trim()).equals(""))
        {
            ToastUtils.s("请选择所在地区");
            return flag;
        }
        if (Hutils.CS(companyName.getText().toString().trim()).equals(""))
        {
            ToastUtils.s("请输入单位名称");
            return flag;
        }
        return true;
    }

    /**
     * Validation runs first. Then the place type and the trimmed text fields are copied into
     * entity. Area names and ids were already set by the fetch or by onActivityResult.
     */
    private void commit()
    {
        if (!checkData())
        {
            return;
        }

        entity.setSend_place_type(placeType);
        entity.setContact_name(Hutils.CS(contactName.getText().toString().trim()));
        entity.setContact_way(Hutils.CS(contactWay.getText().toString().trim()));
        entity.setAddress(Hutils.CS(address.getText().toString().trim()));
        entity.setContact_company(Hutils.CS(companyName.getText().toString().trim()));
        save();
    }

    /**
     * Posts the whole entity with the saved cookie, then toasts and finishes on success.
     * PubAddressListAct, which opens this screen, reloads page 1 in its onResume.
     */
    private void save()
    {
        Appi.savePubAddress(this, entity, SPUtils.getString(this, "Cookie"),
                new AppGsonCallback<BaseBean>(new RequestModel(this).setShowProgress(true))
                {
                    @Override
                    public void onResponseOK(BaseBean entity, int id)
                    {
                        super.onResponseOK(entity, id);
                        ToastUtils.s("保存成功");
                        finish();
                    }

                    @Override
                    public void onResponseOtherCase(BaseBean baseBean, int id)
                    {
                        super.onResponseOtherCase(baseBean, id);
                        if (baseBean == null)
                            return;
                        ToastUtils.s(baseBean.getText());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        super.onError(call, e, id);
                        Log.e("onError", e.toString());
                    }
                });
    }

    /**
     * Acts only on the picker's reply, request code 1500 with RESULT_OK. The ids from the extras
     * replace the entity's area ids.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1500
                && resultCode == RESULT_OK)
        {
            String areaStr = data.getStringExtra("data");
            areaSelect.setText(areaStr);

            entity.setDistrict_id(data.getStringExtra("data_district_id"));
            entity.setCity_id(data.getStringExtra("data_city_id"));
            entity.setProvince_id(data.getStringExtra("data_province_id"));
            // Names are recovered by splitting the display text on ", ". "A, B, C" sets province
            // A, city B and district C. "A, B" sets province and city and clears the district. A
            // single part sets only the province, clears the district, and leaves the previous
            // city unchanged.
            String[] arrAreaFull = areaStr.split(", ");
            if (arrAreaFull.length >= 1)
            {
                entity.setProvince(arrAreaFull[0]);
            }
            if (arrAreaFull.length >= 2)
            {
                entity.setCity(arrAreaFull[1]);
            }
            if (arrAreaFull.length == 3)
            {
                entity.setDistrict(arrAreaFull[2]);
            }
            else
            {
                entity.setDistrict("");
            }
        }
    }
}
