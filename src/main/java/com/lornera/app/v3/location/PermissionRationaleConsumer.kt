/*
 * Shows the permission rationale dialog when it receives a Disposable. The context must be an
 * AppCompatActivity, or the cast throws ClassCastException.
 */
package com.lornera.app.v3.location

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.alrezo.tornado.ui.base.addPermissionRationaleDialog

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class PermissionRationaleConsumer(private val context: Context) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        addPermissionRationaleDialog(context as AppCompatActivity, 0)
    }

}
