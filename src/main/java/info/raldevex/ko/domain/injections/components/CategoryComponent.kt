/*
 * Subcomponent that only injects CategoriesView; it is deprecated, so each reference,
 * ComponentProvider's included, raises a compiler warning.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent
import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.presentation.main.proposals.edit.CategoriesView

@Deprecated("Надо бы избавится от лишних компонентов")
@PerActivity
@Subcomponent
interface CategoryComponent {
    fun inject(categoriesView: CategoriesView)
}
