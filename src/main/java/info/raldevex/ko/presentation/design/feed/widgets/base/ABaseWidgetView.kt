/*
 * Base class for feed widget views that are driven by a Moxy-style controller. Setting the
 * controller attaches this view to it, and setupView shows the skeleton while the controller
 * reports that it is not loaded. The deep-link processor must be supplied through
 * setDeeplinkProcessor before any click needs it. Detaching from the window restores the original
 * content.
 */
package info.raldevex.ko.presentation.design.feed.widgets.base

import androidx.viewbinding.ViewBinding
import android.content.Context
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.SkeletonConfig
import info.raldevex.ko.app.App
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.presentation.common.dpToPxF
import moxy.MvpView
import soft.eac.appmvptemplate.views.ABaseView

abstract class ABaseWidgetView<V : MvpView, T : ABaseWidgetController<V>>(
    context: Context,
    viewBinding: Class<*>,
) : ABaseView<ViewBinding>(
    viewBinding, context
), FeedWidget.IFeedHolder {

    protected var controller: T? = null
        set(value) {
            // The unchecked cast requires each subclass to implement V, or attachView fails at
            // runtime.
            field = value
            //noinspection unchecked
            controller?.attachView(this as V)
        }
    protected var skeleton: Skeleton? = null
    private var deeplinkProcessor: DeepLinking.Processor? = null

    open fun provideSkeletonConfig(): SkeletonConfig {
        return SkeletonConfig.default(App.context).also {
            it.maskCornerRadius = 16.dpToPxF()
        }
    }

    fun setupView(controller: T?, skeleton: Skeleton? = null) {
        this.controller = controller
        this.skeleton = skeleton
        // The skeleton is shown only when a controller exists, reports isLoaded() as false, and a
        // skeleton is present and not already shown.
        if (controller?.isLoaded() == false) {
            if (skeleton?.isSkeleton() == false) {
                skeleton.showSkeleton()
            }
        }
    }


    override fun setDeeplinkProcessor(processor: DeepLinking.Processor) {
        this.deeplinkProcessor = processor
    }

    /**
     * Throws IllegalStateException when called before a controller is set.
     */
    protected fun controller() = controller ?: error("Controller undefined")

    protected fun deeplinkProcessor() = deeplinkProcessor ?: error("DeeplinkProcessor undefined")

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Restores the real content on detach, so a reattached view does not stay masked.
        skeleton?.showOriginal()
    }
}
