/*
 * Opens an SMS or MMS composer prefilled with text and, optionally, an image. shareSms chooses the
 * target. When the check on com.android.mms passes, it addresses that package directly; otherwise
 * it uses the default SMS package reported by Telephony. It then adds the body extra and a
 * new-task flag, and starts the intent from the foreground activity. The private smsIntent
 * builders assemble similar intents for a given recipient address.
 */
package com.alrezo.tornado.utils

import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import com.alrezo.tornado.MyApplication
import java.io.File
import java.net.URLConnection

fun shareSms(textContent: String, image: File? = null): Boolean {
    val smsIntent: Intent = if ("com.android.mms".isPackageInstalled()) {
        if (image != null) {
            Intent(Intent.ACTION_SEND).apply {
                try {
                    // The class lookup decides between an explicit component and a package-only
                    // target; a ClassNotFoundException falls back to setPackage.
                    Class.forName("com.android.mms.ui.ComposeMessageActivity")
                    setClassName("com.android.mms", "com.android.mms.ui.ComposeMessageActivity")
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                    setPackage("com.android.mms")
                }
                putExtra(Intent.EXTRA_STREAM, image.toFileUri())
                type = "image/*"
                putExtra(Intent.EXTRA_TEXT, textContent)
            }
        } else Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).apply { setPackage("com.android.mms") }
    } else {
        // This may be null; then no package is set below, and the intent resolves to any activity
        // matching ACTION_SEND with the chosen type.
        val smsPackageName: String? = Telephony.Sms.getDefaultSmsPackage(MyApplication.instance)
        Intent(Intent.ACTION_SEND).apply {
            if (image == null) {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, textContent)
            } else {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, image.toFileUri())
                putExtra(Intent.EXTRA_TEXT, textContent)
            }
            smsPackageName?.let { setPackage(it) }
        }
    }
    // sms_body is added in every branch, alongside EXTRA_TEXT where that was set, and every intent
    // gets NEW_TASK.
    smsIntent.putExtra("sms_body", textContent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // runCatching turns any exception from startActivity, such as no matching activity or a
    // missing foreground activity, into a false return.
    return kotlin.runCatching {
        Foreground.get().currentActivity.startActivity(smsIntent)
    }.isSuccess
}

fun shareLinkToSms(title: String, shareUrl: String, file: File?) {
    shareSms(title + shareUrl, file)
}

private fun smsIntent(address: String = "", smsBody: String): Intent {
    val uri = Uri.parse("smsto:$address");
    val intentda = Intent(Intent.ACTION_SENDTO, uri)
    intentda.setPackage("com.android.mms")
    intentda.putExtra("sms_body", smsBody)
    intentda.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    return intentda
}

/**
 * @param address  短信收件人的号码
 * @param smsBody  短信内容
 * @param file    图片文件，为空时只发送文字
 */
private fun smsIntent(address: String = "",
                      subject: String? = null,
                      smsBody: String? = null,
                      file: File?): Intent {
    if (file == null) {
        return smsIntent(address, subject + smsBody)
    } else {
        val intentda: Intent = Intent(Intent.ACTION_SEND, Uri.parse("mms://"))
        intentda.setPackage("com.android.mms")
        intentda.putExtra("address", address)
        intentda.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (subject != null) {
            intentda.putExtra(Intent.EXTRA_SUBJECT, subject)
            intentda.putExtra("subject", subject)
        }
        if (smsBody != null) {
            intentda.putExtra("sms_body", smsBody)
            intentda.putExtra(Intent.EXTRA_TEXT, smsBody)
            // This text type is temporary: a file is always present in this branch, so setType
            // below replaces it.
            intentda.setType("text/plain")
        }

        val path = file.absolutePath
        val fileNameMap = URLConnection.getFileNameMap()
        var contentTypeFor = fileNameMap.getContentTypeFor(path)
        if (contentTypeFor.isNullOrEmpty()) {
            contentTypeFor = "image/*"
        }
        intentda.putExtra(Intent.EXTRA_STREAM, file.toFileUri())
        intentda.setType(contentTypeFor)
        return intentda
    }
}
