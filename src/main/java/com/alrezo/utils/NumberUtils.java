/*
 * Formats numbers as text, rounding to two decimals or printing without grouping separators, in
 * the default locale.
 */
package com.alrezo.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberUtils {
	public static String returnTwo(String total) {
		// parseDouble throws on null or non-numeric text. For example, "3.456" is formatted as
		// "3.46" (DecimalFormat rounds half-even).
		double totals = Double.parseDouble(total);
		DecimalFormat df = new DecimalFormat("#######0.00");
		return df.format(totals);
	}
	public static String returnTwo(double total) {
		DecimalFormat df = new DecimalFormat("#####0.00");
		return df.format(total);
	}

	/**
	 * 不带分组分隔符格式化数字
	 */
	public static String numGlod(double d) {
		System.out.println("d:=" + d);
		NumberFormat nf  = NumberFormat.getInstance();
		nf.setGroupingUsed(false);
		System.out.println("d:=" + nf.format(d));
		return nf.format(d);
	}
}
