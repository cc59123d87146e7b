/*
 * Lets a holder hide a widget passed as an untyped object.
 */
package info.raldevex.ko.presentation.design.feed

interface IWidgetHolder {
    fun hideWidget(widget: Any)
}
