/*
 * Shows a bottom sheet with the given title that lists the given images, one row each, loading
 * each string through Coil's shared image loader. The rows live in a BRV RecyclerView inflated
 * from ListRecyclerViewBinding and handed to the sheet as an extra view. Tapping a row's image
 * opens a PictureSelector preview of that image alone. The sheet goes onto the fragment's child
 * fragment manager, so the fragment must be attached when this runs.
 */
package com.alrezo.tornado.uiv2.seller.auth

import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.luck.picture.lib.basic.PictureSelector
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ItemImageViewBinding
import com.alrezo.tornado.databinding.ListRecyclerViewBinding
import com.alrezo.tornado.uiv2.common.ComposeShareSheetDialogFragment
import com.alrezo.tornado.uiv2.common.ShareSheetDialog
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper

fun Fragment.showBottomImageList(
    title: String,
    list: List<String>
) {
    ShareSheetDialog(ComposeShareSheetDialogFragment.newInstance())
        .setTitle(title)
        .addExtView(
            ListRecyclerViewBinding.inflate(layoutInflater).apply {
                // Fills the sheet's extension area.
                root.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

                // Vertical list; setup returns the adapter, and its models are set from list only
                // after the row type and callbacks are registered.
                root.linear()
                    .divider {
                        // Gives a 16 dp gap between rows, since the true flag reads the width as
                        // dp; endVisible also draws a gap after the last row.
                        setDivider(16, true)
                        endVisible = true
                    }.setup {
                        addType<String>(R.layout.item_image_view)

                        onBind {
                            // The row's String model goes to Coil unchanged as its data, so it can
                            // be a URL or any other source Coil accepts; the request is queued
                            // rather than run inline.
                            getModel<String>().apply {
                                val imageView = getBinding<ItemImageViewBinding>().imageView
                                SingletonImageLoader.get(imageView.context).enqueue(
                                    ImageRequest.Builder(imageView.context)
                                        .data(this)
                                        .target(imageView)
                                        .build()
                                )
                            }
                        }
                        onClick(R.id.imageView) {
                            // The preview starts at index 0 of a one-item list built from the
                            // tapped row's model, and false turns off the delete button.
                            PictureSelector.create(this@showBottomImageList)
                                .openPreview()
                                .setSelectorUIStyle(SelectorHelper.uiStyle)
                                .setImageEngine(CoilEngine)
                                .startActivityPreview(
                                    0, false,
                                    SelectorHelper.convert2LocalMedias(
                                        *arrayOf(
                                            getModel<String>()
                                        )
                                    )
                                )
                        }
                    }.models = list
            }.root
        )
        .build()
        .showNow(
            childFragmentManager, "BottomMenuSheetDialog"
        )
}
