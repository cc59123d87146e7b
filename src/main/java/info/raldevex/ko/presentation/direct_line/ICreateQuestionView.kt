/*
 * Declares the question-creation screen commands: error and success messages, a waiting state, and
 * filling user fields from a Profile.
 */
package info.raldevex.ko.presentation.direct_line

import info.raldevex.ko.data.model.database.Profile

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface ICreateQuestionView : MvpView {
    fun onError(message: String)
    fun onSuccess(message: String)
    fun wait(state: Boolean)
    fun initUserInfoFields(profile: Profile)
}
