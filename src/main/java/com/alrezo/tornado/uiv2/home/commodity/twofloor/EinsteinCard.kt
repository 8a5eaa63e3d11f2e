package com.alrezo.tornado.uiv2.home.commodity.twofloor

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil3.load
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.EinsteinContentListModel.ContentBean.XcAddressModelsBean

// Helpers of the article carousel cards in TwoFloorFragment.

/** The article's pictures: its image (type 0) and video (type 1) entries, as the article screens list them. */
internal val EinsteinContentListModel.ContentBean.pictureListModel: List<XcAddressModelsBean>
    get() = xcAddressModels.filter { it.type == 0 || it.type == 1 }

/**
 * Recomputed on every read, because it filters xcAddressModels again each time.
 */
internal val EinsteinContentListModel.ContentBean.pictureCount: Int
    get() = pictureListModel.size

/** The picture at index, or the first one past the end: an image's cover, a video's still; null with none. */
internal fun List<XcAddressModelsBean>.getFitImageUrl(index: Int): String? =
    (getOrNull(index) ?: firstOrNull())?.let { if (it.type == 1) it.videoImageURL else it.cover }

/** The url as a Qiniu thumbnail cropped to width × height pixels; null or unsized stays as it is. */
internal fun getFitImageUrl(url: String?, width: Float, height: Float): String? =
    if (url.isNullOrEmpty() || width <= 0f || height <= 0f) url
    else "$url?imageView2/1/w/${width.toInt()}/h/${height.toInt()}"

/** Shows the article's comment count in the text view. */
internal fun EinsteinContentListModel.ContentBean.getCommentNum(textView: TextView) {
    // A missing comment count shows as 0.
    textView.text = (commentNumber ?: 0).toString()
}

/**
 * Infix, so a call reads as imageView loadImage url; Coil's load does the fetch and decode.
 */
internal infix fun ImageView.loadImage(url: String?) {
    load(url)
}

internal fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's space in the layout, unlike GONE.
 */
internal fun View.invisible() {
    visibility = View.INVISIBLE
}
