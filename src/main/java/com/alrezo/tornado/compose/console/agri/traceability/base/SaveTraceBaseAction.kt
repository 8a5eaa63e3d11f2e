/*
 * Saves a trace base by copying the current form state into a PostTraceBase and sending it through
 * the edit view model's traceBase. The returned record is then merged into the list held by the
 * list view model. The loading flag wraps only the network call, and any failure is shown as a
 * toast of its message.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.LatLng
import com.alrezo.tornado.model.api.agri.trace.PostTraceBase
import com.alrezo.tornado.model.api.agri.trace.Trace_base
import com.alrezo.tornado.model.bean.SearchDataBean
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.utils.ToastUtil

private class SaveTraceBaseAction(
    private val loadingState: LoadingState,
    private val viewModel: TraceBaseEditViewModel,
    private val rViewModel: TraceBaseViewModel,
    private val modelForEdit: State<Trace_base?>,
    private val name: MutableState<String>,
    private val phone: MutableState<String>,
    private val description: MutableState<String>,
    private val storeAddress: MutableState<String>,
    private val storeLocationSite: State<Site?>,
    private val onlineWhere: MutableState<Int>,
    private val onlineLink: MutableState<String>,
    private val onlineMerchant: State<SearchDataBean.MerchantData?>,
    private val businessJob: MutableState<String>,
    private val actionState: CommonShowState
) {
    suspend fun execute() {
            loadingState.show = true

            // Null when no record is being edited; it is passed unchanged to traceBase together
            // with the payload.
            val id = modelForEdit.value?.id
            val type = rViewModel.type
            val _name = name.value
            val _phone = phone.value
            val cover = viewModel.cover.value
            val _description = description.value
            val _storeAddress = storeAddress.value
            // The coordinate is null when no site was picked; otherwise lat and lng are copied
            // from the site's location.
            val coordinate = storeLocationSite.value?.let {
                LatLng(
                    it.location.lat,
                    it.location.lng
                )
            }
            val _onlineWhere = onlineWhere.value
            val _onlineLink = onlineLink.value
            // Only the merchant's ID is sent, and it is null when no merchant is selected.
            val onlineMerchantID = onlineMerchant.value?.merchantID
            val _businessJob = businessJob.value
            val postTraceBase = PostTraceBase(
                type = type,
                name = _name, phone = _phone,
                cover = cover, description = _description,
                storeAddress = _storeAddress,
                storeLocation = coordinate,
                onlineWhere = _onlineWhere,
                onlineLink = _onlineLink,
                onlineMerchant = onlineMerchantID,
                businessJob = _businessJob
            )

            val result = viewModel.traceBase(
                id,
                postTraceBase
            )

            // Cleared before the result is handled, so the indicator hides whether the call
            // succeeded or failed.
            loadingState.show = false
            result.exceptionOrNull()?.apply {
                ToastUtil.showToast(message)
            }

            result.onSuccess {
                // A successful but null response skips both the list merge and the success notice.
                it?.apply {
                    val list = rViewModel.list.value
                    // A null list stays null, so the returned record is not inserted anywhere. For
                    // example, with [A(1), B(2)], a result with id 2 gives [A(1), B'(2)], while a
                    // result with id 3 gives [A, B, C(3)].
                    rViewModel.list.value = list?.run {
                        // 寻找id与要替换的项的id相同的项
                        val index = indexOfFirst { it.id == this@apply.id }
                        if (index >= 0) {
                            // 如果找到了，创建一个包含所有元素的新列表，但是用新的替换原来的项
                            toMutableList().also { it[index] = this@apply }
                        } else {
                            // 如果没有找到，只需要添加新的元素到列表的末尾
                            this + this@apply
                        }
                    }
                    actionState.apply {
                        title = "操作成功"
                        show = true
                    }
                }
            }
    }
}
