/*
 * Callbacks for a changed reading or a changed name of a JkhCounter.
 */
package info.raldevex.ko.presentation.jkh.counters

import info.raldevex.ko.data.model.rest.jkh.JkhCounter

interface IMeterChangeListener {
    fun onChangeValue(counter: JkhCounter)
    fun onChangeName(counter: JkhCounter)
}
