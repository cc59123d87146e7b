/*
 * Callback contract for selecting or deselecting an UnPaymentAccount template and for removing
 * one.
 */
package info.raldevex.ko.presentation.jkh.hybrid.views

import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount

interface UnPaymentTemplateListener {
    fun onTemplateSelected(account: UnPaymentAccount, isSelected: Boolean)
    fun removeTemplate(account: UnPaymentAccount)
}
