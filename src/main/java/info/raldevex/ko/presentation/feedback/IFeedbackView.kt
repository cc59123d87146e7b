/*
 * View contract for the feedback screen: setup, send-button state and success.
 */
package info.raldevex.ko.presentation.feedback

import info.raldevex.ko.presentation.common.IBaseView

interface IFeedbackView: IBaseView {
    fun setupView(target: String)
    fun setEnabledSendBtn(isEnabled: Boolean)
    fun onSuccess()
}
