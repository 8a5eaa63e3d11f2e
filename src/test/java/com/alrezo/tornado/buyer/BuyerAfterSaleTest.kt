/*
 * Drives the buyer's after-sale screens in Robolectric against one stub backend that the whole
 * class shares. The backend is given a map of request paths to canned JSON replies, and the
 * requests it saw are read from backend.requests, which tests search by substring and URL-decode
 * where text may be encoded. Before each test the app is pointed at that backend and user 7 is
 * signed in. Screens are chained by taking the intent that the current activity started from its
 * shadow and building the next activity from it. Replies can come after a screen is shown, so
 * tests call settle before they assert; validation is checked through the latest toast and by the
 * absence of a request.
 */
package com.alrezo.tornado.buyer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.alrezo.tornado.R
import com.alrezo.tornado.adapter.ShouHouManagerAdapter.ShouhouListBuyerAdapter
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.xieshang.ContentModel
import com.alrezo.tornado.adapter.shouhouflowViewHolder.SHFType1ViewHolder
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.ApplicationCSActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.BuyerShouhouActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SDHUnhandleActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDAgreeActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDBuyerHadSendActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDChexiaoActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDPlatformAgreeActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDPlatformComingActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDPlatformRejectActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDProcessingActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDRejectActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDSuccessActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.detail.SHDTKFailActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther.ApplyPlatformInActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther.ConsultDetailActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther.MoneyDirectionActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther.PostSalesReturnInfosActivity
import com.alrezo.tornado.ui.main.commom.ChoiceLogisticsActivity
import com.alrezo.tornado.model.bean.LogisticesModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDTHTKFailActivity
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil
import com.alrezo.tornado.utils.LoginUtil
import com.google.gson.Gson
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The buyer's after-sale: the list's rows open the detail of their state, apply, platform intervention, consult details, where the money went. */
@RunWith(RobolectricTestRunner::class)
class BuyerAfterSaleTest {

    /**
     * One backend serves every test and is closed once, after the last test, so checks on
     * backend.requests look for a matching entry with any, none or first.
     */
    companion object {
        /**
         * Detail reply for order O21. State 24 opens SDHUnhandleActivity in the state table below,
         * keyID 430 and shouHouType 4 come back in the intervention request, and merchantUserID 9
         * differs from the signed-in user 7.
         */
        private const val DETAIL = """{"result":"success","content":{"orderInfo":{"orderNo":"O21","goodsName":"Pear box","merchantID":3,"userID":9},
        "afterSaleInfo":{"keyID":430,"orderNo":"O21","shouHouType":4,"refundMoney":12.5,"refundStr":"Bruised fruit","state":24,
        "createtime":"2026-12-01 10:00","shopName":"Orchard shop","merchantUserID":9}}}"""

        /** A return that the buyer has sent back, with its courier and number, while the shop has not yet handled it. */
        private const val RETURNED = """{"result":"success","content":{"orderInfo":{"orderNo":"O41","goodsName":"Plum box","merchantID":3,"userID":9},
        "afterSaleInfo":{"keyID":441,"orderNo":"O41","shouHouType":7,"refundMoney":8.0,"refundStr":"Too soft","state":18,"unprocessedTime":"0",
        "userKuaiDiCom":"shunfeng","userKuaiDiNu":"SF2041","createtime":"2026-12-03 10:00","shopName":"Orchard shop"},
        "merchantAddressInfo":{"receive":"Zhang Wei","receivephone":"13900000000","withaddress":"3 Orchard Road"}}}"""

        /**
         * The O41 detail has its own entry beside the general detail path: the tests rely on a
         * detail request for O41 getting RETURNED and every other detail request getting DETAIL.
         * The list holds one row, O21 in state 24, and the courier list has two letter groups, S
         * and Y, with one courier each.
         */
        private val backend = BuyerBackend(mapOf(
            "/app/goodsHome/getAfterSaleDetalis.do?orderNo=O41" to RETURNED,
            "/app/goodsHome/findAfterSaleList.do" to """{"result":"success","content":{"dataNum":{},"data":[{"keyID":21,"orderNo":"O21",
                "goodsName":"Pear box","shopName":"Orchard shop","digit":1,"discountPrice":"12.5","shouHouState":24,"applyAfterSalesTime":"2026-12-01 10:00"}]}}""",
            "/app/goodsHome/getAfterSaleDetalis.do" to DETAIL,
            "/app/goodsHome/getRefunArr.do" to """{"result":"success","content":["Bruised fruit","Wrong size"]}""",
            "/app/goodsHome/applyForAfterSales.do" to """{"result":"success"}""",
            "/app/goodsHome/jieRuShouHou.do" to """{"result":"success"}""",
            "/app/goods/getAfterSaleDetailsList.do" to """{"result":"success","content":[]}""",
            "/app/goodsHome/saveAfterSaleInfo.do" to """{"result":"success"}""",
            "/app/goodsHome/changeShouHou.do" to """{"result":"success"}""",
            "/app/expressDelivery/getExpressDeliveryList.do" to """{"result":"success","content":[{"name":"S","data":[
                {"expressDeliveryCN":"顺丰速运","expressDeliveryEN":"shunfeng"}]},{"name":"Y","data":[{"expressDeliveryCN":"圆通速递","expressDeliveryEN":"yuantong"}]}]}"""))

        @JvmStatic @AfterClass
        fun stopBackend() = backend.close()
    }

