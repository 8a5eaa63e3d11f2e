/*
 * Declares a file-private constant equal to the "prefix_id" extra key.
 */
@file:JvmName("CollectorCalendarKt")

package com.alrezo.tornado.intelligent.device

private const val PREFIX_ID = "prefix_id"
