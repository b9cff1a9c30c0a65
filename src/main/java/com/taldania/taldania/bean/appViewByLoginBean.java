/*
 * Models a paged table result as plain mutable holders: the outer bean wraps one DataBeanX, which
 * carries paging and title text, a row list, column descriptors, header index lists and a list of
 * unknown element type. Callers reach the rows by calling getData() on the outer bean and then
 * getData() again on DataBeanX. Every scalar value at every level is a String, so counts, rates,
 * dates and flags must be parsed or compared as text by the caller. No method validates or copies
 * anything: each setter stores its argument and each getter returns that same reference, or null
 * if nothing was set.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Adds one payload field to what BaseBean supplies. The payload starts as null, so code that reads
 * getData() must handle null before going deeper, whether or not setData() was called.
 */
public class appViewByLoginBean extends BaseBean{

    /**
     * Sole payload; everything below hangs off this one reference. There is no default instance,
     * so a fresh bean has no page, rows or columns at all.
     */
    private DataBeanX data;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every other
     * holder of this bean.
     */
    public DataBeanX getData() {
        return data;
    }

    /**
     * Accepts null and replaces any earlier payload without merging. The previous DataBeanX stays
     * intact for anyone still holding it.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built on its own with new appViewByLoginBean.DataBeanX() and
     * attached later. Its own getData() returns the row list, which is why the rows sit two
     * getData() calls deep from the outer bean.
     */
    public static class DataBeanX {

        /**
         * Kept as text like the other paging values, so arithmetic such as computing an offset
         * needs Integer.parseInt. That call throws NumberFormatException for null, empty or
         * non-numeric text, so guard or catch it before use.
         */
        private String pageNumber;
        /**
         * A String rather than a boolean, so checks must compare text with equals. A null here
         * makes isLoad.equals(...) throw, while putting the constant first in the comparison does
         * not.
         */
        private String isLoad;
        /**
         * Stored apart from page and pageNumber. The three are set independently and nothing here
         * keeps them consistent with each other.
         */
        private String gridPage;
        /**
         * Total kept as text and not derived from the data list, so nothing ties it to
         * data.size(); a page may hold fewer rows than this value reads.
         */
        private String count;
        private String page;
        private String title;
        /**
         * Stored and returned unchanged; nothing here joins it to title or any other value.
         */
        private String suffix;
        /**
         * Row list, where each element is one flat DataBean. Null is different from an empty list
         * here, so loops should check for null before iterating.
         */
        private List<DataBean> data;
        /**
         * Column descriptors held next to the rows. No code here ties a ColumnsBean to a
         * particular DataBean field, so any such mapping lives with the caller.
         */
        private List<ColumnsBean> columns;
        /**
         * Header entries, each wrapping its own list of strings.
         */
        private List<HeadsBean> heads;
        /**
         * Wildcard element type: through this reference callers can read elements only as Object
         * and cannot add anything but null. Code that needs typed entries must cast, or replace
         * the list through setSearchMate.
         */
        private List<?> searchMate;

        public String getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(String pageNumber) {
            this.pageNumber = pageNumber;
        }

        public String getIsLoad() {
            return isLoad;
        }

        public void setIsLoad(String isLoad) {
            this.isLoad = isLoad;
        }

        public String getGridPage() {
            return gridPage;
        }

