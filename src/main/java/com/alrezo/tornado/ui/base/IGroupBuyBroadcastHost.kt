/*
 * Declares an interface with no members for types to implement.
 */
package com.alrezo.tornado.ui.base

interface IGroupBuyBroadcastHost
