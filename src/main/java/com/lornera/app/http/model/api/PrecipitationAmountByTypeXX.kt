package com.lornera.app.http.model.api

/**
 * 降水量类型
 */
class PrecipitationAmountByTypeXX
