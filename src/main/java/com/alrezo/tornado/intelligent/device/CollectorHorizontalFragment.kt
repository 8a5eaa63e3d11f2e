package com.alrezo.tornado.intelligent.device

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentHoriEchartsBinding
import com.alrezo.tornado.model.bean.AreaDevice
import kotlinx.coroutines.launch

/**
 * The collector's history chart across the whole landscape screen, opened by the full-screen button of
 * [CollectorFragment]; it shares the collector's view model (device, histories, period, maxima).
 */
class CollectorHorizontalFragment : Fragment(R.layout.fragment_hori_echarts) {

    /**
     * Nothing is loaded here. Device, histories, period and maxima all come from this model, which
     * must already be filled.
     */
    internal val viewModel: CollectorFragment.MyViewModel by createViewModelLazy(
        CollectorFragment.MyViewModel::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelExtrasProvider(null, this),
        ActivityViewModelFactoryProvider(this),
    )

    internal val binding: FragmentHoriEchartsBinding by lazy { EchartsBindingProvider(this)() as FragmentHoriEchartsBinding }

    /** "rose" or "line", as the style toggles' tags. */
    private var chartStyle = "line"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val device = viewModel.areaDevice.value ?: return
        // These tags are copied into chartStyle on click, so they must match the style names
        // updateChart expects.
        binding.textViewRose.tag = "rose"
        binding.textViewLine.tag = "line"
        val periods = mapOf(
            binding.textViewToday to "today", binding.textViewNearly1Month to "n1m", binding.textViewNearly6Month to "n6m",
            binding.textViewNearly1year to "n1y", binding.textViewNearly3year to "n3y", binding.textViewThisYear to "ty",
            binding.textViewAllDate to "all",
        )
        // A click only sets the period; the observer below highlights, averages and redraws.
        periods.forEach { (toggle, period) -> toggle.setOnClickListener { viewModel.toggleByPeriod.value = period } }
        listOf(binding.textViewRose, binding.textViewLine).forEach { toggle ->
            toggle.setOnClickListener {
                chartStyle = toggle.tag as String
                viewLifecycleOwner.lifecycleScope.launch { updateChart(chartStyle, device) }
            }
        }
        binding.imageViewClose.setOnClickListener {
            // Portrait is requested first. The chart container is hidden only when the parent is a
            // CollectorFragment.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            (parentFragment as? CollectorFragment)?.binding?.echartsFragment?.isVisible = false
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
        binding.textViewName.text = device.name
        binding.textViewHistoryAvg.text = "历史均值 ${device.sumAvg ?: "-"}${device.unit.orEmpty()}"
        viewLifecycleOwner.lifecycleScope.launch {
            // The chart starts from the unfiltered history. Style and period are applied once the
            // chart reports the option set.
            val all = filterList(null, null)
            binding.echarts.setOption(optionWithData(device, all)) {
                viewLifecycleOwner.lifecycleScope.launch { updateChart(chartStyle, device) }
            }
        }
        viewModel.toggleByPeriod.observe(viewLifecycleOwner) { period ->
            periods.forEach { (toggle, tag) -> toggle.isSelected = tag == period }
            val average = when (period) {
                "today" -> device.todayHistoryAvg
                "n1m" -> device.n1mHistoryAvg
                "n6m" -> device.n6mHistoryAvg
                "n1y" -> device.n1yHistoryAvg
                "n3y" -> device.n3yHistoryAvg
                "ty" -> device.tyHistoryAvg
                else -> device.sumAvg
            }
            // Null and NaN both show "-"; otherwise two decimals, e.g. 3.14159 shows 3.14.
            binding.textViewRangeAvg.text = "区间均值 ${average?.takeUnless { it.isNaN() }?.let { "%.2f".format(it) } ?: "-"}"
            viewLifecycleOwner.lifecycleScope.launch {
                updateChart(chartStyle, device)
            }
        }
    }

    /** Shows the status line when the chosen period holds no history. */
    internal fun markEmptyDataChart(areaDevice: AreaDevice) {
        // A period missing from maxMap gives null, not 0, so it counts as having data.
        val empty = viewModel.histories.value.isNullOrEmpty() || viewModel.maxMap[viewModel.toggleByPeriod.value] == 0
        binding.textViewStatus.text = if (empty) "${areaDevice.name.orEmpty()}暂无数据" else ""
        binding.imageViewStatus.isVisible = empty
    }
}
