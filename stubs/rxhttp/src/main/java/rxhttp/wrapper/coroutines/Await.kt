// Stand-in for RxHttp's rxhttp.wrapper.coroutines.Await (liujingxing/RxHttp 3.x).
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
