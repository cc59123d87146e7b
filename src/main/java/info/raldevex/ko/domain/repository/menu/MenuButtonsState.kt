/*
 * Holds hidden flags for the menu sections. Every flag defaults to false, so a default instance
 * shows all sections.
 */
package info.raldevex.ko.domain.repository.menu

class MenuButtonsState(
    val isProposalsHidden: Boolean = false,
    val isNewsHidden: Boolean = false,
    val isPollsHidden: Boolean = false,
    val isEventsHidden: Boolean = false,
    val isJkhHidden: Boolean = false,
    val isTourismHidden: Boolean = false
)
