/*
 * Distinguishes freehand path drawing from sticker drawing.
 */
package soft.eac.videoeditor.views.paints

enum class DrawType {
        PATH,
        STICKER
}