    /**
     * Runs before each test, so every test starts signed in against the stub backend.
     */
    @Before
    fun signIn() {
        backend.pointAppHere()
        // The user is set in two places, the saved login and FengViewModel.userBean, both with ID
        // 7.
        LoginUtil.saveUserInfos(UserBean.Content().apply { userID = 7; userPhone = "13800000000"; token = "tok-7" })
        FengViewModel.userBean = UserBean.Content().apply { userID = 7 }
    }

    @Test
    fun anAfterSaleRowOpensTheDetailOfItsStateWhichShowsTheRefund() {
        // the replies may come before the pages' first layout, as a quick network's can
        val list = Robolectric.buildActivity(BuyerShouhouActivity::class.java).create().also { Start.idle() }
            .start().postCreate(null).resume().visible().get()
        // Waits for the list's only row, then taps the first jump_To_Detail view in depth-first
        // order, which is that row's.
        settle(list) { "Pear box" in it }
        views(list.window.decorView).first { it.id == R.id.jump_To_Detail }.performClick()
        val detailIntent = shadowOf(list).nextStartedActivity
        // The row's shouHouState 24 leads to SDHUnhandleActivity, the same screen the state table
        // test expects for 24.
        assertEquals(SDHUnhandleActivity::class.java.name, detailIntent.component!!.className)

        val detail = Robolectric.buildActivity(SDHUnhandleActivity::class.java, detailIntent).setup().get()
        settle(detail) { "Bruised fruit" in it }
        // The assertion message is the list of shown texts, so a failure prints what the screen
        // held; ¥12.50 is refundMoney 12.5 shown with two decimals.
        assertTrue(texts(detail).toString(), "仅退款" in texts(detail) && "¥12.50" in texts(detail) && "O21" in texts(detail))
        // The detail request carries the order number O21 from the tapped row.
        assertTrue(backend.requests.toString(), backend.requests.any { "getAfterSaleDetalis.do?orderNo=O21" in it })
    }

    @Test
    fun theDetailIsShownAgainWhenItsPageIsRecreated() {
        // The detail screen is opened directly, with the order number under the ORDERNO_KEY extra
        // and without the list.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), SDHUnhandleActivity::class.java).putExtra("ORDERNO_KEY", "O21")
        val controller = Robolectric.buildActivity(SDHUnhandleActivity::class.java, intent).setup()
        settle(controller.get()) { "Bruised fruit" in it }
        // turned: the system makes the shared detail part again from its class alone
        controller.recreate()
        // recreate destroys the activity and builds a new one from the same intent, so the detail
        // has to appear again before the texts are checked.
        settle(controller.get()) { "Bruised fruit" in it }
        assertTrue(texts(controller.get()).toString(), "Bruised fruit" in texts(controller.get()) && "O21" in texts(controller.get()))
    }

