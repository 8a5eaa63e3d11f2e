package com.alrezo.tornado.uiv2.home.commodity.twofloor

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.SuyuanSecondFloorModel
import com.alrezo.tornado.model.bean.v2.twofloor.TwoFloorModel
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.ui.base.BaseImmersionFragmentWithCallback
import com.alrezo.tornado.ui.base.FragmentCallbacks
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.ResponseError
import org.greenrobot.eventbus.Subscribe

class TwoFloorFragment : BaseImmersionFragmentWithCallback<TwoFloorFragment.Callbacks>() {

    companion object {
        @JvmStatic
        fun newInstance4Commodity(commodityDetailsKeyID: Int): TwoFloorFragment {
            val bundle = Bundle()
            bundle.putInt("args_commodity_key_id", commodityDetailsKeyID)
            val fragment = TwoFloorFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance4Room(keyID: Int, merchantId: Int): TwoFloorFragment {
            val bundle = Bundle()
            bundle.putInt("args_key_id", keyID)
            bundle.putInt("args_merchant_id", merchantId)
            val fragment = TwoFloorFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays -1 until set elsewhere; live status events are matched against it.
     */
    var mMonitorKeyID = -1

    interface Callbacks : FragmentCallbacks {
        fun onBack()
        fun onGetCommodityInfo(): CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean

    }

    class MyViewModel : ViewModel() {

        /**
         * Network errors are rewrapped as ApiException so callers see one failure type in the
         * returned Result.
         */
        suspend fun getTwoFloor(commodityKeyID: Int, page: Int = 1) = runCatching {
            val model = try {
                getFengAppService().getTwoFloor(commodityKeyID, page)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            if ("fail" == model.result) {
                // The list is empty, so every "fail" result becomes an ApiException; adding codes
                // here lets those failures pass through as normal models.
                if (!intArrayOf().contains(model.errCode)) throw ApiException(model.error)
            }
            model
        }.onFailure {
            it.printStackTrace()
        }

        suspend fun getMyZuJi(type: Int, page: Int = 1) = runCatching {
            val model = try {
                getFengAppService().getMyZuJi(type, page)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            if ("fail" == model.result) {
                if (!intArrayOf().contains(model.errCode)) throw ApiException(model.error)
            }
            model.content
        }.onFailure {
            it.printStackTrace()
        }

    }

    @Subscribe
    fun onEvent(firstEvent: FirstEvent) {
        if (firstEvent.getmMsg() == "live_status_changes") {
            // The event carries the monitor key as a string, so the int is formatted for
            // comparison; with the default of -1 only an event carrying "-1" would match.
            if("$mMonitorKeyID" == firstEvent.extend2 && !TextUtils.isEmpty(firstEvent.extend3)) {

                val keyIDCommodity = firstEvent.extend3

                // Parsing or lookup errors are swallowed here, so a malformed payload or an
                // off-screen row leaves the list unchanged instead of crashing.
                runCatching {
                    val model: AbsBaseModel<SuyuanSecondFloorModel> = Gson().fromJson(
                        keyIDCommodity,
                        object : TypeToken<AbsBaseModel<SuyuanSecondFloorModel>>() {}.type
                    )
                    val recyclerView = binding.recyclerView
                    recyclerView.models?.map {
                        it as TwoFloorModel
                    }?.let { twoFloorModels ->
                        // Only the first item of type 1 holds the live rooms; rebuild its list and stop
                        for (position in twoFloorModels.indices) {
                            val bindingAdapter = twoFloorModels[position]
                            if (bindingAdapter.itemType == 1) {
                                    val layoutManager = binding.recyclerView.layoutManager as StaggeredGridLayoutManager
                                    // Returns null when the row is not laid out; the forced unwrap
                                    // then throws, which the surrounding runCatching absorbs.
                                    val viewByPosition = layoutManager.findViewByPosition(position)
                                    val recyclerViewAccentInnerHorizontal =
                                        viewByPosition!!.findViewById<RecyclerView>(R.id.recycler_view)
                                    val einsteinList = bindingAdapter.einsteinList

                                    // Entries of type 1 are removed first so the incoming rooms
                                    // replace the old ones rather than piling up on each event.
                                    bindingAdapter.einsteinList = einsteinList.filter { it.itemType != 1 }

                                    model.content.run {
                                        if (!roomInfo.isNullOrEmpty()) {
                                            // Rooms go in front of the remaining entries; when the
                                            // payload has no rooms the row just loses its previous
                                            // ones.
                                            bindingAdapter.einsteinList = roomInfo.orEmpty() + bindingAdapter.einsteinList
                                        }
                                    }

                                    bindingAdapter.errorMessage = null

                                    binding.recyclerView.bindingAdapter.notifyItemChanged(position)
                                    break
                            }
                        }
                    }
                }
            }
        }



        // After login every model restarts paging from 0 and the whole list is reloaded, since its
        // contents can depend on the signed-in user.
        if (firstEvent.getmMsg() == LoginV2Activity.LOGIN_STATUS) {
            val recyclerView = binding.recyclerView
            recyclerView.models?.map {
                it as TwoFloorModel
            }?.forEach {
                it.currentPageIndex = 0
            }

            binding.recyclerView.bindingAdapter.notifyDataSetChanged()
            // The refresh layout's index is reset to 1, matching the default first page of the
            // fetch calls.
            binding.refreshLayout.index = 1
            getData()
        }
    }

    override fun initImmersionBar() {
    }

}
