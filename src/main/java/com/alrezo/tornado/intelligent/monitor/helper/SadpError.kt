/*
 * Turns numeric SADP error codes into fixed Chinese message strings through one extension function
 * on Int.
 */
package com.alrezo.tornado.intelligent.monitor.helper

/**
 * Maps a SADP error code to a readable message.
 */
fun Int.sadpErrorMessage(): String {
    // Only 0 and the consecutive codes 2001 through 2021 are matched; any other value, such as
    // 2000, 2022 or a negative number, returns the fallback message.
    return when (this) {
        0 -> "没有错误"
        2001 -> "资源分配错误"
        2002 -> "SADP 未启动"
        2003 -> "无网卡"
        2004 -> "获取网卡信息失败"
        2005 -> "参数错误"
        2006 -> "打开网卡失败"
        2007 -> "发送数据失败"
        2008 -> "系统接口调用失败"
        2009 -> "设备拒绝处理"
        2010 -> "安装 NPF 服务失败"
        2011 -> "设备响应超时"
        2012 -> "创建 socket 失败"
        2013 -> "绑定 socket 失败"
        2014 -> "加入多播组失败"
        2015 -> "发送出错"
        2016 -> "接收出错"
        2017 -> "多播 XML 解析出错"
        2018 -> "设备锁定"
        2019 -> "设备未激活"
        2020 -> "风险高的密码"
        2021 -> "设备已激活"
        else -> "未知错误"
    }
}
