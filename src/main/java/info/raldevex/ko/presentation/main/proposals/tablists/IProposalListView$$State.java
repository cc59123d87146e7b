/*
 * Stands between a presenter and its IProposalListView views. Each method turns its call into a
 * ViewCommand, hands it to the Moxy queue in viewCommands, then calls the same method on every
 * attached view. Commands built with AddToEndStrategy stay queued and are replayed in order,
 * through apply, to views that attach later. Those built with SkipStrategy reach only views
 * attached at call time. Every wrapper runs the same steps: build the command, beforeApply, stop
 * if no view is attached, fan out, afterApply.
 */
package info.raldevex.ko.presentation.main.proposals.tablists;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * views and viewCommands come from MvpViewState: views holds the attached views, and viewCommands
 * holds the queue whose strategies decide what is kept for replay.
 */
public class IProposalListView$$State extends MvpViewState<IProposalListView> implements IProposalListView {

    /**
     * Holds the list reference, not a copy, so a replay hands views the same list object,
     * including any changes made to it after the call.
     */
    public class AddMessageListItemsCommand extends ViewCommand<IProposalListView> {
        public final java.util.List<info.raldevex.ko.data.model.rest.proposals.MessagesItem> items;

        AddMessageListItemsCommand(java.util.List<info.raldevex.ko.data.model.rest.proposals.MessagesItem> items) {
            // The tag repeats the method name; AddToEndStrategy appends the command whatever its
            // tag, so tags matter only to strategies that look them up.
            super("addMessageListItems", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(IProposalListView mvpView) {
            mvpView.addMessageListItems(items);
        }
    }

    @Override
    public void addMessageListItems(java.util.List<info.raldevex.ko.data.model.rest.proposals.MessagesItem> items) {
        AddMessageListItemsCommand command = new AddMessageListItemsCommand(items);
        // beforeApply comes before the view check on purpose: with AddToEndStrategy the command is
        // queued even when no view is attached, so the items are not lost and reach the first view
        // that attaches.
        viewCommands.beforeApply(command);

        // hasNotView is true when no view is attached; the call then ends with the command only
        // queued, and afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        // Live views get a direct call; apply is used only when the queue is replayed to a newly
        // attached view.
        for (IProposalListView view : views) {
            view.addMessageListItems(items);
        }

        // afterApply lets the strategy adjust the queue after delivery; AddToEndStrategy and
        // SkipStrategy leave it as it is.
        viewCommands.afterApply(command);
    }

    public class SetMessagesListItemsCommand extends ViewCommand<IProposalListView> {
        public final java.util.List<info.raldevex.ko.data.model.rest.proposals.MessagesItem> items;

        SetMessagesListItemsCommand(java.util.List<info.raldevex.ko.data.model.rest.proposals.MessagesItem> items) {
            // Queued like addMessageListItems, so replay keeps call order. After
            // setMessagesListItems(A), addMessageListItems(B) and addMessageListItems(C), a view
            // attaching later receives set A, then add B, then add C.
            super("setMessagesListItems", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(IProposalListView mvpView) {
            mvpView.setMessagesListItems(items);
        }
    }

    @Override
    public void setMessagesListItems(java.util.List<info.raldevex.ko.data.model.rest.proposals.MessagesItem> items) {
        SetMessagesListItemsCommand command = new SetMessagesListItemsCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IProposalListView view : views) {
            view.setMessagesListItems(items);
        }

        viewCommands.afterApply(command);
    }

    public class ShowShareAppChooserCommand extends ViewCommand<IProposalListView> {
        public final android.net.Uri iconUri;
        public final String label;
        public final String text;
        public final info.raldevex.ko.data.model.database.Proposal selectedProposal;

        ShowShareAppChooserCommand(android.net.Uri iconUri, String label, String text, info.raldevex.ko.data.model.database.Proposal selectedProposal) {
            // SkipStrategy stores nothing in beforeApply. If no view is attached at call time, the
            // chooser request is dropped for good instead of appearing once a view attaches.
            super("showShareAppChooser", SkipStrategy.class);
            this.iconUri = iconUri;
            this.label = label;
            this.text = text;
            this.selectedProposal = selectedProposal;
        }

        @Override
        public void apply(IProposalListView mvpView) {
            mvpView.showShareAppChooser(iconUri, label, text, selectedProposal);
        }
    }

    @Override
    public void showShareAppChooser(android.net.Uri iconUri, String label, String text, info.raldevex.ko.data.model.database.Proposal selectedProposal) {
        ShowShareAppChooserCommand command = new ShowShareAppChooserCommand(iconUri, label, text, selectedProposal);
        viewCommands.beforeApply(command);

        // With no view attached, the method returns having stored nothing, so the share request
        // ends here.
        if (hasNotView()) {
            return;
        }

        for (IProposalListView view : views) {
            view.showShareAppChooser(iconUri, label, text, selectedProposal);
        }

        viewCommands.afterApply(command);
    }

    public class SetIsLastCommand extends ViewCommand<IProposalListView> {
        public final boolean isLast;

        SetIsLastCommand(boolean isLast) {
            // Each value is queued, so replay sends every call in order and the view ends on the
            // last one: setIsLast(false) then setIsLast(true) leaves true.
            super("setIsLast", AddToEndStrategy.class);
            this.isLast = isLast;
        }

        @Override
        public void apply(IProposalListView mvpView) {
            mvpView.setIsLast(isLast);
        }
    }

    @Override
    public void setIsLast(boolean isLast) {
        SetIsLastCommand command = new SetIsLastCommand(isLast);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IProposalListView view : views) {
            view.setIsLast(isLast);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateItemViewCommand extends ViewCommand<IProposalListView> {
        public final info.raldevex.ko.data.model.rest.proposals.MessagesItem updatedItem;
        /**
         * field is passed through unchanged; this class attaches no meaning to it.
         */
        public final String field;

        UpdateItemViewCommand(info.raldevex.ko.data.model.rest.proposals.MessagesItem updatedItem, String field) {
            super("updateItemView", AddToEndStrategy.class);
            this.updatedItem = updatedItem;
            this.field = field;
        }

        @Override
        public void apply(IProposalListView mvpView) {
            mvpView.updateItemView(updatedItem, field);
        }
    }

    @Override
    public void updateItemView(info.raldevex.ko.data.model.rest.proposals.MessagesItem updatedItem, String field) {
        UpdateItemViewCommand command = new UpdateItemViewCommand(updatedItem, field);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IProposalListView view : views) {
            view.updateItemView(updatedItem, field);
        }

        viewCommands.afterApply(command);
    }

    public class RemoveItemViewCommand extends ViewCommand<IProposalListView> {
        public final info.raldevex.ko.data.model.rest.proposals.MessagesItem removedItem;

        RemoveItemViewCommand(info.raldevex.ko.data.model.rest.proposals.MessagesItem removedItem) {
            // Queued for replay, so a view attaching later gets this removal after the adds and
            // sets queued before it.
            super("removeItemView", AddToEndStrategy.class);
            this.removedItem = removedItem;
        }

        @Override
        public void apply(IProposalListView mvpView) {
            mvpView.removeItemView(removedItem);
        }
    }

    @Override
    public void removeItemView(info.raldevex.ko.data.model.rest.proposals.MessagesItem removedItem) {
        RemoveItemViewCommand command = new RemoveItemViewCommand(removedItem);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IProposalListView view : views) {
            view.removeItemView(removedItem);
        }

        viewCommands.afterApply(command);
    }

    public class HideHintsCommand extends ViewCommand<IProposalListView> {
        HideHintsCommand() {
            // Skipped when no view is attached, so hiding hints is never repeated on views that
            // attach later.
            super("hideHints", SkipStrategy.class);
        }

        @Override
        public void apply(IProposalListView mvpView) {
            mvpView.hideHints();
        }
    }

    @Override
    public void hideHints() {
        HideHintsCommand command = new HideHintsCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IProposalListView view : views) {
            view.hideHints();
        }

        viewCommands.afterApply(command);
    }

