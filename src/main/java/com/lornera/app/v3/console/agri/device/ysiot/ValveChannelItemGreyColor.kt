/*
 * Reads the carbon_grey_200 color resource, so it can only be called inside composable functions.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

@Composable
fun valveChannelItemGreyColor() = colorResource(id = com.alrezo.tornado.R.color.carbon_grey_200)
