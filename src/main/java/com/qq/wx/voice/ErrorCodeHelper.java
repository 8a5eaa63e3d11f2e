/*
 * Maps integer status codes to short Chinese messages through one switch. Negative codes are
 * grouped by hundreds: -1xx general, -2xx util, -3xx recorder and vad, -4xx text. Positive codes
 * are listed under json.
 */
package com.qq.wx.voice;

public class ErrorCodeHelper {

    /**
     * The switch picks by value, so case order does not matter: -303 appears before -302 and still
     * matches exactly. Some texts are shared, such as -101 with -401 and -102 with -405, so a
     * message cannot be mapped back to a single code.
     */
    public static String convertToText(int status) {
        switch (status) {
            case -101:
                return "未初始化异常";
            case -102:
                return "重启异常";
            case -103:
                return "加载so异常";
            //recorder
            case -301:
                return "录制状态";
            case -303:
                return "录制大小无效";
            case -302:
                return "开始录制";
            case -306:
                return "停止录制";
            case -307:
                return "录制超时";
            //vad
            case -304:
                return "vad初始化异常";
            case -305:
                return "列表溢出异常";
            //util
            case -203:
                return "未知";
            case -202:
                return "json异常";
            case -201:
                return "网络异常";
            case -204:
                return "打包异常";
            case -205:
                return "认证异常";
            case -206:
                return "录音异常";
            //text
            case -401:
                return "未初始化异常";
            case -402:
                return "文本空异常";
            case -403:
                return "文本长度超限异常";
            case -404:
                return "文本转码GBK";
            case -405:
                return "重启异常";
            //json
            case 20205:
                return "未知appid";
            case 20206:
                return "无效key";
            case 20604:
                return "无效认证类型";
            case 20605:
                return "key不存在";
            case 20602:
                return "seq不存在";
            case 20261:
                return "时间戳不存在";
            case 20109:
                return "无效信息";
            case 10131:
                return "无效操作";
            case 20105:
                return "时间戳无效";
            case 10132:
                return "错误值";
            case 20107:
                return "无效app";
            case 20104:
                return "内容格式";
            case 20101:
                return "命令无效";
            case 20102:
                return "appid不存在";
            case 20103:
                return "验证失败异常";
            // Any code not listed, including 0 and gaps such as -300, returns this fallback text.
            default:
                return "未知异常";
        }
    }
}
