/*
 * Inspects a raw backend response and returns a status code for it. errorInfo pulls the content
 * field out of an error response with Gson.
 */
package com.alrezo.tornado.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.model.bean.BaseBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * @ClassName: GsonUtils
 * @Description: 判断后台接口返回的数据
 */
public class GsonUtils {

    //0是返回成功
    //1是返回失败，错误信息在content中
    //2是服务器的原因，返回的数据开头为"<html><head><title>"
    //3是json异常
    //4是返回的数据状态码有问题
    public static int isJson(String result) {
        String result_status;
        //1. 首先判断后台接口返回的数据是否为html页面
        if ( result.startsWith("<html><head><title>")) {
            return 2;
        }
        //2. 判断json是否格式化正确
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing "result" key throws JSONException here and also leads to 3.
            result_status = jsonObject.getString("result");
            if (result_status.equals("success")) {
                return 0;
            } else if (result_status.equals("fail")) {
                return 1;
            }else {
                // Any "result" value other than success or fail.
                return 4;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("qqq","json异常");
            return 3;
        }
    }
    /**
     * @MethodName: errorInfo
     * @Description: 获取异常信息
     * @Param:[errorString]
     */
    public static String errorInfo(String errorString) {
        Gson gson = new Gson();
        Type type = new TypeToken<BaseBean>(){}.getType();
        // Maps the JSON onto BaseBean and returns its content field.
        BaseBean baseBean = gson.fromJson(errorString,type);
        String info = baseBean.content;
        return info;
    }
}
