/*
 * Holds one background color string for a divider entry in the feed.
 */
package info.raldevex.ko.data.model.design

class FeedDividerController (
    val bgColor: String
)
