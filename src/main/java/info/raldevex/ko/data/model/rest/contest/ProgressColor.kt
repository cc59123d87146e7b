/*
 * Three lowercase constants, red, yellow and green; name() and valueOf() use exactly these
 * spellings.
 */
package info.raldevex.ko.data.model.rest.contest

enum class ProgressColor {
    red, yellow, green
}
