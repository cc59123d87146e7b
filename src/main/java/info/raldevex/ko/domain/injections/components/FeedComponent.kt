/*
 * Dagger subcomponent that fills the @Inject members of the feed screens: the combined feed, its
 * news and polls lists, and their detail fragments. It takes bindings from three modules and from
 * its parent component. A screen calls inject on itself with the component obtained from its
 * parent.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.FeedModule
import info.raldevex.ko.domain.injections.modules.ProfileModule
import info.raldevex.ko.domain.injections.modules.ProposalsListModule
import info.raldevex.ko.presentation.main.feed.all.FeedAllFragment
import info.raldevex.ko.presentation.main.feed.all.FeedsFragment
import info.raldevex.ko.presentation.main.feed.news.NewsDetailFragment
import info.raldevex.ko.presentation.main.feed.news.NewsFragment
import info.raldevex.ko.presentation.main.feed.polls.PollDetailFragment
import info.raldevex.ko.presentation.main.feed.polls.PollsFragment

@PerActivity
@Subcomponent(modules = [(FeedModule::class), (ProfileModule::class), (ProposalsListModule::class)])
interface FeedComponent {
    /**
     * Dagger picks an overload by the argument's static type. Pass the concrete fragment, because
     * a supertype reference would inject only the supertype's members.
     */
    fun inject(feedsFragment: FeedsFragment)
    fun inject(feedAllFragment: FeedAllFragment)
    fun inject(newsFragment: NewsFragment)
    fun inject(newsDetailFragment: NewsDetailFragment)
    fun inject(pollsFragment: PollsFragment)
    fun inject(pollDetailFragment: PollDetailFragment)
}
