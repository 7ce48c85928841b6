// Stand-in for MvvmHelper (me.hgj.mvvmhelper): the request DSL of the view models.
package me.hgj.mvvmhelper.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingDialogEntity
import me.hgj.mvvmhelper.net.LoadingType

open class HttpRequestDsl {
    /** the request: suspending network calls, run on the main thread in viewModelScope */
    var onRequest: suspend CoroutineScope.() -> Unit = {}
    /** one of [LoadingType]; another value (the app passes 3) shows nothing in the base screens */
    var loadingType: Int = LoadingType.LOADING_NULL
    var loadingMessage: String = "请求网络中..."
    /** names the request in the loading and failure events */
    var requestCode: String = ""
}

class HttpRequestCallBackDsl<T> : HttpRequestDsl() {
    /** the request puts its result here; it is what rxHttpRequestCallBack returns */
    var iAwaitLiveData: MutableLiveData<T>? = null
}

/** Runs the request in viewModelScope; a failure reaches the screen as [BaseViewModel.UiLoadingChange.showError]. */
fun BaseViewModel.rxHttpRequest(requestDslClass: HttpRequestDsl.() -> Unit): Job =
    launchRequest(HttpRequestDsl().apply(requestDslClass))

/** As [rxHttpRequest]; returns the live data that the request fills through iAwaitLiveData. */
fun <T> BaseViewModel.rxHttpRequestCallBack(requestDslClass: HttpRequestCallBackDsl<T>.() -> Unit): MutableLiveData<T> {
    val liveData = MutableLiveData<T>()
    val dsl = HttpRequestCallBackDsl<T>().apply { iAwaitLiveData = liveData }.apply(requestDslClass)
    launchRequest(dsl)
    return liveData
}

private fun BaseViewModel.launchRequest(dsl: HttpRequestDsl): Job = viewModelScope.launch {
    val showsLoading = dsl.loadingType != LoadingType.LOADING_NULL
    if (showsLoading) {
        loadingChange.loading.value =
            LoadingDialogEntity(dsl.loadingType, dsl.loadingMessage, true, dsl.requestCode, this)
    }
    try {
        dsl.onRequest.invoke(this)
        loadingChange.showSuccess.value = true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        loadingChange.showError.value =
            LoadStatusEntity(dsl.requestCode, e, e.toErrorMessage(), dsl.loadingType)
    } finally {
        if (showsLoading) {
            loadingChange.loading.value =
                LoadingDialogEntity(dsl.loadingType, dsl.loadingMessage, false, dsl.requestCode)
        }
    }
}

private fun Throwable.toErrorMessage(): String = when (this) {
    is SocketTimeoutException -> "网络连接超时，请稍后重试"
    is ConnectException, is UnknownHostException -> "网络连接失败，请检查网络"
    else -> message?.takeIf { it.isNotBlank() } ?: "请求失败，请稍后重试"
}
