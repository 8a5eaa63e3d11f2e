/*
 * Defines the first set of calls between a web page and the host app. Getters return values
 * directly, while most actions take one payload string. Nested Serializable data classes sit
 * beside the methods whose payload they match by name. The interface leaves decoding of that
 * string to implementations. Fields such as onSuccess and onFailure hold callback method names
 * rather than results.
 */
package com.lornera.android.nongapi.definition

import java.io.Serializable

interface V_0_0_1 {

    /**
     * Token and domain are returned synchronously as plain strings, with no payload or callback.
     */
    fun getToken(): String

    fun getDomain(): String

    /**
     * 获取应用 versionCode
     */
    fun getVersionCode(): Int

    /**
     * 获取 userInfo
     */
    fun getUserInfo(): String

    /**
     * 刷新后台获取 user 的最新消息
     */
    fun refreshUserInfo(payload: String)

    /**
     * 获取地理位置"经纬度", 传参回调方法名
     */
    fun getLocation(payload: String)

    /**
     * 获取地理位置的回调方法名
     */
    data class PayloadGeo(
            val onSuccess: String? = null,
            val onFailure: String? = null
    ) : Serializable

    /**
     * 结束当前 webview
     */
    fun finish()

    /**
     * 跳转 activity, 参数为 intent scheme
     */
    data class PayloadStartActivity(val intentScheme: String) : Serializable

    /**
     * The payload matches PayloadStartActivity, whose only field is the intent scheme string.
     */
    fun startActivity(payload: String)

    /**
     * 显示 toast, 传参 toast 消息文本
     */
    fun showToast(payload: String)

    /**
     * 打开查看大图
     */
    data class PayloadOpenImage(val images: Array<String>, val index: Int) : Serializable

    /**
     * PayloadOpenImage has no bounds rule for index against images. Its generated equals and
     * hashCode compare the array by reference, not contents.
     */
    fun openImage(payload: String)

    /**
     * 唤起分享
     */
    data class PayloadRequestShare(
            val canSharePage: Boolean,
            val sharePage: String,
            val canCopy: Boolean
    ) : Serializable

    fun requestShare(payload: String)

    /**
     * 对方法的回调
     */
    data class PayloadCallbacks(
            val onSuccess: String,
            val onFailure: String
    ) : Serializable

    /**
     * 隐藏工具栏
     */
    data class PayloadHideToolbar(val option: String) : Serializable

    /**
     * The option field is a free string whose accepted values this interface does not fix.
     */
    fun hideToolbar(payload: String)

    /**
     * 隐藏系统栏
     */
    data class PayloadHideSystemBar(val option: String) : Serializable

    fun hideSystemBar(payload: String)

    /**
     * 获取当前屏幕方向
     * 格式为 ActivityInfo.SCREEN_ORIENTATION_XXXX
     */
    fun getCurrentOrientation(): Int

    /**
     * 设置屏幕方向
     * 格式为 ActivityInfo.SCREEN_ORIENTATION_XXXX
     */
    data class PayloadSetRequestedOrientation(val requestedOrientation: Int) : Serializable

    fun setRequestedOrientation(payload: String)

    /**
     *启动微信小程序
     */
    data class PayloadLaunchMini(val path: String, val userName: String): Serializable

    /**
     * The payload matches PayloadLaunchMini, carrying a path and a userName.
     */
    fun launchMini(payload: String)

    /**
     * 获取 statusbar 高度
     */
    fun getStatusBarHeight(): Int

    fun onUnregister()

    /**
     * 是否拦截横屏返回键
     */
    data class PayloadInterceptHorizontalBackPressed(val intercept: Boolean) : Serializable

    /**
     * Unlike the other payload methods, this one returns a Boolean to the caller.
     */
    fun interceptHorizontalBackPressed(payload: String): Boolean

    /**
     * 获取 DeviceInfo
     * */
    fun getDeviceInfo(): String

}
