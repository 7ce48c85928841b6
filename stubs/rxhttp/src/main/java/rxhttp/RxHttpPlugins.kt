// Stand-in for RxHttp's rxhttp.RxHttpPlugins (liujingxing/RxHttp): the shared OkHttpClient, the hook
// that adds common params to every request, and the default domain relative urls resolve against
// (in RxHttp a generated constant; here set at start-up).
package rxhttp

import okhttp3.OkHttpClient
import rxhttp.wrapper.param.Param

object RxHttpPlugins {
    private var client: OkHttpClient? = null
    private var domain: String? = null
    private var paramAssembly: ((Param) -> Unit)? = null

    @JvmStatic
    fun init(okHttpClient: OkHttpClient): RxHttpPlugins = apply { client = okHttpClient }

    fun setDefaultDomain(url: String): RxHttpPlugins = apply { domain = url }

    fun setOnParamAssembly(onParamAssembly: (Param) -> Unit): RxHttpPlugins =
        apply { paramAssembly = onParamAssembly }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = client ?: OkHttpClient().also { client = it }

    @JvmStatic
    fun getDefaultDomain(): String =
        domain ?: throw IllegalStateException("RxHttpPlugins.setDefaultDomain was not called")

    internal fun onParamAssembly(param: Param) {
        paramAssembly?.invoke(param)
    }
}
