/*
 * ViewModel holding two nullable state flows, one for a cover string and one for its media, both
 * starting null.
 */
package com.lornera.app.v3.helper

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow

class CoverEditModel(
    val cover: MutableStateFlow<String?> = MutableStateFlow(null),
    val coverMedia: MutableStateFlow<LocalMediaWrapper?> = MutableStateFlow(null)
) : ViewModel()
