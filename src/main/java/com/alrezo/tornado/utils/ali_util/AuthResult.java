package com.alrezo.tornado.utils.ali_util;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result of an Alipay authorization: resultStatus, result and memo from the SDK's map, and
 * the fields of result ("k=v&k=v", e.g. result_code, auth_code, alipay_open_id).
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * removeBrackets strips a pair of quotes/braces around each field value.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
        // Without a result string, resultCode, authCode and alipayOpenId stay null.
        if (result == null) return;
        for (String field : result.split("&")) {
            // Only the first '=' splits, so a value may contain '='; a field without '=' is
            // skipped.
            int eq = field.indexOf('=');
            if (eq < 0) continue;
            String key = field.substring(0, eq);
            String value = field.substring(eq + 1);
            if (removeBrackets) value = removeBrackets(value);
            // Unknown keys are ignored; a repeated key keeps its last value.
            switch (key) {
                case "alipay_open_id":
                    alipayOpenId = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "result_code":
                    resultCode = value;
                    break;
                default:
                    break;
            }
        }
    }

    private static String removeBrackets(String value) {
        // Only a matching pair at both ends is removed, and only once: "{x}" in quotes gives {x}.
        // A lone quote or brace stays.
        if (value.length() >= 2 && ((value.startsWith("\"") && value.endsWith("\"")) || (value.startsWith("{") && value.endsWith("}")))) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
