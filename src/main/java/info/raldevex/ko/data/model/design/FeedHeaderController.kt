/*
 * Describes a feed header widget made of a title, optional prefix and postfix icons, a deeplink
 * and stat metadata, all read from Gson keys. It has no start logic of its own and reports false
 * from hasPayload.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.presentation.design.feed.widgets.header.IHeaderView
import info.raldevex.ko.stats.StatMeta

import moxy.InjectViewState

@InjectViewState
class FeedHeaderController(
    val title: String? = null,
    @SerializedName("prefix_icon")
    val prefixIcon: RemoteImage? = null,
    @SerializedName("postfix_icon")
    val postfixIcon: RemoteImage? = null,
    val deeplink: String? = null,
    @SerializedName("stat_meta")
    val statMeta: List<StatMeta>? = null
) : ABaseWidgetController<IHeaderView>() {
    override fun hasPayload() = false
}