    @Test
    fun anAfterSaleRowWithoutASpecificationShowsNoneOfTheRowBoundBeforeIt() {
        // The second row has an empty specificationDescribe. Binding it into the holder that
        // showed "5 kg" must clear the text, not leave the earlier row's value.
        val rows = Gson().fromJson("""[{"orderNo":"O21","goodsName":"Pear box","discountPrice":12.5,"digit":1,"specificationDescribe":"5 kg"},
            {"orderNo":"O22","goodsName":"Plum box","discountPrice":8,"digit":1,"specificationDescribe":""}]""",
            Array<OrderListContentDataModel>::class.java)
        val adapter = ShouhouListBuyerAdapter(ArrayList(rows.toList()))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // One holder is created and bound to both positions in turn, as a recycled row is.
        val row = adapter.onCreateViewHolder(FrameLayout(host), 0)
        val spec = row.itemView.findViewById<TextView>(R.id.text_view_specification_info)!!
        adapter.onBindViewHolder(row, 0)
        assertEquals("5 kg", spec.text.toString())

        // the same row, recycled for the order without a specification
        adapter.onBindViewHolder(row, 1)
        assertEquals("", spec.text.toString())
    }

    @Test
    fun eachAfterSaleStateOpensItsOwnDetailAndUnknownStatesNothing() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val jump = JumpToShouhouDetailUtil(from)
        // Reading nextStartedActivity also takes it off the shadow's queue, so each call sees only
        // the start made by its own jump, or null when the state opened nothing.
        fun opened(state: Int): String? { jump.JumpToBuyerSHD(state, "O21"); return shadowOf(from).nextStartedActivity?.component?.className }
        // Several states share a screen: for example -1 and 0 both open SHDProcessingActivity, 30
        // and 31 open SHDTHTKFailActivity, and 67 to 69 each open one of the platform screens.
        val screens = mapOf(-1 to SHDProcessingActivity::class.java, 0 to SHDProcessingActivity::class.java,
            24 to SDHUnhandleActivity::class.java, 25 to SDHUnhandleActivity::class.java,
            2 to SHDSuccessActivity::class.java, 3 to SHDSuccessActivity::class.java,
            6 to SHDRejectActivity::class.java, 12 to SHDRejectActivity::class.java, 21 to SHDRejectActivity::class.java,
            11 to SHDAgreeActivity::class.java, 17 to SHDAgreeActivity::class.java,
            18 to SHDBuyerHadSendActivity::class.java, 26 to SHDBuyerHadSendActivity::class.java,
            66 to SHDChexiaoActivity::class.java, 70 to SHDChexiaoActivity::class.java,
            29 to SHDTKFailActivity::class.java, 30 to SHDTHTKFailActivity::class.java, 31 to SHDTHTKFailActivity::class.java,
            67 to SHDPlatformComingActivity::class.java, 68 to SHDPlatformRejectActivity::class.java, 69 to SHDPlatformAgreeActivity::class.java)
        // The state in the message names the failing entry.
        for ((state, screen) in screens) assertEquals("state $state", screen.name, opened(state))
        // States 7 and 27 are not in the table and must start no activity.
        assertNull(opened(7))
        assertNull(opened(27))
    }

    @Test
    fun theReturnsLogisticsRowOpensTheCourierAndNumberThatTheBuyerSent() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // State 18 opens SHDBuyerHadSendActivity, and order O41 gets the RETURNED reply with its
        // courier and number.
        JumpToShouhouDetailUtil(from).JumpToBuyerSHD(18, "O41")
        val screen = Robolectric.buildActivity(SHDBuyerHadSendActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The receiver line carries the name from RETURNED's merchantAddressInfo, so it shows only
        // once that reply has been bound.
        settle(screen) { "收货人: Zhang Wei" in it }
        screen.findViewById<View>(R.id.rlayout_wuliu_detail)!!.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(LookLogisticsActivity::class.java.name, next.component!!.className)
        // The courier code and number reach the logistics page as extras that match userKuaiDiCom
        // and userKuaiDiNu in RETURNED.
        assertEquals("shunfeng", next.getStringExtra(LookLogisticsActivity.COM_INTENT))
        assertEquals("SF2041", next.getStringExtra(LookLogisticsActivity.NU_INTENT))
    }

    @Test
    fun anApplicationNeedsReasonExplanationAndPhoneBeforeItIsSent() {
        // A minimal order; its orderNo O21 must appear in the sent application.
        val order = Gson().fromJson("""{"orderNo":"O21","merchantID":3,"goodsID":5,"keyID":21,"goodsName":"Pear box"}""",
            OrderListContentDataModel::class.java)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ApplicationCSActivity.intentThere(from, 4, true, order, false)
        val apply = Robolectric.buildActivity(ApplicationCSActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The predicate ignores the texts and waits until the refund reasons have been requested.
        settle(apply) { backend.requests.any { r -> "getRefunArr.do" in r } }
        val submit = apply.findViewById<View>(R.id.btn_submit)!!

        // Each rejected submit is followed by idling, so the toast has been shown before it is
        // read. The three toasts come in order: reason, explanation, phone.
        submit.performClick(); Start.idle()
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast())
        // The reason is written straight into its TextView rather than picked from the getRefunArr
        // list.
        apply.findViewById<TextView>(R.id.txt_shouhou_reason)!!.text = "Bruised fruit"
        // "ok" has two characters, which the next toast rejects as too short.
        apply.findViewById<EditText>(R.id.etxt_tuikuan_reason)!!.setText("ok")
        submit.performClick(); Start.idle()
        assertEquals("退款说明不能少于3个字符", ShadowToast.getTextOfLatestToast())
        apply.findViewById<EditText>(R.id.etxt_tuikuan_reason)!!.setText("Half the box is bruised")
        submit.performClick(); Start.idle()
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast())
        // None of the three rejected submits reached the backend.
        assertTrue(backend.requests.toString(), backend.requests.none { "applyForAfterSales.do" in it })

        apply.findViewById<EditText>(R.id.etxt_tuikun_phone_num)!!.setText("13800000001")
        submit.performClick()
        settle(apply) { backend.requests.any { r -> "applyForAfterSales.do" in r } }
        // The request is URL-decoded so the explanation's spaces and the reason compare as typed.
        val sent = java.net.URLDecoder.decode(backend.requests.first { "applyForAfterSales.do" in it }, "UTF-8")
        assertTrue(sent, "O21" in sent && "Half the box is bruised" in sent && "13800000001" in sent && "Bruised fruit" in sent)
    }

    @Test
    fun platformInterventionNeedsADescriptionAndSendsItWithTheAfterSale() {
        // The intervention screen takes the parsed DETAIL model, so keyID 430 and shouHouType 4
        // come from its afterSaleInfo.
        val model = Gson().fromJson(DETAIL, ShouhouDetailBuyerModel::class.java)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ApplyPlatformInActivity.intentThere(from, model)
        val screen = Robolectric.buildActivity(ApplyPlatformInActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // With no description the apply button only shows a toast and sends nothing.
        screen.findViewById<View>(R.id.btn_apply)!!.performClick(); Start.idle()
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests.none { "jieRuShouHou.do" in it })

        screen.findViewById<EditText>(R.id.etxt_input)!!.setText("The shop does not answer")
        screen.findViewById<View>(R.id.btn_apply)!!.performClick()
        settle(screen) { backend.requests.any { r -> "jieRuShouHou.do" in r } }
        val sent = java.net.URLDecoder.decode(backend.requests.first { "jieRuShouHou.do" in it }, "UTF-8")
        // state=67 is the state the table above maps to SHDPlatformComingActivity.
        assertTrue(sent, "keyID=430" in sent && "shouHouType=4" in sent && "state=67" in sent && "The shop does not answer" in sent)
    }

    @Test
    fun theConsultDetailsListTheTalksAndSendAMessage() {
        val detail = Robolectric.buildActivity(SDHUnhandleActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), SDHUnhandleActivity::class.java).putExtra("ORDERNO_KEY", "O21")).setup().get()
        settle(detail) { "Bruised fruit" in it }
        // The consult entry on the detail screen starts ConsultDetailActivity, whose intent is
        // read from the detail's shadow.
        detail.findViewById<View>(R.id.llayout_xieshang_detail)!!.performClick()
        val consult = Robolectric.buildActivity(ConsultDetailActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        settle(consult) { backend.requests.any { r -> "getAfterSaleDetailsList.do" in r } }
        // The consult list is requested for the same order, O21.
        assertTrue(backend.requests.toString(), backend.requests.any { "getAfterSaleDetailsList.do?orderNo=O21" in it })

        // The input entry is tapped first; a send with nothing typed must only show a toast.
        consult.findViewById<View>(R.id.txt_click_in)!!.performClick()
        consult.findViewById<View>(R.id.txt_send_liuyan)!!.performClick(); Start.idle()
        assertEquals("请输入留言", ShadowToast.getTextOfLatestToast())
        consult.findViewById<EditText>(R.id.etxt_add_liuyan)!!.setText("Photos sent")
        consult.findViewById<View>(R.id.txt_send_liuyan)!!.performClick()
        settle(consult) { backend.requests.any { r -> "saveAfterSaleInfo.do" in r } }
        val sent = java.net.URLDecoder.decode(backend.requests.first { "saveAfterSaleInfo.do" in it }, "UTF-8")
        // the signed-in user (7) is not the shop's user (9): the message is the buyer's
        assertTrue(sent, "tag=1" in sent && "orderNo=O21" in sent && "Photos sent" in sent)
    }

    @Test
    fun aConsultRowReusedForAnEntryWithFewerVouchersShowsOnlyItsOwn() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = SHFType1ViewHolder(from, FrameLayout(from))
        // Vouchers arrive as a comma-separated list in uploadVoucherImg. The second bind has one
        // image, so the two image views that the first bind filled must be hidden again.
        row.bindData(Gson().fromJson("""{"shouHoustate":0,"uploadVoucherImg":"a.jpg,b.jpg,c.jpg"}""", ContentModel::class.java))
        row.bindData(Gson().fromJson("""{"shouHoustate":0,"uploadVoucherImg":"d.jpg"}""", ContentModel::class.java))
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.iview_pic0)!!.visibility)
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.iview_pic1)!!.visibility)
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.iview_pic2)!!.visibility)
    }

    @Test
    fun aFinishedRefundShowsWhereTheMoneyWent() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // State 2 opens SHDSuccessActivity; its detail comes from the DETAIL reply, whose refund
        // reason is awaited.
        JumpToShouhouDetailUtil(from).JumpToBuyerSHD(2, "O21")
        val success = Robolectric.buildActivity(SHDSuccessActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        settle(success) { "Bruised fruit" in it }
        success.findViewById<View>(R.id.btn_money_direction)!!.performClick()
        val next = shadowOf(success).nextStartedActivity
        assertEquals(MoneyDirectionActivity::class.java.name, next.component!!.className)
        val money = Robolectric.buildActivity(MoneyDirectionActivity::class.java, next).setup().get()
        // No settle here: the money-direction title must be shown right after setup.
        assertTrue(texts(money).toString(), "钱款去向" in texts(money))
    }

    @Test
    fun theReturnInfoNeedsTheCourierAndItsNumberThenSendsThemWithTheAfterSale() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 430 and 4 are the keyID and shouHouType that must come back in the changeShouHou
        // request.
        PostSalesReturnInfosActivity.intentThere(from, 430, 4)
        val screen = Robolectric.buildActivity(PostSalesReturnInfosActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val post = screen.findViewById<View>(R.id.btn_post)!!
        // No courier has been picked yet, so the courier check fires first.
        post.performClick()
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast())
        Start.idle() // ButterKnife takes the next click once the main looper has run

        // the courier page hands the picked courier back on the bus
        screen.findViewById<View>(R.id.llayout_kuaidi)!!.performClick()
        Start.idle()
        // The courier row starts ChoiceLogisticsActivity. The pick is then posted on the default
        // EventBus by hand, as the last test shows that page doing when a courier is tapped.
        assertEquals(ChoiceLogisticsActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        EventBus.getDefault().post(Gson().fromJson("""{"expressDeliveryCN":"顺丰速运","expressDeliveryEN":"shunfeng"}""",
            LogisticesModel.ContentBean.DataBean::class.java))
        // With a courier but no number, the number check fires and nothing is sent.
        post.performClick()
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast())
        Start.idle()
        assertTrue(backend.requests.toString(), backend.requests.none { "changeShouHou.do" in it })

        screen.findViewById<EditText>(R.id.etxt_kuaidi_no)!!.setText("SF1001")
        post.performClick()
        // Success is detected by the confirmation toast, not by screen text.
        settle(screen) { ShadowToast.getTextOfLatestToast() == "已提交退货信息" }
        val sent = backend.requests.first { "changeShouHou.do" in it }
        // The request is not URL-decoded because every expected value is plain ASCII; state=18 is
        // the buyer-has-sent state from the table.
        assertTrue(sent, listOf("state=18", "keyID=430", "userKuaiDiCom=shunfeng", "userKuaiDiNu=SF1001", "shouHouType=4").all { it in sent })
        // After a successful submit the screen finishes itself.
        assertTrue(screen.isFinishing)
    }

    /** Takes the courier that the courier page hands on. */
    class PickedCourier {
        /**
         * Stays null until a courier event arrives.
         */
        var code: String? = null
        /**
         * Subscribes to the same event type that the return info test posts by hand.
         */
        @Subscribe fun on(courier: LogisticesModel.ContentBean.DataBean) { code = courier.expressDeliveryEN }
    }

    @Test
    fun theCourierPageListsTheCouriersUnderTheirLettersAndHandsOnTheTappedOne() {
        // Built without an intent, since only its courier row is needed to start the courier page.
        val from = Robolectric.buildActivity(PostSalesReturnInfosActivity::class.java).setup().get()
        from.findViewById<View>(R.id.llayout_kuaidi)!!.performClick()
        val page = Robolectric.buildActivity(ChoiceLogisticsActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Waits for the last courier in the list, so the whole courier reply has been drawn.
        settle(page) { "圆通速递" in it }
        // The letters S and Y appear as headers, with each courier under its letter.
        assertTrue(texts(page).toString(), listOf("S", "顺丰速运", "Y", "圆通速递").all { it in texts(page) })

        // Registered on the process-wide default bus and unregistered in finally, so it cannot
        // catch events posted by later tests.
        val picked = PickedCourier().also { EventBus.getDefault().register(it) }
        try {
            // Taps the first view whose text is the second courier's name.
            views(page.window.decorView).first { (it as? TextView)?.text?.toString() == "圆通速递" }.performClick()
            assertEquals("yuantong", picked.code)
            // The page closes after handing on the pick.
            assertTrue(page.isFinishing)
        } finally {
            EventBus.getDefault().unregister(picked)
        }
    }

    /**
     * Polls until done holds for the shown texts. Each round runs Start.idle() and then sleeps 20
     * ms, and the condition is checked before every round, so a condition already met returns at
     * once. On timeout it returns silently, and the assertions that follow fail with the shown
     * texts in their message.
     */
    private fun settle(screen: Activity, done: (List<String>) -> Boolean) {
        var rounds = 0
        // rounds++ compares the old value, so rounds 0 to 149 pass: at most 150 rounds, about 3 s
        // of sleep.
        while (!done(texts(screen)) && rounds++ < 150) { Start.idle(); Thread.sleep(20) }
    }

    /**
     * Depth-first, with each parent before its children and the root included, so first { } finds
     * the earliest match in layout order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Keeps only shown views; TextView subclasses such as EditText and Button count too, and each
     * text is trimmed.
     */
    private fun texts(screen: Activity): List<String> =
        views(screen.window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString()?.trim() }
}
