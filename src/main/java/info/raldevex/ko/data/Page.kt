/*
 * Wraps one page of results with a flag marking the last page. map converts the items and keeps
 * that flag.
 */
package info.raldevex.ko.data

class Page<D>(val isLast: Boolean, val data: List<D>) {

    fun <R> map(call: (D) -> R) = Page(isLast, data.map(call))

    companion object {
        @JvmStatic
        fun <D> create(data: List<D>) : Page<D> = Page(false, data)
        fun <D> empty() : Page<D> = Page(false, ArrayList())
    }

}
