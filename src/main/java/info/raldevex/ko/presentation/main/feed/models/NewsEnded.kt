/*
 * News subclass with all default values, set apart from plain News only by its class.
 */
package info.raldevex.ko.presentation.main.feed.models

class NewsEnded: News()
