/*
 * Gson type token for reading ShareModel values from JSON.
 */
package com.alrezo.tornado.ui.launcher

import com.google.gson.reflect.TypeToken
import com.alrezo.tornado.model.ShareModel

class ShareModelTypeToken : TypeToken<ShareModel>()
