/*
 * Adds each file returned by the picture selector to the enterprise flow layout as a new item,
 * starts its upload through the fragment, and wires the item's delete button to cancel that upload
 * and remove the item. New items go in just before the layout's last child. The picker is hidden
 * whenever the layout holds exactly 11 children.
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

class EnterprisePickCallback(private val fragment: ZhengXinAuthFragment) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        result.forEach { localMedia ->
            val picturePath = SelectorHelper.getFilePath(localMedia)
            val picture = File(picturePath)
            val binding = ItemPickFileBinding.inflate(fragment.layoutInflater)
            fragment.binding.flowLayoutEnterprise.beginDelayedTransition {
                fragment.binding.flowLayoutEnterprise.addView(
                    binding.root, fragment.binding.flowLayoutEnterprise.childCount - 1
                )
            }

            // Example: 10 children before the add give 11 after, so the picker is hidden. Any
            // other count leaves it visible.
            fragment.binding.pickLayoutEnterprise.root.visibility =
                if (fragment.binding.flowLayoutEnterprise.childCount == 11) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            val job = fragment.uploadMedia(binding, picture)
            // The upload job is kept on the delete button's tag, and the tag is cleared when the
            // item is deleted.
            binding.imageViewDelete.tag = job
            // Deleting hides the progress bar and cancels the upload before the view is removed.
            // The picker's visibility is then checked again against the smaller child count.
            binding.imageViewDelete.setOnClickListener {
                binding.processBar.visibility = View.GONE
                binding.imageViewDelete.tag = null
                job.cancel("取消上传")
                fragment.binding.flowLayoutEnterprise.beginDelayedTransition {
                    fragment.binding.flowLayoutEnterprise.removeView(binding.root)
                    fragment.binding.pickLayoutEnterprise.root.visibility =
                        if (fragment.binding.flowLayoutEnterprise.childCount == 11) {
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
