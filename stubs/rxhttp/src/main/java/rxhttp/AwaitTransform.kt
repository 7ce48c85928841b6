// Stand-in for RxHttp 3.x's Await operators (liujingxing/RxHttp): repeat, retry, awaitResult.
package rxhttp

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import rxhttp.wrapper.coroutines.Await

/** Runs the request up to [times] times, [period] ms apart, until [stop] accepts a result; gives the last one. */
fun <T> Await<T>.repeat(
    times: Long = Long.MAX_VALUE,
    period: Long = 0,
    stop: suspend (T) -> Boolean = { false }
): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        var left = times
        while (true) {
            val value = this@repeat.await()
            if (--left <= 0 || stop(value)) return value
            delay(period)
        }
    }
}

/** On a failure that [test] accepts, runs the request again, up to [times] more times, [period] ms apart. */
fun <T> Await<T>.retry(
    times: Long = Long.MAX_VALUE,
    period: Long = 0,
    test: suspend (Throwable) -> Boolean = { true }
): Await<T> = object : Await<T> {
    override suspend fun await(): T {
        var left = times
        while (true) {
            try {
                return this@retry.await()
            } catch (e: Throwable) {
                if (e is CancellationException || left-- <= 0 || !test(e)) throw e
                delay(period)
            }
        }
    }
}

suspend fun <T> Await<T>.awaitResult(): Result<T> = try {
    Result.success(await())
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(e)
}

suspend inline fun <T> Await<T>.awaitResult(onSuccess: (value: T) -> Unit): Result<T> =
    awaitResult().onSuccess(onSuccess)
