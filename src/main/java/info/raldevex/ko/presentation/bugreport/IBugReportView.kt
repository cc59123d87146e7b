/*
 * View contract that adds a success callback to IBaseView for reporting.
 */
package info.raldevex.ko.presentation.bugreport

import info.raldevex.ko.presentation.common.IBaseView

interface IBugReportView: IBaseView {
    fun onSuccess()
}
