// Stand-in for PdfViewPager's es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter (not served here): pages
// a local PDF through android.graphics.pdf.PdfRenderer; where the host cannot render it, one plain page naming
// the file. A relative path is taken from the cache directory, where RemotePDFViewPager stores downloads.
package es.voghdev.pdfviewpager.library.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import java.io.File

/**
 * Opens the file with PdfRenderer and draws each page on a white bitmap at least as wide as the
 * screen, kept until close(). If opening fails, no renderer is kept, and the adapter shows one
 * text page naming the file, unlike the library's adapter, which counts 0 pages then.
 */
class PDFPagerAdapter(private val context: Context, pdfPath: String) : PagerAdapter() {

    private val file = File(pdfPath).let { if (it.isAbsolute) it else File(context.cacheDir, pdfPath) }
    private var descriptor: ParcelFileDescriptor? = null
    private var renderer: PdfRenderer? = null
    private val bitmaps = mutableListOf<Bitmap>()

    init {
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            renderer = PdfRenderer(descriptor!!)
        } catch (e: Exception) {
            close()
        } catch (e: LinkageError) {
            close()
        }
    }

    override fun getCount() = renderer?.pageCount?.takeIf { it > 0 } ?: 1

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = renderPage(position)?.let { bitmap ->
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                setImageBitmap(bitmap)
            }
        } ?: TextView(context).apply {
            gravity = Gravity.CENTER
            setBackgroundColor(Color.WHITE)
            text = "${file.name}\n${position + 1} / $count"
        }
        container.addView(page, ViewGroup.LayoutParams(-1, -1))
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    private fun renderPage(position: Int): Bitmap? {
        val pdf = renderer ?: return null
        if (position >= pdf.pageCount) return null
        return try {
            pdf.openPage(position).use { page ->
                val width = context.resources.displayMetrics.widthPixels.coerceAtLeast(page.width)
                val height = (page.height.toLong() * width / page.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                    it.eraseColor(Color.WHITE)
                    page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmaps.add(it)
                }
            }
        } catch (e: Exception) {
            null
        } catch (e: LinkageError) {
            null
        }
    }

    /** Releases the renderer, the file and the rendered pages. */
    fun close() {
        try {
            renderer?.close()
        } catch (e: Exception) {
        }
        renderer = null
        descriptor?.close()
        descriptor = null
        bitmaps.forEach { it.recycle() }
        bitmaps.clear()
    }
}
