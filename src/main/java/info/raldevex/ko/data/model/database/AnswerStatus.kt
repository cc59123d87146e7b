/*
 * Three answer display states, each paired with a fixed integer value.
 */
package info.raldevex.ko.data.model.database

enum class AnswerStatus(val value: Int) {

    Showing(1), Hidden(2), Loading(3)

}
