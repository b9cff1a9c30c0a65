/*
 * Holds the report menu as a list of modules, each with an id, a name and chart fields. All values
 * are strings, so a check on chart_flag must compare text with equals, not numbers.
 */
package com.taldania.taldania.bean;

import java.util.List;

/**
 * Reply of the report menu: modules, and for chart_flag "1" the chart to open.
 */
public class ReportModulesBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String chart_flag;
        /**
         * Nothing here checks that chart_id or report_graph_type is present when chart_flag is
         * set.
         */
        private String chart_id;
        private String report_graph_type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getChart_flag() {
            return chart_flag;
        }

        public String getChart_id() {
            return chart_id;
        }

        public String getReport_graph_type() {
            return report_graph_type;
        }
    }
}
