/*
 * Wraps one list item as an integer type code plus untyped data, and callers must cast data
 * according to type.
 */
package info.raldevex.ko.data.model.hybrid

data class UnPaymentObject (
    val type: Int,
    val data: Any
) {
    companion object{
        const val TYPE_UNPAYMENT_ACCOUNT = 0
        const val TYPE_UNPAYMENT_GROUP = 1
        const val TYPE_UNPAYMENT_GROUP_MESSAGE = 2
        const val TYPE_ADD_UNPAYMENT = 4
        const val TYPE_E_HYBRID = 5
        const val TYPE_LIST_ENDING = 20230420
    }
}
