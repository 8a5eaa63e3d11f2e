package com.alrezo.tornado.live

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alrezo.tornado.R
import com.alrezo.tornado.live.LiveBackend.context
import com.alrezo.tornado.live.LiveBackend.launch
import com.alrezo.tornado.live.LiveBackend.replies
import com.alrezo.tornado.live.LiveBackend.sent
import com.alrezo.tornado.live.LiveBackend.texts
import com.alrezo.tornado.live.LiveBackend.waitFor
import com.alrezo.tornado.ui.main.home.dignchuangliving.DtGroupActivity
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Group-buying live (dingchuang): a merchant's group-buy goods. */
@RunWith(RobolectricTestRunner::class)
class GroupBuyingLiveTest {

    @Before
    fun pointAtTheTestBackend() = LiveBackend.pointAppHere()

    @Test
    fun groupBuyListShowsAMerchantsGoodsOpensOneAndTellsARefusal() {
        replies["/app/goodsHome/merchantTuanGouDetail.do"] =
            """{"result":"success","content":[{"goodsID":71,"goodsName":"Hillside apples 5kg","discountPrice":39.9,"xiaoLiang":18}]}"""
        val activity = launch(dtGroupIntent(5))
        waitFor { texts(activity).contains("Hillside apples 5kg") }
        assertTrue(texts(activity).containsAll(listOf("团购项目", "销量:18")))
        val request = sent("/app/goodsHome/merchantTuanGouDetail.do")
        assertTrue(request, request.contains("merchantID=5") && request.contains("page=1"))

        val list = activity.findViewById<RecyclerView>(R.id.rview_content)!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llayout_item)!!.performClick()
        assertEquals(CommodityDetailsMergeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        replies["/app/goodsHome/merchantTuanGouDetail.do"] = """{"result":"fail","error":"商家已停业"}"""
        val refused = launch(dtGroupIntent(5))
        waitFor { ShadowToast.getTextOfLatestToast() == "商家已停业" }
        assertTrue(texts(refused).none { it == "Hillside apples 5kg" })
    }

    /** The intent of DtGroupActivity.intentThere, the way the study-group page of a live course opens it. */
    private fun dtGroupIntent(merchantID: Int) =
        Intent(context(), DtGroupActivity::class.java).putExtra("MERCHATID_KEY", merchantID)
}
