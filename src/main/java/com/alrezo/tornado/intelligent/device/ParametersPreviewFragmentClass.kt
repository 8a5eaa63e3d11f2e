/*
 * Shows one grow-parameter model for a device in a bottom sheet and lets the user edit, copy or
 * delete it. Both models are serialized into the fragment arguments and read back lazily. initView
 * fills every label once and builds the repeat description with parseRepeat. Edit and copy start
 * ParametersEditActivity through the parent fragment's launcher and then dismiss. Delete goes
 * through MyViewModel and reports success through mCallbacks, so the parent fragment must
 * implement LauncherCallbacks.
 */
package com.alrezo.tornado.intelligent.device

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import carbon.widget.LinearLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.binaryfork.spanny.Spanny
import com.dylanc.viewbinding.binding
import com.google.code.regexp.Pattern
import com.google.gson.Gson
import com.lornera.myktx.compatColor
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.negativePrimaryButton
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ParametersPreviewDataBinding
import com.alrezo.tornado.model.bean.AreaDevice
import com.alrezo.tornado.model.bean.GrowParameters
import com.alrezo.tornado.model.bean.getInfluenceDegreeName
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService2
import com.alrezo.tornado.uiv2.common.BottomSheetDialog
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.span.TypefaceSpan

class ParametersPreviewFragment() : BottomSheetDialog<InnerCallbacks>(R.layout.parameters_preview_data) {

    /** The two models are kept in the arguments, so a sheet the system makes again still has them. */
    constructor(growParameters: GrowParameters, areaDevice: AreaDevice) : this() {
        arguments = bundleOf("growParameters" to growParameters, "areaDevice" to areaDevice)
    }

    /**
     * Read lazily from the arguments under the keys the secondary constructor writes; the cast
     * fails if the argument is missing or has another type.
     */
    private val growParameters by lazy { requireArguments().getSerializable("growParameters") as GrowParameters }

    val areaDevice by lazy { requireArguments().getSerializable("areaDevice") as AreaDevice }

    private val binding: ParametersPreviewDataBinding by binding()

    private val viewModel by viewModels<MyViewModel>()

    private var typeface: Typeface? = null

    private val loadingDialog by initLoadingDialog()

    override fun onGetBehaviorViewGroup(): LinearLayout {
        return binding.linearLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast result is discarded; it makes the sheet fail at creation, not at the first edit
        // or copy tap, when the parent fragment does not implement LauncherCallbacks.
        parentFragment as LauncherCallbacks
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The font is loaded before initView because every icon span below is added only when
        // typeface is non-null; if no font comes back, the texts show without icons.
        typeface = ResourcesCompat.getFont(requireContext(), R.font.google_material_font_filled_v4_0_0_0_original)
        initView()
    }

