package com.alrezo.tornado.uiv2.monitor.room

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornera.app.http.getApiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.http.model.api.ResponseModelExt
import com.lornera.app.http.model.api.agri.RatingTraceOverviewModel
import com.lornera.jim.model.JimGroupInfo
import com.alrezo.tornado.model.bean.DingchuangDetail.ConcentratorModel
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.utils.ResponseError

class MonitorRoomFragment : BaseFragmentWithBackHandle(),
    TextWatcher {

    class MyViewModel(
        val contentModel: MutableLiveData<DingchuangDetailContentModel> = MutableLiveData(),
    ) : ViewModel() {

        /**
         * Any request failure or response rejected by passResponseModel becomes a failed Result
         * instead of propagating.
         */
        suspend fun queryRolling(
            commodityDetailsKeyID: Int,
        ): Result<ResponseModelExt<List<ConcentratorModel>, RatingTraceOverviewModel>> = runCatching {
            getApiService().queryRolling(commodityDetailsKeyID)
                .also { it.passResponseModel() }
        }.onFailure { it.printStackTrace() }

        /**
         * Both a thrown request and a rejected response surface as a failed Result; the call
         * itself never throws.
         */
        suspend fun jimGroupDingchuangWithJoinGroup(keyID: Int): Result<JimGroupInfo> =
            runCatching {
                // request failures are converted into an ApiException before the response is checked
                runCatching { getApiService().jimGroupDingchuangWithJoinGroup(keyID) }
                    .getOrElse { throw ApiException(ResponseError.handle(it)) }
                    .passResponseModel()
            }.onFailure { it.printStackTrace() }
    }

    companion object {

        /**
         * Arguments are stored under "see_window_key_id" and "merchant_id"; readers must use the
         * same keys.
         */
        @JvmStatic
        fun newInstance(seeWindowKeyID: Int, merchantID: Int) = MonitorRoomFragment().apply {
            arguments = Bundle().run {
                putInt("see_window_key_id", seeWindowKeyID)
                putInt("merchant_id", merchantID)
                this
            }
        }
    }



    override fun afterTextChanged(editable: Editable) {
        // Visibility toggles only while the keyboard or input pane is open, so text set
        // programmatically while both are closed leaves the buttons unchanged.
        if (!binding.smoothInputLayout.isKeyBoardOpen && !binding.smoothInputLayout.isInputPaneOpen) return
        val characters: CharSequence = editable.toString()
        // trim surrounding whitespace to see whether any real text was entered
        var len = characters.length - 1
        var index = 0
        var find = false
        // Two-phase scan: advance index past leading chars <= ' ', then once a visible char is
        // found, walk len back from the end. For "  ab " this gives index=2, len=3.
        while (index <= len) {
            val value = if (find) len else index
            val isEmpty = characters[value] <= ' '
            if (find) {
                if (isEmpty) len-- else break
            } else {
                if (!isEmpty) find = true else index++
            }
        }
        // An all-whitespace or empty text leaves index > len, so the subsequence is empty and the
        // "more" button shows instead of send.
        if (characters.subSequence(index, len + 1).toString().isNotEmpty()) {
            binding.imageViewInputMore.visibility = View.GONE
            binding.imageViewInputSend.visibility = View.VISIBLE
            binding.floatActionButtonDelete.visibility = View.VISIBLE
        } else {
            binding.imageViewInputMore.visibility = View.VISIBLE
            binding.imageViewInputSend.visibility = View.GONE
            binding.floatActionButtonDelete.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }



    private fun doAnchorEnterAnimator() {
    }

}
