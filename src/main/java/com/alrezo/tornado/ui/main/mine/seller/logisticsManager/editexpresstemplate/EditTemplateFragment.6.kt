package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CompoundButton
import androidx.core.widget.NestedScrollView
import com.chad.old.library.adapter.base.entity.MultiItemEntity
import com.github.florent37.viewanimator.AnimationListener
import com.github.florent37.viewanimator.ViewAnimator
import com.rename.materialdialogs.MaterialDialog
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AreaSelectStatusModel
import com.alrezo.tornado.model.bean.ExpressTemplateModel
import com.alrezo.tornado.model.bean.GetAreaListModel
import com.alrezo.tornado.model.bean.MerchantDeliveryModel
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks

class EditTemplateFragment : BaseFragmentWithCallback<EditTemplateFragment.Callbacks>() {

    private var mNeedScroll = false
    private var linearLayoutConditionShippingMeasuredHeight = 0
    private var linearLayoutTemplateOtherMeasuredHeight = 0

    internal var mExpressTemplateModel: ExpressTemplateModel? = null
    internal var mMerchantDeliveryModel: MerchantDeliveryModel? = null

    interface Callbacks : FragmentCallbacks {
        fun onGetScrollView(): NestedScrollView?
    }

/**
 * This clears the shown text and every stored selection field together, so the model never keeps
 * codes that are no longer displayed.
 */
private fun clearSelfAreaOther(fragment: EditTemplateFragment, view: View) {
    fragment.binding.textViewSelfSelectAreaOther.setText("")
    fragment.mMerchantDeliveryModel?.areaCodes = ""
    fragment.mMerchantDeliveryModel?.areaNames = ""
    fragment.mMerchantDeliveryModel?.notFullySelectedCodes = ""
    fragment.mMerchantDeliveryModel?.areaListString = ""
    fragment.mMerchantDeliveryModel?.notFullySelectedAreaListString = ""
    fragment.binding.imageViewSelfClearAreaOther.setVisibility(View.GONE)
}

private fun measureOtherLayout(fragment: EditTemplateFragment) {
    // The same one-time capture applies here. This must run after layout, or the expand animation
    // on the other switch grows to height 0.
    if (fragment.linearLayoutTemplateOtherMeasuredHeight <= 0) {
        fragment.linearLayoutTemplateOtherMeasuredHeight =
            fragment.binding.include.linearLayoutTemplateOther.getMeasuredHeight()
        fragment.binding.include.linearLayoutTemplateOther.setVisibility(View.GONE)
    }
}

private fun onOtherSwitchChanged(
    fragment: EditTemplateFragment,
    buttonView: CompoundButton,
    isChecked: Boolean
) {
    if (isChecked) {  // 展
        ViewAnimator.animate(fragment.binding.include.linearLayoutTemplateOther)
            .height(
                0f,
                fragment.linearLayoutTemplateOtherMeasuredHeight.toFloat()
            )
            .onStart { fragment.binding.include.linearLayoutTemplateOther.setVisibility(View.VISIBLE) }
            .onStop { fragment.binding.include.linearLayoutTemplateOther.getLayoutParams().height = WRAP_CONTENT }
            .duration(200)
            .accelerate()
            .start()
    } else {  // 隐藏
        ViewAnimator.animate(fragment.binding.include.linearLayoutTemplateOther)
            .height(
                fragment.binding.include.linearLayoutTemplateOther.getMeasuredHeight().toFloat(),
                0f
            )
            .onStop {
                fragment.binding.include.linearLayoutTemplateOther.setVisibility(
                    View.GONE
                )
                fragment.binding.include.linearLayoutTemplateOther.getLayoutParams().height =
                    WRAP_CONTENT
            }
            .duration(200)
            .accelerate()
            .start()
    }
    // The model flag is set at once, even though the animation is still running.
    fragment.mExpressTemplateModel?.hasLogisticsasNotShipped = isChecked
}

private fun clearOtherArea(fragment: EditTemplateFragment, view: View) {
    fragment.binding.include.textViewSelectAreaOther.setText("")
    // Dropping the whole area model clears the not-shipped selection.
    fragment.mExpressTemplateModel?.notShippedAreaModel = null
    fragment.binding.include.imageViewClearAreaOther.setVisibility(View.GONE)
}

private fun measureShippingLayout(fragment: EditTemplateFragment) {
    // The natural height is read once, while the section is still laid out, and then the section
    // is hidden. A result of 0 means it was not measured yet, so a later call tries again.
    if (fragment.linearLayoutConditionShippingMeasuredHeight <= 0) {
        fragment.linearLayoutConditionShippingMeasuredHeight =
            fragment.binding.linearLayoutConditionShipping.getMeasuredHeight()
        fragment.binding.linearLayoutConditionShipping.setVisibility(View.GONE)

    }
}

private fun onShippingSwitchChanged(
    fragment: EditTemplateFragment,
    buttonView: CompoundButton,
    isChecked: Boolean
) {
    if (isChecked) {  // 展
        ViewAnimator.animate(fragment.binding.linearLayoutConditionShipping)
            .height(
                0f,
                fragment.linearLayoutConditionShippingMeasuredHeight.toFloat()
            )
            .onStart { fragment.binding.linearLayoutConditionShipping.setVisibility(View.VISIBLE) }
            .onStop(object : AnimationListener.Stop {
                override fun onStop() {
                    // The first expand that finishes only sets WRAP_CONTENT and skips the scroll.
                    // Every later expand scrolls the container to the bottom.
                    if (!fragment.mNeedScroll) {
                        fragment.mNeedScroll = true
                        fragment.binding.linearLayoutConditionShipping.setVisibility(View.VISIBLE)
                        fragment.binding.linearLayoutConditionShipping.getLayoutParams().height =
                            WRAP_CONTENT
                        return
                    }
                    fragment.binding.linearLayoutConditionShipping.getLayoutParams().height =
                        WRAP_CONTENT
                    val callbacks = fragment.fragmentCallbacks
                    if (callbacks != null) {
                        val scrollView = callbacks.onGetScrollView()
                        // The scroll is posted so that it runs after the WRAP_CONTENT height has
                        // been laid out; scrolling at once would use the old, smaller bounds.
                        scrollView?.post(object : Runnable {
                            override fun run() {
                                scrollView.fullScroll(View.FOCUS_DOWN)
                            }
                        })
                    }
                }
            })
            .duration(200)
            .accelerate()
            .start()
    } else {  // 隐藏
        // The current height is taken before collapsing, so the next expand animates back to the
        // size the section last had.
        fragment.linearLayoutConditionShippingMeasuredHeight =
            fragment.binding.linearLayoutConditionShipping.getMeasuredHeight()
        ViewAnimator.animate(fragment.binding.linearLayoutConditionShipping)
            .height(
                fragment.linearLayoutConditionShippingMeasuredHeight.toFloat(),
                0f
            )
            .onStop(object : AnimationListener.Stop {
                override fun onStop() {
                    fragment.binding.linearLayoutConditionShipping.setVisibility(View.GONE)
                    fragment.binding.linearLayoutConditionShipping.getLayoutParams().height =
                        WRAP_CONTENT
                }
            })
            .duration(200)
            .accelerate()
            .start()
    }
    fragment.mExpressTemplateModel?.whetherToSpecifyConditions = isChecked
}

fun showAreaDialog(
    selectStatusModelCanEdit: AreaSelectStatusModel?,
    selectStatusModelNoEdit: AreaSelectStatusModel?
) {
    val fragment = PickAreaDialogFragment.newInstance(
        selectStatusModelCanEdit,
        selectStatusModelNoEdit,
        true
    )
    fragment.setCallbacks(object : PickAreaDialogFragment.Callbacks {
        override fun onPositiveClick(dialog: MaterialDialog, data: List<out MultiItemEntity>) {
            saveAreaInfo(data)
        }
    })
    fragment.setOnNeutralCallbacks(object : PickAreaDialogFragment.onNeutralCallbacks {
        override fun onShowDistrictDialog(list: ArrayList<String>) {
            this@EditTemplateFragment.showDistrictDialog(list)
        }

        override fun onShowAreaDialog(
            selectStatusModelCanEdit: AreaSelectStatusModel?,
            selectStatusModelNoEdit: AreaSelectStatusModel?
        ) {
            // The dialog's neutral actions open a new dialog through this fragment, so the two
            // dialog kinds can switch back and forth.
            this@EditTemplateFragment.showAreaDialog(selectStatusModelCanEdit, selectStatusModelNoEdit)
        }

    })
    fragment.show(childFragmentManager, "PickAreaDialogFragment")
}

fun showDistrictDialog(cityList: List<String>) {
    val fragment: PickAreaDialogFragment

    fragment = PickAreaDialogFragment.newInstance(
        if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaListString)) AreaSelectStatusModel(
            mMerchantDeliveryModel?.areaCodes,
            mMerchantDeliveryModel?.notFullySelectedCodes
        ) else AreaSelectStatusModel("", ""),
        AreaSelectStatusModel("", ""),
        ArrayList(cityList)
    )
    fragment.setCallbacks { dialog, data ->
        saveDiatrictInfo(data)
    }
    fragment.setOnNeutralCallbacks(object : PickAreaDialogFragment.onNeutralCallbacks {
        override fun onShowDistrictDialog(list: ArrayList<String>) {
            this@EditTemplateFragment.showDistrictDialog(list)
        }

        override fun onShowAreaDialog(
            selectStatusModelCanEdit: AreaSelectStatusModel?,
            selectStatusModelNoEdit: AreaSelectStatusModel?
        ) {
            this@EditTemplateFragment.showAreaDialog(selectStatusModelCanEdit, selectStatusModelNoEdit)
        }

    })
    fragment.show(childFragmentManager, "PickDistrictDialogFragment")
}

