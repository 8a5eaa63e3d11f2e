package com.alrezo.tornado.ui.main.mine.seller.accountblance

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 优先使用 extrasProducer 提供的 CreationExtras，为空时使用 activity 的默认 CreationExtras
 * @property extrasProducer (() -> CreationExtras)?
 * @property activity ComponentActivity
 * @constructor
 */
class CashBanlanceExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {

    /**
     * Called each time extras are needed. A null producer, or a producer that returns null, falls
     * back to the activity's default extras.
     */
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return extras ?: activity.defaultViewModelCreationExtras
    }

}
