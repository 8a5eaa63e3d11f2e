/*
 * Adds each file returned by the picture selector to the "other" flow layout as a new item, starts
 * its upload through the fragment, and lets the item's delete button cancel that upload and remove
 * the item. New items go just before the layout's last child. The picker is hidden when the layout
 * reaches 21 children, twice the limit the enterprise and personal layouts use.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lornera.myktx.beginDelayedTransition
import com.alrezo.tornado.databinding.ItemPickFileBinding
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import java.io.File
import kotlinx.coroutines.cancel

class OtherPickCallback(private val fragment: ZhengXinAuthFragment) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
        result.forEach { localMedia ->
            val picturePath = SelectorHelper.getFilePath(localMedia)
            val picture = File(picturePath)
            val binding = ItemPickFileBinding.inflate(fragment.layoutInflater)
            fragment.binding.flowLayoutOther.beginDelayedTransition {
                fragment.binding.flowLayoutOther.addView(
                    binding.root, fragment.binding.flowLayoutOther.childCount - 1
                )
            }

            // Example: 20 children before the add give 21 after, so the picker is hidden. Any
            // other count leaves it visible.
            fragment.binding.pickLayoutOther.root.visibility =
                if (fragment.binding.flowLayoutOther.childCount == 21) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            val job = fragment.uploadMedia(binding, picture)
            // The upload job is kept on the delete button's tag, and the tag is cleared on delete.
            binding.imageViewDelete.tag = job
            // Deleting hides the progress bar and cancels the job first. It then removes the view
            // and rechecks the picker against the new child count, so dropping from 21 children to
            // 20 shows the picker again.
            binding.imageViewDelete.setOnClickListener {
                binding.processBar.visibility = View.GONE
                binding.imageViewDelete.tag = null
                job.cancel("取消上传")
                fragment.binding.flowLayoutOther.beginDelayedTransition {
                    fragment.binding.flowLayoutOther.removeView(binding.root)
                    fragment.binding.pickLayoutOther.root.visibility =
                        if (fragment.binding.flowLayoutOther.childCount == 21) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
            }
        }
    }

    /**
     * Dismissing the picker changes nothing.
     */
    override fun onCancel() {

    }
}
