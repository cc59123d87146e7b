/*
 * Declares a feed controller holding an optional list of URL strings.
 */
package info.raldevex.ko.data.model.design

class FeedCitizensController(val urls: List<String>? = null) : FeedWidget.IFeedController
