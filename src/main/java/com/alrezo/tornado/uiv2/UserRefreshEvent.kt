/*
 * Carries a user id for refresh events, defaulting to zero.
 */
package com.alrezo.tornado.uiv2

data class UserRefreshEvent(val userId: Int = 0)
