/*
 * Helpers for blank checks, fixed-decimal number formatting, JSON error extraction and character
 * conversion. The formatting overloads all come down to a DecimalFormat pattern chosen by decimal
 * count, and the sign-aware variants add "+" on top. Every method is static and stateless.
 */
package com.alrezo.tornado.utils;

import java.text.DecimalFormat;

import org.json.JSONObject;

public class StringUtils {
    
    /**
     * A string of only spaces or control characters counts as empty, because String.trim removes
     * every character at or below ' '.
     */
    public static boolean isEmpty(String text) {
    	if (text == null) {
    		return true;
    	} else if (text.trim().equals("")) {
    		return true;
    	}
    	return false;
    }
    
    public static String doubleToString(double value)
	{
		return doubleToString(value,2);
	}
	/**
	 * Accepts 0 to 6 decimals; any other count returns "" rather than throwing. DecimalFormat
	 * rounds half-even by default, so 3.14159 with 2 decimals gives "3.14", and "#0.00" keeps the
	 * leading zero, so 0.5 gives "0.50".
	 */
	public static String doubleToString(double value,int decm)
	{
		String percision="";
		switch (decm) {
		case 0:
			percision="#";
			break;
		case 1:
			percision="#0.0";
			break;
		case 2:
			percision="#0.00";
			break;
		case 3:
			percision="#0.000";
			break;
		case 4:
			percision="#0.0000";
			break;
		case 5:
			percision="#0.00000";
			break;
		case 6:
			percision="#0.000000";
			break;
		default:
			return "";
		}
		// DecimalFormat built from a pattern uses the default locale's symbols, so the decimal
		// separator can vary by device locale.
		DecimalFormat df = new DecimalFormat(percision);

		return df.format(value);
	}
    public static String floatToString(float value)
	{
		return floattostring(value,2);
	}
    
	public static String floattostring(float value,int decm)
	{
		String percision="";
		switch (decm) {
		case 0:
			percision="#";
			break;
		case 1:
			percision="#0.0";
			break;
		case 2:
			percision="#0.00";
			break;
		case 3:
			percision="#0.000";
			break;
		case 4:
			percision="#0.0000";
			break;
		case 5:
			percision="#0.00000";
			break;
		case 6:
			percision="#0.000000";
			break;
		default:
			return "";
		}
		DecimalFormat df = new DecimalFormat(percision);

		return df.format(value);
	}
	
	public static String floattostring(Double value,int decm)
	{
		String percision="";
		switch (decm) {
		case 0:
			percision="#";
			break;
		case 1:
			percision="#0.0";
			break;
		case 2:
			percision="#0.00";
			break;
		case 3:
			percision="#0.000";
			break;
		case 4:
			percision="#0.0000";
			break;
		case 5:
			percision="#0.00000";
			break;
		case 6:
			percision="#0.000000";
			break;
		default:
			return "";
		}
		DecimalFormat df = new DecimalFormat(percision);

		return df.format(value);
	}
	/**
	 * Parses the text and formats it to 2 decimals; an unparsable string is caught and yields "".
	 * A "+" is added only for positive values, so "0" stays "0.00".
	 */
	public static String floattostring(String float_str, boolean is_plus_sign) {
		String ret_str = "";
		try {
			if (float_str != null && !"".equals(float_str)) {
				
				float value = Float.valueOf(float_str);
				ret_str = floattostring(value, 2);

				if (is_plus_sign && value > 0f) {
					ret_str = "+" + ret_str;
				}
				return ret_str;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	public static String floattostring(double value, boolean is_plus_sign) {
		return floattostring(value, 2, is_plus_sign);
	}

	public static String floattostring(double value, int decm, boolean is_plus_sign) {
		// A double cannot narrow to the float overload, so this boxes the value and calls the
		// Double overload.
		String ret_str = floattostring(value, decm);
		if (is_plus_sign && value > 0) {
			ret_str = "+" + ret_str;
		}
		return ret_str;
	}

	/**
	 * Rounds to a whole number through the 0-decimal pattern, for example 2.6 becomes "3", and
	 * prefixes "+" only when value is above zero.
	 */
	public static String inttostring(double value, boolean is_plus_sign) {
		String ret_str = floattostring(value, 0);
		if (is_plus_sign && value > 0) {
			ret_str = "+" + ret_str;
		}
		return ret_str;
	}

	public static String floattostring(float floatStr) {
		return floattostring(floatStr, 2);
	}
	public static String floattostring(Double floatStr) {
		return floattostring(floatStr, 2);
	}

	public static String floattotoPercentStr(Double percent,boolean hasPercent) {
		if(hasPercent){
			// The value is not scaled, so 12.3 becomes "12.30%".
			return floattostring(percent, 2)+"%";
		}else{
			return floattostring(percent, 2);
		}
    }

    /**
     * 取错误信息
     */
    public static String getResultMessage(String content) throws Exception {
    	// Expects a body of the form {"result":{"message":...}}; a missing key or malformed text
    	// makes org.json throw, and the exception reaches the caller.
    	JSONObject json = new JSONObject(content);
    	return json.getJSONObject("result").getString("message");
    }
    
    public static String byteToString(byte[] bytes)
    {
    	try {
			return new String(bytes, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
    }

    /**
     * 去掉首尾的空白和换行字符
     */
    public static CharSequence trim(CharSequence cs)
	{
		// Drops leading and trailing characters whose code is at or below ' ', which covers tabs,
		// CR and LF. When nothing is removed, the same instance is returned.
		int length = cs.length();
		int i;
		for (i = 0; i < length && cs.charAt(i) <= ' '; i++) {}
		for (; i < length && cs.charAt(i) <= '\r'; i++) {}
		for (; i < length && cs.charAt(i) <= '\n'; i++) {}
		for (; i < length && cs.charAt(length - 1) <= ' '; length--) {}
		for (; i < length && cs.charAt(length - 1) <= '\r'; length--) {}
		for (; i < length && cs.charAt(length - 1) <= '\n'; length--) {}
		if (i <= 0 && length >= cs.length()) {
			return cs;
		}
		return cs.subSequence(i, length);
	}
    
    public static short[] toShortArray(String account)
	{
	    // Only space characters are removed; tabs and other whitespace stay. Each char is then
	    // stored as its UTF-16 code unit, so "a b" gives [97, 98].
	    account=account.replace(" ","");//去空格
	    char[] chars=account.toCharArray();
	    short[] sh_id=new short[account.length()];	
	    for(int i =0;i<chars.length;i++)
	    {
	    	sh_id[i] = (short) chars[i];	    
	    }
	    return sh_id;
	}

}
