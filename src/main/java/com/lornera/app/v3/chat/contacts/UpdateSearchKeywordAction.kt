/*
 * Exposes the view model's keyword update as a function value that takes the new search text.
 */
package com.lornera.app.v3.chat.contacts

private class UpdateSearchKeywordAction(private val viewModel: ContactsViewModel) : ((String) -> Unit) {
    override fun invoke(keyword: String) {
        viewModel.updateSearchKeyword(keyword)
    }
}
