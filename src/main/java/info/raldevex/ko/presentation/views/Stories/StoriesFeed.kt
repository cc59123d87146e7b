/*
 * Wraps a list of stories as a Feed whose data is a one-item list holding this wrapper itself.
 */
package info.raldevex.ko.presentation.views.Stories

import info.raldevex.ko.data.model.rest.widget.Feed

data class StoriesFeed(val stories: List<Story>): Feed<StoriesFeed>() {
    override fun getData(): List<StoriesFeed> {
        return listOf(this)
    }
}
