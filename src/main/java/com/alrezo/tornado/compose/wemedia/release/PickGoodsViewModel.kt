/*
 * Keeps at most one PickGoodsLoadingViewModel per Int key in a HashMap that starts empty.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.lifecycle.ViewModel

import java.util.HashMap

class PickGoodsViewModel(
    val viewModels: HashMap<Int,PickGoodsLoadingViewModel> = HashMap()
) : ViewModel()
