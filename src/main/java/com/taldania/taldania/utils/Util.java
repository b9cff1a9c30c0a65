package com.taldania.taldania.utils;

import java.math.BigDecimal;

/**
 * Number formatting.
 */
public class Util {

    /** The value rounded to two decimals, e.g. 87.4999 gives 87.5. */
    public static double getDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
