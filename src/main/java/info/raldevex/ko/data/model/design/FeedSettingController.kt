/*
 * Moxy presenter for the feed settings widget view; beyond its base controller, its own code just
 * reports the type string "settings".
 */
package info.raldevex.ko.data.model.design

import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.presentation.design.feed.widgets.settings.IFeedSettings

import moxy.InjectViewState

@InjectViewState
class FeedSettingController : ABaseWidgetController<IFeedSettings>() {

    companion object {
        const val TYPE = "settings"
    }

    override fun type(): String = TYPE
}
