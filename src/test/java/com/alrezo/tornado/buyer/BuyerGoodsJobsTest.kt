package com.alrezo.tornado.buyer

import android.app.Activity
import android.content.Intent
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.zxing.ScannerCodeActivity
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity
import com.huawei.hms.ml.scan.HmsScan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Goods: a scanned goods code opens the goods details. */
@RunWith(RobolectricTestRunner::class)
class BuyerGoodsJobsTest {

    @Test
    fun aScannedGoodsCodeOpensTheGoodsDetails() {
        val scanner = Robolectric.buildActivity(ScannerCodeActivity::class.java).setup().get()
        // the scan SDK hands its result back as an activity result
        val result = Intent().putExtra("SCAN_RESULT", HmsScan(HmsScan.QRCODE_SCAN_TYPE, "https://qr.example/?param=2=52-3-1"))
        shadowOf(scanner).callOnActivityResult(1000, Activity.RESULT_OK, result)
        Start.idle()
        val open = shadowOf(scanner).nextStartedActivity
        assertEquals(CommodityDetailsMergeActivity::class.java.name, open.component!!.className)
        assertEquals(52, open.getIntExtra("goods_id", 0))
        assertTrue(scanner.isFinishing)
    }
}
