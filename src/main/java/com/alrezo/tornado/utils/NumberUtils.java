/*
 * Formats numbers as strings. The two returnTwo overloads always give exactly two decimal places,
 * and numGlod uses the default locale format without grouping.
 */
package com.alrezo.tornado.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberUtils {

    /**
     * Parses the text first, so non-numeric input throws NumberFormatException. For example, "3.5"
     * gives "3.50", using default-locale symbols.
     */
    public static String returnTwo(String numbers) {
        double d = Double.parseDouble(numbers);
        DecimalFormat ddf = new DecimalFormat("#######0.00");
        String money = ddf.format(d);
        return money;
    }

    public static String returnTwo(double numbers) {
        DecimalFormat ddf = new DecimalFormat("#####0.00");
        String money = ddf.format(numbers);
        return money;
    }


    /**
     * Also prints the input and its formatted form to standard output.
     */
    public static String numGlod(double d) {

        System.out.println("d:=" + d);
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false); // 不使用千位分组分隔符
        System.out.println("d:=" + nf.format(d)); // 使用format
        return nf.format(d);
    }


}
