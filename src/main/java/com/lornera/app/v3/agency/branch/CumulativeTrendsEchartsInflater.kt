/*
 * Exposes the ECharts binding's inflate function as a three-argument lambda for the cumulative
 * trends chart.
 */
package com.lornera.app.v3.agency.branch

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alrezo.tornado.databinding.InnerEchartsBinding

private val CumulativeTrendsEchartsInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> InnerEchartsBinding =
	InnerEchartsBinding::inflate