fun saveAreaInfo(data: List<out MultiItemEntity>) {
    val areasTemp: MutableList<String> = ArrayList()
    val citysTemp: MutableList<String> = ArrayList()
    val codesTemp: MutableList<String> = ArrayList()
    val areasCodes: MutableList<String> = ArrayList()
    for (item in data) {
        if (item.getItemType() == 0) {  // 国家级
            val model = item as GetAreaListModel.ContentBeanX.ContentBean
            // Country level follows the same three states: null is partial, true is fully checked,
            // and false is left out. A country contributes its name, not a code, to both lists.
            if (model.isLocalChecked == null) {
                areasCodes.add(model.name)
            } else if (model.isLocalChecked!!) {
                codesTemp.add(model.name)
            }

            // The loop assumes every child of a country is a ProvinceListBean and every child of a
            // province is a CityListBean; any other item type makes the cast throw.
            for (itemy in model.subItems) {
                val provinceListBean =
                    itemy as GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean
                // A null check state means the province is partly selected. Its code goes to the
                // not-fully-selected list, and only its checked cities are kept.
                if (provinceListBean.isLocalChecked == null) {
                    areasCodes.add(provinceListBean.code)

                    for (itemz in provinceListBean.subItems) {
                        val cityListBean =
                            itemz as GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean

                        if (cityListBean.isLocalChecked == true) {
                            citysTemp.add(cityListBean.name)
                            codesTemp.add(cityListBean.code)
                        }
                    }

                    // The continue skips the fully-checked branch, so a partly selected province
                    // never adds its own name or code to the full lists.
                    continue
                }
                if (provinceListBean.isLocalChecked == true) {
                    areasTemp.add(provinceListBean.name)
                    codesTemp.add(provinceListBean.code)
                }
            }
        }
    }
    // Province names come first and city names follow. This order sets the order shown in the text
    // view and stored in areaNames.
    areasTemp.addAll(citysTemp)

    // Kotlin's List.toString gives "[a, b]"; stripping brackets and all whitespace leaves "a,b",
    // so any whitespace inside an area name is removed too.
    var str = areasTemp.toString()
    str = str.replace("[\\[\\]\\s]".toRegex(), "")

    val str1: CharSequence = str
    val builder: SpannableStringBuilder
    builder = SpannableStringBuilder(str1)

    // 为 {} 与 <> 包裹的内容分别着色
    if (str1.contains("{")) {
        // The span runs from "{" up to, but not including, the next "}". If a "{" has no closing
        // "}", indexOf returns -1 and setSpan throws.
        var index = str.indexOf("{", 0, false)
        while (index != -1) {
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.select_themcolor))
            builder.setSpan(
                colorSpan,
                index,
                str.indexOf("}", index + 1, false),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // The search restarts just past the closing "}", so nested or overlapping braces are
            // not coloured separately.
            index = str.indexOf(
                "{",
                str.indexOf("}", index + 1, false) + 1,
                false
            )
        }
    }

    if (str1.contains("<")) {
        // This does the same scan for "<"...">" pairs with a second colour, and an unmatched "<"
        // fails the same way.
        var index = str.indexOf("<", 0, false)
        while (index != -1) {
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.greenBeanColor))
            builder.setSpan(
                colorSpan,
                index,
                str.indexOf(">", index + 1, false),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            index = str.indexOf(
                "<",
                str.indexOf(">", index + 1, false) + 1,
                false
            )
        }
    }

    binding.textViewSelfSelectAreaOther.text = builder

    binding.imageViewSelfClearAreaOther.visibility =
        if (areasTemp.size > 0) View.VISIBLE else View.GONE

    mMerchantDeliveryModel?.areaCodes =
        codesTemp.toString().replace("[\\[\\]\\s]".toRegex(), "")
    // Names, codes and partial codes are all flattened this same way, so each field is one
    // comma-separated string with no spaces.
    mMerchantDeliveryModel?.areaNames =
        areasTemp.toString().replace("[\\[\\]\\s]".toRegex(), "")
    mMerchantDeliveryModel?.notFullySelectedCodes =
        areasCodes.toString().replace("[\\[\\]\\s]".toRegex(), "")

    // The cached list strings are cleared, so showDistrictDialog later treats the selection as
    // empty, since areaListString is empty.
    mMerchantDeliveryModel?.areaListString = ""
    mMerchantDeliveryModel?.notFullySelectedAreaListString = ""
}
}
