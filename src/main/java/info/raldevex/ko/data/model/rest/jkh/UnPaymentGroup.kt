/*
 * Selectable, named group of accounts.
 */
package info.raldevex.ko.data.model.rest.jkh

data class UnPaymentGroup(
    val accounts: List<UnPaymentAccount>,
    var id: String = "",
    var name: String = "",
    var isSelected: Boolean = false
) {
    /**
     * This is a body property, so equals, hashCode, copy and toString ignore it.
     */
    var isShowContainer = false
}
