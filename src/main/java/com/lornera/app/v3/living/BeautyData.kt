/*
 * Groups BeautyDataItem entries under a name; both fields are reassignable vars.
 */
package com.lornera.app.v3.living

data class BeautyData(var name: String, var list: List<BeautyDataItem>)
