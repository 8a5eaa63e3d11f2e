/*
 * Exposes the view model's search clearing as a plain no-argument function value.
 */
package com.lornera.app.v3.chat.contacts

private class ClearSearchAction(private val viewModel: ContactsViewModel) : (() -> Unit) {
    override fun invoke() {
        viewModel.clearSearch()
    }
}
