/*
 * Contract for answer views that can be programmatically reset to unchecked.
 */
package info.raldevex.ko.presentation.main.feed.polls

interface UncheckableAnswerView {
    fun uncheck()
}
