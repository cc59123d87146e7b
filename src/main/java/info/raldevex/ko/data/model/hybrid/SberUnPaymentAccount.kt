package info.raldevex.ko.data.model.hybrid

import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.data.model.rest.jkh.UnPaymentProducer

/**
 * Passes the is-prefixed parameters to the base class's names; by default it is not selected and
 * details are hidden.
 */
class SberUnPaymentAccount(
    description: String? = null,
    period: String,
    producers: List<UnPaymentProducer>,
    isSelected: Boolean = false,
    viewType: Int = 2,
    isShowDetail: Boolean = false
) : UnPaymentAccount(
    period = period,
    selected = isSelected,
    producers = producers,
    description = description,
    viewType = viewType,
    showDetail = isShowDetail
)
