/*
 * A no-argument function object that stores item.id in viewModel.beautySelectId when invoked.
 */
package com.alrezo.tornado.compose.living

internal class VideoFilterSelectAction(private val viewModel: LiveRoomViewModel, private val item: BeautyDataItem) : () -> Unit {
    override fun invoke() {
        selectItem()
    }

    fun selectItem(){
        viewModel.beautySelectId.value = item.id
    }
}
