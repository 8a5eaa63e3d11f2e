package com.alrezo.tornado.uiv2.monitor.room

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextWatcher
import com.github.florent37.viewanimator.ViewAnimator
import com.raldazo.im.JIM
import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.Message
import com.lornera.jim.custom.model.GroupDoLikeMessage
import com.lornera.myktx.compatDrawable
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.base.BaseFragmentWithBackHandle
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil

class MonitorRoomFragment: BaseFragmentWithBackHandle(), TextWatcher{

    private var conversation: Conversation? = null

    private var mBitmapIndex = 0

    // Bitmaps floated up by the diverge view when the like button is pressed
    private val mBitmaps: List<Bitmap> by lazy {

        val baicai =
            (compatDrawable(R.drawable.ic_foot_baicai) as BitmapDrawable).bitmap
        val baomihua =
            (compatDrawable(R.drawable.ic_foot_baomihua) as BitmapDrawable).bitmap
        val binggan =
            (compatDrawable(R.drawable.ic_foot_binggan) as BitmapDrawable).bitmap
        val bingqilin =
            (compatDrawable(R.drawable.ic_foot_bingqilin) as BitmapDrawable).bitmap
        val bingqilinqiu =
            (compatDrawable(R.drawable.ic_foot_bingqilinqiu) as BitmapDrawable).bitmap
        val boluo =
            (compatDrawable(R.drawable.ic_foot_boluo) as BitmapDrawable).bitmap
        val caomei =
            (compatDrawable(R.drawable.ic_foot_caomei) as BitmapDrawable).bitmap
        val chengzi =
            (compatDrawable(R.drawable.ic_foot_chengzi) as BitmapDrawable).bitmap
        val danta =
            (compatDrawable(R.drawable.ic_foot_danta) as BitmapDrawable).bitmap
        val hanbao =
            (compatDrawable(R.drawable.ic_foot_hanbao) as BitmapDrawable).bitmap
        val hongxia =
            (compatDrawable(R.drawable.ic_foot_hongxia) as BitmapDrawable).bitmap
        val jianyu =
            (compatDrawable(R.drawable.ic_foot_jianyu) as BitmapDrawable).bitmap
        val jiu =
            (compatDrawable(R.drawable.ic_foot_jiu) as BitmapDrawable).bitmap
        val juzi =
            (compatDrawable(R.drawable.ic_foot_juzi) as BitmapDrawable).bitmap
        val kele =
            (compatDrawable(R.drawable.ic_foot_kele) as BitmapDrawable).bitmap
        val li =
            (compatDrawable(R.drawable.ic_foot_li) as BitmapDrawable).bitmap
        val longxia =
            (compatDrawable(R.drawable.ic_foot_longxia) as BitmapDrawable).bitmap
        val maqialong =
            (compatDrawable(R.drawable.ic_foot_maqialong) as BitmapDrawable).bitmap
        val mianbao =
            (compatDrawable(R.drawable.ic_foot_mianbao) as BitmapDrawable).bitmap
        val mihoutao =
            (compatDrawable(R.drawable.ic_foot_mihoutao) as BitmapDrawable).bitmap
        val niunai =
            (compatDrawable(R.drawable.ic_foot_niunai) as BitmapDrawable).bitmap
        val niuyouguo =
            (compatDrawable(R.drawable.ic_foot_niuyouguo) as BitmapDrawable).bitmap
        val peigen =
            (compatDrawable(R.drawable.ic_foot_peigen) as BitmapDrawable).bitmap
        val pijiu =
            (compatDrawable(R.drawable.ic_foot_pijiu) as BitmapDrawable).bitmap
        val pingguo =
            (compatDrawable(R.drawable.ic_foot_pingguo) as BitmapDrawable).bitmap
        val pisa =
            (compatDrawable(R.drawable.ic_foot_pisa) as BitmapDrawable).bitmap
        val putao =
            (compatDrawable(R.drawable.ic_foot_putao) as BitmapDrawable).bitmap
        val qingjiao =
            (compatDrawable(R.drawable.ic_foot_qingjiao) as BitmapDrawable).bitmap
        val sanwenyu =
            (compatDrawable(R.drawable.ic_foot_sanwenyu) as BitmapDrawable).bitmap
        val shuiguo =
            (compatDrawable(R.drawable.ic_foot_shuiguo) as BitmapDrawable).bitmap
        val shutiao =
            (compatDrawable(R.drawable.ic_foot_shutiao) as BitmapDrawable).bitmap
        val suannai =
            (compatDrawable(R.drawable.ic_foot_suannai) as BitmapDrawable).bitmap
        val tiandian =
            (compatDrawable(R.drawable.ic_foot_tiandian) as BitmapDrawable).bitmap
        val tianpin =
            (compatDrawable(R.drawable.ic_foot_tianpin) as BitmapDrawable).bitmap
        val tiantianquan =
            (compatDrawable(R.drawable.ic_foot_tiantianquan) as BitmapDrawable).bitmap
        val tiantong =
            (compatDrawable(R.drawable.ic_foot_tiantong) as BitmapDrawable).bitmap
        val wuzeiyu =
            (compatDrawable(R.drawable.ic_foot_wuzeiyu) as BitmapDrawable).bitmap
        val xiangjiao =
            (compatDrawable(R.drawable.ic_foot_xiangjiao) as BitmapDrawable).bitmap
        val xihongshi =
            (compatDrawable(R.drawable.ic_foot_xihongshi) as BitmapDrawable).bitmap
        val xilanhua =
            (compatDrawable(R.drawable.ic_foot_xilanhua) as BitmapDrawable).bitmap
        val yangcong =
            (compatDrawable(R.drawable.ic_foot_yangcong) as BitmapDrawable).bitmap
        val yingtao =
            (compatDrawable(R.drawable.ic_foot_yingtao) as BitmapDrawable).bitmap
        val youyu =
            (compatDrawable(R.drawable.ic_foot_youyu) as BitmapDrawable).bitmap
        val yuanbaicai =
            (compatDrawable(R.drawable.ic_foot_yuanbaicai) as BitmapDrawable).bitmap
        val zaogao =
            (compatDrawable(R.drawable.ic_foot_zaogao) as BitmapDrawable).bitmap
        // List order fixes which bitmap each index selects, so reordering changes the sequence
        // users see.
        listOf(
            baicai,
            baomihua,
            binggan,
            bingqilin,
            bingqilinqiu,
            boluo,
            caomei,
            chengzi,
            danta,
            hanbao,
            hongxia,
            jianyu,
            jiu,
            juzi,
            kele,
            li,
            longxia,
            maqialong,
            mianbao,
            mihoutao,
            niunai,
            niuyouguo,
            peigen,
            pijiu,
            pingguo,
            pisa,
            putao,
            qingjiao,
            sanwenyu,
            shuiguo,
            shutiao,
            suannai,
            tiandian,
            tianpin,
            tiantianquan,
            tiantong,
            wuzeiyu,
            xiangjiao,
            xihongshi,
            xilanhua,
            yangcong,
            yingtao,
            youyu,
            yuanbaicai,
            zaogao
        )
    }


