package com.lornera.app.v3.helper

import androidx.lifecycle.ViewModel
import kotlinx.serialization.Serializable

/**
 * 分享内容
 * @property shareParam ShareParam?
 */
@Serializable
class ShareViewModel(var shareParam: ShareParam? = null) : ViewModel()
