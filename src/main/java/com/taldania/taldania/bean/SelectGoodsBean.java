/*
 * A plain holder for one chosen goods item: its id, name, packing, quantity, weight, volume, and a
 * payment style with its display name, each with a getter and a setter. It does not extend
 * BaseBean. It is Serializable, so it can be passed whole, and every field is a String that starts
 * null until set.
 */
package com.taldania.taldania.bean;

import java.io.Serializable;

/**
 * The goods chosen for a booking order, handed back by the goods screen.
 */
public class SelectGoodsBean implements Serializable {
    private String goods_id;
    private String goods_name;
    private String goods_pack;
    /**
     * Quantity, weight and volume are strings, so a caller doing sums must parse them.
     * Double.parseDouble("2.5") gives 2.5, while null throws NullPointerException and empty text
     * throws NumberFormatException.
     */
    private String goods_qty;
    private String goods_weight;
    private String goods_volume;
    /**
     * pay_style holds the value and pay_style_name its text. Their setters are separate, so both
     * must be set for the two to agree.
     */
    private String pay_style;
    private String pay_style_name;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_pack() {
        return goods_pack;
    }

    public void setGoods_pack(String goods_pack) {
        this.goods_pack = goods_pack;
    }

    public String getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(String goods_qty) {
        this.goods_qty = goods_qty;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public void setGoods_volume(String goods_volume) {
        this.goods_volume = goods_volume;
    }

    public String getPay_style() {
        return pay_style;
    }

    public void setPay_style(String pay_style) {
        this.pay_style = pay_style;
    }

    public String getPay_style_name() {
        return pay_style_name;
    }

    public void setPay_style_name(String pay_style_name) {
        this.pay_style_name = pay_style_name;
    }
}
