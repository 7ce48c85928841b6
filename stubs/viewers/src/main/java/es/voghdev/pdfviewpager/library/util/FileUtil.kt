// Stand-in for PdfViewPager's es.voghdev.pdfviewpager.library.util.FileUtil (not served here): the file name
// a remote PDF is stored under in the cache directory.
package es.voghdev.pdfviewpager.library.util

object FileUtil {
    /** The last path segment of [url], without query or fragment; "download.pdf" when there is none. */
    @JvmStatic
    fun extractFileNameFromURL(url: String): String {
        val path = url.substringBefore('#').substringBefore('?').trimEnd('/')
        val name = path.substringAfterLast('/')
        return if (name.isEmpty() || name.contains(':')) "download.pdf" else name
    }
}
