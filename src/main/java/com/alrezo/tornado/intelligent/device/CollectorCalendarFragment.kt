/*
 * Shows a device's grow parameters on a month calendar, backed by a view model scoped to the
 * activity. loadMonth sets the header and spinner, then calls MyViewModel.load. That fetches the
 * device once and the parameters overlapping the shown month, expands each parameter into one
 * GrowThreshold per covered day and posts them to threshold. The threshold observer turns those
 * days into coloured calendar schemes and hides the spinner; on failure loadMonth hides it
 * instead. Month scrolls, a saved day sheet and a saved edit result all call loadMonth again for
 * the year and month held in the fragment.
 */
package com.alrezo.tornado.intelligent.device

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.dylanc.viewbinding.binding
import com.haibin.calendarview.Calendar
import com.lornera.myktx.simple_yyyyMMdd
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentCollectorCalendarBinding
import com.alrezo.tornado.model.bean.AreaDevice
import com.alrezo.tornado.model.bean.GrowParameters
import com.alrezo.tornado.model.bean.GrowThreshold
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService2
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import java.util.GregorianCalendar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The grow parameters of one device on a month calendar: each day that a parameter covers is marked in its colour,
 * a tapped day opens the parameters of that day (DayParametersBottomDialog), and the add button opens a new
 * parameter for the device. The device id comes in under "prefix_id".
 */
class CollectorCalendarFragment : Fragment(R.layout.fragment_collector_calendar), LauncherCallbacks {

    companion object {
        /**
         * Arguments are the only source of the device id; a fragment made any other way has no
         * "prefix_id", and deviceId throws on its !!.
         */
        fun newInstance(deviceId: String) = CollectorCalendarFragment().apply {
            arguments = bundleOf("prefix_id" to deviceId)
        }
    }

    private val binding by binding<FragmentCollectorCalendarBinding>()

    /**
     * Scoped to the hosting activity, so areaDevice stays set across recreations of this fragment
     * and load skips fetching it again.
     */
    private val viewModel by activityViewModels<MyViewModel>()

    private val deviceId get() = requireArguments().getString("prefix_id")!!

