/*
 * Five states: idle, loading a model, ready, listening and error.
 */
package com.lornera.app.v3.chat

internal enum class AsrState { IDLE, LOADING_MODEL, READY, LISTENING, ERROR }
