package com.lornera.jim.http

/**
 * Same as [jimService], as a call.
 */
fun getJimService(): JimService = jimService
