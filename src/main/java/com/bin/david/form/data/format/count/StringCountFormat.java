/*
 * Tallies one column's values for a summary cell. Values containing a percent sign are parsed and
 * averaged as percentages, and all other values are counted as distinct non-empty display strings.
 * The caller feeds values one at a time through count, reads the result through getCount or
 * getCountString, and resets with clearCount. isDouble is overwritten by every count call, so the
 * last value counted decides which of the two results getCountString shows.
 */
package com.bin.david.form.data.format.count;

import com.bin.david.form.data.column.Column;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashSet;
import java.util.Set;

public class StringCountFormat<T> implements ICountFormat<T,Integer>{

    /**
     * Number of percent values that parsed; it is the divisor of the average.
     */
    private int allCount=0;
    /**
     * Running sum on a 0–100 scale, because the percent parser returns fractions (e.g. "12.5%"
     * parses to 0.125 and adds 12.5).
     */
    private double totalDoubleCount=0;
    private int count;
    private Set<String> valueSet;
    private Column<T> column;
    private boolean isDouble;

    public StringCountFormat(Column<T> column){
        this.column = column;
        valueSet = new HashSet<>();
    }
    @Override
    public void count(T t) {
        // A value that fails to parse adds nothing to either total, but it still leaves isDouble
        // set.
        if(t != null && t.toString().contains("%")){
            isDouble=true;
            NumberFormat percent = NumberFormat.getPercentInstance();
            Number m = null;
            try {
                Double num = percent.parse(t.toString()).doubleValue();
                m = num * 100;
                allCount++;
                totalDoubleCount+=m.doubleValue();
            } catch (ParseException e) {

            }

        }else{
            isDouble=false;
            String columnStr;
            // A column format takes precedence and also receives null values; without one, null
            // becomes the empty string.
            if(column.getFormat() != null){
                columnStr = column.getFormat().format(t);
            }else{
                columnStr  = t == null ? "" : t.toString();
            }
            // Empty strings and repeats are skipped, so "a", "b", "a", "" gives a count of 2.
            if(columnStr != null && !valueSet.contains(columnStr)) {
                if (!"".equals(columnStr)) {
                    count++;
                    valueSet.add(columnStr);
                }
            }
        }
    }

    @Override
    public Integer getCount() {
        return count;
    }

    @Override
    public String getCountString() {
        // The fixed column name gets a fixed label instead of a number.
        if(column.getColumnName().equals("序号")){
            return "汇总";
        }
        if(isDouble && allCount > 0){
            // An average of 22.9 has one fraction digit and prints as "22.9%". Values of 10, 20
            // and 20 average 16.666…, which has more than two digits, so "#.00" gives "16.67%".
            String[] split = String.valueOf(totalDoubleCount / allCount).split("\\.");
            if(split[1].length()> 2){
                DecimalFormat df = new DecimalFormat("#.00");
                return df.format(totalDoubleCount / allCount)+"%";
            }else{
                return String.valueOf(totalDoubleCount / allCount)+"%";
            }
        }
        return String.valueOf(count);
    }

    @Override
    public void clearCount() {
        // isDouble is not reset here; the next count call overwrites it.
        valueSet.clear();
        count=0;
        allCount=0;
        totalDoubleCount=0;
    }
}
