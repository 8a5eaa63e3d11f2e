/*
 * Hosts Fa2Fragment in BaseImmersionFragmentActivity by overriding createFragment with a new
 * Fa2Fragment.newInstance(); newIntent builds the explicit launch intent.
 */
package com.alrezo.tornado.ui.main.more

import android.content.Context
import android.content.Intent
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity

class Fa2Activity : BaseImmersionFragmentActivity<Fa2Fragment>() {
    override fun createFragment(): Fa2Fragment = Fa2Fragment.newInstance()

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, Fa2Activity::class.java)
    }
}
