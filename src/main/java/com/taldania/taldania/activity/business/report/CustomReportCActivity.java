/*
 * Shows a pie chart of per-carrier counts fetched for the report id passed as the intent extra
 * "id". onCreate calls initview, which reads that id and the member id stored under "id" in
 * SPUtils, styles mPieChart and then starts the request through loadData. On a good response the
 * title goes to the header and the chart centre, and each row is appended to entries; onAfter then
 * turns entries into chart data and styles the legend. initview touches mPieChart, so the view
 * fields must already be bound when onCreate runs.
 */
package com.taldania.taldania.activity.business.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.appViewByLoginBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.activity_custom_report_c)
public class CustomReportCActivity extends BaseTwoActivity implements OnChartValueSelectedListener {

    ImageView headerLeft;
    TextView headerText;
    PieChart mPieChart;
    /**
     * Shared between onResponseOK, which appends to it, and onAfter, which charts it; nothing in
     * this class clears it, so a second response would add its rows to the first.
     */
    ArrayList<PieEntry> entries = new ArrayList<>();
    private Intent intent;
    private String id,memberId,name;
    private List<appViewByLoginBean.DataBeanX.DataBean> data=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initview();
    }

    private void initview() {
        intent=getIntent();
        id = intent.getStringExtra("id");
        memberId = SPUtils.getString(c, "id");
        Log.e("idzhangsan",memberId);
        Log.e("idzhangsan",id);
        // Slices then show their share of the total: two rows with cnt 30 and 10 display as 75 and
        // 25, and PercentFormatter in setData adds the percent sign.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        // Both radii are percentages of the chart radius, so 58 and 61 leave a 3 percent
        // translucent band around the white hole where the centre text sits.
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(61f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(true);
        // Taps highlight a slice, but the listener methods below are empty, so a selection has no
        // further effect.
        mPieChart.setOnChartValueSelectedListener(this);
        loadData();

    }

    private void loadData() {
        appViewByLogin(id);
    }

    public void appViewByLogin(String id) {
        // The stored Cookie value is passed to Appi along with the ids, and the request asks for
        // no progress display.
        Appi.appViewByLogin(c, id, memberId, "1", SPUtils.getString(c, "Cookie"), new AppGsonCallback<appViewByLoginBean>(
                new RequestModel(c).setShowProgress(false)
        ) {
            @Override
            public void onResponseOK(appViewByLoginBean bean, int id) {
                super.onResponseOK(bean, id);
                // The title also becomes the data set label when onAfter calls setData.
                name=bean.getData().getTitle();
                headerText.setText(name);
                mPieChart.setCenterText(generateCenterSpannableText(name));
                data=bean.getData().getData();
                for (appViewByLoginBean.DataBeanX.DataBean row : data) {
                    // cnt arrives as text and is parsed here; a value that is not a number makes
                    // parseFloat throw NumberFormatException and stops the loop.
                    entries.add(new PieEntry(Float.parseFloat(row.getCnt()), row.getCarrier_name()));
                }

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);

                // The chart is built from entries, one per fetched row.
                setData(entries, name);
                // The legend sits at the top left, one entry per line, drawn outside the chart
                // area.
                Legend l = mPieChart.getLegend();
                l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//设置对齐方式
                l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                l.setOrientation(Legend.LegendOrientation.VERTICAL);
                l.setDrawInside(false);
                l.setXEntrySpace(7f);
                l.setYEntrySpace(0f);
                l.setYOffset(0f);
                mPieChart.setEntryLabelColor(Color.BLACK);

                mPieChart.setEntryLabelTextSize(12f);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);

            }

            @Override
            public void onResponseOtherCase(appViewByLoginBean bean, int id) {
                super.onResponseOtherCase(bean, id);

            }
        });

    }

    /**
     * 圆心的文字
     */
    private SpannableString generateCenterSpannableText(String names) {
        return new SpannableString(names);
    }

    /**
     * Builds one data set from yVals1 labelled names. The palette is five ColorTemplate arrays
     * joined in order plus holo blue, and the chart reuses colours by index modulo the list size
     * when there are more slices than colours.
     */
    private void setData(ArrayList<PieEntry> yVals1, String names) {

        PieDataSet dataSet = new PieDataSet(yVals1, names);
        // Slices are separated by a 3 dp gap, and a highlighted slice moves 5 dp outward.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        for (int c : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c);
        }

        for (int c : ColorTemplate.JOYFUL_COLORS) {
            colors.add(c);
        }

        for (int c : ColorTemplate.COLORFUL_COLORS) {
            colors.add(c);
        }

        for (int c : ColorTemplate.LIBERTY_COLORS) {
            colors.add(c);
        }

        for (int c : ColorTemplate.PASTEL_COLORS) {
            colors.add(c);
        }

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);
        // undo all highlights
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Only the back button is handled; a click on the header title also arrives here and is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                // 结束当前页面
                break;
        }
    }
}
