/*
 * Holds a required title plus an optional tip text and tip URL, both null unless given.
 */
package com.alrezo.tornado.intelligent.manager

import com.alrezo.tornado.model.BaseAbsModel

data class IntelliManagerTitleModel(
    val title: CharSequence,
    val tip: CharSequence? = null,
    val tipUrl: String? = null
) : BaseAbsModel()
