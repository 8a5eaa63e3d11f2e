package com.alrezo.tornado.intelligent.device

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentCollectorBinding
import com.alrezo.tornado.databinding.ItemCalendarInfoBinding
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.AreaDevice
import com.alrezo.tornado.model.bean.DeviceData
import com.alrezo.tornado.model.bean.DeviceDataAnalyze
import com.alrezo.tornado.model.bean.DeviceHistory
import com.alrezo.tornado.model.bean.GrowParameters
import com.alrezo.tornado.model.bean.getInfluenceDegreeName
import com.alrezo.tornado.model.bean.requestColorHex
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService2
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import java.util.Calendar
import java.util.GregorianCalendar
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The collector (sensor) page of one device: its latest value, the analysis of recent data, the grow parameters of
 * this week, and the history chart with its averages over today, the last month, 6 months, year, 3 years and this
 * year. The device id comes in under "prefix_id".
 */
class CollectorFragment : Fragment(R.layout.fragment_collector), LauncherCallbacks {

    companion object {
        fun newInstance(deviceId: String) = CollectorFragment().apply {
            arguments = bundleOf("prefix_id" to deviceId)
        }
    }

    /** Shared with the landscape chart through the activity's store. */
    internal val viewModel: MyViewModel by createViewModelLazy(
        MyViewModel::class,
        ActivityViewModelStoreProducer(this),
        ActivityViewModelExtrasProducer(fragment = this),
        ActivityViewModelFactoryProducer(this),
    )

    internal val binding: FragmentCollectorBinding by lazy { CollectorBindingProvider(this)() as FragmentCollectorBinding }

    /** The parameter edit screen answers "saved"; the parameters are fetched again only then. */
    override val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            refreshParametersAsync(it.data?.getBooleanExtra("saved", false))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val deviceId = requireArguments().getString("prefix_id")!!
        // These tags are the values held in toggleByPeriod and toggleByCandlestick and the radar
        // type passed on. Renaming one breaks selection and the keys matched in showPeriodAverage.
        binding.textViewRose.tag = "rose"
        binding.textViewLine.tag = "line"
        binding.textViewToday.tag = "today"
        binding.textViewNearly1Month.tag = "n1m"
        binding.textViewNearly6Month.tag = "n6m"
        binding.textViewNearly1year.tag = "n1y"
        binding.textViewByRealtime.tag = "data"
        binding.textViewByDay.tag = "byDay"
        binding.textViewByMonth.tag = "byMonth"
        // Clicks only set the LiveData. The toggleByPeriod observer updates the selection and the
        // average.
        listOf(binding.textViewToday, binding.textViewNearly1Month, binding.textViewNearly6Month, binding.textViewNearly1year)
            .forEach { toggle -> toggle.setOnClickListener { viewModel.toggleByPeriod.value = toggle.tag as String } }
        listOf(binding.textViewByRealtime, binding.textViewByDay, binding.textViewByMonth)
            .forEach { toggle -> toggle.setOnClickListener { viewModel.toggleByCandlestick.value = toggle.tag as String } }
        listOf(binding.textViewRose, binding.textViewLine).forEach { toggle ->
            toggle.setOnClickListener {
                // Does nothing until the device has loaded.
                val device = viewModel.areaDevice.value ?: return@setOnClickListener
                viewLifecycleOwner.lifecycleScope.launch { loadRadarOption(toggle.tag as String, device) }
            }
        }
        binding.imageViewFullScreen.setOnClickListener {
            // Switches to landscape first, then shows the container. replace keeps at most one
            // chart fragment there however often this is tapped.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            binding.echartsFragment.isVisible = true
            childFragmentManager.beginTransaction().replace(R.id.echartsFragment, CollectorHorizontalFragment()).commit()
        }
        binding.recyclerViewScheme.linear().setup {
            addType<GrowParameters>(R.layout.item_calendar_info)
            onBind {
                val model = getModel<GrowParameters>()
                val item = getBinding<ItemCalendarInfoBinding>()
                item.imageViewColor.setBackgroundColor(model.requestColorHex())
                item.textViewTitle.text = model.growthName
                item.textViewStartTime.text = model.growthStartime
                item.textViewEndTime.text = model.growthEndtime
                item.textViewLevel.text = model.getInfluenceDegreeName()
                // The shutdown tip shows only when isAlerting is exactly 1.
                item.linearLayoutShutdownTip.isVisible = model.isAlerting == 1
            }
            onClick(R.id.linearLayout) {
                // Ignored until the device has loaded. The dismiss callback gets both the preview
                // and this fragment.
                val device = viewModel.areaDevice.value ?: return@onClick
                val preview = ParametersPreviewFragment(getModel(), device)
                preview.setCallbacks(ParametersPreviewDismissCallback(preview, this@CollectorFragment))
                preview.show(childFragmentManager, "sheetDialog")
            }
        }

