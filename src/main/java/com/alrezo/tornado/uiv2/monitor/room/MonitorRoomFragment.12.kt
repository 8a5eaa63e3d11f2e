package com.alrezo.tornado.uiv2.monitor.room

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.old.library.adapter.base.BaseQuickAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.raldazo.im.JIM
import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.Message
import com.raldazo.im.model.messages.ImageMessage
import com.raldazo.im.model.messages.TextMessage
import com.leochuan.ScrollHelper
import com.luck.picture.lib.entity.LocalMedia
import com.lornera.app.v3.helper.jim.findJimError
import com.lornera.jim.deleteMsg
import com.lornera.jim.custom.model.getLocalAttr
import com.lornera.jim.custom.model.saveLocalAttr
import com.lornera.myktx.TAG
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.adapter.uiv2.EmojiBRVAHAdapter
import com.alrezo.tornado.adapter.uiv2.MonitorGoodsBRVAHAdapter
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.bean.v2.EmojiModel
import com.alrezo.tornado.presenter.GetNewGoodsDetailsPresenter
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.alrezo.tornado.view.MyLoadingDialog
import kotlin.jvm.JvmStatic

@SuppressLint("SetTextI18n")
class MonitorRoomFragment : BaseFragmentWithBackHandle(), TextWatcher {

    companion object {

        @JvmStatic
        fun newInstance(seeWindowKeyID: Int, merchantID: Int) = MonitorRoomFragment().apply {
            arguments = Bundle().apply {
                putInt("see_window_key_id", seeWindowKeyID)
                putInt("merchant_id", merchantID)
            }
        }

    }

    var conversation: Conversation? = null

    private var mGoodsBRVAHAdapter: MonitorGoodsBRVAHAdapter? = null

    var mLinearLayoutManager: LinearLayoutManager? = null

    private var mGetNewGoodsDetailsPresenter: GetNewGoodsDetailsPresenter? = null

    var mMyLoadingDialog: MyLoadingDialog? = null

    private fun onEmojiItemLongClick(
        fragment: MonitorRoomFragment,
        adapter: EmojiBRVAHAdapter,
        adapter2: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ): Boolean {
        fragment.doVibrator()
        val emoji = (adapter.data[i] as EmojiModel).emoji
        if (emoji != null) {
            ToastUtil.showToast(emoji.name.replace("[\\[|\\]\\s*]".toRegex(), ""))
        }
        return true
    }


    private fun onInputMoreClick(fragment: MonitorRoomFragment, view: View) {
        // 已选中更多时恢复初始输入状态
        if (fragment.binding.imageViewInputMore.isSelected) {
            fragment.switchInputState(0)
        } else {
            //键盘未打开，且面板未打开或正显示更多面板时，取消选中并弹出键盘；否则选中更多并切换输入状态
            if (!fragment.binding.smoothInputLayout.isKeyBoardOpen && (!fragment.binding.smoothInputLayout.isInputPaneOpen || fragment.binding.relativeLayoutPaneMore.visibility == View.VISIBLE)) {
                fragment.binding.imageViewInputMore.isSelected = false
                fragment.binding.smoothInputLayout.showKeyboard()
            } else {
                fragment.binding.imageViewInputMore.isSelected = true
                fragment.switchInputState(3)
            }
        }
    }

    private fun onSendClick(fragment: MonitorRoomFragment, view: View) {
        if (FengSettings.isLogin().not()) {
            fragment.startActivityForResult(
                LoginV2Activity.newIntent(
                    fragment.requireContext(), 2
                ), 1022
            )
            return
        }
        if (fragment.binding.editText.text != null && fragment.binding.editText.text.toString()
                .replace(" ", "").isNotEmpty()
        ) {
            fragment.conversation?.let {
                val cbObject = TextMessage(fragment.binding.editText.text.toString())
                JIM.getInstance().messageManager.sendMessage(
                    cbObject,
                    it,
                    object : IMessageManager.ISendMessageCallback {
                        override fun onSuccess(message: Message) {
                            fragment.binding.recyclerViewChat.addModels(listOf(message))
                        }

                        override fun onError(message: Message, errorCode: Int) {
                            saveLocalAttr(message) { attr ->
                                attr.errorCode = errorCode
                            }
                            ToastUtil.showToast(message.findJimError()?.description ?: "发送失败")
                            fragment.binding.recyclerViewChat.addModels(listOf(message))
                            message.deleteMsg()
                        }
                    }
                )
            }
            fragment.binding.editText.setText("")
            fragment.switchInputState(0)
        } else {
            ToastUtil.showToast("不能发送空消息")
        }
    }

