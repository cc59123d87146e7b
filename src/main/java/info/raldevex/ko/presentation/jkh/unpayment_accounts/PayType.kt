/*
 * Enumerates payment options, each with two integer codes and a label used for metrics.
 */
package info.raldevex.ko.presentation.jkh.unpayment_accounts

enum class PayType(val value: Int, val methodId: Int, val metricsName: String) {
    GPAY(3, 30, "GPay"),
    SBERPAY(2, 30, "SberPay"),
    SBP(1, 36, "СБП"),
    GIS(4, 36, "ГИС ЖКХ"),
    DEFAULT(0, 30, "Карта")
}
