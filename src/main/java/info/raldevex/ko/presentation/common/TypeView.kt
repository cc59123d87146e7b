/*
 * Enumerates shape kinds, each tied to an integer code.
 */
package info.raldevex.ko.presentation.common

enum class TypeView(var type: Int) {
    Line(0),
    Rectangle(1),
    Circle(2);

    companion object {
        fun fromType(type: Int): TypeView {
            values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            // Any code with no match, such as 5, yields Rectangle rather than failing.
            return Rectangle
        }
    }
}
