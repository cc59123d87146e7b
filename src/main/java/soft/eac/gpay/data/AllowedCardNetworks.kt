package soft.eac.gpay.data

/**
 * Card networks a payment accepts.
 */
enum class AllowedCardNetworks {
    AMEX,
    DISCOVER,
    INTERAC,
    JCB,
    MASTERCARD,
    VISA
}
