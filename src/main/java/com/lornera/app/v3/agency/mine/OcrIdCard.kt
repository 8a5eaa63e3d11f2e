/*
 * Runs the recognition step on uploaded images. Index 0 or 1 sends the uploaded front or back
 * ID-card image URL to the view model's recognition call, and index 2 compares the portrait-side
 * and handheld images with faceMatch. Each branch shows the shared LoadingState overlay, launches
 * in the given scope and hides the overlay when the Result comes back. On success it stores the
 * result in frontModel, backModel or faceModel and shows a toast. Otherwise it builds a reason
 * text and shows a MaterialDialog whose confirm button clears the matching file flow. IDInfo reads
 * these stored models to unlock its fields, the handheld slot and the validity line.
 */
package com.lornera.app.v3.agency.mine

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.bean.PostIdCard
import com.alrezo.tornado.uiv2.seller.auth.faceMatchError
import com.alrezo.tornado.utils.DateUtils
import com.alrezo.tornado.utils.ToastUtil
import java.util.Date
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts the ID card recognition for the front (0) or back (1) image, or the face
// match (2), and updates the loading state, the dialogs and the view model.
internal fun ocrIdCard(
    loading: LoadingState,
    viewModel: AgencyAuthViewModel,
    scope: CoroutineScope,
    context: Context,
    index: Int
) {
    // The overlay is shown before the request starts, with no delay, so the user cannot act twice
    // while recognition runs.
    if (index in listOf(0, 1, 2)) {
        loading.delayShow = 0.seconds
        loading.tipString = "识别信息中..."
        loading.show = true
    }
    // An index outside 0 to 2 matches no branch, and the overlay was never turned on for it, so
    // the call does nothing.
    when (index) {
        0 -> {
            // With no uploaded front image nothing is launched, but the overlay turned on above
            // stays visible.
            viewModel.frontUpVM.value?.let {
                // The recognition call is awaited inside this coroutine and handled as a Result,
                // so a failure arrives as a value and the code below runs for both outcomes.
                scope.launch {
                    // The image URL gets a resize and format suffix, at most 2048 wide as JPEG;
                    // risk and direction detection are on, and the quality, photo and card checks
                    // are off.
                    viewModel.baiduAipIdcard(
                        PostIdCard(
                            idCardSide = "front",
                            url = it.url!! + "?imageView2/0/w/2048/format/jpg",
                            options = mapOf(
                                "detect_risk" to "true",
                                "detect_direction" to "true",
                                "detect_quality" to "false",
                                "detect_photo" to "false",
                                "detect_card" to "false"
                            )
                        )).also {
                        // The overlay is hidden before the result is read, so it also closes on
                        // failure.
                        loading.delayShow = 0.seconds
                        loading.tipString = null
                        loading.show = false
                        // A failed result shows only the exception message as a toast; no dialog
                        // follows.
                        it.exceptionOrNull()?.let { ex -> ToastUtil.showToast(ex.message) }
                        // After a failure isSuccess is false, so only the toast shows. A success
                        // with a null value does nothing beyond closing the overlay.
                        if (it.isSuccess) {
                            // For example, riskType "normal" with non-empty idNo and fullName
                            // words is accepted. The same card with an empty name, or with
                            // riskType "unknown", falls through to the dialog text below.
                            it.getOrNull()?.let { idCard ->
                                if (idCard.riskType != "unknown"
                                    && idCard.wordsResult?.idNo?.words?.isNotEmpty() == true
                                    && idCard.wordsResult?.fullName?.words?.isNotEmpty() == true
                                ) {
                                    ToastUtil.showToast("身份证信息识别成功")
                                    // frontModel is stored before the fields are filled. IDInfo
                                    // uses it to enable the name and ID-number fields and the
                                    // handheld slot.
                                    viewModel.frontModel.value = idCard
                                    // The name and ID number are filled from the recognized
                                    // fields, which were checked above to be non-empty.
                                    viewModel.name.value =
                                        idCard.wordsResult?.fullName?.words ?: ""
                                    // Both values replace whatever the user had typed, because
                                    // they are assigned without checking the current text.
                                    viewModel.idNumber.value =
                                        idCard.wordsResult?.idNo?.words ?: ""
                                    // Returning here skips the error dialog, so a success shows
                                    // only the toast.
                                    return@launch
                                }
                                // Every line added here ends in a newline, so each reason shows on
                                // its own line; an image status not listed adds nothing, and the
                                // dialog may then be empty.
                                var tip = ""
                                // The success check only rejects "unknown", but here any risk type
                                // other than "normal" adds a line, so a card can pass above yet
                                // would be flagged here if it failed.
                                if (idCard.riskType != "normal") {
                                    tip += "无效身份证件\n"
                                }
                                if (!idCard.editTool.isNullOrEmpty()) {
                                    tip += "检测到身份证被编辑过；\n"
                                }
                                // For example, riskType "normal", no edit tool and imageStatus
                                // "blurred" give a one-line tip. riskType "unknown" with
                                // imageStatus "unknown" gives the invalid-card line followed by
                                // the recognition-failed line.
                                when (idCard.imageStatus) {
                                    "normal" -> {}
                                    "reversed_side" -> tip += "身份证正反面颠倒，请重试；\n"
                                    "over_dark" -> tip += "身份证欠曝（亮度过低），请重试；\n"
                                    "over_exposure" -> tip += "身份证关键字段反光或过曝，请重试；\n"
                                    "unknown" -> tip += "识别身份证失败，请重试；\n"
                                    "non_idcard" -> tip += "上传的图片中不包含身份证，请重试；\n"
                                    "blurred" -> tip += "身份证模糊，请重试；\n"
                                    "other_type_card" -> tip += "其他类型证照，请重试；\n"
                                }
                                // Only the confirm callback changes state, and it changes only
                                // frontFile. frontModel, name and idNumber from an earlier success
                                // stay as they were.
                                MaterialDialog(context).apply {
                                    title(text = "身份证人像面检测异常")
                                    message(text = tip)
                                    positiveButton {
                                        // Clearing the front file on confirm forces the user to
                                        // pick a new image before another recognition.
                                        viewModel.frontFile.value = null
                                    }
                                }.show()
                            }
                        }
                    }
                }
            }
        }
        // The back side is accepted on its expiry date rather than on the name and number.
        1 -> {
            // Same as the front side: with no uploaded back image the overlay turned on above is
            // never hidden.
            viewModel.backUpVM.value?.let {
                scope.launch {
                    // The same resize suffix and detection options as the front side are sent;
                    // only idCardSide changes.
                    viewModel.baiduAipIdcard(
                        PostIdCard(
                            idCardSide = "back",
                            url = it.url!! + "?imageView2/0/w/2048/format/jpg",
                            options = mapOf(
                                "detect_risk" to "true",
                                "detect_direction" to "true",
                                "detect_quality" to "false",
                                "detect_photo" to "false",
                                "detect_card" to "false"
                            )
                        )).also {
                        loading.delayShow = 0.seconds
                        loading.tipString = null
                        loading.show = false
                        it.exceptionOrNull()?.let { ex -> ToastUtil.showToast(ex.message) }
                        if (it.isSuccess) {
                            // For example, the words "长期" pass without a date check. Any other
                            // expiry is compared as a string, not parsed, with today's yyyyMMdd
                            // string from DateUtils.getTime, and it must be strictly greater. An
                            // expiry equal to today's string is therefore rejected and later gets
                            // the expired line.
                            it.getOrNull()?.let { idCard ->
                                if (idCard.riskType != "unknown"
                                    && idCard.wordsResult?.expiryDate?.words?.isNotEmpty() == true
                                    && (
                                        idCard.wordsResult?.expiryDate?.words == "长期"
                                            || idCard.wordsResult?.expiryDate?.words!! > DateUtils.getTime(
                                                Date(),
                                                "yyyyMMdd"
                                            )
                                        )
                                ) {
                                    ToastUtil.showToast("证件有效期识别成功")
                                    // Only the back model is stored; the name and number come from
                                    // the front side.
                                    viewModel.backModel.value = idCard
                                    return@launch
                                }
                                // The back-side tip is built in the same order as the front: the
                                // risk line, the edit line and the image-status line, followed by
                                // the expiry line below.
                                var tip = ""
                                if (idCard.riskType != "normal") {
                                    tip += "无效身份证件\n"
                                }
                                if (!idCard.editTool.isNullOrEmpty()) {
                                    tip += "检测到身份证被编辑过；\n"
                                }
                                when (idCard.imageStatus) {
                                    "normal" -> {}
                                    "reversed_side" -> tip += "身份证正反面颠倒，请重试；\n"
                                    "over_dark" -> tip += "身份证欠曝（亮度过低），请重试；\n"
                                    "over_exposure" -> tip += "身份证关键字段反光或过曝，请重试；\n"
                                    "unknown" -> tip += "识别身份证失败，请重试；\n"
                                    "non_idcard" -> tip += "上传的图片中不包含身份证，请重试；\n"
                                    "blurred" -> tip += "身份证模糊，请重试；\n"
                                    "other_type_card" -> tip += "其他类型证照，请重试；\n"
                                }
                                // This repeats the date test from the success check, so an expired
                                // date adds its own line even when the risk and image status are
                                // normal.
                                if (idCard.wordsResult?.expiryDate?.words?.isNotEmpty() == true &&
                                    idCard.wordsResult?.expiryDate?.words!! <= DateUtils.getTime(
                                        Date(),
                                        "yyyyMMdd"
                                    )
                                ) {
                                    tip += "证件已经过期；\n"
                                }
                                // As on the front side, confirming clears only backFile, and an
                                // earlier backModel stays in place.
                                MaterialDialog(context).apply {
                                    title(text = "身份证国徽面检测异常")
                                    message(text = tip)
                                    positiveButton {
                                        // Clearing the back file on confirm forces a new upload.
                                        viewModel.backFile.value = null
                                    }
                                }.show()
                            }
                        }
                    }
                }
            }
        }
        // Both images get a 1080-wide JPEG suffix, narrower than the 2048 used for ID-card
        // recognition. The arguments come in threes: an image, its type and a label. The
        // portrait-side upload goes first with LIVE, and the handheld upload second with CERT.
        2 -> {
            scope.launch {
                // If frontUpVM or faceUpVM has no value, the string template yields "null"
                // followed by the suffix, and that string is sent.
                viewModel.faceMatch(
                    viewModel.frontUpVM.value?.url + "?imageView2/0/w/1080/format/jpg",
                    "URL",
                    "LIVE",
                    viewModel.faceUpVM.value?.url + "?imageView2/0/w/1080/format/jpg",
                    "URL",
                    "CERT"
                ).also {
                    loading.delayShow = 0.seconds
                    loading.tipString = null
                    loading.show = false
                    it.exceptionOrNull()?.let { ex -> ToastUtil.showToast(ex.message) }
                    // For example, a score of 79.9 fails and opens the dialog, starting with 相似度
                    // 79.9%. A score of 80 or 95 is accepted and stored in faceModel.
                    if (it.isSuccess) {
                        // This call is only reached when isSuccess is true, so getOrThrow cannot
                        // throw here.
                        val idCard = it.getOrThrow()
                        // A missing score counts as 0.0 and fails; only a score of 80 or more is
                        // accepted.
                        if ((idCard.result?.score ?: 0.0) >= 80) {
                            ToastUtil.showToast("人脸检测成功")
                            viewModel.faceModel.value = idCard
                            return@launch
                        }
                        val tip = buildString {
                            // When the score is missing, the similarity line is left out, so the
                            // dialog opens with the text faceMatchError returns for the error
                            // code.
                            if (idCard.result?.score != null) {
                                append("相似度 ${idCard.result?.score}%\n")
                            }
                            // A missing error code is passed as 0.
                            append(faceMatchError(idCard.errorCode ?: 0))
                            // The blank line separates the error text from the two fixed tips.
                            append("\n\n")
                            append("温馨提示：系统将检测活体信息，如翻拍相片等将检测失败。\n")
                            append("请保持光线充足，拍摄清晰面部。")
                        }
                        // Only faceFile is cleared on confirm; faceModel from an earlier success
                        // is kept.
                        MaterialDialog(context).apply {
                            title(text = "人脸检测异常")
                            message(text = tip)
                            positiveButton {
                                // Clearing the face file on confirm forces a new capture.
                                viewModel.faceFile.value = null
                            }
                        }.show()
                    }
                }
            }
        }
    }
}