    private fun onEmojiClick(fragment: MonitorRoomFragment, view: View) {
        if (fragment.binding.imageViewEmoji.isSelected) {
            fragment.binding.imageViewEmoji.isSelected = false
            fragment.switchInputState(1)
        } else {
            fragment.binding.imageViewEmoji.isSelected = true
            fragment.binding.imageViewInputMore.isSelected = false
            fragment.switchInputState(2)
        }
    }

    private fun onPictureClick(fragment: MonitorRoomFragment, view: View) {
        ToastUtil.showToast("暂不支持发送图片")
    }

    private fun onPictureButtonClick(fragment: MonitorRoomFragment, view: View) {
        ToastUtil.showToast("暂不支持发送图片")
    }

    private fun onInputCloseClick(fragment: MonitorRoomFragment, view: View) {
        fragment.switchInputState(0)
    }


    /**
     * 模拟按下删除按钮按键
     */
    private fun onDeleteClick(fragment: MonitorRoomFragment, v: View) {
        fragment.doVibrator()

        val event_del = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        fragment.binding.editText.onKeyDown(KeyEvent.KEYCODE_DEL, event_del)
    }

    /**
     * 触摸edittext
     */
    private fun onEditTouch(fragment: MonitorRoomFragment, v: View, event: MotionEvent): Boolean {
        LLog.d(fragment.TAG, "setOnTouchListener")
        fragment.switchInputState(1)
        return false
    }


    /**
     * EditText焦点变化
     */
    private fun onInputFocusChange(fragment: MonitorRoomFragment, hasFocus: Boolean) {
        if (!hasFocus && !fragment.binding.smoothInputLayout.isInputPaneOpen) {
            fragment.switchInputState(0)
        }
        if (hasFocus) {
            fragment.binding.imageViewInputMore.isSelected = false
        } else {
            fragment.binding.editTextResult.clearFocus()
        }
    }

    /**
     * 输入状态变化
     */
    private fun onInputStateChanged(fragment: MonitorRoomFragment, state: Int) {
        if (state == 8) {
            fragment.binding.imageViewEmoji.isSelected = false
            fragment.binding.imageViewInputMore.isSelected = false
            fragment.binding.relativeLayoutPane.post {
                val ps = fragment.binding.relativeLayoutPane.layoutParams
                if (ps.height > 0) {
                    fragment.binding.spacerKeyboardHeight.layoutParams.height = 0
                    fragment.binding.spacerKeyboardHeight.requestLayout()
                }
            }
        } else {
            fragment.binding.imageViewEmoji.isSelected =
                fragment.binding.relativeLayoutPaneEmoji.visibility == View.VISIBLE
            fragment.binding.imageViewInputMore.isSelected =
                fragment.binding.relativeLayoutPaneMore.visibility == View.VISIBLE
            fragment.binding.relativeLayoutPane.post {
                val ps = fragment.binding.relativeLayoutPane.layoutParams
                if (ps.height > 0) {
                    fragment.binding.spacerKeyboardHeight.layoutParams.height = ps.height
                    fragment.binding.spacerKeyboardHeight.requestLayout()
                }
            }
        }
    }

    fun handlePickResult(result: List<LocalMedia>) {
        result[0].let {
            // 发图片
            conversation?.let { conversation1 ->
                JIM.getInstance().messageManager.sendMessage(
                    ImageMessage().apply {
                        this.localPath =  SelectorHelper.getFilePath(it)
                    }, conversation1, object: IMessageManager.ISendMessageCallback {
                        override fun onSuccess(message: Message) {
                            val rcvMsg = message

                            binding.recyclerViewChat.addModels(listOf(rcvMsg))

                        }

                        override fun onError(message: Message, errorCode: Int) {
                            saveLocalAttr(message) {
                                it.errorCode = errorCode
                            }
                            val error = message.findJimError()

                            val eMsg = error?.description ?: "发送失败"
                            ToastUtil.showToast(eMsg)

                            val rcvMsg = message

                            binding.recyclerViewChat.addModels(listOf(rcvMsg))
                            rcvMsg.deleteMsg()
                        }
                    }
                )
            }
        }
        switchInputState(0)
    }