        viewModel.deviceDataAnalyze.observe(viewLifecycleOwner) { analyze ->
            binding.progressBarAnalyze.visibility = View.GONE
            // The date is shown only when valid is 1. Each missing number shows "-".
            binding.textViewAnalyzeInfo.text = if (analyze.valid == 1) "统计于${analyze.date.orEmpty()}" else "暂无统计"
            binding.textViewDayAvg.text = analyze.dayAvg?.toString() ?: "-"
            binding.textViewDayMax.text = analyze.dayMax?.toString() ?: "-"
            binding.textViewDayMin.text = analyze.dayMin?.toString() ?: "-"
            binding.textViewMonthAvg.text = analyze.monthAvg?.toString() ?: "-"
            binding.textViewMonthMax.text = analyze.monthMax?.toString() ?: "-"
            binding.textViewMonthMin.text = analyze.monthMin?.toString() ?: "-"
            binding.textViewYearAvg.text = analyze.yearAvg?.toString() ?: "-"
            binding.textViewYearMax.text = analyze.yearMax?.toString() ?: "-"
            binding.textViewYearMin.text = analyze.yearMin?.toString() ?: "-"
            binding.textViewHistoryAvg.text = analyze.historyAvg?.toString() ?: "-"
            binding.textViewHistoryMax.text = analyze.historyMax?.toString() ?: "-"
            binding.textViewHistoryMin.text = analyze.historyMin?.toString() ?: "-"
            binding.textViewDayWave.text = wave(analyze.dayMax, analyze.dayMin)
            binding.textViewMonthWave.text = wave(analyze.monthMax, analyze.monthMin)
            binding.textViewYearWave.text = wave(analyze.yearMax, analyze.yearMin)
            binding.textViewHistoryWave.text = wave(analyze.historyMax, analyze.historyMin)
        }
        // Histories that arrive before the device is known are skipped.
        viewModel.histories.observe(viewLifecycleOwner) { histories ->
            val device = viewModel.areaDevice.value ?: return@observe
            viewLifecycleOwner.lifecycleScope.launch { loadChartOption(device, histories) }
        }
        // Also fires at once with the initial "today". showPeriodAverage returns early until the
        // device is set.
        viewModel.toggleByPeriod.observe(viewLifecycleOwner) { period ->
            listOf(binding.textViewToday, binding.textViewNearly1Month, binding.textViewNearly6Month, binding.textViewNearly1year)
                .forEach { it.isSelected = it.tag == period }
            showPeriodAverage()
        }

