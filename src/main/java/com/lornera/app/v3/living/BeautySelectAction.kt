/*
 * A no-argument callback that stores this item's id as the view model's selected beauty id.
 */
package com.lornera.app.v3.living

internal class BeautySelectAction(private val viewModel: LiveRoomViewModel,
                                  private val item: BeautyDataItem
                                  ) : () -> Unit{
    override fun invoke() {
        viewModel.beautySelectId.value = item.id
    }
}
