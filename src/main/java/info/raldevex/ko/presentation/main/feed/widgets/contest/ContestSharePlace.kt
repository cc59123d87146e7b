/*
 * Records where a contest share was started; ContestWidgetView's share button reports
 * IMAGE_WIDGET.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest

enum class ContestSharePlace {
    ACTIVE_PHASE_WIDGET,
    FINISHED_PHASE_WIDGET,
    IMAGE_WIDGET,
    MAIN_SHARE_BUTTON
}
