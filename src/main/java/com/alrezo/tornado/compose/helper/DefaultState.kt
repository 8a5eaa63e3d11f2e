/*
 * An empty class marked deprecated with a blank message.
 */
package com.alrezo.tornado.compose.helper

@Deprecated("")
class DefaultState {}