        public void setGridPage(String gridPage) {
            this.gridPage = gridPage;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSuffix() {
            return suffix;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        /**
         * Returns the live list, so adding or removing rows through it changes this bean's
         * contents.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Stores the caller's list reference as given, so mutating that list afterwards also
         * changes what getData() returns.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Same by-reference behaviour as the row list; sorting the returned list reorders the
         * bean's own columns.
         */
        public List<ColumnsBean> getColumns() {
            return columns;
        }

        public void setColumns(List<ColumnsBean> columns) {
            this.columns = columns;
        }

        public List<HeadsBean> getHeads() {
            return heads;
        }

        public void setHeads(List<HeadsBean> heads) {
            this.heads = heads;
        }

        /**
         * Elements come back typed as capture of ?, which in practice means Object at the use
         * site.
         */
        public List<?> getSearchMate() {
            return searchMate;
        }

        /**
         * Accepts a List of any element type; both a List<String> and a List<Object> compile here.
         */
        public void setSearchMate(List<?> searchMate) {
            this.searchMate = searchMate;
        }

        /**
         * Wraps one list and holds no data until setIndex is called.
         */
        public static class HeadsBean {
            /**
             * List of strings for each head, returned by reference like the other lists and null
             * until set.
             */
            private List<String> index;

            public List<String> getIndex() {
                return index;
            }

            public void setIndex(List<String> index) {
                this.index = index;
            }
        }

        /**
         * Column descriptor in which every field is a String, including sort and visible. Ordering
         * or filtering columns by those fields therefore needs parsing or text comparison.
         */
        public static class ColumnsBean {

            /**
             * Independent of column_name below; neither is derived from the other.
             */
            private String column_code;
            /**
             * Held as text, so if it carries digits a plain string sort puts 10 before 2. Parse it
             * to a number first when numeric order matters.
             */
            private String tabsequence;
            private String column_values;
            private String report_chart_table_id;
            private String column_name;
            /**
             * Stored and returned unchanged, like y below; nothing in this type reads it.
             */
            private String x;
            private String y;
            /**
             * Unrelated at the type level to DataBean.id; both are plain strings with no link
             * between them.
             */
            private String id;
            /**
             * Text as well, so the same string-versus-number ordering caution applies as for
             * tabsequence.
             */
            private String sort;
            /**
             * Text rather than a boolean, so a visibility check must compare strings, and the
             * value may be null until set.
             */
            private String visible;
            /**
             * Raw text; nothing here checks its format before handing it out, and the same holds
             * for background_color.
             */
            private String color;
            private String background_color;

            /**
             * Each getter and setter pair in this type stores and returns its field unchanged,
             * with no trimming or checks.
             */
            public String getColumn_code() {
                return column_code;
            }

            public void setColumn_code(String column_code) {
                this.column_code = column_code;
            }

            public String getTabsequence() {
                return tabsequence;
            }

            public void setTabsequence(String tabsequence) {
                this.tabsequence = tabsequence;
            }

            public String getColumn_values() {
                return column_values;
            }

            public void setColumn_values(String column_values) {
                this.column_values = column_values;
            }

            public String getReport_chart_table_id() {
                return report_chart_table_id;
            }

            public void setReport_chart_table_id(String report_chart_table_id) {
                this.report_chart_table_id = report_chart_table_id;
            }

            public String getColumn_name() {
                return column_name;
            }

            public void setColumn_name(String column_name) {
                this.column_name = column_name;
            }

            public String getX() {
                return x;
            }

            public void setX(String x) {
                this.x = x;
            }

            public String getY() {
                return y;
            }

            public void setY(String y) {
                this.y = y;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getVisible() {
                return visible;
            }

            public void setVisible(String visible) {
                this.visible = visible;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getBackground_color() {
                return background_color;
            }

            public void setBackground_color(String background_color) {
                this.background_color = background_color;
            }
        }

        /**
         * One flat row type that carries every column key a row may hold. Fields not set on a
         * given row stay null, so readers should expect many nulls per row and test each field
         * they use.
         */
        public static class DataBean {

            /**
             * Quantity kept as text; parse it before summing, and allow for null or empty values.
             */
            private String total_packing_quantity;
            private String actual_arrive_date;
            private String total_volume;
            private String consignee_client_account;
            /**
             * Dates are kept as text in whatever format the source sends. Comparing them as
             * strings orders correctly only when larger units come first and numbers are padded;
             * otherwise 9 sorts after 10.
             */
            private String start_departing_date;
            private String consignee_client_name;
            private String bill_no;
            private String consigner_client_account;
            private String total_weight;
            /**
             * This field and receiving_station_name further down are two distinct fields with
             * their own accessors, and setting one leaves the other null.
             */
            private String eceiving_station_name;
            private String trans_mode;
            private String consigner_client_name;
            private String timeliness;
            private String estimated_arrive_date;
            private String consignment_station_name;
            /**
             * Row identifier as text, with no uniqueness check across the list; two rows may carry
             * the same value.
             */
            private String id;
            private String carrier_account;
            private String carrier_name;
            private String user_nickname;
            private String user_account;
            private String address;
            private String create_time;
            private String phone;
            private String gender;
            private String birthday;
            private String employee_card_id;
            private String entry_time;
            private String consignee_name;
            /**
             * cnt, sign_yes_cnt, sign_no_cnt, timeliness_cnt and late_cnt are each stored as
             * given. The bean does not check that they add up, for example that sign_yes_cnt plus
             * sign_no_cnt equals cnt.
             */
            private String cnt;
            private String sign_yes_cnt;
            private String sign_no_cnt;
            private String timeliness_cnt;
            private String late_cnt;
            /**
             * Rates arrive as finished text. The bean computes nothing from the counts above, so a
             * rate and its counts may disagree, and any parsing must allow for whatever format the
             * text uses.
             */
            private String cnt_timeliness_rate;
            private String cnt_sign_rate;
            private String receiving_station_name;
            private String sign_packing_quantity;
            private String actual_sign_weight;
            private String actual_sign_volume;
            private String sign_timeliness_rate;
            /**
             * Kept as text, so code that branches on it must compare strings with equals.
             */
            private String order_state;
            private String bill_date;
            private String consigner_name;
            private String consigner_tel;
            private String consigner_add;
            private String consignee_tel;
            private String delivery_mode;
            private String settlement_mode;
            private String goods_name;
            /**
             * Money kept as text. new BigDecimal(text) keeps the decimal digits exactly, whereas
             * Double.parseDouble may round them.
             */
            private String freight_amount;
            private String truck_driver;
            private String flight_vehicle_ship_number;
            private String consigner_man;
            private String consignee_man;
            private String consignee_add;
            private String receiving_mode;
            private String remark;
            /**
             * Text like the other time values; any duration arithmetic needs parsing first.
             */
            private String delay_time;
            private String sign_date;
            private String sign_remark;

            /**
             * Accessors from here down follow one pattern: the getter returns the field, and the
             * setter overwrites it, accepting null.
             */
            public String getTotal_packing_quantity() {
                return total_packing_quantity;
            }

            public void setTotal_packing_quantity(String total_packing_quantity) {
                this.total_packing_quantity = total_packing_quantity;
            }

            public String getActual_arrive_date() {
                return actual_arrive_date;
            }

            public void setActual_arrive_date(String actual_arrive_date) {
                this.actual_arrive_date = actual_arrive_date;
            }

            public String getTotal_volume() {
                return total_volume;
            }

            public void setTotal_volume(String total_volume) {
                this.total_volume = total_volume;
            }

            public String getConsignee_client_account() {
                return consignee_client_account;
            }

            public void setConsignee_client_account(String consignee_client_account) {
                this.consignee_client_account = consignee_client_account;
            }

            public String getStart_departing_date() {
                return start_departing_date;
            }

            public void setStart_departing_date(String start_departing_date) {
                this.start_departing_date = start_departing_date;
            }

            public String getConsignee_client_name() {
                return consignee_client_name;
            }

            public void setConsignee_client_name(String consignee_client_name) {
                this.consignee_client_name = consignee_client_name;
            }

            public String getBill_no() {
                return bill_no;
            }

            public void setBill_no(String bill_no) {
                this.bill_no = bill_no;
            }

            public String getConsigner_client_account() {
                return consigner_client_account;
            }

            public void setConsigner_client_account(String consigner_client_account) {
                this.consigner_client_account = consigner_client_account;
            }

            public String getTotal_weight() {
                return total_weight;
            }

            public void setTotal_weight(String total_weight) {
                this.total_weight = total_weight;
            }

            /**
             * Reads the eceiving_ field only. getReceiving_station_name further down reads the
             * other field, so calling the wrong getter yields null rather than an error.
             */
            public String getEceiving_station_name() {
                return eceiving_station_name;
            }

            public void setEceiving_station_name(String eceiving_station_name) {
                this.eceiving_station_name = eceiving_station_name;
            }

            public String getTrans_mode() {
                return trans_mode;
            }

            public void setTrans_mode(String trans_mode) {
                this.trans_mode = trans_mode;
            }

            public String getConsigner_client_name() {
                return consigner_client_name;
            }

            public void setConsigner_client_name(String consigner_client_name) {
                this.consigner_client_name = consigner_client_name;
            }

            public String getTimeliness() {
                return timeliness;
            }

            public void setTimeliness(String timeliness) {
                this.timeliness = timeliness;
            }

            public String getEstimated_arrive_date() {
                return estimated_arrive_date;
            }

            public void setEstimated_arrive_date(String estimated_arrive_date) {
                this.estimated_arrive_date = estimated_arrive_date;
            }

            public String getConsignment_station_name() {
                return consignment_station_name;
            }

            public void setConsignment_station_name(String consignment_station_name) {
                this.consignment_station_name = consignment_station_name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCarrier_account() {
                return carrier_account;
            }

            public void setCarrier_account(String carrier_account) {
                this.carrier_account = carrier_account;
            }

            public String getCarrier_name() {
                return carrier_name;
            }

            public void setCarrier_name(String carrier_name) {
                this.carrier_name = carrier_name;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getUser_account() {
                return user_account;
            }

            public void setUser_account(String user_account) {
                this.user_account = user_account;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getEmployee_card_id() {
                return employee_card_id;
            }

            public void setEmployee_card_id(String employee_card_id) {
                this.employee_card_id = employee_card_id;
            }

            public String getEntry_time() {
                return entry_time;
            }

            public void setEntry_time(String entry_time) {
                this.entry_time = entry_time;
            }

            public String getConsignee_name() {
                return consignee_name;
            }

            public void setConsignee_name(String consignee_name) {
                this.consignee_name = consignee_name;
            }

            /**
             * Count returned as the raw string, so summing across rows needs a parse for each row.
             */
            public String getCnt() {
                return cnt;
            }

            public void setCnt(String cnt) {
                this.cnt = cnt;
            }

            public String getSign_yes_cnt() {
                return sign_yes_cnt;
            }

            public void setSign_yes_cnt(String sign_yes_cnt) {
                this.sign_yes_cnt = sign_yes_cnt;
            }

            public String getSign_no_cnt() {
                return sign_no_cnt;
            }

            public void setSign_no_cnt(String sign_no_cnt) {
                this.sign_no_cnt = sign_no_cnt;
            }

            public String getTimeliness_cnt() {
                return timeliness_cnt;
            }

            public void setTimeliness_cnt(String timeliness_cnt) {
                this.timeliness_cnt = timeliness_cnt;
            }

            public String getLate_cnt() {
                return late_cnt;
            }

            public void setLate_cnt(String late_cnt) {
                this.late_cnt = late_cnt;
            }

            /**
             * Returns the stored text unchanged; no value is recomputed from timeliness_cnt or cnt
             * on read.
             */
            public String getCnt_timeliness_rate() {
                return cnt_timeliness_rate;
            }

            public void setCnt_timeliness_rate(String cnt_timeliness_rate) {
                this.cnt_timeliness_rate = cnt_timeliness_rate;
            }

            public String getCnt_sign_rate() {
                return cnt_sign_rate;
            }

            public void setCnt_sign_rate(String cnt_sign_rate) {
                this.cnt_sign_rate = cnt_sign_rate;
            }

            /**
             * Separate from getEceiving_station_name; a row may have either, both or neither set.
             */
            public String getReceiving_station_name() {
                return receiving_station_name;
            }

            public void setReceiving_station_name(String receiving_station_name) {
                this.receiving_station_name = receiving_station_name;
            }

            public String getSign_packing_quantity() {
                return sign_packing_quantity;
            }

            public void setSign_packing_quantity(String sign_packing_quantity) {
                this.sign_packing_quantity = sign_packing_quantity;
            }

            public String getActual_sign_weight() {
                return actual_sign_weight;
            }

            public void setActual_sign_weight(String actual_sign_weight) {
                this.actual_sign_weight = actual_sign_weight;
            }

            public String getActual_sign_volume() {
                return actual_sign_volume;
            }

            public void setActual_sign_volume(String actual_sign_volume) {
                this.actual_sign_volume = actual_sign_volume;
            }

            public String getSign_timeliness_rate() {
                return sign_timeliness_rate;
            }

            public void setSign_timeliness_rate(String sign_timeliness_rate) {
                this.sign_timeliness_rate = sign_timeliness_rate;
            }

            public String getOrder_state() {
                return order_state;
            }

            public void setOrder_state(String order_state) {
                this.order_state = order_state;
            }

            public String getBill_date() {
                return bill_date;
            }

            public void setBill_date(String bill_date) {
                this.bill_date = bill_date;
            }

            public String getConsigner_name() {
                return consigner_name;
            }

            public void setConsigner_name(String consigner_name) {
                this.consigner_name = consigner_name;
            }

            public String getConsigner_tel() {
                return consigner_tel;
            }

            public void setConsigner_tel(String consigner_tel) {
                this.consigner_tel = consigner_tel;
            }

            public String getConsigner_add() {
                return consigner_add;
            }

            public void setConsigner_add(String consigner_add) {
                this.consigner_add = consigner_add;
            }

            public String getConsignee_tel() {
                return consignee_tel;
            }

            public void setConsignee_tel(String consignee_tel) {
                this.consignee_tel = consignee_tel;
            }

            public String getDelivery_mode() {
                return delivery_mode;
            }

            public void setDelivery_mode(String delivery_mode) {
                this.delivery_mode = delivery_mode;
            }

            public String getSettlement_mode() {
                return settlement_mode;
            }

            public void setSettlement_mode(String settlement_mode) {
                this.settlement_mode = settlement_mode;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            /**
             * Returns the amount text exactly as stored, with no currency formatting or rounding
             * applied.
             */
            public String getFreight_amount() {
                return freight_amount;
            }

            public void setFreight_amount(String freight_amount) {
                this.freight_amount = freight_amount;
            }

            public String getTruck_driver() {
                return truck_driver;
            }

            public void setTruck_driver(String truck_driver) {
                this.truck_driver = truck_driver;
            }

            public String getFlight_vehicle_ship_number() {
                return flight_vehicle_ship_number;
            }

            public void setFlight_vehicle_ship_number(String flight_vehicle_ship_number) {
                this.flight_vehicle_ship_number = flight_vehicle_ship_number;
            }

            public String getConsigner_man() {
                return consigner_man;
            }

            public void setConsigner_man(String consigner_man) {
                this.consigner_man = consigner_man;
            }

            public String getConsignee_man() {
                return consignee_man;
            }

            public void setConsignee_man(String consignee_man) {
                this.consignee_man = consignee_man;
            }

            public String getConsignee_add() {
                return consignee_add;
            }

            public void setConsignee_add(String consignee_add) {
                this.consignee_add = consignee_add;
            }

            public String getReceiving_mode() {
                return receiving_mode;
            }

            public void setReceiving_mode(String receiving_mode) {
                this.receiving_mode = receiving_mode;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getDelay_time() {
                return delay_time;
            }

            public void setDelay_time(String delay_time) {
                this.delay_time = delay_time;
            }

            public String getSign_date() {
                return sign_date;
            }

            public void setSign_date(String sign_date) {
                this.sign_date = sign_date;
            }

            public String getSign_remark() {
                return sign_remark;
            }

            /**
             * Last setter; like the rest, it keeps whatever it is given, including null or empty
             * text.
             */
            public void setSign_remark(String sign_remark) {
                this.sign_remark = sign_remark;
            }
        }
    }
}
