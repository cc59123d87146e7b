/*
 * Stands between the presenter and the attached question list views: each call becomes a command,
 * is recorded in the command queue and is forwarded to every attached view. All five commands use
 * AddToEndStrategy, so the queue keeps every one of them, and a view that attaches later is
 * replayed the whole sequence in call order.
 */
package info.raldevex.ko.presentation.direct_line

import info.raldevex.ko.data.model.rest.directLine.FilterButtons
import info.raldevex.ko.data.model.rest.directLine.Question
import info.raldevex.ko.data.model.rest.directLine.Questions

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

open class `IQuestionListView$$State` : MvpViewState<IQuestionListView>(), IQuestionListView {

    inner class WaitCommand(val state: Boolean) : ViewCommand<IQuestionListView>("wait", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionListView) {
            view.wait(state)
        }
    }

    /**
     * beforeApply records the command before the view check, so a call made while nothing is
     * attached is still kept for replay; afterApply runs only after the attached views have
     * received the call.
     */
    override fun wait(state: Boolean) {
        val command = WaitCommand(state)
        viewCommands.beforeApply(command)
        // With no view attached the command stays queued only, and returning here skips
        // afterApply.
        if (hasNotView()) return

        views.forEach {
            it.wait(state)
        }
        viewCommands.afterApply(command)
    }

    inner class AddFiltersCommand(val filters: FilterButtons) : ViewCommand<IQuestionListView>("addFilters", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionListView) {
            view.addFilters(filters)
        }
    }

    override fun addFilters(filters: FilterButtons) {
        val command = AddFiltersCommand(filters)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addFilters(filters)
        }
        viewCommands.afterApply(command)
    }

    inner class InitQuestionCommand(val questions: Questions) : ViewCommand<IQuestionListView>("initQuestion", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionListView) {
            view.initQuestion(questions)
        }
    }

    override fun initQuestion(questions: Questions) {
        val command = InitQuestionCommand(questions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.initQuestion(questions)
        }
        viewCommands.afterApply(command)
    }

    inner class AppendQuestionCommand(val questions: Questions) : ViewCommand<IQuestionListView>("appendQuestion", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionListView) {
            view.appendQuestion(questions)
        }
    }

    /**
     * Each append is kept as its own command, so a replay repeats every page in order after
     * initQuestion.
     */
    override fun appendQuestion(questions: Questions) {
        val command = AppendQuestionCommand(questions)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.appendQuestion(questions)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The payload is passed through unchanged, including null, so the view decides what a null
     * payload means.
     */
    inner class UpdateQuestionCommand(val question: Question, val payload : String?) : ViewCommand<IQuestionListView>("updateQuestion", AddToEndStrategy::class.java) {
        override fun apply(view: IQuestionListView) {
            view.updateQuestion(question, payload)
        }
    }

    override fun updateQuestion(question: Question, payload : String?) {
        val command = UpdateQuestionCommand(question, payload)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.updateQuestion(question, payload)
        }
        viewCommands.afterApply(command)
    }
}
