package com.alrezo.tornado.uiv2

/**
 * Function form of [fengViewModel] for the callers that ask for it by getter name.
 */
fun getFengViewModel(): FengViewModel = fengViewModel
