// Stand-in for RxHttp's rxhttp.wrapper.entity.Progress (liujingxing/RxHttp): download progress.
package rxhttp.wrapper.entity

class Progress(val currentSize: Long, val totalSize: Long) {
    /** Percent done, or -1 when the size is unknown. */
    val progress: Int
        get() = if (totalSize > 0) (currentSize * 100 / totalSize).toInt() else -1
}
