/*
 * Handles the positive button of the area-picking dialog by walking the picked tree of groups,
 * provinces and cities and sorting entries by their isLocalChecked value. Checked provinces, and
 * checked cities under provinces whose flag is null, become display names and codes. Null-flag
 * entries go to unshippedAreaNames. The names fill the fragment's select-area text and toggle its
 * clear button. All three lists are stored in the express template's not-shipped area model as
 * comma-joined strings.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import android.view.View
import com.chad.old.library.adapter.base.entity.MultiItemEntity
import com.rename.materialdialogs.MaterialDialog
import com.alrezo.tornado.model.bean.ExpressTemplateModel
import com.alrezo.tornado.model.bean.GetAreaListModel

class OnAreaPickedCallback(
    private val fragment: EditTemplateFragment
) : PickAreaDialogFragment.Callbacks {
    override fun onPositiveClick(
        dialog: MaterialDialog,
        data: MutableList<out MultiItemEntity>
    ) {
        val provinceNames = mutableListOf<String>()
        val cityNames = mutableListOf<String>()
        val areaCodes = mutableListOf<String>()
        val unshippedAreaNames = mutableListOf<String>()
        data.forEach {
            // Only entries with itemType 0 are walked, and their lower levels are read through
            // subItems rather than from data itself.
            if (it.itemType == 0){
                val item = it as GetAreaListModel.ContentBeanX.ContentBean
                // For a group, a null flag adds its name to unshippedAreaNames, true adds its name
                // to areaCodes, and false adds nothing.
                if (item.isLocalChecked == null){
                    unshippedAreaNames.add(item.name)
                } else {
                    if (item.isLocalChecked == true){
                        areaCodes.add(item.name)
                    }
                }
                item.subItems.forEach { cbc ->
                    cbc as GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean
                    // A province with a null flag adds its code to unshippedAreaNames and
                    // contributes only its checked cities, by name and code; the province's own
                    // name is not listed.
                    if (cbc.isLocalChecked == null){
                        val code = cbc.code
                        unshippedAreaNames.add(code)
                        cbc.subItems.forEach { cc ->
                            cc as GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean
                            if (cc.isLocalChecked == true){
                                cityNames.add(cc.name)
                                areaCodes.add(cc.code)
                            }
                        }
                        // This label returns from the province lambda, so the true-check below is
                        // skipped and the walk moves on to the next province.
                        return@forEach
                    }
                    if (cbc.isLocalChecked == true){
                        provinceNames.add(cbc.name)
                        areaCodes.add(cbc.code)
                    }
                }
            }
        }
        // Province names come first and city names follow; a checked province A plus a checked
        // city b under a null-flag province gives "A,b".
        provinceNames.addAll(cityNames)
        // Strip the list brackets and whitespace to get a comma-separated string
        fragment.binding.include.textViewSelectAreaOther.text = provinceNames.toString().replace("[\\[\\]\\s]".toRegex(), "")
        // The clear button shows only when at least one province or city name was collected.
        fragment.binding.include.imageViewClearAreaOther.visibility = if (provinceNames.size > 0) View.VISIBLE else View.GONE
        // Each list goes through the same stripping, so ["A", "B"] becomes "A,B" and an empty list
        // becomes an empty string. Spaces inside a name are removed too. If mExpressTemplateModel
        // is null nothing is stored, although the text has already been updated.
        fragment.mExpressTemplateModel?.notShippedAreaModel = ExpressTemplateModel.NotShippedAreaModel(
            provinceNames.toString().replace("[\\[\\]\\s]".toRegex(), ""),
            areaCodes.toString().replace("[\\[\\]\\s]".toRegex(), ""),
            unshippedAreaNames.toString().replace("[\\[\\]\\s]".toRegex(), ""),
            "",
            "",
        )
    }
}
