/*
 * Callback that receives an item of type D together with the index where it goes.
 */
package info.raldevex.ko.presentation.jkh.hybrid.views

interface InsertListener<D> {
    fun insert(index: Int, item: D)
}
