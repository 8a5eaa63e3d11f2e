/*
 * Exposes the ECharts view binding's inflate function, which takes an inflater, an optional parent
 * and an attach flag.
 */
package com.lornera.app.v3.agency.branch

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alrezo.tornado.databinding.InnerEchartsBinding

private val AssessmentEchartsInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> InnerEchartsBinding =
	InnerEchartsBinding::inflate
