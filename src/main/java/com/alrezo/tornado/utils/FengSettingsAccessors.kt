package com.alrezo.tornado.utils

import com.alrezo.tornado.model.ShareModel

// Accessor-style calls (getX()/setX()/isX()) that Kotlin callers make on FengSettings; Java
// callers reach the same properties through their @JvmStatic accessors.

fun FengSettings.isLogin(): Boolean = isLogin
fun FengSettings.isLoginTIM(): Boolean = isLoginTIM
fun FengSettings.isTimVisitor(): Boolean = isTimVisitor

fun FengSettings.getShareModel(): ShareModel? = shareModel
fun FengSettings.setShareModel(value: ShareModel?) {
    shareModel = value
}

fun FengSettings.getShowPrivacyPolicy(): Boolean = showPrivacyPolicy

fun FengSettings.getPreferencePayType(): String? = preferencePayType
fun FengSettings.setPreferencePayType(value: String?) {
    preferencePayType = value
}

fun FengSettings.setCurrentMerchantId(value: Int) {
    currentMerchantId = value
}

fun FengSettings.getLocalLastHomeProfile(): String? = localLastHomeProfile
fun FengSettings.setLocalLastHomeProfile(value: String?) {
    localLastHomeProfile = value
}

fun FengSettings.getFloatwinsowSwitch(): Boolean = floatwinsowSwitch
fun FengSettings.setFloatwinsowSwitch(value: Boolean) {
    floatwinsowSwitch = value
}

fun FengSettings.getAuthFloatwinsow(): Boolean = authFloatwinsow
fun FengSettings.setAuthFloatwinsow(value: Boolean) {
    authFloatwinsow = value
}

fun FengSettings.getRunLauncherVersion1(): Boolean = runLauncherVersion1
fun FengSettings.setRunLauncherVersion1(value: Boolean) {
    runLauncherVersion1 = value
}

fun FengSettings.getRejectPostNotificationPermission(): Boolean = rejectPostNotificationPermission
fun FengSettings.setRejectPostNotificationPermission(value: Boolean) {
    rejectPostNotificationPermission = value
}

fun FengSettings.getDynamicLocation(): String? = dynamicLocation

fun FengSettings.setLocalStatusBarHeight(value: Int) {
    localStatusBarHeight = value
}

fun FengSettings.getSuYuanMonitorMute() = suYuanMonitorMute
