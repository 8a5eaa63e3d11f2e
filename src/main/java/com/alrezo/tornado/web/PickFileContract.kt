package com.alrezo.tornado.web

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContracts

/**
 * Lets the caller pass several MIME types as one comma-separated string.
 */
class PickFileContract : ActivityResultContracts.GetContent() {

    override fun createIntent(context: Context, input: String): Intent {
        val inputs = input.split(",").toTypedArray()
        return super.createIntent(context, inputs.first())
            .putExtra(Intent.EXTRA_MIME_TYPES, inputs)
    }

}