    public class ShowFirstFavoriteDialogCommand extends ViewCommand<IProposalListView> {
        ShowFirstFavoriteDialogCommand() {
            // With SkipStrategy, the dialog request reaches only views attached at call time and
            // is not replayed to views that attach later.
            super("showFirstFavoriteDialog", SkipStrategy.class);
        }

        @Override
        public void apply(IProposalListView mvpView) {
            mvpView.showFirstFavoriteDialog();
        }
    }

    @Override
    public void showFirstFavoriteDialog() {
        ShowFirstFavoriteDialogCommand command = new ShowFirstFavoriteDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IProposalListView view : views) {
            view.showFirstFavoriteDialog();
        }

        viewCommands.afterApply(command);
    }

    public class SelectFirstSubTabCommand extends ViewCommand<IProposalListView> {
        SelectFirstSubTabCommand() {
            // IProposalListView gives selectFirstSubTab an empty default body. A view that does
            // not override it does nothing here, even though the call is queued and replayed.
            super("selectFirstSubTab", AddToEndStrategy.class);
        }

        @Override
        public void apply(IProposalListView mvpView) {
            mvpView.selectFirstSubTab();
        }
    }

    @Override
    public void selectFirstSubTab() {
        SelectFirstSubTabCommand command = new SelectFirstSubTabCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IProposalListView view : views) {
            view.selectFirstSubTab();
        }

