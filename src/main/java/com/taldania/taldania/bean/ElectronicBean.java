/*
 * Holds the electronic fence reply: the auto sign-in and GPS switches as text flags, and the range
 * as a whole number.
 */
package com.taldania.taldania.bean;

/**
 * Reply of the electronic fence settings ("0" off, "1" on; range in metres).
 */
public class ElectronicBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The value is a string flag, so compare it with equals("1") rather than as a boolean.
         */
        private String is_auto_sign;
        private int diameter_range;
        private String is_enable_gps;

        public String getIs_auto_sign() {
            return is_auto_sign;
        }

        public int getDiameter_range() {
            return diameter_range;
        }

        public String getIs_enable_gps() {
            return is_enable_gps;
        }
    }
}
