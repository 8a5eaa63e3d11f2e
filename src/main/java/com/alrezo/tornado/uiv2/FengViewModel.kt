/*
 * Exposes one lazily resolved FengViewModel.viewModel through both property and function.
 */
package com.alrezo.tornado.uiv2

val fengViewModel: FengViewModel by lazy { FengViewModel.viewModel }

fun fengViewModel(): FengViewModel = fengViewModel