        viewCommands.afterApply(command);
    }

    /**
     * ShowErrorCommand carries the int overload and ShowError1Command the String overload. Both
     * use the tag showError, and each keeps its own argument type for replay.
     */
    public class ShowErrorCommand extends ViewCommand<IProposalListView> {
        public final int message;

        ShowErrorCommand(int message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IProposalListView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(int message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IProposalListView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowError1Command extends ViewCommand<IProposalListView> {
        public final String message;

        ShowError1Command(String message) {
            super("showError", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IProposalListView mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showError(String message) {
        ShowError1Command command = new ShowError1Command(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IProposalListView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * ShowToastCommand and ShowToast1Command split the String and int overloads of showToast the
     * same way, and both use the tag showToast.
     */
    public class ShowToastCommand extends ViewCommand<IProposalListView> {
        public final String message;

        ShowToastCommand(String message) {
            // Toasts are queued with AddToEndStrategy, so a view attaching after the call still
            // receives the message.
            super("showToast", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IProposalListView mvpView) {
            mvpView.showToast(message);
        }
    }

    @Override
    public void showToast(String message) {
        ShowToastCommand command = new ShowToastCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IProposalListView view : views) {
            view.showToast(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowToast1Command extends ViewCommand<IProposalListView> {
        public final int message;

        ShowToast1Command(int message) {
            super("showToast", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IProposalListView mvpView) {
            mvpView.showToast(message);
        }
    }

    @Override
    public void showToast(int message) {
        ShowToast1Command command = new ShowToast1Command(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IProposalListView view : views) {
            view.showToast(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLoaderCommand extends ViewCommand<IProposalListView> {
        public final boolean enable;

        ShowLoaderCommand(boolean enable) {
            // Each enable value is queued. showLoader(true) followed by showLoader(false) replays
            // as show, then hide, so a late view ends with the loader off.
            super("showLoader", AddToEndStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(IProposalListView mvpView) {
            mvpView.showLoader(enable);
        }
    }

    @Override
    public void showLoader(boolean enable) {
        ShowLoaderCommand command = new ShowLoaderCommand(enable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IProposalListView view : views) {
            view.showLoader(enable);
        }

        viewCommands.afterApply(command);
    }

    public class HideKeyboardCommand extends ViewCommand<IProposalListView> {
        HideKeyboardCommand() {
            // Queued like the other AddToEndStrategy commands, so a view attaching later also
            // receives hideKeyboard.
            super("hideKeyboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(IProposalListView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IProposalListView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }
}
