/*
 * Implements IEventsView as a Moxy view state that sits between the presenter and whatever views
 * are attached. Every override wraps its arguments in a command and passes it to
 * viewCommands.beforeApply so the command's strategy can record it. It then returns early if no
 * view is attached; otherwise it calls the same method on each attached view and then calls
 * afterApply. AddToEndStrategy commands stay queued and are replayed through apply() when a view
 * attaches, while SkipStrategy commands are never stored. Each command's tag string is the name of
 * the method it replays.
 */
package info.raldevex.ko.presentation.events.list.main

import android.net.Uri
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup
import info.raldevex.ko.presentation.events.filters.EventFiltersView
import info.raldevex.ko.presentation.views.Stories.Story
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import java.util.Date

/**
 * Besides the methods IEventsView declares, the overrides from wait onward cover members it
 * inherits, and they follow the same command pattern.
 */
class `IEventsView$$State` : MvpViewState<IEventsView>(), IEventsView {
    inner class SelectTabByIdCommand(val value: Int, val invokeCallback: Boolean) : ViewCommand<IEventsView>("selectTabById", SkipStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.selectTabById(value, invokeCallback)
        }
    }

    override fun selectTabById(value: Int, invokeCallback: Boolean) {
        val command = SelectTabByIdCommand(value, invokeCallback)
        // beforeApply has to run before the hasNotView check, because that is what records queued
        // commands while detached; moving it below the return would lose AddToEnd calls made with
        // no view.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here, afterApply is skipped, and the call reaches
        // a view later only if its strategy stored it.
        if(hasNotView()) return
        getViews().forEach { it.selectTabById(value, invokeCallback) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEnd appends a new entry on every call, so repeated setTabs calls pile up and a new view
     * receives each list in turn, ending with the latest.
     */
    inner class SetTabsCommand(val buttons: List<CustomToggleButtonGroup.Button>) : ViewCommand<IEventsView>("setTabs", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.setTabs(buttons)
        }
    }

    override fun setTabs(buttons: List<CustomToggleButtonGroup.Button>) {
        val command = SetTabsCommand(buttons)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.setTabs(buttons) }
        viewCommands.afterApply(command)
    }

    /**
     * Replay follows call order: setTabs(listOf(a, c)) and then addTab(b, 1), both made while
     * detached, reach a new view as setTabs first and addTab second, so addTab runs after those
     * tabs are set.
     */
    inner class AddTabCommand(val button: CustomToggleButtonGroup.Button, val index: Int) : ViewCommand<IEventsView>("addTab", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.addTab(button, index)
        }
    }

    override fun addTab(button: CustomToggleButtonGroup.Button, index: Int) {
        val command = AddTabCommand(button, index)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.addTab(button, index) }
        viewCommands.afterApply(command)
    }

    /**
     * As the interface declares, this is Skip: filter tabs pushed while no view is attached are
     * dropped, and a later view gets none unless they are sent again.
     */
    inner class SetFilterTabsCommand(val tabs: List<EventFiltersView.Tab>) : ViewCommand<IEventsView>("setFilterTabs", SkipStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.setFilterTabs(tabs)
        }
    }

    override fun setFilterTabs(tabs: List<EventFiltersView.Tab>) {
        val command = SetFilterTabsCommand(tabs)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.setFilterTabs(tabs) }
        viewCommands.afterApply(command)
    }

    /**
     * Both dates may be null and are kept exactly as given; the command holds the Date references,
     * so later mutation of those objects would show up on replay.
     */
    inner class SetDateRangeCommand(val start: Date?, val end: Date?) : ViewCommand<IEventsView>("setDateRange", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.setDateRange(start, end)
        }
    }

    override fun setDateRange(start: Date?, end: Date?) {
        val command = SetDateRangeCommand(start, end)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.setDateRange(start, end) }
        viewCommands.afterApply(command)
    }

    inner class SetTagsCommand(val tags: List<EventTag>) : ViewCommand<IEventsView>("setTags", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.setTags(tags)
        }
    }

    override fun setTags(tags: List<EventTag>) {
        val command = SetTagsCommand(tags)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.setTags(tags) }
        viewCommands.afterApply(command)
    }

    inner class LoadStoriesCommand(val stories: List<Story>) : ViewCommand<IEventsView>("loadStories", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.loadStories(stories)
        }
    }

    override fun loadStories(stories: List<Story>) {
        val command = LoadStoriesCommand(stories)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.loadStories(stories) }
        viewCommands.afterApply(command)
    }

    /**
     * For example, setInfinite(true) then setInfinite(false) while detached leaves two entries,
     * and a newly attached view receives true and then false, ending on false.
     */
    inner class SetInfiniteCommand(val state: Boolean) : ViewCommand<IEventsView>("setInfinite", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.setInfinite(state)
        }
    }

    override fun setInfinite(state: Boolean) {
        val command = SetInfiniteCommand(state)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.setInfinite(state) }
        viewCommands.afterApply(command)
    }

    inner class SetFavoriteIconCommand(val isFavorite: Boolean) : ViewCommand<IEventsView>("setFavoriteIcon", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.setFavoriteIcon(isFavorite)
        }
    }

    override fun setFavoriteIcon(isFavorite: Boolean) {
        val command = SetFavoriteIconCommand(isFavorite)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.setFavoriteIcon(isFavorite) }
        viewCommands.afterApply(command)
    }
    /**
     * This command is not queued, so a showOnLike call made while detached is never delivered.
     */
    inner class ShowOnLikeCommand : ViewCommand<IEventsView>("showOnLike", SkipStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.showOnLike()
        }
    }

    override fun showOnLike() {
        val command = ShowOnLikeCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.showOnLike() }
        viewCommands.afterApply(command)
    }

    /**
     * view.wait(state) resolves to the view method that takes a Boolean, not to a JVM monitor
     * wait.
     */
    inner class WaitCommand(val state: Boolean) : ViewCommand<IEventsView>("wait", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.wait(state)
        }
    }

    override fun wait(state: Boolean) {
        val command = WaitCommand(state)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.wait(state) }
        viewCommands.afterApply(command)
    }

    /**
     * Both setEvents and addEvents are AddToEnd. setEvents(a) then addEvents(b) made while
     * detached replay in that order, and earlier setEvents entries are not removed, so they replay
     * too.
     */
    inner class SetEventsCommand(val events: Events) : ViewCommand<IEventsView>("setEvents", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.setEvents(events)
        }
    }

    override fun setEvents(events: Events) {
        val command = SetEventsCommand(events)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.setEvents(events) }
        viewCommands.afterApply(command)
    }

    inner class AddEventsCommand(val events: Events) : ViewCommand<IEventsView>("addEvents", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.addEvents(events)
        }
    }

    override fun addEvents(events: Events) {
        val command = AddEventsCommand(events)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.addEvents(events) }
        viewCommands.afterApply(command)
    }

    /**
     * This is Skip: onboarding requested while no view is attached is dropped rather than shown on
     * the next attach.
     */
    inner class ShowOnboardingCommand(val onboard: OnboardModel, val key: String) : ViewCommand<IEventsView>("showOnboarding", SkipStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.showOnboarding(onboard, key)
        }
    }

    override fun showOnboarding(onboard: OnboardModel, key: String) {
        val command = ShowOnboardingCommand(onboard, key)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.showOnboarding(onboard, key) }
        viewCommands.afterApply(command)
    }

    /**
     * link may be null and is passed through unchanged. Being Skip, a share request made while
     * detached is not stored, so it cannot reopen when a view attaches later.
     */
    inner class ShowShareAppChooserCommand(val uri: Uri, val text: String, val link: String?, val shareObject: Event) : ViewCommand<IEventsView>("showShareAppChooser", SkipStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.showShareAppChooser(uri, text, link, shareObject)
        }
    }

    override fun showShareAppChooser(uri: Uri, text: String, link: String?, shareObject: Event) {
        val command = ShowShareAppChooserCommand(uri, text, link, shareObject)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.showShareAppChooser(uri, text, link, shareObject) }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: Int) : ViewCommand<IEventsView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.showError(message)
        }
    }

    override fun showError(message: Int) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * This shares the "showError" tag with the Int overload, but AddToEndStrategy does not use
     * tags to replace entries. Both overloads therefore queue independently and replay interleaved
     * in call order.
     */
    inner class ShowError1Command(val message: String) : ViewCommand<IEventsView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.showError(message)
        }
    }

    override fun showError(message: String) {
        val command = ShowError1Command(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<IEventsView>("showToast", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.showToast(message)
        }
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The Int and String showToast overloads likewise get separate command classes, told apart by
     * the numeric suffix.
     */
    inner class ShowToast1Command(val message: Int) : ViewCommand<IEventsView>("showToast", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.showToast(message)
        }
    }

    override fun showToast(message: Int) {
        val command = ShowToast1Command(message)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.showToast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Every showLoader toggle stays in the queue, so a view attached after several loads replays
     * each one, ending with the most recent value.
     */
    inner class ShowLoaderCommand(val enable: Boolean) : ViewCommand<IEventsView>("showLoader", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.showLoader(enable)
        }
    }

    override fun showLoader(enable: Boolean) {
        val command = ShowLoaderCommand(enable)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.showLoader(enable) }
        viewCommands.afterApply(command)
    }

    /**
     * This command takes no arguments; being AddToEnd, a hideKeyboard issued while detached still
     * runs on the next attached view.
     */
    inner class HideKeyboardCommand : ViewCommand<IEventsView>("hideKeyboard", AddToEndStrategy::class.java) {
        override fun apply(view: IEventsView) {
            view.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        getViews().forEach { it.hideKeyboard() }
        viewCommands.afterApply(command)
    }

}
