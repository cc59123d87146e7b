/*
 * Maps integer codes to orientations; fromType returns VERTICAL for any code it does not know.
 */
package info.raldevex.ko.presentation.common

enum class Orientation(var type: Int) {
    VERTICAL(0),
    HORIZONTAL(1);

    companion object {
        fun fromType(type: Int): Orientation {
            for (e in values()) {
                if (e.type == type) return e
            }
            return VERTICAL
        }
    }
}
