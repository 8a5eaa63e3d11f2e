package com.alrezo.tornado.ui.base

/**
 * @param iconId 使用drawable中的资源，如：R.drawable.ic_location
 */
data class PermissionRationaleInfo(val iconId: Int, val title: String, val rationale: String, val list: List<String>)
