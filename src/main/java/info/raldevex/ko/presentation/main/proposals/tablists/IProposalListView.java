/*
 * Declares what a proposals list screen can be told to do: fill, extend, update or remove message
 * items, mark the end of the list, and show share, hint and favorite-dialog UI. The
 * interface-level AddToEndStrategy keeps calls for replay, while the three SkipStrategy methods
 * reach only views attached at call time.
 */
package info.raldevex.ko.presentation.main.proposals.tablists;

import android.net.Uri;

import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.rest.proposals.MessagesItem;
import info.raldevex.ko.presentation.common.IBaseView;

import java.util.List;

import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndStrategy.class)
public interface IProposalListView extends IBaseView {

	void addMessageListItems(List<MessagesItem> items);

	void setMessagesListItems(List<MessagesItem> items);

	@StateStrategyType(SkipStrategy.class)
	void showShareAppChooser(Uri iconUri, String label, String text,
							 Proposal selectedProposal);

	void setIsLast(boolean isLast);

	void updateItemView(MessagesItem updatedItem, String field);

	void removeItemView(MessagesItem removedItem);

	@StateStrategyType(SkipStrategy.class)
	void hideHints();

	@StateStrategyType(SkipStrategy.class)
	void showFirstFavoriteDialog();

	/**
	 * Метод устанавливает текущим первый подзакладочный элемент
	 */
	default void selectFirstSubTab() {

	}
}
