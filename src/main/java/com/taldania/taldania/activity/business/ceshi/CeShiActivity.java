/*
 * Displays server totals as a stacked bar chart. onCreate styles the chart, legend and axes, then
 * calls getData. Its callback turns each returned row into one bar with three segments, then
 * either updates the chart's existing data set or builds the first one. The two selection
 * callbacks are required by the listener interface and do nothing.
 */
package com.taldania.taldania.activity.business.ceshi;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.activity_ceshi)
public class CeShiActivity extends BaseTwoActivity implements OnChartValueSelectedListener {

    /**
     * Assigned by the ViewBinder. onCreate uses it right after super.onCreate, so binding must be
     * complete by then.
     */
    BarChart chart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chart.setOnChartValueSelectedListener(this);
        chart.animateY(2000);
        chart.getDescription().setEnabled(false);
        // Value labels are drawn only while the number of visible entries stays below 40.
        chart.setMaxVisibleValueCount(40);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        //子条目上方是否绘制
        chart.setDrawValueAboveBar(false);

        // With full-bar highlighting off, a tap selects the single segment under the finger rather
        // than the whole stack.
        chart.setHighlightFullBarEnabled(false);
        // 设置Y轴的最小值
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);
        //X轴位置
        chart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setFormToTextSpace(4f);
        l.setXEntrySpace(6f);
        getData();
    }

    private void getData() {
        Appi.getCarrierDeliverListBranch(CeShiActivity.this, SPUtils.getString(CeShiActivity.this, "Cookie"), new AppGsonCallback<CeShiBean>(new RequestModel(CeShiActivity.this)) {
            @Override
            public void onResponseOK(CeShiBean bean, int id) {
                super.onResponseOK(bean, id);
                List<CeShiBean.DataBean> data1 = bean.getData();
                ArrayList<BarEntry> values = new ArrayList<>();
                // Bar x positions are list indices, and each stack holds, from bottom to top,
                // packing quantity, weight and freight amount. For example, a first row of 10, 2.5
                // and 30 becomes BarEntry(0, [10, 2.5, 30]) with its bar top at 42.5.
                for (int i = 0; i < bean.getData().size(); i++) {
                    CeShiBean.DataBean dataBean = data1.get(i);
                    float total_packing_quantity = (float) dataBean.getTotal_packing_quantity();
                    float total_weight = (float) dataBean.getTotal_weight();
                    float freight_amount = (float) dataBean.getFreight_amount();
                    float[] vals = new float[3];
                    vals[0] = total_packing_quantity;
                    vals[1] = total_weight;
                    vals[2] = freight_amount;

                    values.add(new BarEntry(i, vals));
                }
                BarDataSet set1;
                // A later response reuses data set 0 and replaces its values, so the colors, stack
                // labels and formatter set on the first pass are kept. Both notify calls are
                // needed so that the data and the chart recompute their bounds.
                if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                    set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
                    set1.setValues(values);
                    chart.getData().notifyDataChanged();
                    chart.notifyDataSetChanged();
                } else {
                    set1 = new BarDataSet(values, "排行榜");
                    set1.setDrawIcons(false);
                    set1.setColors(getColors());
                    set1.setStackLabels(new String[]{"件数", "重量", "费用"});
                    List<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1);
                    BarData data = new BarData(dataSets);
                    // Each segment is labelled with its own value to one decimal place and no
                    // suffix, rather than with the stack total.
                    data.setValueFormatter(new StackedValueFormatter(false, "", 1));
                    data.setValueTextColor(Color.WHITE);
                    chart.setData(data);
                }
                // Called on both paths so the bars get half-bar padding at the ends of the x range
                // before the redraw.
                chart.setFitBars(true);
                chart.invalidate();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Failures are only logged, and the chart stays as it was.
                Log.d("OkHttpRequest", e.toString());
            }
        });
    }
    private int[] getColors() {

        // 3 matches the three values per BarEntry and the three stack labels, so each segment gets
        // its own color from the first three material colors.
        int stacksize = 3;

        int[] colors = new int[stacksize];

        for (int i = 0; i < colors.length; i++) {
            colors[i] = ColorTemplate.MATERIAL_COLORS[i];
        }
        return colors;
    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
