package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.widget.NestedScrollView
import com.chad.old.library.adapter.base.entity.MultiItemEntity
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.GetAreaListModel
import com.alrezo.tornado.model.bean.MerchantDeliveryModel
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.utils.ToastUtil

class EditTemplateFragment : BaseFragmentWithCallback<EditTemplateFragment.Callbacks>() {
    
    interface Callbacks : FragmentCallbacks {
        fun onGetScrollView(): NestedScrollView?
    }
    
    private var mMerchantDeliveryModel: MerchantDeliveryModel? = null;
    
    // Saves the selected cities and districts into the delivery model and
    // highlights the partly selected cities in the area text.
    private fun saveDiatrictInfo(data: List<MultiItemEntity>) {
        // Cities and districts are only merged into an existing province/city selection; with
        // areaCodes empty nothing is changed.
        if (TextUtils.isEmpty(mMerchantDeliveryModel?.areaCodes)) {
            ToastUtil.showToast("请先选择省市")
            return
        }
        
        val listAreaCodes: MutableList<String> = ArrayList()
        val listNotFullySelectedCodes: MutableList<String> = ArrayList()

        
        for (multiItemEntity in data) {
            if (multiItemEntity is GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean) {
                // Every city row goes into this list, whichever branch follows, so
                // notFullySelectedAreaListString lists all visited city codes.
                listNotFullySelectedCodes.add(multiItemEntity.code)
                val currentCityNotFullySelectedAreaNames: MutableList<String> = ArrayList()
                
                //部分选择
                if (multiItemEntity.isLocalChecked == null) {
                    multiItemEntity.areaList?.forEach { list ->
                        val areaListBean =
                            list as GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean.AreaListBean
                        if (areaListBean.localChecked == true){
                            currentCityNotFullySelectedAreaNames.add(areaListBean.name)

                            listAreaCodes.add(areaListBean.code)
                        }
                    }
                    if (currentCityNotFullySelectedAreaNames.size > 0) {
                        // Builds e.g. "CityA{D1,D2}" from the list's "[D1, D2]" text by stripping
                        // brackets and whitespace; district names that contain spaces lose them
                        // too.
                        var cityAreaListString =
                            multiItemEntity.name + "{" + currentCityNotFullySelectedAreaNames.toString()
                                .replace("[\\[\\]\\s]".toRegex(), "") + "}"
                        if (!TextUtils.isEmpty(mMerchantDeliveryModel?.notFullySelectedCodes)) {
                            // contains() is a substring test on the comma-joined string, so a code
                            // that is a prefix or part of another stored code counts as already
                            // present and is not appended.
                            if (mMerchantDeliveryModel?.notFullySelectedCodes
                                    ?.contains(multiItemEntity.code) != true
                            ) {
                                mMerchantDeliveryModel?.notFullySelectedCodes =
                                    mMerchantDeliveryModel?.notFullySelectedCodes + "," + multiItemEntity.code
                            }
                        } else {
                            mMerchantDeliveryModel?.notFullySelectedCodes =
                                multiItemEntity.code
                        }


                        if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaNames)) {
                            // The bare city name is swapped for "name{districts}" in place; a name
                            // already followed by a "{...}" from an earlier save gains a second
                            // brace group, since replace matches the name inside it too.
                            if (mMerchantDeliveryModel?.areaNames?.contains(multiItemEntity.name) == true) {
                                mMerchantDeliveryModel?.areaNames =
                                    mMerchantDeliveryModel?.areaNames
                                        ?.replace(
                                            multiItemEntity.name,
                                            cityAreaListString
                                        )
                            } else {
                                mMerchantDeliveryModel?.areaNames =
                                    mMerchantDeliveryModel?.areaNames + "," + cityAreaListString

                            }
                            
                            // Once any city of a province is listed, the province's own name entry
                            // is dropped; cities whose name equals the province name (provinceName
                            // == name) keep it.
                            if (multiItemEntity.provinceName != multiItemEntity.name) {
                                if (mMerchantDeliveryModel?.areaNames?.contains(
                                        multiItemEntity.provinceName
                                    ) == true
                                ) {
                                    // Removing "name," first and then ",name" covers the entry at
                                    // the start, middle or end; a lone entry with no comma is left
                                    // in place.
                                    mMerchantDeliveryModel?.areaNames =
                                        mMerchantDeliveryModel?.areaNames?.replace(
                                            "${multiItemEntity.provinceName},",
                                            ""
                                        )?.replace(",${multiItemEntity.provinceName}", "")
                                    
                                }
                            }
                        } else {
                            mMerchantDeliveryModel?.areaNames = cityAreaListString
                        }

                    }
                    else{
                        // No district checked: the city is removed from the not-fully-selected
                        // codes and from the names, even though its code was added to
                        // listNotFullySelectedCodes above.
                        if (!TextUtils.isEmpty(mMerchantDeliveryModel?.notFullySelectedCodes) &&
                            mMerchantDeliveryModel?.notFullySelectedCodes
                                ?.contains(multiItemEntity.code) == true
                        ) {
                            mMerchantDeliveryModel?.notFullySelectedCodes =
                                mMerchantDeliveryModel?.notFullySelectedCodes
                                    ?.replace("${multiItemEntity.code},", "")?.replace(",${multiItemEntity.code}", "")
                        }
                        if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaNames)) {
                            if (mMerchantDeliveryModel?.areaNames?.contains(multiItemEntity.name) == true) {
                                mMerchantDeliveryModel?.areaNames =
                                    mMerchantDeliveryModel?.areaNames
                                        ?.replace("${multiItemEntity.name},", "")?.replace(",${multiItemEntity.name}", "")
                            }
                            if (multiItemEntity.provinceName != multiItemEntity.name) {
                                if (mMerchantDeliveryModel?.areaNames?.contains(
                                        multiItemEntity.provinceName
                                    ) == true
                                ) {
                                    mMerchantDeliveryModel?.areaNames =
                                        mMerchantDeliveryModel?.areaNames?.replace(
                                            "${multiItemEntity.provinceName},",
                                            ""
                                        )?.replace(",${multiItemEntity.provinceName}", "")
                                    
                                }
                            }
                        }
                    }
                    // A partly selected city is represented by its district codes in
                    // listAreaCodes, so its own code is taken out of areaCodes.
                    if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaCodes) &&
                        mMerchantDeliveryModel?.areaCodes?.contains(multiItemEntity.code) == true
                    ) {
                        mMerchantDeliveryModel?.areaCodes =
                            mMerchantDeliveryModel?.areaCodes
                                ?.replace("${multiItemEntity.code},", "")?.replace(",${multiItemEntity.code}", "")
                    }
                }
                else{
                    // Whole-city selection appends its code once and clears any earlier partial
                    // state for the same city.
                    if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaCodes)) {
                        if (mMerchantDeliveryModel?.areaCodes?.contains(multiItemEntity.code) != true) {
                            mMerchantDeliveryModel?.areaCodes =
                                mMerchantDeliveryModel?.areaCodes + "," + multiItemEntity.code
                        }
                    } else {
                        mMerchantDeliveryModel?.areaCodes = multiItemEntity.code
                    }
                    if (!TextUtils.isEmpty(mMerchantDeliveryModel?.notFullySelectedCodes) &&
                        mMerchantDeliveryModel?.notFullySelectedCodes
                            ?.contains(multiItemEntity.code) == true
                    ) {
                        mMerchantDeliveryModel?.notFullySelectedCodes =
                            mMerchantDeliveryModel?.notFullySelectedCodes
                                ?.replace("${multiItemEntity.code},", "")?.replace(",${multiItemEntity.code}", "")
                    }
                    if (!TextUtils.isEmpty(mMerchantDeliveryModel?.areaNames)) {
                        if (mMerchantDeliveryModel?.areaNames?.contains(multiItemEntity.name) != true) {
                            mMerchantDeliveryModel?.areaNames =
                                mMerchantDeliveryModel?.areaNames + "," + multiItemEntity.name
                        }
                        if (multiItemEntity.provinceName != multiItemEntity.name) {
                            if (mMerchantDeliveryModel?.areaNames?.contains(
                                    multiItemEntity.provinceName
                                ) == true
                            ) {
                                mMerchantDeliveryModel?.areaNames =
                                    mMerchantDeliveryModel?.areaNames?.replace(
                                        "${multiItemEntity.provinceName},",
                                        ""
                                    )?.replace(",${multiItemEntity.provinceName}", "")
                                
                            }
                        }
                    }
                }
            }
        }
        // The span is built over the final areaNames, so it must come after every edit in the
        // loop; a null areaNames gives an empty builder.
        val spannableString = SpannableStringBuilder(mMerchantDeliveryModel?.areaNames)

         if (mMerchantDeliveryModel?.areaNames?.contains("{") == true){
             // 开始 { 位置索引
             var index: Int? = mMerchantDeliveryModel?.areaNames?.indexOf("{", 0)
             // Each pass colours one "{...}" run, end index inclusive of "}", then searches for
             // the next "{" after that "}"; the loop assumes every "{" has a matching "}" later,
             // otherwise indexOf returns -1 and the span end becomes 0.
             while (index != -1) {
                 spannableString.setSpan(
                     ForegroundColorSpan(resources.getColor(R.color.greenBeanColor)),
                     index!!,
                     mMerchantDeliveryModel?.areaNames?.indexOf(
                         "}",
                         index?.plus(1)!!
                     )!!.plus(1),
                     Spanned.SPAN_INCLUSIVE_INCLUSIVE
                 )

                 index = mMerchantDeliveryModel?.areaNames?.indexOf(
                     "{",
                     mMerchantDeliveryModel?.areaNames?.indexOf(
                         "}",
                         index?.plus(1)!!
                     )!!.plus(1)
                 )
             }
        }
     
        binding.textViewSelfSelectAreaOther.text = spannableString
        // The clear button is shown only while there is some area text to clear.
        binding.imageViewSelfClearAreaOther.visibility =
            if (TextUtils.isEmpty(mMerchantDeliveryModel?.areaNames)) View.GONE else View.VISIBLE
        // Stored as plain "code1,code2" with no brackets or spaces; an empty list gives an empty
        // string.
        mMerchantDeliveryModel?.areaListString = listAreaCodes.toString().replace("[\\[\\]\\s]".toRegex(), "")
        mMerchantDeliveryModel?.notFullySelectedAreaListString = listNotFullySelectedCodes.toString().replace("[\\[\\]\\s]".toRegex(), "")
        
        
    }
    
}
