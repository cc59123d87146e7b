/*
 * Exception that carries only a message, with no cause or extra fields.
 */
package info.raldevex.ko.presentation.jkh.hybrid

class RelevanceException(message: String) : Exception(message)