    private fun initGoodsThing() {
        mGoodsBRVAHAdapter = MonitorGoodsBRVAHAdapter(ArrayList())
        mGoodsBRVAHAdapter!!.setOnItemClickListener { adapter, view, i ->

            ScrollHelper.smoothScrollToTargetView(binding.recyclerViewGoods, view)

        }

        mGoodsBRVAHAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            val bean = mGoodsBRVAHAdapter!!.data[i] as GroupListModel.ContentBean

            when (view.id) {
                R.id.constraint_layout -> {
                    val intent = CommodityDetailsMergeActivity.newIntent(
                        requireContext(), 0, bean.commodityDetailsKeyID,
                        bean.goodsImg, "",
                        bean.goodsName
                    )
                    startActivity(intent)
                }
                R.id.text_view_add_to_cart -> {
                    if (bean.localContentModel != null) {
                        showSpecificationDialog(bean.localContentModel)
                    } else {
                        mMyLoadingDialog!!.showDialog()
                        mGetNewGoodsDetailsPresenter!!.getNewGoodsDetails(bean.commodityDetailsKeyID)
                    }
                }
            }
        }
        mGoodsBRVAHAdapter!!.bindToRecyclerView(binding.recyclerViewGoods)

        val emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.empty_layout, binding.recyclerViewGoods, false)
        val processBar: View = emptyView.findViewById(R.id.process_bar)
        processBar.visibility = View.GONE
        mGoodsBRVAHAdapter!!.emptyView = emptyView

        binding.recyclerViewGoods.useDefaultLoadMore()
        binding.recyclerViewGoods.setLoadMoreListener {
            getGoodsData(true)
        }

    }

    private fun initChatThing() {


        binding.recyclerViewChat.linear().setup{
            setupChatAdapter(this@MonitorRoomFragment,this, it)
        }.models = ArrayList()

        mLinearLayoutManager = binding.recyclerViewChat.layoutManager as LinearLayoutManager?


        val adapter = binding.recyclerViewChat.bindingAdapter



        adapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                try {
                    val lastCompletelyVisiblePosition = mLinearLayoutManager!!.findLastVisibleItemPosition()


                    if (lastCompletelyVisiblePosition == (adapter.models!!.size - itemCount)) {
                        binding.textViewMoreMessage.callOnClick()
                    } else {
                        val noReadCount = adapter.models!!.count {
                            val a = it as Message

                            if (a.getLocalAttr()?.read == 1) {
                                false
                            } else {
                                true
                            }
                        }

                        binding.textViewMoreMessage.text = "$noReadCount 条新消息"

                        binding.textViewMoreMessage.visibility = if (noReadCount > 0) View.VISIBLE else View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onChanged() {
                super.onChanged()
            }

        })



        binding.recyclerViewChat.addOnScrollListener(
            object: androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    this@MonitorRoomFragment.lifeLaunch {
                        // 将可见范围内的消息标记为已读
                        val manager = mLinearLayoutManager ?: return@lifeLaunch
                        val models = adapter.models ?: return@lifeLaunch
                        for (position in manager.findFirstVisibleItemPosition()..manager.findLastVisibleItemPosition()) {
                            val message = models.getOrNull(position) as? Message ?: continue
                            saveLocalAttr(message) {
                                it.read = 1
                            }
                        }
                    }

                    val noReadCount = adapter.models?.count {
                        val a = it as? Message


                        if (a == null || a.getLocalAttr()?.read == 1) {
                            false
                        } else {
                            true
                        }
                    } ?:0

                    println("${mLinearLayoutManager!!.findLastVisibleItemPosition()} == ${adapter.models!!.size} ?")

                    if (noReadCount == 0) {
                        binding.textViewMoreMessage.text = "回到底部"
                        binding.textViewMoreMessage.visibility = if (mLinearLayoutManager!!.findLastVisibleItemPosition() >= adapter.models!!.size) View.GONE else View.VISIBLE
                    } else {
                        binding.textViewMoreMessage.text = "$noReadCount 条新消息"

                        binding.textViewMoreMessage.visibility = if (noReadCount > 0) View.VISIBLE else View.GONE
                    }


                }
            }
        )

    }


}
