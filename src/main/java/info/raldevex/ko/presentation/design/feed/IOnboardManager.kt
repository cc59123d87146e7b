/*
 * Loads an onboarding model by name with optional string parameters, passing a possibly null
 * result to a callback, and shows one.
 */
package info.raldevex.ko.presentation.design.feed

import info.raldevex.ko.domain.common.OnboardModel

interface IOnboardManager {
    fun loadOnboard(name: String, params: Map<String, String> = mapOf(),
                    call: (OnboardModel?) -> Unit)

    fun show(onboard: OnboardModel)
}
