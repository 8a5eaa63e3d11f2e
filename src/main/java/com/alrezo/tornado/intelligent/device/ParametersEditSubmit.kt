package com.alrezo.tornado.intelligent.device

import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil3.load
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.utils.sizeDp
import com.lornera.myktx.dayOfWeek
import com.lornera.myktx.life
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.positiveBoldButton
import com.lornera.myktx.simple_yyyyMMdd
import com.lornera.myktx.tipView
import com.lornera.myktx.weekOfMonth
import com.lornera.myktx.databinding.DialogTipBinding
import com.alrezo.tornado.R
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 提交参数，并解析结果
 */
internal suspend fun ParametersEditFragment.submitParameters() {
    loadingDialog.showDialog()
    // Kept apart from the start-date argument because it also begins the recurrence rule string.
    val dateStart: String = simple_yyyyMMdd.format(viewModel.calendarStart.value!!.time)  //起始时间
    // When natural month is on, the "<n>" marker goes straight after the start date in the rule.
    val endOfMonth: String = if (binding.switchCompatNaturalMonth.isChecked) "<n>" else ""  //自然月
    // This takes the wheel's item value, not its position, as the interval count.
    val frequency: Int? = binding.wheelViewRepeatTimes.getItem(binding.wheelViewRepeatTimes.selectedPosition) as Int? //几天 几月 几年
    val cycleIndex = binding.wheelViewRepeatFrequency.selectedPosition  //重复周期索引位置
    // Position 0 gives an empty unit and means no repeat, so the rule and the repeat flag are only
    // sent when the position is greater than 0.
    val cycleUnit = when (cycleIndex) {  //重复周期单位
        1 -> "d"
        2 -> "w"
        3 -> "m"
        4 -> "y"
        else -> ""
    }
    // nth and dayOfWeek are only used by monthly tail options 2 and 3.
    val nth: Int = viewModel.calendarStart.value!!.weekOfMonth //第几周
    // Renumbers from Calendar's Sunday-first constants to Monday-first 1..7, so Sunday becomes 7.
    val dayOfWeek: Int = when (viewModel.calendarStart.value!!.dayOfWeek) { //周几
        Calendar.MONDAY -> 1
        Calendar.TUESDAY -> 2
        Calendar.WEDNESDAY -> 3
        Calendar.THURSDAY -> 4
        Calendar.FRIDAY -> 5
        Calendar.SATURDAY -> 6
        Calendar.SUNDAY -> 7
        else -> 0
    }
    // Matched by item value; any value outside 2..4, including null, adds nothing to the rule.
    val monthlyTailIndex = binding.wheelViewRepeatOther.getItem(binding.wheelViewRepeatOther.selectedPosition) as Int?
    val monthlyDate = when (monthlyTailIndex) { //日期格式
        // For example, the second week with a Friday start gives "2#5".
        2 -> "${nth}#${dayOfWeek}" //每月第几周的周几
        3 -> "L#${dayOfWeek}" //每月最后一周的周几
        4 -> "L" //每月最后一天
        else -> ""
    }
    // Finish type 1 sends a count of position + 1, so position 4 gives " <5". Finish type 2 sends
    // the end date. The leading space separates it from the rule body.
    val times = when (binding.wheelViewFinishType.selectedPosition) { //结束类型
        1 -> """ <${binding.wheelViewFinishTimes.selectedPosition + 1}"""
        2 -> """ <${simple_yyyyMMdd.format(binding.datePickerFinish.selectedDate)}"""
        else -> ""
    }
    // Example rule: natural month on, frequency 2, cycle "m", tail 4, count " <5" gives dateStart
    // + "<n> /2mL <5". Night values copy the day values when switchCompat is on or when a night
    // field is empty.
    val result: Result<Any> = viewModel.opsParameters(
        "${growParameters?.id ?: ""}",
        //参数ID，无则传空
        areaDevice.id.toString(),
        //区域ID
        binding.textInputEditText.text.toString(),
        //名称
        simple_yyyyMMdd.format(viewModel.calendarStart.value!!.time),
        //开始时间
        simple_yyyyMMdd.format(viewModel.calendarEnd.value!!.time),
        //结束时间
        binding.textInputEditTextDayMax.text.toString().toDouble(),
        binding.textInputEditTextDaySuit.text.toString().toDouble(),
        binding.textInputEditTextDayMin.text.toString().toDouble(),
        if (binding.switchCompat.isChecked) binding.textInputEditTextDayMax.text.toString()
            .toDouble()
        else binding.textInputEditTextNightMax.text.toString().ifEmpty { binding.textInputEditTextDayMax.text.toString() }
            .toDouble(),
        //夜晚为空时沿用白天的值
        if (binding.switchCompat.isChecked) binding.textInputEditTextDaySuit.text.toString()
            .toDouble()
        else binding.textInputEditTextNightSuit.text.toString().ifEmpty { binding.textInputEditTextDaySuit.text.toString() }
            .toDouble(),
        if (binding.switchCompat.isChecked) binding.textInputEditTextDayMin.text.toString()
            .toDouble()
        else binding.textInputEditTextNightMin.text.toString().ifEmpty { binding.textInputEditTextDayMin.text.toString() }
            .toDouble(),
        when (binding.wheelViewLevel.selectedPosition) { //等级
            // Level positions map in reverse: position 0 sends 3 and position 2 sends 1.
            0 -> 3
            1 -> 2
            2 -> 1
            else -> 0
        },
        simple_yyyyMMdd.format(viewModel.historyStart.value!!.time),
        //历史起始
        if (binding.switchCompatShutdown.isChecked) 1 else 0, //1：开，0：关
        when (viewModel.checkColorIndex.value) {
            // checkColorIndex 1..9 picks a fixed hex color; any other value, including null, sends
            // "#cccccc".
            1 -> "#E4345A"
            2 -> "#EB8835"
            3 -> "#F4C445"
            4 -> "#7FD34D"
            5 -> "#058039"
            6 -> "#56ABF2"
            7 -> "#B060D3"
            8 -> "#8B7352"
            9 -> "#7B8889"
            else -> "#cccccc"
        },
        if (binding.wheelViewRepeatFrequency.selectedPosition > 0) 1 else 0,
        //重复规则开启
        if (binding.wheelViewRepeatFrequency.selectedPosition > 0)
            dateStart +
                    endOfMonth
                    + " /" + frequency + cycleUnit
                    + monthlyDate + times
        else ""
    )
    // Either branch closes the loading dialog first.
    result.fold(onFailure = { //失败
        loadingDialog.closeDialog()
        val dialog: MaterialDialog = MaterialDialog(this.requireContext()).apply {
            // Back and outside taps are disabled, so only the positive button closes this error
            // dialog.
            cancelable(false)
            cancelOnTouchOutside(false)
            title(text = "温馨提示")
            this.message(text = it.message)
            positiveBoldButton {
                this.dismiss()
            }
        }
        dialog.show()
    }, onSuccess = {  //成功
        loadingDialog.closeDialog()
        MaterialDialog(this.requireContext()).apply dialog@{
            // Ties the dialog to the fragment's view lifecycle.
            this.life(viewLifecycleOwner)
            val tipView: MaterialDialog = tipView()
            DialogTipBinding.bind(tipView.getCustomView()).apply {
                val imageView: ImageView = this.imageView
                val gmd_verified: IconicsDrawable =
                    IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_verified).apply {
                        colorInt = ContextCompat.getColor(requireContext(), R.color.yellow)
                        sizeDp = 56
                    }
                imageView.load(gmd_verified)
                // The success value is cast to String, and any other type throws
                // ClassCastException.
                textView.text = it as String
                // Closing by hand also reports onDismiss(true).
                imageViewCancel.setOnClickListener {
                    tipView.dismiss()
                    callbacks?.onDismiss(true)
                }
                // On show, the coroutine waits 2000 ms on the IO dispatcher, then dismisses the
                // dialog and reports onDismiss(true).
                this@dialog.setOnShowListener {
                    this@submitParameters.lifeLaunch {
                        withContext(Dispatchers.IO) {
                            delay(timeMillis = 2000)
                        }
                        this@dialog.dismiss()
                        callbacks?.onDismiss(true)
                    }
                }
            }
        }.show()
    })
}
