/*
 * Each private extension here only reads State.value or assigns MutableState.value. Calling a
 * reader inside a composable records a snapshot read, and a later write through a setter schedules
 * those readers to recompose. Being private at top level, they are visible only within this file.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Job

// Small readers and writers that the live room screen's composables use to unwrap and
// update their remembered values.

private fun State<Int>.readLiveVideoViewInt(): Int = value

private fun State<Int>.readLiveVideoViewSecondInt(): Int = value

private fun State<Boolean>.readLiveVideoViewBoolean(): Boolean = value

private fun State<Int>.readLiveVideoViewThirdInt(): Int = value

/**
 * Assigning a new Job only replaces the stored reference and does not cancel the previous Job, so
 * callers must cancel it first if it should stop.
 */
private fun MutableState<Job>.setLiveVideoViewJob(job: Job) {
    value = job
}

private fun State<Boolean>.readSoundEffectBoolean(): Boolean = value

private fun State<Boolean>.readSoundEffectSecondBoolean(): Boolean = value

private fun State<Boolean>.readSoundEffectThirdBoolean(): Boolean = value

private fun State<BeautyData>.readVideoFilterBeautyData(): BeautyData = value

private fun State<Int>.readVideoFilterInt(): Int = value

private fun State<Int>.readLiveBeautyFilterInt(): Int = value

private fun MutableState<Int>.setLiveBeautyFilterInt(value: Int) {
    this.value = value
}

private fun MutableState<Int>.setLiveBeautyFilterSecondInt(value: Int) {
    this.value = value
}

private fun MutableState<Int>.setLiveBeautyFilterThirdInt(value: Int) {
    this.value = value
}

private fun State<Int>.readLiveVideoQualityInt(): Int = value

private fun State<Boolean>.readLiveVideoQualityBoolean(): Boolean = value