        // The device is stored before showDevice and loadDeviceData, because the observers and the
        // average read it from areaDevice.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAreaDevice(deviceId)
                .onFailure { ToastUtil.showToast(it.message) }
                .getOrNull()?.let { device ->
                    viewModel.areaDevice.value = device
                    showDevice(device)
                    loadDeviceData(this, device)
                }
        }
    }

    /** The spread between the highest and the lowest value. */
    private fun wave(max: Double?, min: Double?) = if (max != null && min != null) "%.2f".format(max - min) else "-"

    private fun showDevice(device: AreaDevice) {
        binding.textViewTitle.text = device.name
        binding.textViewSubtitle.text = device.area ?: device.concentratorName
        // The converted text is preferred over the raw latest value.
        binding.textViewValue.text = device.convertData ?: device.lastestData?.toString()
        binding.textViewUnit.text = device.unit
        binding.textViewLastTime.text = device.getLastestTimeString()
        binding.textViewCreateTimeLabel.text = "安装于${device.createtime}"
    }

    /** The average of the chosen period, once the period data is loaded. */
    internal fun showPeriodAverage() {
        val device = viewModel.areaDevice.value ?: return
        // Keys match the period tags. Any other value shows "-".
        val average = when (viewModel.toggleByPeriod.value) {
            "today" -> device.todayHistoryAvg
            "n1m" -> device.n1mHistoryAvg
            "n6m" -> device.n6mHistoryAvg
            "n1y" -> device.n1yHistoryAvg
            "n3y" -> device.n3yHistoryAvg
            "ty" -> device.tyHistoryAvg
            else -> null
        }
        // NaN is shown like a missing average. 21.456 with unit °C gives "均值 21.46°C", and null
        // gives "均值 -°C".
        binding.textViewDataInfo.text = "均值 ${average?.takeUnless { it.isNaN() }?.let { "%.2f".format(it) } ?: "-"}${device.unit.orEmpty()}"
    }

    /** Fetches this week's grow parameters of the device again (after one was edited, copied or deleted). */
    fun getParametersData() {
        val device = viewModel.areaDevice.value ?: return
        val now = GregorianCalendar.getInstance()
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so the range is Sunday to Saturday of this week. On a
        // Wednesday (4), min is today - 3 and max is today + 3, both at the current time of day.
        val min = GregorianCalendar.getInstance().apply { add(Calendar.DATE, -(now[Calendar.DAY_OF_WEEK] - 1)) }
        val max = GregorianCalendar.getInstance().apply { add(Calendar.DATE, 7 - now[Calendar.DAY_OF_WEEK]) }
        binding.progressBarParams.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch { parametersAsync(device, min.timeInMillis, max.timeInMillis) }
    }

    internal fun refreshParametersData(saved: Any?) {
        // Only true fetches again. Null or false, as from no result or a cancelled edit, leaves
        // the list as it is.
        if (saved == true) getParametersData()
    }

    internal fun applyParameters(response: Result<DeviceHistory?>) {
        // A failure still applies an empty list after its toast, so the tip reports no parameters.
        binding.progressBarParams.visibility = View.GONE
        response.exceptionOrNull()?.let { ToastUtil.showToast(it.message) }
        val parameters = response.getOrNull()?.parameters.orEmpty()
            .sortedWith(GrowthStartimeComparator<GrowParameters>().then(GrowthEndtimeComparator()))
        binding.textViewSchemeTip.text = if (parameters.isEmpty()) "本周暂无生长期模型" else "本周生长期模型 ${parameters.size} 个"
        binding.recyclerViewScheme.models = parameters
    }

    /** Shows the empty-data tip when the chosen period holds no history. */
    internal fun markEmptyDataChart(device: AreaDevice) {
        val period = viewModel.toggleByPeriod.value
        // A stored maximum of 0 counts as empty. A period missing from maxMap does not.
        val empty = viewModel.histories.value.isNullOrEmpty() || viewModel.maxMap[period] == 0
        if (empty) binding.textViewDataInfo.text = "暂无数据"
    }

    class MyViewModel : ViewModel() {
        val areaDevice = MutableLiveData<AreaDevice>()
        val histories = MutableLiveData<List<DeviceData>>()
        val deviceDataAnalyze = MutableLiveData<DeviceDataAnalyze>()
        /**
         * The initial values must equal one of the tags set in onViewCreated.
         */
        val toggleByPeriod = MutableLiveData("today")
        val toggleByCandlestick = MutableLiveData("data")

        /** Largest angle-aggregation size of each period ("today", "n1m", ..., "all"). */
        val maxMap = mutableMapOf<String?, Int>()

        /** Aggregates every period at once from the histories, each from its own start time. */
        suspend fun loadPeriodData(
            fragment: CollectorFragment, device: AreaDevice, todayFormat: String, n1mFormat: String,
            n6mFormat: String, n1yFormat: String, n3yFormat: String, tyFormat: String,
        ) = coroutineScope {
            // coroutineScope returns only after every child launched in the passed scope finishes.
            // A failing child cancels the others and rethrows here.
            DeviceDataLoader(fragment, device, todayFormat, n1mFormat, n6mFormat, n1yFormat, n3yFormat, tyFormat).load(this)
        }

        suspend fun getAreaDevice(deviceId: String) = request { fengAppService2.getAreaDevice(deviceId) }

        suspend fun getAnalyzeDeviceData(deviceId: String) = request { fengAppService2.getAnalyzeDeviceData(deviceId) }

        suspend fun getDeviceHistory(deviceId: String, startTime: String) =
            request { fengAppService2.getDeviceHistory(deviceId, startTime = startTime) }

        suspend fun deviceCropParameter(deviceId: String, startTime: String, endTime: String) =
            request { fengAppService2.deviceCropParameter(deviceId, startTime = startTime, endTime = endTime) }

        /**
         * Failures are printed and returned as a Result instead of thrown. Null content counts as
         * success with null.
         */
        private suspend fun <T> request(call: suspend () -> AbsBaseModel<T>) = runCatching {
            val model = runCatching { call() }.getOrElse { throw ApiException(ResponseError.handle(it)) }
            if (model.result == "fail") throw ApiException(model.error)
            model.content
        }.onFailure { it.printStackTrace() }
    }
}

