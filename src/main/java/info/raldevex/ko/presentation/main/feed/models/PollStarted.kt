/*
 * Adds nothing to Poll; its class alone sets it apart, including in equals.
 */
package info.raldevex.ko.presentation.main.feed.models

class PollStarted : Poll()
