// Stand-in for voghdev pdfviewpager (es.voghdev.pdfviewpager:library, not served): file name helpers.
package es.voghdev.pdfviewpager.library.util

object FileUtil {
    /** The last path segment of a URL, without query or fragment: ".../docs/oferta.pdf?x=1" gives "oferta.pdf". */
    @JvmStatic
    fun extractFileNameFromURL(url: String): String =
        url.substringBefore('#').substringBefore('?').trimEnd('/').substringAfterLast('/')
}
