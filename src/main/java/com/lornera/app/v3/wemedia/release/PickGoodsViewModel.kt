/*
 * Keeps one PickGoodsLoadingViewModel per integer key in a mutable map.
 */
package com.lornera.app.v3.wemedia.release

import androidx.lifecycle.ViewModel

class PickGoodsViewModel(
    val viewModels: HashMap<Int, PickGoodsLoadingViewModel> = hashMapOf(),
) : ViewModel()
