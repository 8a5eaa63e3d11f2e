package com.alrezo.tornado.utils

import androidx.lifecycle.ViewModel
import com.lornera.myktx.applicationViewModels as appViewModels

/**
 * Delegate for a ViewModel shared by the whole application; same as the myktx one.
 */
inline fun <reified VM : ViewModel> Any.applicationViewModels(): Lazy<VM> = appViewModels()
