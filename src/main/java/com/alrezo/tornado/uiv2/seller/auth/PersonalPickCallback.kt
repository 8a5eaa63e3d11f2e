/*
 * Adds each file returned by the picture selector to the personal flow layout as a new item,
 * uploads it through the fragment, and lets the item's delete button cancel the upload and remove
 * the item. The upload job is stored on the delete button's tag so it can be cancelled. The picker
 * stays visible until the layout holds exactly 11 children.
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

class PersonalPickCallback(private val fragment: ZhengXinAuthFragment) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
        result.forEach { localMedia ->
            val picturePath = SelectorHelper.getFilePath(localMedia)
            val picture = File(picturePath)
            val binding = ItemPickFileBinding.inflate(fragment.layoutInflater)
            fragment.binding.flowLayoutPersonal.beginDelayedTransition {
                // insert before the last child, which is the picker
                fragment.binding.flowLayoutPersonal.addView(
                    binding.root, fragment.binding.flowLayoutPersonal.childCount - 1
                )
            }

            // Example: adding a file to a layout of 10 children makes 11, so the picker is hidden.
            // Any other count shows it.
            fragment.binding.pickLayoutPersonal.root.visibility =
                if (fragment.binding.flowLayoutPersonal.childCount == 11) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // uploadMedia returns the job that the delete button later cancels. The job is started
            // before the click listener exists.
            val job = fragment.uploadMedia(binding, picture)
            binding.imageViewDelete.tag = job
            // Deleting hides the progress bar, clears the tag and cancels the upload. It then
            // removes the view and recomputes the picker's visibility, so going from 11 children
            // to 10 brings the picker back.
            binding.imageViewDelete.setOnClickListener {
                binding.processBar.visibility = View.GONE
                binding.imageViewDelete.tag = null
                job.cancel("取消上传")
                fragment.binding.flowLayoutPersonal.beginDelayedTransition {
                    fragment.binding.flowLayoutPersonal.removeView(binding.root)
                    fragment.binding.pickLayoutPersonal.root.visibility =
                        if (fragment.binding.flowLayoutPersonal.childCount == 11) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
            }
        }
    }

    /**
     * Nothing happens when the picker is dismissed.
     */
    override fun onCancel() {

    }
}
