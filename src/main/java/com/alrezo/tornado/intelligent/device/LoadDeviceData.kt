/*
 * Shows the progress bar, then starts three coroutines in the given scope for analysis, this
 * week's crop parameters and history; none is awaited.
 */
package com.alrezo.tornado.intelligent.device

import com.alrezo.tornado.model.bean.AreaDevice
import java.util.Calendar
import java.util.GregorianCalendar
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 加载设备数据到视图
 *
 * @param scope CoroutineScope 协程的作用域
 * @param model AreaDevice 设备模型
 */
fun CollectorFragment.loadDeviceData(scope: CoroutineScope, model: AreaDevice) {
    //获取当前时间、本周周日、本周周六的时间
    val now = GregorianCalendar.getInstance()
    val min = GregorianCalendar.getInstance()
    // Sunday is day 1, so on Wednesday (4) this steps back 3 days and the max calendar steps
    // forward 3 to Saturday, both keeping the current time of day.
    min.add(Calendar.DATE, -(now[Calendar.DAY_OF_WEEK]-1))
    val minDay = min.timeInMillis
    val max = GregorianCalendar.getInstance()
    max.add(Calendar.DATE, 7-now[Calendar.DAY_OF_WEEK])
    val maxDay = max.timeInMillis

    binding.processBar.visibility = View.VISIBLE

    scope.async {
        analyzeAsync(model)
    }

    scope.async {
        parametersAsync(model, minDay, maxDay)
    }

    scope.async {
        historyAsync(model)
    }
}
