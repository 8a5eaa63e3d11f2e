/*
 * Renders one entry of a reorderable list, choosing the editor from bean.type: 0 and 1 give the
 * image/video editor, 2 the text editor, 4 the title, 5 the goods item, and any other type renders
 * nothing. Only the image/video and text editors are called on the reorder scope, and every editor
 * except goods gets a white background.
 */
package com.lornera.app.v3.wemedia.release

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel

import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * The index and orderTag values only affect the text entry (type 2), where they decide the spacer
 * below it.
 */
class ReorderableItemContent(
    private val bean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    private val index: Int,
    private val orderTag: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: ReorderableCollectionItemScope, isDragging: Boolean) {
        when (bean.type) {
            0, 1 -> {
                scope.EditImageVideoItem(bean, Modifier.background(colorResource(R.color.white)))
            }
    
            2 -> {
                Column {
                    scope.EditTextItem(bean, Modifier.background(colorResource(R.color.white)))
    //                    非排序模式下，首项下方留出额外高度
                    if (orderTag.value.not()){
                        // Reading orderTag.value here redraws the item when the mode toggles. For
                        // example, index 0 gets 100.dp of bottom padding, while index 3 gets 0.dp
                        // and adds no height.
                        Spacer(modifier = Modifier.padding(bottom = if (index == 0) 100.dp else 0.dp))
                    }
                }
            }
    
            4 -> {
                EditTitleItem(bean = bean, modifier = Modifier.background(colorResource(R.color.white)))
            }
    
            5 -> {
                // Type 5 takes its view model from the current ViewModelStoreOwner, and its
                // callback does nothing.
                EditGoodsItem(viewModel(), bean) {}
            }
            else ->{
    
            }
        }
    }

}
