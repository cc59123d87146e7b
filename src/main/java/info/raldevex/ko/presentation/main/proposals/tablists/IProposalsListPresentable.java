package info.raldevex.ko.presentation.main.proposals.tablists;

import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.presentation.common.IPresentable;
import info.raldevex.ko.presentation.common.ITabLayoutHost;
import info.raldevex.ko.presentation.main.ImageClickable;

/**
 * Базовый интерфейе для всех вкладок страницы "Обращения"
 *
 */
@Deprecated
public interface IProposalsListPresentable<View, Router> extends IPresentable<View, Router>,
		ImageClickable, ITabLayoutHost {
	/**
	 * Метод срабатывает, когда пользователь обновляет список
	 *
	 * @param tabName текущая вваладка
	 */
	void updateAllProposals(String tabName);

	/**
	 * Когда пользователь доходит до конца списка, то подгружаем старые обращения
	 *
	 * @param tabName текущая вкладка
	 */
	void uploadOlderProposals(String tabName);

	/**
	 * Метод вызывается когда пользователь собирается поделиться данными об обращении
	 */
	void onShareClicked(Proposal proposal);

	/**
	 * Метод срабатывает, когда пользователь кликает на фильтр
	 */
	void setSelectedTab(String selectedTab);

	/**
	 * Метод срабатывает на нажатие по элементу списка
	 *
	 * @param selectedProposal выбранное обращение
	 * @param tabName          выбранный фильтр
	 */
	void onProposalClick(Proposal selectedProposal, String tabName);

	/**
	 * Срабатывает при клике на текущую вкладку
	 */
	void onShowDraftClick();
}
