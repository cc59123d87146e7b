/*
 * Wraps one PetitionsWidgetModel and returns it as a single-item list from getData.
 */
package info.raldevex.ko.data.model.rest.widget

import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel

data class PetitionFeed(private val petition: PetitionsWidgetModel) : Feed<PetitionsWidgetModel>() {
    override fun getData(): List<PetitionsWidgetModel> = listOf(petition)
}
