/*
 * Wraps one PulseWidgetModel, read by Gson from JSON key "onboarding", and returns it as a
 * single-item list.
 */
package info.raldevex.ko.data.model.rest.widget

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.presentation.main.feed.widgets.pulse.PulseWidgetModel

data class PulseFeed(@SerializedName("onboarding") private val pulse: PulseWidgetModel) : Feed<PulseWidgetModel>() {
    override fun getData(): List<PulseWidgetModel> = listOf(pulse)
}
