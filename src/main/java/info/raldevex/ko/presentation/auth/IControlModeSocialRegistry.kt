/*
 * Lets the owner ask an implementer to reset its state fields.
 */
package info.raldevex.ko.presentation.auth

interface IControlModeSocialRegistry {
	fun resetStateFields()
}
