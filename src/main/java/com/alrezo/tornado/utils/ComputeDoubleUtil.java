package com.alrezo.tornado.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic on doubles without binary rounding noise (0.3 - 0.1 gives 0.2).
 */
public class ComputeDoubleUtil {

    public static double add(double v1, double v2) {
        // valueOf uses the double's shortest decimal text, so 0.1 stays exactly 0.1.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }
}