    private fun initView() {
        binding.coordinatorLayout.setOnClickListener {
            dismiss()
        }
        // Color.parseColor throws IllegalArgumentException when colorHex is not a colour string it
        // accepts.
        binding.imageViewColor.setBackgroundColor(Color.parseColor(growParameters.colorHex))

        binding.textViewTitle.text = growParameters.growthName
        binding.textViewStartTime.text = growParameters.growthStartime
        binding.textViewEndTime.text = growParameters.growthEndtime
        // A rule containing "<n>" replaces the end time from the model with the fixed "last day of
        // this calendar month" label.
        if (growParameters.loopRepeat.orEmpty().contains("<n>")) {
            binding.textViewEndTime.text = "本自然月最后一天"
        }

        // Repeat type 0 or an empty rule shows "不重复"; otherwise the parsed phrase, which is an
        // empty string when the rule does not fully match.
        binding.textViewRepeat.text = if (growParameters.loopRepeatType == 0 || growParameters.loopRepeat.isNullOrEmpty()) {
            "不重复"
        } else {
            parseRepeat(growParameters.loopRepeat!!)
        }

        binding.textViewLevel.text = growParameters.getInfluenceDegreeName()
        binding.textViewLevel.setTextColor(when (growParameters.influenceDegree) {
            0 -> compatColor(R.color.red)
            else -> compatColor(R.color.black_v1)
        })

        binding.linearLayoutHistoryLine.visibility = if (growParameters.influenceDegree == 0) View.GONE else View.VISIBLE
        // This is a prefix test on the device creation time, so an empty or null startTime always
        // gives the install-time message.
        binding.textViewHistoryLine.text = if (areaDevice.createtime.startsWith(growParameters.startTime.orEmpty())) {
            "红灯报警从设备安装开始采样"
        } else {
            "红灯报警从${growParameters.startTime.orEmpty()}开始采样"
        }
        val unit = areaDevice.unit.orEmpty()
        // Day and night count as equal only when all three pairs (max, min, suit) match; one
        // differing pair shows both sets of rows.
        val isDayNightEqual = growParameters.dayMax == growParameters.nightMax && growParameters.dayMin == growParameters.nightMin && growParameters.daySuit == growParameters.nightSuit

        binding.flowDayNight.setMaxElementsWrap(if (isDayNightEqual) 0 else 2)
        // When day and night are equal, the day prefix and icon are dropped; for example, dayMax
        // 30 and unit "℃" give "最高值30℃".
        binding.textViewDayMax.text = Spanny().apply {
            typeface?.also {
                if (!isDayNightEqual) {
                    append("\uE430", TypefaceSpan(it), ForegroundColorSpan(compatColor(R.color.grey_v4)))
                }
            }

            append("${if (isDayNightEqual) "" else "日间"}最高值${growParameters.dayMax}")
            append(unit)
        }
        binding.textViewDayMin.text = Spanny().apply {
            typeface?.also {
                if (!isDayNightEqual) {
                    append("\uE430", TypefaceSpan(it), ForegroundColorSpan(compatColor(R.color.grey_v4)))
                }
            }
            append("${if (isDayNightEqual) "" else "日间"}最低值${growParameters.dayMin}")
            append(unit)
        }
        binding.textViewDaySuit.text = Spanny().apply {
            typeface?.also {
                if (!isDayNightEqual) {
                    append("\uE430", TypefaceSpan(it), ForegroundColorSpan(compatColor(R.color.grey_v4)))
                }
            }
            append("${if (isDayNightEqual) "" else "日间"}适宜值${growParameters.daySuit}")
            append(unit)
        }

        // Night rows get their icon whenever the font loaded, because they are shown only when day
        // and night differ.
        binding.textViewNightMax.text = Spanny().apply {
            typeface?.also {
                append("\uE3A8", TypefaceSpan(it), ForegroundColorSpan(compatColor(R.color.grey_v4)))
            }
            append("夜间最高值${growParameters.nightMax}")
            append(unit)
        }
        binding.textViewNightMin.text = Spanny().apply {
            typeface?.also {
                append("\uE3A8", TypefaceSpan(it), ForegroundColorSpan(compatColor(R.color.grey_v4)))
            }
            append("夜间最低值${growParameters.nightMin}")
            append(unit)
        }
        binding.textViewNightSuit.text = Spanny().apply {
            typeface?.also {
                append("\uE3A8", TypefaceSpan(it), ForegroundColorSpan(compatColor(R.color.grey_v4)))
            }
            append("夜间适宜值${growParameters.nightSuit}")
            append(unit)
        }
        binding.textViewNightMax.isGone = isDayNightEqual
        binding.textViewNightMin.isGone = isDayNightEqual
        binding.textViewNightSuit.isGone = isDayNightEqual

        // The shutdown tip shows only when isAlerting is exactly 1.
        binding.linearLayoutShutdownTip.isVisible = growParameters.isAlerting == 1

        binding.textViewEdit.setOnClickListener {
            // The loading dialog stays up while the activity starts and is closed in onDismiss,
            // which the dismiss call below triggers.
            loadingDialog.showDialog(0L)
            (parentFragment as LauncherCallbacks).launcher.launch(ParametersEditActivity.newIntent(requireContext(), areaDevice, growParameters))
            dismiss()
        }

        binding.textViewCopy.setOnClickListener {
            loadingDialog.showDialog(0L)
            // 深拷贝，避免持有同一实例
            val params = Gson().run { fromJson(toJson(growParameters), GrowParameters::class.java) }.apply {
                id = null
            }
            (parentFragment as LauncherCallbacks).launcher.launch(ParametersEditActivity.newIntent(requireContext(), areaDevice, params))
            dismiss()
        }

        binding.imageViewDelete.setOnClickListener {
            // The confirmation can only be left through its buttons, because back and outside
            // touches are disabled.
            MaterialDialog(requireContext()).apply {
                cancelable(false)
                cancelOnTouchOutside(false)
                title(text = "温馨提示")
                message(text = "请确认删除该生长期模型吗？")
                negativePrimaryButton {
                    this.dismiss()
                }
                positiveButton {
                    this.dismiss()
                    loadingDialog.showDialog()
                    lifeLaunch {
                        viewModel.deleteParameters(growParameters.id.toString()).also {
                            loadingDialog.closeDialog()
                            // A failure shows the exception message. The success branch runs only
                            // when the returned content is non-null, and then it notifies the
                            // callbacks with true and closes the sheet.
                            it.exceptionOrNull()?.run { ToastUtil.showToast(message) }
                            it.getOrNull()?.let {
                                ToastUtil.showToast("已删除！")
                                mCallbacks?.onDismiss(true)
                                this@ParametersPreviewFragment.dismiss()
                            }
                        }
                    }
                }
            }.show()
        }
    }

