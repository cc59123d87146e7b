/*
 * Receives a change in an unpaid account's selection, together with the full account list and its
 * group, which may be null.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts

import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.data.model.rest.jkh.UnPaymentGroup

interface IUnpaymentAccountActionListener {

    fun onAccountSelected(
        account: UnPaymentAccount,
        selected: Boolean,
        allData: List<UnPaymentAccount>,
        group: UnPaymentGroup?,
    )
}
