/*
 * Adds each file chosen in the picture selector to the flow layout as its own item view, then
 * starts that file's upload through the fragment.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.myktx.beginDelayedTransition
import com.alrezo.tornado.databinding.ItemPickFileBinding
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import java.io.File

class QiYePickedMediaListener(private val fragment: QiYeAuthFragment) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // Each media item inflates its own ItemPickFileBinding, so picking several files appends
        // several items in order.
        result.forEach { media ->
            val file = File(SelectorHelper.getFilePath(media))
            val binding = ItemPickFileBinding.inflate(fragment.layoutInflater)
            fragment.binding.flowLayout.beginDelayedTransition {
                // Inserting at childCount - 1 keeps the pick button last; for example, with only
                // the button present, childCount is 1 and the new item goes to index 0.
                fragment.binding.flowLayout.addView(binding.root, fragment.binding.flowLayout.childCount - 1)
                // the last child is the pick button; hide it once 20 files are in the layout
                fragment.binding.pickLayout.root.visibility =
                    if (fragment.binding.flowLayout.childCount == 21) View.GONE else View.VISIBLE
            }
            fragment.uploadMedia(binding, file)
        }
    }

    /**
     * Cancelling the picker leaves the layout unchanged.
     */
    override fun onCancel() {

    }
}
