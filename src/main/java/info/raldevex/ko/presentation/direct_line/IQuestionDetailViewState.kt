/*
 * Records each call to IQuestionDetailView as a command in viewCommands, then forwards it to every
 * attached view. When no view is attached it returns early, and the recorded command waits to be
 * replayed. The two initQuestion overloads get separate command classes, InitQuestionCommand and
 * InitQuestion1Command, which hold different argument types but share the command name
 * "initQuestion".
 */
package info.raldevex.ko.presentation.direct_line

import info.raldevex.ko.data.model.rest.CommonQuestion
import info.raldevex.ko.data.model.rest.directLine.Question
import info.raldevex.ko.data.model.rest.directLine.Response

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `IQuestionDetailView$$State` : MvpViewState<IQuestionDetailView>(), IQuestionDetailView {
    /**
     * Every loading call stays queued, so a later view replays each true and false in order rather
     * than only the final state.
     */
    override fun loading(state: Boolean) {
        val command = LoadingCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (currentView in views) {
            currentView.loading(state)
        }
        viewCommands.afterApply(command)
    }

    inner class LoadingCommand(val state: Boolean) : ViewCommand<IQuestionDetailView>("loading", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView) {
            view.loading(state)
        }

    }

    override fun initQuestion(question: Question) {
        val command = InitQuestionCommand(question)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (currentView in views) {
            currentView.initQuestion(question)
        }
        viewCommands.afterApply(command)
    }

    inner class InitQuestionCommand(val question: Question) : ViewCommand<IQuestionDetailView>("initQuestion", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView) {
            view.initQuestion(question)
        }

    }

    /**
     * InitQuestion1Command stores a CommonQuestion, so its apply resolves to the same overload as
     * the original call.
     */
    override fun initQuestion(commonQuestion: CommonQuestion) {
        val command = InitQuestion1Command(commonQuestion)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (currentView in views) {
            currentView.initQuestion(commonQuestion)
        }
        viewCommands.afterApply(command)
    }

    inner class InitQuestion1Command(val commonQuestion: CommonQuestion) : ViewCommand<IQuestionDetailView>("initQuestion", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView) {
            view.initQuestion(commonQuestion)
        }

    }

    /**
     * The command keeps the same list reference it was given, so a replay delivers that list
     * object.
     */
    override fun initResponses(responses: List<Response>) {
        val command = InitResponsesCommand(responses)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (currentView in views) {
            currentView.initResponses(responses)
        }
        viewCommands.afterApply(command)
    }

    inner class InitResponsesCommand(val responses: List<Response>) : ViewCommand<IQuestionDetailView>("initResponses", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionDetailView) {
            view.initResponses(responses)
        }

    }

}
