/*
 * Top-level feed layout that Gson reads from either the widgetSkeleton or the widgets key, with an
 * optional header image. inject and onStart pass the call on to every widget in list order.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.domain.injections.IDependencyProvider

class FeedStructureController(
    @SerializedName("header_image")
    val backgroundImage: RemoteImage? = null,
    @SerializedName(
        value = "widgetSkeleton",
        alternate = ["widgets"]
    )
    val widgets: List<FeedWidget>,
) : FeedWidget.IFeedController {
    override fun inject(provider: IDependencyProvider) {
        widgets.forEach { it.inject(provider) }
    }

    override fun onStart() {
        widgets.forEach { it.onStart() }
    }
}
