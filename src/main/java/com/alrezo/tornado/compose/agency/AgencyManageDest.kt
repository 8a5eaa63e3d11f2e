/*
 * A serializable singleton whose showSearch LiveData is one shared instance, with no value until
 * it is first set.
 */
package com.alrezo.tornado.compose.agency

import androidx.lifecycle.MutableLiveData
import kotlinx.serialization.Serializable

@Serializable
object AgencyManageDest {
    val showSearch = MutableLiveData<Boolean>()
}
