/*
 * Exposes the events, feed and likes repositories and the onboard manager through one interface,
 * so code holding an implementation can fetch these four objects by calling its accessors.
 */
package info.raldevex.ko.domain.injections

import info.raldevex.ko.domain.repository.events.IEventsRepository
import info.raldevex.ko.domain.repository.likes.ILikesRepository
import info.raldevex.ko.presentation.design.feed.IOnboardManager
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository

interface IDependencyProvider {

    fun eventsRepository(): IEventsRepository
    fun feedRepository(): IFeedRepository
    fun likesRepository(): ILikesRepository

    fun onboardManager(): IOnboardManager

}
