/*
 * Receives a Disposable and shows the permission rationale dialog for the context. The cast means
 * the context must be an AppCompatActivity, or a ClassCastException is thrown.
 */
package com.alrezo.tornado.compose.location

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alrezo.tornado.ui.base.addPermissionRationaleDialog
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

private class LocationItemRationaleConsumer(private val context: Context) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        addPermissionRationaleDialog(context as AppCompatActivity, 0)
    }
}
