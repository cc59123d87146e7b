/*
 * Stands between AnnouncementListPresenter and its views. Each view call is wrapped in a command,
 * offered to the Moxy command queue, then run on every attached view. AddToEndStrategy commands
 * stay in the queue and are replayed in order when a view attaches again, which rebuilds the list
 * after a view is recreated. SkipStrategy commands are not kept, so a toast or error sent while no
 * view is attached is lost.
 */
package info.raldevex.ko.presentation.organizations.announcements

import info.raldevex.ko.data.model.rest.organizations.Announcement
import info.raldevex.ko.data.model.rest.organizations.Announcements
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

public class `IAnnouncementsListView$$State` : MvpViewState<IAnnouncementsListView>(), IAnnouncementsListView {
    /**
     * beforeApply runs first so the queue records the command by its strategy even when no view is
     * attached. The early return then skips delivery, and afterApply runs only once the command
     * has reached the views.
     */
    override fun wait(state : Boolean) {
        val command = WaitCommand(state)
        this.viewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        }

        for(view in this.views) {
            view.wait(state)
        }

        this.viewCommands.afterApply(command)
    }
    /**
     * Each initial page stays queued as an AddToEnd command. Take a view that received init, then
     * two appends: when it re-attaches, it gets init and both appends again in that order, plus
     * the wait(true) and wait(false) calls around each.
     */
    override fun initAnnouncements(announcements : Announcements) {
        val command = InitAnnouncementsCommand(announcements)
        this.viewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        }

        for(view in this.views) {
            view.initAnnouncements(announcements)
        }

        this.viewCommands.afterApply(command)
    }
    override fun updateAnnouncement(announcement : Announcement) {
        val command = UpdateAnnouncementCommand(announcement)
        this.viewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        }

        for(view in this.views) {
            view.updateAnnouncement(announcement)
        }

        this.viewCommands.afterApply(command)
    }
    /**
     * Appends keep their order in the queue, so replay adds pages in the sequence they first
     * arrived.
     */
    override fun appendAnnouncements(announcements : Announcements) {
        val command = AppendAnnouncementsCommand(announcements)
        this.viewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        }

        for(view in this.views) {
            view.appendAnnouncements(announcements)
        }

        this.viewCommands.afterApply(command)
    }
    /**
     * Follows the same record, check, deliver and afterApply steps as wait.
     */
    override fun showLoadingProgress(show : Boolean) {
        val command = ShowLoadingProgressCommand(show)
        this.viewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        }

        for(view in this.views) {
            view.showLoadingProgress(show)
        }

        this.viewCommands.afterApply(command)
    }
    /**
     * This Int overload takes a string resource id. Its command shares the "showToast" tag with
     * the String overload below.
     */
    override fun showToast(messageStringResId : Int) {
        val command = ShowToastCommand(messageStringResId)
        this.viewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        }

        for(view in this.views) {
            view.showToast(messageStringResId)
        }

        this.viewCommands.afterApply(command)
    }
    override fun showToast(message : String) {
        val command = ShowToast1Command(message)
        this.viewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        }

        for(view in this.views) {
            view.showToast(message)
        }

        this.viewCommands.afterApply(command)
    }
    /**
     * The command carries the action lambda to the view. Under SkipStrategy, it reaches only views
     * attached at the time of the call.
     */
    override fun showErrorActionView(message : String, action : () -> Unit) {
        val command = ShowErrorActionViewCommand(message, action)
        this.viewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        }

        for(view in this.views) {
            view.showErrorActionView(message, action)
        }

        this.viewCommands.afterApply(command)
    }
    /**
     * Hiding uses AddToEndStrategy, unlike showing, so the hide is replayed to a re-attached view
     * even though the matching show was not kept.
     */
    override fun hideErrorActionView() {
        val command = HideErrorActionViewCommand()
        this.viewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        }

        for(view in this.views) {
            view.hideErrorActionView()
        }

        this.viewCommands.afterApply(command)
    }
    override fun showError(message : Int) {
        val command = ShowErrorCommand(message)
        this.viewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        }

        for(view in this.views) {
            view.showError(message)
        }

        this.viewCommands.afterApply(command)
    }
    override fun showError(message : String) {
        val command = ShowError1Command(message)
        this.viewCommands.beforeApply(command)
        if(this.hasNotView()) {
            return
        }

        for(view in this.views) {
            view.showError(message)
        }

        this.viewCommands.afterApply(command)
    }
    /**
     * Each command stores its arguments so apply can repeat the call later on a view. The string
     * passed to ViewCommand is the tag that strategies use to identify the command.
     */
    inner class WaitCommand(val state : Boolean) : ViewCommand<IAnnouncementsListView>("wait", AddToEndStrategy::class.java) {

        override fun apply(view: IAnnouncementsListView) {
            view.wait(state)
        }
    }

    inner class InitAnnouncementsCommand(val announcements : Announcements) : ViewCommand<IAnnouncementsListView>("initAnnouncements", AddToEndStrategy::class.java) {

        override fun apply(view: IAnnouncementsListView) {
            view.initAnnouncements(announcements)
        }
    }

    inner class UpdateAnnouncementCommand(val announcement : Announcement) : ViewCommand<IAnnouncementsListView>("updateAnnouncement", AddToEndStrategy::class.java) {

        override fun apply(view: IAnnouncementsListView) {
            view.updateAnnouncement(announcement)
        }
    }

    inner class AppendAnnouncementsCommand(val announcements : Announcements) : ViewCommand<IAnnouncementsListView>("appendAnnouncements", AddToEndStrategy::class.java) {

        override fun apply(view: IAnnouncementsListView) {
            view.appendAnnouncements(announcements)
        }
    }

    inner class ShowLoadingProgressCommand(val show : Boolean) : ViewCommand<IAnnouncementsListView>("showLoadingProgress", AddToEndStrategy::class.java) {

        override fun apply(view: IAnnouncementsListView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * Under SkipStrategy, the toast goes only to views attached now and is never stored for
     * replay.
     */
    inner class ShowToastCommand(val messageStringResId : Int) : ViewCommand<IAnnouncementsListView>("showToast", SkipStrategy::class.java) {

        override fun apply(view: IAnnouncementsListView) {
            view.showToast(messageStringResId)
        }
    }

    /**
     * The 1 suffix only separates this String overload's class from ShowToastCommand; both use the
     * tag "showToast".
     */
    inner class ShowToast1Command(val message : String) : ViewCommand<IAnnouncementsListView>("showToast", SkipStrategy::class.java) {

        override fun apply(view: IAnnouncementsListView) {
            view.showToast(message)
        }
    }

    inner class ShowErrorActionViewCommand(val message : String, val action : () -> Unit) : ViewCommand<IAnnouncementsListView>("showErrorActionView", SkipStrategy::class.java) {

        override fun apply(view: IAnnouncementsListView) {
            view.showErrorActionView(message, action)
        }
    }

    inner class HideErrorActionViewCommand : ViewCommand<IAnnouncementsListView>("hideErrorActionView", AddToEndStrategy::class.java) {

        override fun apply(view: IAnnouncementsListView) {
            view.hideErrorActionView()
        }
    }

    inner class ShowErrorCommand(val message : Int) : ViewCommand<IAnnouncementsListView>("showError", SkipStrategy::class.java) {

        override fun apply(view: IAnnouncementsListView) {
            view.showError(message)
        }
    }

    /**
     * Same pairing as the toasts: the String overload of showError gets its own class but shares
     * the "showError" tag.
     */
    inner class ShowError1Command(val message : String) : ViewCommand<IAnnouncementsListView>("showError", SkipStrategy::class.java) {

        override fun apply(view: IAnnouncementsListView) {
            view.showError(message)
        }
    }
}