    /**
     * Turns a repeat rule into a phrase from the named groups of REGEX_REPEAT_RULE. For example,
     * groups frequency "2", cycle "w" and dayOfWeek "3" give "每2周周三重复".
     */
    private fun parseRepeat(rule: String): String {
        val pattern = Pattern.compile(REGEX_REPEAT_RULE)
        val matcher = pattern.matcher(rule)
        if (matcher.find()) {
            // 循环规则必须完全匹配正则
            if (rule == matcher.group()) {
                val ymd = matcher.group("ymd") // 年月日
                val ymdExt = matcher.group("ymdExt")
                val month = matcher.group("month") // 月份
                val frequency = matcher.group("frequency") // n，代表每n天、每n周、每n个月、每n年
                val cycle = matcher.group("cycle") // 循环周期，d/w/m/y，代表每n天、每n周、每n个月、每n年
                val nth = matcher.group("nth") // 每月/每年的第几个，L 代表最后一个
                val dayOfWeek = matcher.group("dayOfWeek") // 每月/每年的星期几
                val endOfMonth = matcher.group("endOfMonth") // 存在值时代表最后一天
                val endYmd = matcher.group("endYmd") // 结束日期
                val maxCount = matcher.group("maxCount") // 最大重复次数

                /* ----------渲染---------- */

                val frequencyPlaceHolder = if (frequency == "1") "" else frequency

                // For months, a frequency above 1 adds "个" ("每3个月" against "每月"); frequency must
                // be present here, because the !! throws otherwise.
                val cyclePlaceHolder = when (cycle) {
                    "d" -> "天"
                    "m" -> "${if (frequency!!.toInt() > 1) "个" else ""}月"
                    "w" -> "周"
                    "y" -> "年"
                    else -> ""
                }

                // "L" means the last day, or the last given weekday when a weekday is set; any
                // other nth is parsed as a number. Yearly rules also name the month, so the month
                // group must be present.
                val nthPlaceHolder = if (nth.isNullOrEmpty()) "" else when {
                    nth == "L" -> {
                        (if (dayOfWeek.isNullOrEmpty())
                            "的最后一天"
                        else
                            "${if (cycle == "y") "${month!!.toInt()}月" else ""}的最后一个")
                    }
                    else -> {
                        "${if (cycle == "y") "的${month!!.toInt()}月" else ""}第${nth.toInt()}个"
                    }
                }

                val dayTargetPlacerHolder = if (dayOfWeek.isNullOrEmpty())
                    ""
                else {
                    // Values 1 to 6 map to Monday through Saturday; any other number falls to
                    // Sunday.
                    when(dayOfWeek.toInt()) {
                        1 -> "周一"
                        2 -> "周二"
                        3 -> "周三"
                        4 -> "周四"
                        5 -> "周五"
                        6 -> "周六"
                        else -> "周日"
                    }
                }

                // The end-of-month label names the month only for yearly rules, which again needs
                // the month group.
                val endOfMonthLabel = if (endOfMonth.isNullOrEmpty())
                    ""
                else {
                    if (cycle == "y") {
                        "的${month!!.toInt()}月最后一天"
                    } else {
                        "的最后一天"
                    }
                }

                // The end date and the maximum count are appended after "重复" only when their
                // groups captured text.
                val endYmdPlaceHolder = if (endYmd.isNullOrEmpty()) "" else "，直到${endYmd}"

                val maxCountPlaceHolder = if (maxCount.isNullOrEmpty()) "" else "，最多${maxCount}次"

                return "每${frequencyPlaceHolder}${cyclePlaceHolder}${nthPlaceHolder}${dayTargetPlacerHolder}${endOfMonthLabel}重复${endYmdPlaceHolder}${maxCountPlaceHolder}"
            }
        }
        // A rule that does not match at all also yields the empty string.
        return ""
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closes the loading dialog that edit and copy left open; on other dismiss paths this call
        // is made even when no dialog is showing.
        loadingDialog.closeDialog()
    }


    class MyViewModel : ViewModel() {

        /**
         * The inner runCatching turns a transport exception into an ApiException through
         * ResponseError.handle. A "fail" result whose errCode is not ignored also throws, and the
         * outer Result carries either content or that exception, with the stack trace printed on
         * failure.
         */
        suspend fun deleteParameters(id: String) = runCatching {
            // The array is empty, so every "fail" response becomes an exception.
            val ignoredErrCodes = intArrayOf()
            val response = runCatching { fengAppService2.deleteParameters(id) }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            if (model.result == "fail" && model.errCode !in ignoredErrCodes) {
                throw ApiException(model.error)
            }
            model.content
        }.onFailure {
            it.printStackTrace()
        }
    }
}
