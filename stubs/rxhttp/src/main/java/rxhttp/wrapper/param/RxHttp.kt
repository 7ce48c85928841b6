// Stand-in for the RxHttp class that rxhttp-compiler generates into the app (liujingxing/RxHttp),
// with the maker's two custom params postEncryptJson (JSON body) and postEncryptForm (multipart form).
// Nothing is encrypted: the names are kept.
package rxhttp.wrapper.param

import okhttp3.Call
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.CallFactory
import java.io.File

class RxHttp private constructor(val param: Param) : CallFactory {

    fun add(key: String, value: Any?): RxHttp = apply { param.add(key, value) }

    fun addAll(jsonObject: String): RxHttp = apply { param.addAll(jsonObject) }

    fun addFile(key: String, path: String): RxHttp = apply { param.addFile(key, File(path)) }

    override fun newCall(): Call {
        RxHttpPlugins.onParamAssembly(param)
        return RxHttpPlugins.getOkHttpClient().newCall(param.buildRequest())
    }

    companion object {
        @JvmStatic
        fun get(url: String): RxHttp = RxHttp(NoBodyParam(url, Method.GET))

        @JvmStatic
        fun postEncryptJson(url: String): RxHttp = RxHttp(JsonParam(url, Method.POST))

        @JvmStatic
        fun postEncryptForm(url: String): RxHttp = RxHttp(FormParam(url, Method.POST))
    }
}
