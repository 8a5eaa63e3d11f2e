/*
 * Subclassing Gson's TypeToken captures BillingMethodModel as a runtime Type for parsing.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate

import com.google.gson.reflect.TypeToken
import com.alrezo.tornado.model.bean.BillingMethodModel

class BillingMethodTypeToken : TypeToken<BillingMethodModel>()
