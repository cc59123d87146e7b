/*
 * Adds nothing to News; only its runtime class sets it apart.
 */
package info.raldevex.ko.presentation.main.feed.models

class NewsStarted : News()
