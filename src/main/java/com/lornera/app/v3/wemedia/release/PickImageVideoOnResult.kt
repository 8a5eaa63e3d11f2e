/*
 * Handles a picked image or video: after short pauses it inserts the bean into the address list at
 * position i, then uploads the file and stores the returned URL on that bean.
 */
package com.lornera.app.v3.wemedia.release

import com.lornera.app.v3.helper.uploadFile
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.ToastUtil
import java.io.File
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/** 选择图片视频结果 */
suspend fun pickImageVideoOnResult(
    viewModel: ArticleReleaseViewModel,
    file: File,
    replaceBean: EinsteinContentListModel.ContentBean.XcAddressModelsBean,
    i: Int
) {
    delay(200.milliseconds)

    // Assigns a modified copy rather than mutating in place; a null list stays null, and add
    // throws if i exceeds the size.
    viewModel.addressList.value =
        viewModel.addressList.value
            ?.toMutableList()
            ?.also { it.add(i, replaceBean) }

    delay(200.milliseconds)
    val bean = replaceBean
    file.uploadFile(replaceBean.uploadViewModel) {
        // Mutates the same bean already in the list; type 0 is reported as video.
        bean.videoImageURL = it
        ToastUtil.showToast(if (bean.type == 0) "视频上传完成" else "图片上传完成")
    }
}
