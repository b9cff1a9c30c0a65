package com.taldania.taldania.bean;

/**
 * Reply of the version check: the newest build, sent only when it is newer than the caller's.
 */
public class LatestAppBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int lowest_version_code;
        private String download_url;
        private String app_version_name;
        private String update_content;

        public int getLowest_version_code() {
            return lowest_version_code;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getApp_version_name() {
            return app_version_name;
        }

        public String getUpdate_content() {
            return update_content;
        }
    }
}
