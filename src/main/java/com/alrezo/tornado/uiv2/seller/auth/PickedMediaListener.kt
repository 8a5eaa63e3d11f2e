/*
 * Handles files returned by the picture selector for one policy row. Each file gets an inflated
 * tile inserted into the row's flow layout and starts an upload through the fragment. The tile's
 * delete button cancels that upload and removes the tile. The pick control is visible only while
 * the flow layout's child count is not four.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.myktx.beginDelayedTransition
import com.alrezo.tornado.databinding.ItemBaodanBinding
import com.alrezo.tornado.databinding.ItemPickFileBinding
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import kotlinx.coroutines.cancel
import java.io.File

class PickedMediaListener(private val fragment: BaoXianAuthFragment, private val binding: ItemBaodanBinding) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        result.forEach { picked ->
            val filePath =
                SelectorHelper.getFilePath(picked).let { File(it) }
            val subjectBinding = ItemPickFileBinding.inflate(fragment.layoutInflater)
            // new items go in front of the last child of the flow layout
            binding.flowLayout.beginDelayedTransition {
                binding.flowLayout.addView(subjectBinding.root, binding.flowLayout.childCount - 1)
            }
            // Example: three tiles plus the last child give a childCount of 4, which hides the
            // pick control.
            binding.pickLayout.root.isVisible =
                binding.flowLayout.childCount != 4
            val job =
                fragment.uploadMedia(
                    subjectBinding,
                    filePath,
                )
            // The upload job is kept on the delete button's tag and cleared when the tile is
            // deleted.
            subjectBinding.imageViewDelete.tag = job
            subjectBinding.imageViewDelete.setOnClickListener {
                subjectBinding.processBar.isGone = true
                subjectBinding.imageViewDelete.tag = null
                job.cancel("取消上传")
                binding.flowLayout.beginDelayedTransition {
                    binding.flowLayout.removeView(subjectBinding.root)
                    binding.pickLayout.root.isVisible =
                        binding.flowLayout.childCount != 4
                }
            }
        }
    }

    /**
     * Cancelling the picker changes nothing.
     */
    override fun onCancel() {

    }
}
