/*
 * Holds two optional DirectLine values; directLine() returns government, else ministries, else
 * throws.
 */
package info.raldevex.ko.data.model.rest.directLine

class DirectLine2 (val government: DirectLine?, val ministries: DirectLine?){
    fun directLine(): DirectLine = government ?: ministries ?: throw IllegalStateException()
}
