package soft.eac.gpay.data

/**
 * status of the total price used
 */
@Suppress("unused")
enum class TotalPriceStatus {
    /**
     * the total price used is not being displayed to the user before presenting the
     * payment sheet to users. In this case, the `totalPrice` field is optional
     * @see ESTIMATED
     * @see FINAL
     */
    NOT_CURRENTLY_KNOWN,
    /**
     * the total price is an estimate and is subject to change
     * @see FINAL
     * @see NOT_CURRENTLY_KNOWN
     */
    ESTIMATED,
    /**
     * the total price is final
     * @see ESTIMATED
     * @see NOT_CURRENTLY_KNOWN
     */
    FINAL
}
