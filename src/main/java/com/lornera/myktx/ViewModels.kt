package com.lornera.myktx

import androidx.lifecycle.ViewModel
import com.androidisland.vita.VitaOwner
import com.androidisland.vita.getViewModel
import com.androidisland.vita.vita

/**
 * Delegate for a ViewModel shared by the whole application (Vita's global scope), so every
 * screen that asks gets the same instance.
 */
inline fun <reified VM : ViewModel> Any.applicationViewModels(): Lazy<VM> =
    lazy { vita.with(VitaOwner.None).getViewModel<VM>() }
