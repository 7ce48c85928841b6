// Stand-in for RxHttp 3.x's coroutine extensions on CallFactory (liujingxing/RxHttp): toAwait and
// toDownloadAwait, run on Dispatchers.IO; cancelling the coroutine cancels the call.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import okhttp3.Response
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.callback.FileOutputStreamFactory
import rxhttp.wrapper.callback.OutputStreamFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.Parser
import java.io.IOException
import kotlin.coroutines.ContinuationInterceptor

private suspend fun <R> CallFactory.execute(block: suspend (Response) -> R): R = withContext(Dispatchers.IO) {
    val call = newCall()
    val handle = currentCoroutineContext()[Job]?.invokeOnCompletion { if (it != null) call.cancel() }
    try {
        call.execute().use { block(it) }
    } finally {
        handle?.dispose()
    }
}

fun <T> CallFactory.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = execute { parser.onParse(it) }
}

fun CallFactory.toDownloadAwait(
    destPath: String,
    progress: (suspend (Progress) -> Unit)? = null
): Await<String> = toDownloadAwait(FileOutputStreamFactory(destPath), progress)

/** progress is called on the awaiting coroutine's dispatcher, once per percent. */
fun <T> CallFactory.toDownloadAwait(
    osFactory: OutputStreamFactory<T>,
    progress: (suspend (Progress) -> Unit)? = null
): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        val caller = currentCoroutineContext()[ContinuationInterceptor] ?: Dispatchers.Unconfined
        return execute { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.request.url}")
            val body = response.body ?: throw IOException("empty body ${response.request.url}")
            val total = body.contentLength()
            val (result, out) = osFactory.openOutputStream(response)
            out.use {
                body.byteStream().use { input ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    var lastPercent = -2
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        done += n
                        val p = Progress(done, total)
                        if (progress != null && p.progress != lastPercent) {
                            lastPercent = p.progress
                            withContext(caller) { progress(p) }
                        }
                    }
                }
            }
            result
        }
    }
}
