/*
 * Classifies a server response string by its shape and its "result" field, and uses Gson to pull
 * the message out of a response.
 */
package com.alrezo.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.model.bean.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtils {
    /**
     * Returns 2 for an HTML page, 0 when result is "success", 1 when it is "fail" and 4 for any
     * other value. It returns 3 when the text is not JSON or has no result key, because getString
     * throws then.
     */
    public static int isJson(String result) {
        if (result.startsWith("<html><head><title>")) {
            return 2;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (!jsonObject.getString("result").equals("success")) {
                    if (jsonObject.getString("result").equals("fail")) {
                        return 1;
                    } else {
                        return 4;
                    }
                } else {
                    return 0;
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("qqq", "json异常");
                return 3;
            }
        }

    }

    public static String errorInfo(String result) {
        Gson gson = new Gson();
        //Gson的解析
        BaseBean baseBean = gson.fromJson(result, new TypeToken<BaseBean>() {
        }.getType());
        return baseBean.content;
    }

}
