package info.raldevex.ko.data.model.hybrid

import info.raldevex.ko.data.model.rest.jkh.UnPaymentAccount
import info.raldevex.ko.data.model.rest.jkh.UnPaymentProducer

/**
 * Passes its parameters on to the base class; by default it is not selected and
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
    isSelected = isSelected,
    producers = producers,
    description = description,
    viewType = viewType,
    isShowDetail = isShowDetail
)
