/*
 * Shows the details of one freight order. The fragment gets an order id through its arguments,
 * requests the order detail from the server with the stored login cookie, and fills its views from
 * the returned fields once the reply arrives. The reply's data object is kept in a field, so a
 * later tap on print can pass it to the printer setting screen. ButterKnife sets the view fields
 * when the view is created and onDestroyView clears them, which is why the reply handler checks a
 * view field before it writes to the layout.
 */
package com.taldania.taldania.activity.business.hydxq;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoFragment;
import com.taldania.taldania.bean.ShopOrderDetailBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.EncodingUtilsWujie;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.activity_electronic_stub_fragment)
public class ElectronicStubFragment extends BaseTwoFragment {

    TextView lanshouren;
    TextView paytype;
    TextView fahuoren;
    TextView shouhuorensign;
    TextView createtime;
    TextView ordernum;
    ImageView image;
    TextView shifa;
    TextView mudi;
    TextView jijainfang;
    TextView jijianren;
    TextView jijianpphone;
    TextView jijianaddr;
    TextView shhoujianfang;
    TextView shoujianren;
    TextView shoujianphone;
    TextView shoujiaddr;
    TextView huowuname;
    TextView huowuweight;
    TextView huowunum;
    TextView huowuvolume;
    TextView chengyunshang;
    TextView starttime;
    TextView gotime;
    TextView nowtime;
    TextView qianshoutime;
    TextView remark;
    LinearLayout ll_print;
    TextView print;

    /**
     * Order id read from the arguments in onViewCreated and passed unchanged to the detail
     * request.
     */
    private String args;

    /**
     * Detail of the loaded order; it stays null until onResponseOK runs, so a print tap before
     * then passes null to the printer screen.
     */
    private ShopOrderDetailBean.DataBean data;

    /**
     * Stores the id under the key "args", the only key onViewCreated reads; if the fragment is
     * created any other way, getArguments() returns null and onViewCreated throws.
     */
    public static ElectronicStubFragment getInstance(String args) {
        ElectronicStubFragment fragment = new ElectronicStubFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() returns the root that onCreateView produced, so this binds the same layout
        // again and assigns each field to the same views.
        ButterKnife.bind(this, getView());
        args = getArguments().getString("args");
        initview();
    }

    private void initview() {
        getShopOrderDetail(args);
    }


