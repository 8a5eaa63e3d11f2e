/*
 * Groups live stream addresses by protocol, each defaulting to an empty LiveAddressType.
 */
package com.lornera.app.http.model.api.agri.sys

data class LiveAddress(
    var flv: LiveAddressType = LiveAddressType(),
    var hls: LiveAddressType = LiveAddressType(),
    var rtmp: LiveAddressType = LiveAddressType()
)
