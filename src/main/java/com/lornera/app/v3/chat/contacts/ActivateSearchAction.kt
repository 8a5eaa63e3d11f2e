/*
 * Exposes the view model's search activation as a plain no-argument function value.
 */
package com.lornera.app.v3.chat.contacts

private class ActivateSearchAction(private val viewModel: ContactsViewModel) : (() -> Unit) {
    override fun invoke() {
        viewModel.activateSearch()
    }
}