    //货运单详情
    public void getShopOrderDetail(String id) {
        // The cookie is read from SPUtils under "Cookie" on each call; the callback runs later and
        // may arrive after this fragment's view is gone.
        Appi.getShopOrderDetail(getActivity(), id, SPUtils.getString(getActivity(), "Cookie"), new AppGsonCallback<ShopOrderDetailBean>(
                new RequestModel(getActivity())) {
            @Override
            public void onResponseOK(ShopOrderDetailBean response, int id) {
                super.onResponseOK(response, id);
                // data is stored before the view check, so onViewClicked still has the order even
                // when there is no layout left to fill.
                data = response.getData();
                // unbind in onDestroyView sets every view field to null; ordernum stands in for
                // all of them, and returning here stops setText from being called on a null field.
                if (ordernum == null) {
                    return;
                }
                ordernum.setText(data.getBill_no());
                // Encodes the bill number into a barcode bitmap, which is shown in the image view.
                Bitmap bitmap = EncodingUtilsWujie.creatBarcode(data.getBill_no(), 100, 40);
                image.setImageBitmap(bitmap);
                shifa.setText(data.getConsignment_station_name());
                mudi.setText(data.getReceiving_station_name());
                // Appending "" turns a null value into the text "null" instead of failing, so a
                // missing unit or name shows that word.
                jijainfang.setText(data.getConsigner_unit() + "");
                jijianren.setText(data.getConsigner_man() + "");

                String tel = data.getConsigner_tel();
                String tel2 = data.getConsignee_tel();
                // An 11-character number is masked down to its last four digits, e.g.
                // "13800001234" shows "****1234"; a number of any other length is shown whole, and
                // null or empty shows "无".
                if (!TextUtils.isEmpty(tel)) {
                    if (tel.length() == 11) {
                        jijianpphone.setText("****" + tel.substring(tel.length() - 4, tel.length()));

                    } else {
                        jijianpphone.setText(tel);

                    }
                } else {
                    jijianpphone.setText("无");
                }


                // Applies the same masking rule to the receiver's phone.
                if (!TextUtils.isEmpty(tel2)) {
                    if (tel2.length() == 11) {
                        shoujianphone.setText("****" + tel2.substring(tel2.length() - 4, tel2.length()));

                    } else {
                        shoujianphone.setText(tel2);
                    }
                } else {
                    shoujianphone.setText("无");
                }

                jijianaddr.setText(data.getConsigner_address());
                shhoujianfang.setText(data.getConsignee_unit() + "");
                shoujianren.setText(data.getConsignee_man() + "");
                shoujiaddr.setText(data.getConsignee_address() + "");
                huowuname.setText("货物名称:" + data.getGoods_name());
                // For weight, count and volume, the unit is added only when there is a value;
                // otherwise only the label shows, so no bare unit appears.
                if (!TextUtils.isEmpty(data.getTotal_weight())) {
                    huowuweight.setText("货物重量:" + data.getTotal_weight() + "公斤");
                } else {
                    huowuweight.setText("货物重量:");
                }
                if (!TextUtils.isEmpty(data.getTotal_packing_quantity())) {
                    huowunum.setText("货物件数:" + data.getTotal_packing_quantity() + "件");

                } else {
                    huowunum.setText("货物件数:");
                }
                if (!TextUtils.isEmpty(data.getTotal_volume())) {
                    huowuvolume.setText("货物体积:" + data.getTotal_volume() + "m³");

                } else {
                    huowuvolume.setText("货物体积:");
                }
                chengyunshang.setText("承运商:" + data.getCarrier_name());
                // Unlike the other dates, the start date has no empty check, so a null value shows
                // as "null" after the label.
                starttime.setText("起运时间:" + data.getStart_departing_date());
                // The if/else just below replaces this text, and it leaves only the label when the
                // estimated date is empty.
                gotime.setText("预计到达时间:" + data.getEstimated_arriver_date());
                if (TextUtils.isEmpty(data.getEstimated_arriver_date())) {
                    gotime.setText("预计到达时间:");
                } else {
                    gotime.setText("预计到达时间:" + data.getEstimated_arriver_date());
                }

                if (TextUtils.isEmpty(data.getActual_arrive_date())) {
                    nowtime.setText("实际到货时间:");
                } else {
                    nowtime.setText("实际到货时间:" + data.getActual_arrive_date());
                }

                if (TextUtils.isEmpty(data.getSign_date())) {
                    qianshoutime.setText("签收操作时间:");
                } else {
                    qianshoutime.setText("签收操作时间:" + data.getSign_date());
                }


                // When remark or sign_man is empty, the view is left as it is and keeps whatever
                // text the layout gave it.
                if (!TextUtils.isEmpty(data.getRemark())) {
                    remark.setText("备注:" + data.getRemark());
                }
                createtime.setText("创建时间:" + data.getBill_date());
                fahuoren.setText("发件人:" + data.getConsigner_man());

                if (!TextUtils.isEmpty(data.getSign_man())) {
                    shouhuorensign.setText("签收人:" + data.getSign_man());

                }


            }


            // A failed request is only logged; the views keep their layout text.
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("onError", e.toString());
            }

            @Override
            public void onResponseOtherCase(ShopOrderDetailBean response, int id) {
                super.onResponseOtherCase(response, id);
                // Guards against a null body before reading the server's message text for the
                // toast.
                if (response == null) {
                    return;
                }
                ToastUtils.s(response.getText());

            }


        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding here makes the fields usable as soon as the
        // view exists.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null, which the ordernum check in the reply handler
        // relies on.
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        // Only the print id is handled; taps on remark, which the binder also sends here, match no
        // case and do nothing.
        switch (view.getId()) {
            case R.id.print:
                PrinterSettingActivity.inActivityDialog(getActivity(), data);
                break;
        }
    }


}
