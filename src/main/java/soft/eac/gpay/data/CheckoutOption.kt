package soft.eac.gpay.data

/**
 * How the payment sheet's submit button reads.
 */
enum class CheckoutOption {
    DEFAULT,
    COMPLETE_IMMEDIATE_PURCHASE
}