    /** The parameter edit screen answers "saved"; the shown month is fetched again only then. */
    override val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.data?.getBooleanExtra("saved", false) == true) loadMonth()
        }

    /**
     * Year and 1-based month of the shown page, as the calendar view reports them; load subtracts
     * one for GregorianCalendar.
     */
    private var year = 0
    private var month = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        year = binding.calendarView.curYear
        month = binding.calendarView.curMonth
        binding.topAppbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.textViewToday.text = binding.calendarView.curDay.toString()
        binding.textViewToday.setOnClickListener { binding.calendarView.scrollToCurrent() }
        binding.calendarView.setOnMonthChangeListener { year, month ->
            this.year = year
            this.month = month
            loadMonth()
        }
        // Selections made without a tap, where isClick is false, are ignored, so only taps open
        // the day sheet.
        binding.calendarView.setOnCalendarSelectListener { calendar, isClick ->
            if (!isClick) return@setOnCalendarSelectListener
            // GregorianCalendar months start at 0, so calendar month 3 becomes 2 here.
            val day = GregorianCalendar(calendar.year, calendar.month - 1, calendar.day)
            DayParametersBottomDialog("${calendar.year}年${calendar.month}月${calendar.day}日", day).apply {
                setCallbacks(object : InnerCallbacks {
                    override fun onDismiss(saved: Boolean) {
                        dismissAllowingStateLoss()
                        if (saved) loadMonth()
                    }
                })
            }.show(childFragmentManager, "daySheet")
        }
        binding.imageViewAdd.setOnClickListener {
            // Nothing happens before the first load has set areaDevice.
            viewModel.areaDevice.value?.let { launcher.launch(ParametersEditActivity.newIntent(requireContext(), it)) }
        }
        viewModel.areaDevice.observe(viewLifecycleOwner) { device ->
            binding.textViewTitle.text = device.name
            binding.textViewSubtitle.text = device.area ?: device.concentratorName
        }
        // A successful load hides the spinner here; loadMonth hides it on failure.
        viewModel.threshold.observe(viewLifecycleOwner) { days ->
            binding.processBar.visibility = View.GONE
            binding.textViewDateTip.text = if (days.isEmpty()) "本月暂无生长期模型" else ""
            // Each day becomes a scheme keyed by the Calendar's string. When two entries give the
            // same key, associate keeps the later one, so on a day covered by two parameters the
            // one sorted last sets the colour.
            binding.calendarView.setSchemeDate(days.associate { day ->
                val date = simple_yyyyMMdd.parse(day.getTime()!!)!!.let { GregorianCalendar().apply { time = it } }
                val calendar = Calendar(date[java.util.Calendar.YEAR], date[java.util.Calendar.MONTH] + 1, date[java.util.Calendar.DAY_OF_MONTH])
                // A null or unparsable colorHex falls back to light grey instead of throwing.
                calendar.schemeColor = runCatching { Color.parseColor(day.colorHex) }.getOrDefault(Color.LTGRAY)
                calendar.toString() to calendar
            })
        }
        loadMonth()
    }

    private fun loadMonth() {
        binding.textViewTitleYear.text = "${year}年"
        binding.textViewTitleMonth.text = "${month}月"
        binding.processBar.visibility = View.VISIBLE
        // Runs in the view's lifecycle scope, so a pending load is cancelled when the view is
        // destroyed and never reaches a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.load(deviceId, year, month).onFailure {
                binding.processBar.visibility = View.GONE
                ToastUtil.showToast(it.message)
            }
        }
    }

    class MyViewModel : ViewModel() {
        val areaDevice = MutableLiveData<AreaDevice>()

        /** One entry a day for each grow parameter that covers the day. */
        val threshold = MutableLiveData<List<GrowThreshold>>()

        suspend fun load(deviceId: String, year: Int, month: Int) = runCatching {
            // The device is fetched only while areaDevice is empty; null content hits !! and ends
            // the load as a failure Result.
            if (areaDevice.value == null) areaDevice.value = request { fengAppService2.getAreaDevice(deviceId) }!!
            // The range runs from the first day at 00:00:00 to the last day at 23:59:59 in the
            // default time zone; for month 2, getActualMaximum gives 28 or 29.
            val first = GregorianCalendar(year, month - 1, 1)
            val last = GregorianCalendar(year, month - 1, first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH), 23, 59, 59)
            val history = request {
                fengAppService2.deviceCropParameter(deviceId, startTime = first.timeInMillis.toString(), endTime = last.timeInMillis.toString())
            }
            // Null content becomes an empty list, which the observer shows as the empty-month tip.
            // The start comparator orders the list, with ties broken by the end comparator, and
            // that order decides the colour rule above.
            threshold.value = history?.parameters.orEmpty()
                .sortedWith(GrowthStartimeComparator<GrowParameters>().then(GrowthEndtimeComparator())).flatMap(::days)
        }.onFailure { if (it is CancellationException) throw it; it.printStackTrace() }

        /** The days from the parameter's start to its end date (yyyy-MM-dd), both included. */
        private fun days(parameters: GrowParameters): List<GrowThreshold> {
            // A missing start or end date gives no days.
            val start = parameters.growthStartime?.let { simple_yyyyMMdd.parse(it) } ?: return emptyList()
            val end = parameters.growthEndtime?.let { simple_yyyyMMdd.parse(it) } ?: return emptyList()
            val day = GregorianCalendar().apply { time = start }
            // The count is the day difference rounded, plus one, so a daylight-saving hour does
            // not drop a day. For example, start day 1 and end day 3 give 3 entries, and an end
            // before the start gives 0. Each element formats the shared calendar and then moves it
            // on one day.
            val dates = generateSequence { simple_yyyyMMdd.format(day.time).also { day.add(java.util.Calendar.DATE, 1) } }
                .take((Math.round((end.time - start.time) / 86_400_000.0) + 1).toInt().coerceAtLeast(0)).toList()
            return dates.mapIndexed { index, date ->
                GrowThreshold(time = date, localIndexInRange = index, localTotalDay = dates.size, colorHex = parameters.colorHex, localParameters = parameters)
            }
        }

        /**
         * Wraps any thrown error except cancellation in ApiException with a handled message, and a
         * "fail" result in ApiException with the server's error; otherwise returns the content,
         * which may be null.
         */
        private suspend fun <T> request(call: suspend () -> com.alrezo.tornado.model.bean.AbsBaseModel<T>): T? {
            val model = runCatching { call() }.getOrElse { if (it is CancellationException) throw it; throw ApiException(ResponseError.handle(it)) }
            if (model.result == "fail") throw ApiException(model.error)
            return model.content
        }
    }
}
