/*
 * Implements ICardHolderView by turning each call into a ViewCommand and sending it to the
 * attached views. Each method follows the same order. beforeApply lets the command's strategy
 * update the stored queue. The method returns early when no view is attached. Otherwise it calls
 * every attached view and then afterApply. Commands with AddToEndStrategy (wait, setBinds, toast)
 * stay queued and are replayed to a view that attaches later, so a recreated screen gets back its
 * list and loading state. Commands with SkipStrategy (onSelected, remove) are never queued, so a
 * call made while no view is attached is lost.
 */
package info.raldevex.ko.presentation.jkh.hybrid.cards

import info.raldevex.ko.data.model.hybrid.PayCardBind
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `ICardHolderView$$State` : MvpViewState<ICardHolderView>(), ICardHolderView {

    /**
     * Holds the flag so the queued command can replay wait with the same value.
     */
    inner class WaitCommand(
        val state: Boolean
    ) : ViewCommand<ICardHolderView>("wait", AddToEndStrategy::class.java) {
        override fun apply(view: ICardHolderView) {
            view.wait(state)
        }
    }

    override fun wait(state: Boolean) {
        val command = WaitCommand(state)
        viewCommands.beforeApply(command)

        // The command is already recorded by beforeApply, so the early return only skips the live
        // calls.
        if (hasNotView()) return

        for (view in views) {
            view.wait(state)
        }

        viewCommands.afterApply(command)
    }

    inner class SetBindsCommand(
        val binds: List<PayCardBind>
    ) : ViewCommand<ICardHolderView>("setBinds", AddToEndStrategy::class.java) {
        override fun apply(view: ICardHolderView) {
            view.setBinds(binds)
        }
    }

    override fun setBinds(binds: List<PayCardBind>) {
        val command = SetBindsCommand(binds)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setBinds(binds)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastCommand(
        val message: String
    ) : ViewCommand<ICardHolderView>("toast", AddToEndStrategy::class.java) {
        override fun apply(view: ICardHolderView) {
            view.toast(message)
        }
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command has no arguments, so replaying it would only repeat the selection event;
     * SkipStrategy keeps it out of the queue.
     */
    inner class OnSelectedCommand : ViewCommand<ICardHolderView>("onSelected", SkipStrategy::class.java) {
        override fun apply(view: ICardHolderView) {
            view.onSelected()
        }
    }

    override fun onSelected() {
        val command = OnSelectedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSelected()
        }

        viewCommands.afterApply(command)
    }

    inner class RemoveCommand(
        val card: PayCardBind
    ) : ViewCommand<ICardHolderView>("remove", SkipStrategy::class.java) {
        override fun apply(view: ICardHolderView) {
            view.remove(card)
        }
    }

    override fun remove(card: PayCardBind) {
        val command = RemoveCommand(card)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.remove(card)
        }

        viewCommands.afterApply(command)
    }
}
