package com.alrezo.tornado.intelligent.device

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dylanc.viewbinding.binding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.simple_yyyyMMdd
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ParametersEditFragmentBinding
import com.alrezo.tornado.model.bean.AreaDevice
import com.alrezo.tornado.model.bean.GrowParameters
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService2
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog
import com.zyyoona7.wheel.WheelView
import com.zyyoona7.wheel.adapter.ArrayWheelAdapter
import com.zyyoona7.wheel.listener.OnItemSelectedListener
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * 生长期参数编辑：名称、起止日期、日间/夜间的最高/适宜/最低值、影响等级、报警采样起点、重复规则、关机报警和颜色。
 * 新建时 [growParameters] 为空（可传入 [calendar] 作为起始日期），编辑或复制时按它填好表单；保存见 submitParameters。
 */
class ParametersEditFragment(
    val areaDevice: AreaDevice,
    val growParameters: GrowParameters? = null,
    private val calendar: Calendar? = null,
) : BaseDialogFragment<InnerCallbacks>(R.layout.parameters_edit_fragment) {

    val binding: ParametersEditFragmentBinding by binding()

    /**
     * This model is fragment-scoped, so its values outlive a configuration change; initData fills
     * only what is still null.
     */
    internal val viewModel by viewModels<MyViewModel>()

    internal val loadingDialog by initLoadingDialog()

    /** The bottom sheet that holds this editor when a web page opens it; kept expanded while editing. */
    var outBehavior: BottomSheetBehavior<*>? = null

    /**
     * colorViews[i], colorChecks[i] and COLORS[i] describe the same swatch, so all three lists
     * must keep ten entries in the same order.
     */
    private val colorViews: List<View>
        get() = listOf(
            binding.relativeLayoutDmpc0, binding.relativeLayoutDmpc1, binding.relativeLayoutDmpc2,
            binding.relativeLayoutDmpc3, binding.relativeLayoutDmpc4, binding.relativeLayoutDmpc5,
            binding.relativeLayoutDmpc6, binding.relativeLayoutDmpc7, binding.relativeLayoutDmpc8,
            binding.relativeLayoutDmpc9,
        )

    private val colorChecks: List<ImageView>
        get() = listOf(
            binding.imageViewDmpc0Front, binding.imageViewDmpc1Front, binding.imageViewDmpc2Front,
            binding.imageViewDmpc3Front, binding.imageViewDmpc4Front, binding.imageViewDmpc5Front,
            binding.imageViewDmpc6Front, binding.imageViewDmpc7Front, binding.imageViewDmpc8Front,
            binding.imageViewDmpc9Front,
        )

    /** Which of the two dates the shared date picker is editing. */
    private var pickingEnd = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        outBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        initData()
        initView()
    }

    private fun initData() {
        val parameters = growParameters
        // Start must be set before end, since the default end is start plus one month. Calendar
        // clamps the day, so a start on January 31 gets an end on the last day of February.
        if (viewModel.calendarStart.value == null) {
            // The passed calendar is cloned so later picks do not change the caller's object.
            viewModel.calendarStart.value = parseDate(parameters?.growthStartime) ?: (calendar?.clone() as? Calendar) ?: Calendar.getInstance()
        }
        if (viewModel.calendarEnd.value == null) {
            viewModel.calendarEnd.value = parseDate(parameters?.growthEndtime)
                ?: (viewModel.calendarStart.value!!.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
        }
        if (viewModel.historyStart.value == null) {
            viewModel.historyStart.value = parseDate(parameters?.startTime) ?: parseDate(areaDevice.createtime) ?: Calendar.getInstance()
        }
        if (viewModel.checkColorIndex.value == null) {
            // The match ignores case. An unknown or missing colour gives -1, which is clamped to
            // the grey at index 0.
            viewModel.checkColorIndex.value = COLORS.indexOfFirst { it.equals(parameters?.colorHex, true) }.coerceAtLeast(0)
        }
    }

    private fun initView() {
        val parameters = growParameters
        // Any parameters without an id count as new, though the form is still filled from them.
        binding.textViewTitle.text = if (parameters?.id == null) "新建生长期" else "编辑生长期"
        binding.textViewCancel.setOnClickListener { callbacks?.onDismiss(false) }
        binding.textViewSave.setOnClickListener { onSave() }

        // 名称与数值
        binding.textInputEditText.setText(parameters?.growthName.orEmpty())
        bindClear(binding.imageViewClear, binding.textInputEditText)
        binding.textInputEditTextDayMax.setText(parameters?.dayMax?.toString().orEmpty())
        binding.textInputEditTextDaySuit.setText(parameters?.daySuit?.toString().orEmpty())
        binding.textInputEditTextDayMin.setText(parameters?.dayMin?.toString().orEmpty())
        binding.textInputEditTextNightMax.setText(parameters?.nightMax?.toString().orEmpty())
        binding.textInputEditTextNightSuit.setText(parameters?.nightSuit?.toString().orEmpty())
        binding.textInputEditTextNightMin.setText(parameters?.nightMin?.toString().orEmpty())
        bindClear(binding.imageViewClearDayMax, binding.textInputEditTextDayMax)
        bindClear(binding.imageViewClearDaySuit, binding.textInputEditTextDaySuit)
        bindClear(binding.imageViewClearDayMin, binding.textInputEditTextDayMin)
        bindClear(binding.imageViewClearNightMax, binding.textInputEditTextNightMax)
        bindClear(binding.imageViewClearNightSuit, binding.textInputEditTextNightSuit)
        bindClear(binding.imageViewClearNightMin, binding.textInputEditTextNightMin)
        // 昼夜相同：只填日间，夜间沿用日间
        binding.switchCompat.setOnCheckedChangeListener { _, isChecked -> showNight(!isChecked) }
        // The switch is on for a new entry, or when all three day/night pairs are equal.
        binding.switchCompat.isChecked = parameters == null ||
                (parameters.dayMax == parameters.nightMax && parameters.daySuit == parameters.nightSuit && parameters.dayMin == parameters.nightMin)
        // This is called directly because setting isChecked to its current value fires no change
        // listener.
        showNight(!binding.switchCompat.isChecked)
        val unit = areaDevice.unit.orEmpty()
        // With a unit, the hint reads e.g. "最高值(kg)".
        listOf(
            binding.textInputLayoutDayMax to "最高值", binding.textInputLayoutDaySuit to "适宜值", binding.textInputLayoutDayMin to "最低值",
            binding.textInputLayoutNightMax to "夜间最高值", binding.textInputLayoutNightSuit to "夜间适宜值", binding.textInputLayoutNightMin to "夜间最低值",
        ).forEach { (layout, hint) -> layout.hint = if (unit.isEmpty()) hint else "$hint($unit)" }

        // 起止日期
        binding.textViewStartTime.setOnClickListener { openDatePicker(false) }
        binding.textViewEndTime.setOnClickListener { openDatePicker(true) }
        binding.datePicker.setOnDateSelectedListener { _, _, _, _, date ->
            val target = if (pickingEnd) viewModel.calendarEnd else viewModel.calendarStart
            target.value = Calendar.getInstance().apply { time = date }
            showDates()
        }
        // The natural-month flag is stored as "<n>" inside loopRepeat.
        binding.switchCompatNaturalMonth.isChecked = parameters?.loopRepeat.orEmpty().contains("<n>")
        binding.switchCompatNaturalMonth.setOnCheckedChangeListener { _, _ -> showDates() }
        showDates()

        // 影响等级：第一项提交为 3，第三项为 1
        binding.wheelViewLevel.setData(LEVELS)
        // A stored 2 selects the middle item and 1 the last. Anything else, including null,
        // selects the first item, which is stored as 3.
        binding.wheelViewLevel.setSelectedPosition(
            when (parameters?.influenceDegree) {
                2 -> 1
                1 -> 2
                else -> 0
            }
        )
        binding.wheelViewLevel.setOnItemSelectedListener(selected { binding.textViewLevel.text = LEVELS[it] })
        binding.textViewLevel.text = LEVELS[binding.wheelViewLevel.selectedPosition]
        binding.linearLayoutLevel.setOnClickListener { toggle(binding.linearLayoutLevelPicker) }

        // 报警采样起点：设备安装时或自定义日期
        val created = parseDate(areaDevice.createtime)
        created?.let {
            binding.textViewHistoryDeviceCreateTimeYear.text = it.get(Calendar.YEAR).toString()
            binding.textViewHistoryDeviceCreateTimeMonth.text = (it.get(Calendar.MONTH) + 1).toString()
            binding.textViewHistoryDeviceCreateTimeDay.text = it.get(Calendar.DAY_OF_MONTH).toString()
        }
        binding.wheelViewHistoryLine.setData(HISTORY_LINE)
        // Dates are compared as yyyyMMdd text, so time of day is ignored. With no creation date,
        // the custom item is chosen.
        binding.wheelViewHistoryLine.setSelectedPosition(
            if (created != null && simple_yyyyMMdd.format(created.time) == simple_yyyyMMdd.format(viewModel.historyStart.value!!.time)) 0 else 1
        )
        binding.datePickerHistoryLine.setSelectedDate(viewModel.historyStart.value!!.time)
        binding.datePickerHistoryLine.setOnDateSelectedListener { _, _, _, _, date ->
            viewModel.historyStart.value = Calendar.getInstance().apply { time = date }
            showHistoryLine()
        }
        binding.wheelViewHistoryLine.setOnItemSelectedListener(selected {
            // Picking the install item resets the sampling start; picking the custom item keeps
            // the current date.
            if (it == 0) viewModel.historyStart.value = created ?: Calendar.getInstance()
            showHistoryLine()
        })
        binding.linearLayoutHistoryLine.setOnClickListener { toggle(binding.linearLayoutHistoryLinePicker) }
        showHistoryLine()

        // 关机报警
        binding.switchCompatShutdown.isChecked = parameters?.isAlerting == 1

        // 重复规则
        binding.wheelViewRepeatFrequency.setData(REPEAT_CYCLES)
        // The data starts at 1, so the count at position p is p + 1.
        binding.wheelViewRepeatTimes.setData((1..99).toList())
        binding.wheelViewRepeatTimes.setTextFormatter { "$it" }
        // The text is worked out from the start date at formatting time, so it follows date
        // changes.
        binding.wheelViewRepeatOther.setTextFormatter { repeatOtherText(it as Int?) }
        binding.wheelViewFinishType.setData(FINISH_TYPES)
        binding.wheelViewFinishTimes.setData((1..999).toList())
        binding.wheelViewFinishTimes.setTextFormatter { "${it}次" }
        binding.wheelViewRepeatFrequency.setOnItemSelectedListener(selected {
            updateRepeatOther()
            showRepeat()
        })
        binding.wheelViewRepeatTimes.setOnItemSelectedListener(selected { showRepeat() })
        binding.wheelViewRepeatOther.setOnItemSelectedListener(selected { showRepeat() })
        binding.wheelViewFinishType.setOnItemSelectedListener(selected { showRepeat() })
        binding.wheelViewFinishTimes.setOnItemSelectedListener(selected { showRepeat() })
        binding.datePickerFinish.setOnDateSelectedListener { _, _, _, _, _ -> showRepeat() }
        binding.linearLayoutRepeat.setOnClickListener { toggle(binding.linearLayoutRepeatPicker) }
        binding.linearLayoutFinishRepeat.setOnClickListener { toggle(binding.linearLayoutFinishPicker) }
        // This fills the weekday wheel before a stored rule selects positions on it. A rule is
        // only applied when loopRepeatType is not 0.
        updateRepeatOther()
        if (parameters != null && parameters.loopRepeatType != 0) parameters.loopRepeat?.let { applyRepeatRule(it) }
        showRepeat()

        // 颜色
        binding.imageViewColor.setOnClickListener { toggle(binding.constraintLayoutColor) }
        binding.textViewCloseColorPane.setOnClickListener { binding.constraintLayoutColor.visibility = View.GONE }
        colorViews.forEachIndexed { index, item ->
            item.setOnClickListener {
                viewModel.checkColorIndex.value = index
                showColor()
            }
        }
        showColor()
    }

    private fun onSave() {
        // The name is required, and the three day values must parse as numbers; a blank value
        // counts as invalid.
        if (TextUtils.isEmpty(binding.textInputEditText.text)) {
            ToastUtil.showToast("请输入名称")
            return
        }
        val values = mutableListOf(binding.textInputEditTextDayMax, binding.textInputEditTextDaySuit, binding.textInputEditTextDayMin)
        if (values.any { it.text.toString().toDoubleOrNull() == null }) {
            ToastUtil.showToast("请输入正确的数值")
            return
        }
        // Night values are only checked when day and night differ. The list then rechecks the day
        // fields too, which have already passed.
        if (!binding.switchCompat.isChecked) {
            values += listOf(binding.textInputEditTextNightMax, binding.textInputEditTextNightSuit, binding.textInputEditTextNightMin)
            // An empty night field takes the day value; anything else must be a number.
            if (values.any { it.text.toString().isNotEmpty() && it.text.toString().toDoubleOrNull() == null }) {
                ToastUtil.showToast("请输入正确的数值")
                return
            }
        }
        // The two Calendar instants are compared with time of day included.
        if (viewModel.calendarEnd.value!!.before(viewModel.calendarStart.value!!)) {
            ToastUtil.showToast("结束日期不能早于开始日期")
            return
        }
        lifeLaunch { submitParameters() }
    }

    private fun bindClear(clear: View, editText: EditText) {
        clear.setOnClickListener { editText.setText("") }
    }

    private fun showNight(show: Boolean) {
        binding.linearLayoutNightMax.isVisible = show
        binding.linearLayoutNightSuit.isVisible = show
        binding.linearLayoutNightMin.isVisible = show
    }

    private fun toggle(view: View) {
        view.isVisible = !view.isVisible
    }

    private fun openDatePicker(end: Boolean) {
        // With the natural month on, the end is the start month's last day and is not picked.
        if (end && binding.switchCompatNaturalMonth.isChecked) return
        // Tapping the field whose date is shown closes the picker; tapping the other field
        // retargets it.
        if (pickingEnd == end && binding.constraintLayoutDatePicker.isVisible) {
            binding.constraintLayoutDatePicker.visibility = View.GONE
            return
        }
        pickingEnd = end
        binding.datePicker.setSelectedDate((if (end) viewModel.calendarEnd else viewModel.calendarStart).value!!.time)
        binding.constraintLayoutDatePicker.visibility = View.VISIBLE
    }

    private fun showDates() {
        val start = viewModel.calendarStart.value!!
        if (binding.switchCompatNaturalMonth.isChecked) {
            // The end becomes the start month's last day, e.g. a start on day 10 of a 30-day month
            // ends on day 30.
            viewModel.calendarEnd.value = (start.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
        }
        binding.textViewStartTime.text = simple_yyyyMMdd.format(start.time)
        binding.textViewEndTime.text = if (binding.switchCompatNaturalMonth.isChecked) "本自然月最后一天" else simple_yyyyMMdd.format(viewModel.calendarEnd.value!!.time)
        // The weekday wheel's texts depend on the start date.
        updateRepeatOther()
    }

    private fun showHistoryLine() {
        val custom = binding.wheelViewHistoryLine.selectedPosition == 1
        binding.datePickerHistoryLine.isVisible = custom
        binding.relativeLayoutHistoryDeviceCreateTime.isVisible = !custom
        binding.textViewHistoryLine.text = if (custom) {
            "红灯报警从${simple_yyyyMMdd.format(viewModel.historyStart.value!!.time)}开始采样"
        } else {
            "红灯报警从设备安装开始采样"
        }
    }

    private fun showColor() {
        val index = viewModel.checkColorIndex.value ?: 0
        colorChecks.forEachIndexed { i, check -> check.isVisible = i == index }
        binding.imageViewColor.setBackgroundColor(Color.parseColor(COLORS[index]))
    }

    /** The month/year rules offer a weekday form; day and week rules repeat on the same day only. */
    private fun updateRepeatOther() {
        val cycle = binding.wheelViewRepeatFrequency.selectedPosition
        val current = binding.wheelViewRepeatOther.getItem(binding.wheelViewRepeatOther.selectedPosition)
        // Positions 3 and 4 are month and year. The previous choice is kept if still offered;
        // otherwise the first item is selected.
        val items = if (cycle == 3 || cycle == 4) listOf(1, 2, 3, 4) else listOf(1)
        binding.wheelViewRepeatOther.setData(items)
        binding.wheelViewRepeatOther.setSelectedPosition(items.indexOf(current).coerceAtLeast(0))
    }

    private fun repeatOtherText(item: Int?): String {
        val start = viewModel.calendarStart.value ?: return ""
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. (d + 5) % 7 maps Monday (2) to 0 and
        // Sunday (1) to 6, matching WEEKDAYS.
        val weekday = WEEKDAYS[(start.get(Calendar.DAY_OF_WEEK) + 5) % 7]
        return when (item) {
            // DAY_OF_WEEK_IN_MONTH counts that weekday's occurrences up to the date, e.g. the 15th
            // gives 3.
            2 -> "第${start.get(Calendar.DAY_OF_WEEK_IN_MONTH)}个$weekday"
            3 -> "最后一个$weekday"
            4 -> "最后一天"
            else -> "${start.get(Calendar.DAY_OF_MONTH)}日"
        }
    }

    private fun showRepeat() {
        val cycle = binding.wheelViewRepeatFrequency.selectedPosition
        val repeating = cycle > 0
        binding.wheelViewRepeatTimes.isVisible = repeating
        binding.wheelViewRepeatOther.isVisible = repeating
        binding.linearLayoutFinishRepeat.isVisible = repeating
        binding.wheelViewFinishTimes.isVisible = binding.wheelViewFinishType.selectedPosition == 1
        binding.datePickerFinish.isVisible = binding.wheelViewFinishType.selectedPosition == 2
        binding.textViewRepeat.text = if (!repeating) {
            REPEAT_CYCLES[0]
        } else {
            // With no item the count is 1, and a count of 1 is left out of the text: "每个月" but
            // "每2个月".
            val times = binding.wheelViewRepeatTimes.getItem(binding.wheelViewRepeatTimes.selectedPosition) as Int? ?: 1
            val unit = REPEAT_UNITS[cycle]
            val other = if (cycle == 3 || cycle == 4) repeatOtherText(binding.wheelViewRepeatOther.getItem(binding.wheelViewRepeatOther.selectedPosition) as Int?) else ""
            "每${if (times == 1) "" else times}$unit$other"
        }
        binding.textViewRepeatFinish.text = when (binding.wheelViewFinishType.selectedPosition) {
            // Position p stands for p + 1 times, since the wheel's data starts at 1.
            1 -> "${binding.wheelViewFinishTimes.selectedPosition + 1}次后结束"
            2 -> "${simple_yyyyMMdd.format(binding.datePickerFinish.selectedDate)}结束"
            else -> FINISH_TYPES[0]
        }
    }

    /** Puts a stored rule ("2024-01-05 /2m2#3 <10") back on the wheels; the regex is the preview's. */
    private fun applyRepeatRule(rule: String) {
        val matcher = Pattern.compile(REGEX_REPEAT_RULE).matcher(rule)
        // The whole rule must match; otherwise the wheels keep their defaults.
        if (!matcher.find() || rule != matcher.group()) return
        binding.wheelViewRepeatFrequency.setSelectedPosition(
            when (matcher.group("cycle")) {
                "d" -> 1
                "w" -> 2
                "m" -> 3
                "y" -> 4
                else -> 0
            }
        )
        updateRepeatOther()
        // A stored count n selects position n − 1. When both a count and an end date are present,
        // the date wins because it is applied last.
        matcher.group("maxCount")?.toIntOrNull()?.let {
            binding.wheelViewFinishType.setSelectedPosition(1)
            binding.wheelViewFinishTimes.setSelectedPosition(it - 1)
        }
        parseDate(matcher.group("endYmd"))?.let {
            binding.wheelViewFinishType.setSelectedPosition(2)
            binding.datePickerFinish.setSelectedDate(it.time)
        }
        // The count wheel first, then (400 ms later) the weekday/last-day wheel.
        binding.wheelViewRepeatTimes.post(
            RepeatTimesSelectRunnable(
                matcher.group("frequency").orEmpty(), this,
                matcher.group("endOfMonth").orEmpty(), matcher.group("dayOfWeek").orEmpty(), matcher.group("nth").orEmpty(),
            )
        )
        // The 500 ms delay makes the summary draw after the delayed selection noted above.
        binding.wheelViewRepeatOther.postDelayed({ showRepeat() }, 500)
    }

    /**
     * This adapts a lambda to the wheel listener, passing on only the position.
     */
    private fun selected(block: (Int) -> Unit) = object : OnItemSelectedListener {
        override fun onItemSelected(wheelView: WheelView, adapter: ArrayWheelAdapter<*>, position: Int) = block(position)
    }

    private fun parseDate(text: String?): Calendar? {
        if (text.isNullOrEmpty()) return null
        // Unparseable text gives null, so callers fall back to their defaults.
        val date: Date = runCatching { simple_yyyyMMdd.parse(text) }.getOrNull() ?: return null
        return Calendar.getInstance().apply { time = date }
    }

    /**
     * All four values are null until initData sets them; the !! reads elsewhere rely on that
     * order.
     */
    class MyViewModel : ViewModel() {
        val calendarStart = MutableLiveData<Calendar>()
        val calendarEnd = MutableLiveData<Calendar>()
        val historyStart = MutableLiveData<Calendar>()
        val checkColorIndex = MutableLiveData<Int>()

        /**
         * Adds the parameters when [id] is empty, otherwise updates them; the reply's content is the
         * server's message.
         */
        suspend fun opsParameters(
            id: String, deviceId: String, growthName: String, growthStartime: String, growthEndtime: String,
            dayMax: Double, daySuit: Double, dayMin: Double, nightMax: Double, nightSuit: Double, nightMin: Double,
            influenceDegree: Int, startTime: String, isAlerting: Int, colorHex: String, loopRepeatType: Int, loopRepeat: String,
        ): Result<Any> = runCatching {
            // Transport errors become an ApiException with the handled message, and a "fail"
            // result becomes one with the server's error. The outer runCatching turns both into a
            // failed Result after printing the trace.
            val response = runCatching {
                if (id.isEmpty()) {
                    fengAppService2.insertParameters(
                        deviceId, growthName, growthStartime, growthEndtime, dayMax, daySuit, dayMin, nightMax, nightSuit,
                        nightMin, influenceDegree, startTime, isAlerting, colorHex, loopRepeatType, loopRepeat,
                    )
                } else {
                    fengAppService2.updateParameters(
                        id, deviceId, growthName, growthStartime, growthEndtime, dayMax, daySuit, dayMin, nightMax, nightSuit,
                        nightMin, influenceDegree, startTime, isAlerting, colorHex, loopRepeatType, loopRepeat,
                    )
                }
            }
            response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
            val model = response.getOrThrow()
            if (model.result == "fail") throw ApiException(model.error)
            model.content ?: "已保存"
        }.onFailure { it.printStackTrace() }
    }

    companion object {
        /** Index 0 is the unset grey; 1..9 are the colours submitParameters sends. */
        private val COLORS = listOf("#cccccc", "#E4345A", "#EB8835", "#F4C445", "#7FD34D", "#058039", "#56ABF2", "#B060D3", "#8B7352", "#7B8889")
        /**
         * The order matters: initView maps stored influence degrees onto these positions.
         */
        private val LEVELS = listOf("影响大", "影响中", "影响小")
        private val HISTORY_LINE = listOf("从设备安装开始", "自定义日期")
        private val REPEAT_CYCLES = listOf("不重复", "每天", "每周", "每月", "每年")
        /**
         * This list is indexed by the cycle position, parallel to REPEAT_CYCLES.
         */
        private val REPEAT_UNITS = listOf("", "天", "周", "个月", "年")
        private val FINISH_TYPES = listOf("永不结束", "按次数结束", "按日期结束")
        /**
         * Monday comes first, matching the index computed in repeatOtherText.
         */
        private val WEEKDAYS = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    }
}
