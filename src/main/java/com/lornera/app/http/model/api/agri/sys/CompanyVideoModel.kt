/*
 * Gives each video in the list that lacks a localState a fresh LocalState, changing the items in
 * place.
 */
package com.lornera.app.http.model.api.agri.sys

fun List<Company_video>.inflateState() {
    this.forEach { if (it.localState == null) it.localState = LocalState() }
}
