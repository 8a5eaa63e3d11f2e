/*
 * Gson type token that keeps the HashMap<String, String> type at runtime.
 */
package com.alrezo.tornado.ui.launcher

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class HandleFromNotifyTypeToken1 : TypeToken<HashMap<String, String>>()
