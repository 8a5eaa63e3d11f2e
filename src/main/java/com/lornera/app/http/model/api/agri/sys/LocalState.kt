/*
 * Keeps a local checked flag as an observable state flow that starts false.
 */
package com.lornera.app.http.model.api.agri.sys

import kotlinx.coroutines.flow.MutableStateFlow

class LocalState (var checkedState: MutableStateFlow<Boolean> = MutableStateFlow(false))
