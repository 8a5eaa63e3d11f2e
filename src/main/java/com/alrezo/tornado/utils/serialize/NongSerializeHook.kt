/*
 * Implements SerializeHook with no overrides, relying on the interface's defaults.
 */
package com.alrezo.tornado.utils.serialize

import com.drake.serialize.serialize.SerializeHook

class NongSerializeHook : SerializeHook
