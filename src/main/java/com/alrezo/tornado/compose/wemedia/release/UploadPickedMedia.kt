/*
 * Inserts a picked media item into the view model's address list, then uploads its file and stores
 * the returned value on that item.
 */
package com.alrezo.tornado.compose.wemedia.release

import com.alrezo.tornado.compose.helper.uploadFile
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil
import java.io.File
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

private suspend fun uploadPickedMedia(
    viewModel: ArticleReleaseViewModel,
    file: File,
    replaceBean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    lastContentBeanIndex: Int
) {
    delay(200.milliseconds)
    // toMutableList copies, so a new list is assigned; a null list stays null, and add throws if
    // the index exceeds size.
    viewModel.addressList.value = viewModel.addressList.value?.toMutableList()?.apply {
        add(lastContentBeanIndex, replaceBean)
    }

    delay(200.milliseconds)

    val localBean = replaceBean
    uploadFile(
        file = file,
        uploadViewModel = replaceBean.uploadViewModel
    ) {
        localBean.videoImageURL = it
        // Type 0 shows the video-finished toast; any other type shows the image one.
        ToastUtil.showToast(
            text = if (localBean.type == 0) {
                "视频上传完成"
            } else {
                "图片上传完成"
            }
        )
    }
}
