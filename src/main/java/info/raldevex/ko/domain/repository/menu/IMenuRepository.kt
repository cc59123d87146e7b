/*
 * Synchronous contract for which menu sections are hidden; the result is never null.
 */
package info.raldevex.ko.domain.repository.menu

interface IMenuRepository {
    fun loadActiveButtons(): MenuButtonsState
}
