/*
 * Gson type token that keeps the BillingMethodModel element type of ArrayList, which erasure would
 * otherwise drop.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import com.google.gson.reflect.TypeToken
import com.alrezo.tornado.model.bean.BillingMethodModel

class FillDataListTypeToken: TypeToken<ArrayList<BillingMethodModel>>()
