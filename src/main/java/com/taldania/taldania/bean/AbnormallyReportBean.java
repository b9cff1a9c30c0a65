package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of one page of exception reports.
 */
public class AbnormallyReportBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String no;
        private String create_date;
        private String report_content;
        private String report_man_nickname;
        private String state;

        public String getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getReport_content() {
            return report_content;
        }

        public String getReport_man_nickname() {
            return report_man_nickname;
        }

        public String getState() {
            return state;
        }
    }
}
