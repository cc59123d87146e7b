/*
 * Base presenter for feed widget controllers that holds a widget holder, a dependency provider and
 * an endpoint URL, tracks a loaded flag, and routes likes and widget loading through repositories
 * from the provider. inject must run before loading or liking, since dependencyProvider is
 * lateinit and read inside those calls.
 */
package info.raldevex.ko.data.model.design.base

import info.raldevex.ko.app.ErrorReport
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.data.model.rest.LikeStatusRequest
import info.raldevex.ko.domain.injections.IDependencyProvider
import info.raldevex.ko.domain.repository.common.exception.NewRepositoryException
import info.raldevex.ko.presentation.design.feed.IWidgetHolder
import kotlinx.coroutines.launch
import moxy.MvpView
import moxy.presenterScope
import soft.eac.appmvptemplate.tools.ABasePresenter

abstract class ABaseWidgetController<T: MvpView> : ABasePresenter<T>(),
    FeedWidget.IFeedController {

    var widgetHolder: IWidgetHolder? = null
    lateinit var dependencyProvider: IDependencyProvider
        protected set
    var endpointUrl: String? = null
        protected set
    /**
     * The subclasses set it as a field (loaded = true) or through setLoaded; views ask isLoaded().
     */
    @JvmField
    var loaded: Boolean = false

    fun isLoaded() = loaded

    fun setLoaded(value: Boolean) {
        loaded = value
    }

    override fun onStart() {
        super.onStart()
    }

    open fun type() = ""

    /**
     * Chaining setter whose D is inferred at the call site; the cast is unchecked, so a mismatched
     * D fails only where the result is used.
     */
    fun<D> endpointUrl(value: String?): D {
        endpointUrl = value
        return this as D
    }

    override fun inject(provider: IDependencyProvider) {
        dependencyProvider = provider
    }

    protected fun loading(block: suspend () -> Unit) {
        presenterScope.launch {
            block.invoke()
            // Set only after block returns normally; if block throws, loaded stays false.
            loaded = true
        }
    }

    // Returns the updated statistics, or Unit if the request failed.
    protected suspend fun like(id: Long, type: EntityType, onSuccess: (EntityLikesStatistic) -> Unit): Any {
        return try {
            // toInt keeps the low 32 bits, so ids above Int.MAX_VALUE wrap.
            val stats = dependencyProvider.likesRepository().changeLikeStatus(type, id.toInt(), LikeStatusRequest(LikeStatus.Like))
            onSuccess.invoke(stats)
            stats
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    suspend fun loadWidget(endpointUrl: String?, needUpdate: Boolean = false): FeedWidget? {
        try {
            // A null URL throws IllegalArgumentException, which is not a NewRepositoryException,
            // so it takes the retry branch.
            requireNotNull(endpointUrl)
            return dependencyProvider.feedRepository().loadFeedWidget(endpointUrl, needUpdate)
        } catch (e: Exception) {
            // Repository exceptions of this type are logged and yield null without a retry.
            if (e is NewRepositoryException) {
                ErrorReport.log(e)
            } else {
                try {
                    // The retry calls loadWidget with needUpdate back at its default of false.
                    return suspendRetry(e) {loadWidget(endpointUrl)}
                } catch (e1: Exception) {
                    ErrorReport.log(e1)
                }
            }
        }
        return null
    }

    open fun hasPayload() = true
}