    companion object {

        @JvmStatic
        fun newInstance(seeWindowKeyID: Int, merchantID: Int): MonitorRoomFragment {
            val bundle = Bundle()
            bundle.putInt("see_window_key_id", seeWindowKeyID)
            bundle.putInt("merchant_id", merchantID)
            val monitorRoomFragment = MonitorRoomFragment()
            monitorRoomFragment.arguments = bundle
            return monitorRoomFragment
        }
    }

    private fun initLikeView() {
        // Posted so it runs after layout. Before that, measuredWidth can still be 0 and the end
        // point would sit at the left edge.
        binding.divergeView.post {
            // Items drift toward the horizontal centre of the top edge, e.g. a 300px-wide view
            // gives PointF(150, 0).
            binding.divergeView.setEndPoint(
                PointF(
                    binding.divergeView.measuredWidth / 2f,
                    0f
                )
            )
            // The provider expects an Int index into mBitmaps. Any other type fails the cast, and
            // an index outside 0 until mBitmaps.size throws.
            binding.divergeView.setDivergeViewProvider { obj: Any ->
                mBitmaps[obj as Int]
            }
        }
        binding.relativeLayoutLike.setOnClickListener {
            // A logged-out user is sent to login instead. Nothing is sent and no animation plays
            // for that tap.
            if (!FengSettings.isLogin()) {
                ToastUtil.showToast("请先登录")
                // Request code 1022 lets onActivityResult tell this login result apart from
                // others.
                startActivityForResult(
                    LoginV2Activity.newIntent(requireContext(), 0),
                    1022
                )
                return@setOnClickListener

            }
            // With no conversation yet, no like message is sent, but the local animation below
            // still plays.
            conversation?.let {
                JIM.getInstance().messageManager
                    .sendMessage(GroupDoLikeMessage(), it, object : IMessageManager.ISendMessageCallback {
                        override fun onSuccess(message: Message?) {
                        }

                        override fun onError(message: Message?, errorCode: Int) {
                        }
                    })
            }
            // Runs right after sendMessage is called, without waiting for its result, so feedback
            // is immediate.
            doLikeAnimator()
        }
    }


    /**
     * Each call pulses the like button and floats the bitmap at the current index, then advances
     * the index for the next tap.
     */
    fun doLikeAnimator() {
        // Scales up to 1.3x and back to 1x over 500 ms, so the button ends at its normal size.
        ViewAnimator.animate(binding.relativeLayoutLike)
            .scale(1f, 1.3f, 1f)
            .duration(500)
            .start()

        // Wraps the counter before it is used, so the value passed to startDiverges stays a valid
        // index into mBitmaps. With the 45 bitmaps listed, taps pass 0, 1, … 43 and then start
        // again at 0.
        if (mBitmapIndex == mBitmaps.size-1) {
            mBitmapIndex = 0
        }
        binding.divergeView.startDiverges(mBitmapIndex)
        if (mBitmapIndex >= Integer.MAX_VALUE) {
            mBitmapIndex = 0
        }
        // Incremented after use, so the next tap shows the following bitmap.
        mBitmapIndex++
    }


}
