/*
 * Holds a titled group of child widgets, read from either the widgetSkeleton or the widgets key,
 * and forwards lifecycle calls down to each child.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.domain.injections.IDependencyProvider

/**
 * Контейнер Фид виджета
 */
class FeedWidgetContainerController(val title: String?,
                                    @SerializedName("header_image") val headerImage: RemoteImage?,
                                    @SerializedName(value = "widgetSkeleton", alternate = ["widgets"])
                                    val widgets: List<FeedWidget>)
    : FeedWidget.IFeedController {

    /**
     * Each child then runs its own fan-out, so nested containers inject recursively.
     */
    override fun inject(provider: IDependencyProvider) {
        widgets.forEach { it.inject(provider) }
    }

    override fun onStart() {
        widgets.forEach { it.onStart() }
    }

}
