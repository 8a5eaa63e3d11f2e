/*
 * When run, sets fragment.inflateData to true and changes nothing else.
 */
package com.alrezo.tornado.uiv2.seller.auth

class InflateDataRunnable(private val fragment: ShiMingAuthFragment) : Runnable {
    override fun run() {
        fragment.inflateData = true
    }
}