/**
 * Each of these forwards to the fragment's aggregation for one period, with that period's format.
 */
internal suspend fun loadToday(fragment: CollectorFragment, device: AreaDevice, todayFormat: String) =
    fragment.todayAggregate(device, todayFormat)

internal suspend fun loadN1m(fragment: CollectorFragment, device: AreaDevice, n1mFormat: String) =
    fragment.maxN1m(device, n1mFormat)

internal suspend fun loadN6m(fragment: CollectorFragment, device: AreaDevice, n6mFormat: String) =
    fragment.n6mAggregate(device, n6mFormat)

internal suspend fun loadN1y(fragment: CollectorFragment, device: AreaDevice, n1yFormat: String) =
    fragment.maxN1y(device, n1yFormat)

internal suspend fun loadN3y(fragment: CollectorFragment, device: AreaDevice, n3yFormat: String) =
    fragment.n3yAggregate(device, n3yFormat)

internal suspend fun loadTy(fragment: CollectorFragment, device: AreaDevice, tyFormat: String) =
    fragment.tyAggregate(device, tyFormat)

internal fun loadAll(fragment: CollectorFragment, device: AreaDevice) = fragment.maxAll(device)

/** Keeps each period's maximum for the radar and shows the chosen period's average. */
internal fun showCharts(
    fragment: CollectorFragment, todayMax: Int, n1mMax: Int, n6mMax: Int, n1yMax: Int, n3yMax: Int, tyMax: Int, allMax: Int,
) {
    // The maxima are stored first, and then the chosen period's average is shown.
    fragment.putMaxValues(todayMax, n1mMax, n6mMax, n1yMax, n3yMax, tyMax, allMax)
    fragment.showPeriodAverage()
}

internal suspend fun CollectorFragment.buildOptionWithData(device: AreaDevice, listData: List<DeviceData>, fragment: CollectorFragment) =
    OptionWithDataLoader(device, listData, fragment).load()
