package soft.eac.gpay.data

/**
 * Card authentication methods a payment accepts.
 */
enum class AllowedCardMethods {
    PAN_ONLY,
    CRYPTOGRAM_3DS
}
