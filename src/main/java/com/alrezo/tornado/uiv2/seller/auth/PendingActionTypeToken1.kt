/*
 * Gson type token capturing List<Map<String, String>>, keeping the generic type despite erasure.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.google.gson.reflect.TypeToken

class PendingActionTypeToken1 : TypeToken<List<Map<String, String>>>() {
}
