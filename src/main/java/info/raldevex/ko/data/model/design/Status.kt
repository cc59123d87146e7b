/*
 * Holds one boolean status flag, which is false unless it is set.
 */
package info.raldevex.ko.data.model.design

data class Status(
    val status: Boolean = false,
)
