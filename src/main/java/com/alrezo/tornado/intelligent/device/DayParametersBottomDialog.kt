/*
 * Shows a bottom sheet listing the growth parameters that fall on one calendar day. It observes
 * the activity-scoped view model's threshold list, keeps only entries whose time matches the given
 * calendar day, and diffs their local parameters into a RecyclerView. Tapping a row opens a
 * ParametersPreviewFragment for that parameter and the view model's current device. A saved edit
 * there is passed on through this sheet's own callbacks. The result launcher is taken from the
 * parent fragment, so this sheet must be shown as a child of a fragment that implements
 * LauncherCallbacks.
 */
package com.alrezo.tornado.intelligent.device

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import carbon.widget.LinearLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setDifferModels
import com.drake.brv.utils.setup
import com.dylanc.viewbinding.binding
import com.lornera.myktx.simple_yyyyMMdd
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.BottomSheetDayParametersBinding
import com.alrezo.tornado.databinding.ItemCalendarInfoBinding
import com.alrezo.tornado.model.bean.GrowParameters
import com.alrezo.tornado.model.bean.getInfluenceDegreeName
import com.alrezo.tornado.model.bean.influenceDegreeTextColor
import com.alrezo.tornado.model.bean.requestColorHex
import com.alrezo.tornado.uiv2.common.BottomSheetDialog
import java.util.Calendar

class DayParametersBottomDialog(private val title: String, private val calendar: Calendar) :
    BottomSheetDialog<InnerCallbacks>(R.layout.bottom_sheet_day_parameters), LauncherCallbacks {

    private val binding by binding<BottomSheetDayParametersBinding>()

    private val viewModel by activityViewModels<CollectorCalendarFragment.MyViewModel>()

    override val launcher: ActivityResultLauncher<Intent>
        get() = (parentFragment as LauncherCallbacks).launcher

    override fun onGetBehaviorViewGroup(): LinearLayout = binding.linearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callbacks = parentFragment as LauncherCallbacks
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the area around the sheet closes it. State loss is allowed, so the dismissal
        // still runs after state has been saved.
        binding.coordinatorLayout.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.textViewDateTip.setText(title)
        binding.recyclerView.linear().setup {
            addType<GrowParameters>(R.layout.item_calendar_info)
            onBind {
                val model = getModel<GrowParameters>()
                val binding = getBinding<ItemCalendarInfoBinding>()
                binding.imageViewColor.setBackgroundColor(model.requestColorHex())
                binding.textViewLevel.setText(model.getInfluenceDegreeName())
                binding.textViewLevel.setTextColor(model.influenceDegreeTextColor)
                binding.textViewStartTime.setText(model.growthStartime)
                binding.textViewEndTime.setText(model.growthEndtime)
                // The repeat icon appears only when loopRepeatType is 1 and loopRepeat is
                // non-empty. Type 1 with an empty loopRepeat shows no icon.
                binding.imageViewRepeat.isVisible = model.loopRepeatType == 1 && !TextUtils.isEmpty(model.loopRepeat)
                binding.linearLayoutShutdownTip.isVisible = model.isAlerting == 1
                binding.textViewTitle.text = model.growthName
                binding.textViewTitle.requestLayout()
            }
            onClick(R.id.linearLayout) {
                val model = getModel<GrowParameters>()
                // A row can only be opened once areaDevice holds a value. If it is null, this line
                // throws.
                val device = viewModel.areaDevice.value!!
                val fragment = ParametersPreviewFragment(model, device)
                fragment.setCallbacks(object : InnerCallbacks {
                    override fun onDismiss(saved: Boolean) {
                        fragment.dismissAllowingStateLoss()
                        // An unsaved close only dismisses the preview. This sheet's owner is told
                        // nothing unless saved is true.
                        if (saved)
                            mCallbacks?.onDismiss(saved)
                    }
                })
                fragment.show(childFragmentManager, "sheetDialog")
            }
        }
        viewModel.threshold.observe(viewLifecycleOwner) {
            // The day key is rebuilt from calendar on every emission in yyyyMMdd form. It is then
            // compared as a string with each entry's getTime().
            val dateString = simple_yyyyMMdd.format(calendar.time)
            val filtered = it.filter { it.getTime() == dateString }
            // Only the matching entries' localParameters reach the list, so when nothing matches
            // the list is cleared.
            binding.recyclerView.setDifferModels(filtered.map { it.localParameters })
        }
    }


}
