/*
 * Shows a single category. newIntent stores the XcCategory under the "xcCategory" extra, and
 * onCreate reads that extra back and passes it to SingleCategoryScreen as the themed content.
 */
package com.alrezo.tornado.uiv2.wemedia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lornera.app.v3.helper.setContentWithTheme
import com.lornera.app.v3.wemedia.flow.SingleCategoryScreen
import com.alrezo.tornado.model.bean.xc.XcCategory
import com.alrezo.tornado.ui.base.BaseActivity
import kotlin.jvm.JvmStatic

class SingleCategoryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to a non-null XcCategory throws if the extra is missing. So start this activity
        // only through newIntent.
        val category = intent.getSerializableExtra("xcCategory") as XcCategory


        setContentWithTheme {
            SingleCategoryScreen(category = category)
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, xcCategory: XcCategory): Intent {
            val intent = Intent(context, SingleCategoryActivity::class.java)
            // This key must match the one onCreate reads.
            intent.putExtra("xcCategory", xcCategory)
            return intent
        }
    }
}
