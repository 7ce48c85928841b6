// Stand-in for RxHttp's request params (rxhttp.wrapper.param.Param, NoBodyParam, JsonParam, FormParam):
// a GET with query params, a POST with a JSON object body, a POST with a multipart form.
package rxhttp.wrapper.param

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.RxHttpPlugins
import java.io.File

enum class Method { GET, POST }

abstract class Param(val url: String, val method: Method) {
    private val headers = LinkedHashMap<String, String>()

    fun addAllHeader(map: Map<String, String>): Param = apply { headers.putAll(map) }

    abstract fun add(key: String, value: Any?): Param

    /** Adds every field of a JSON object text. */
    open fun addAll(jsonObject: String): Param = apply {
        JsonParser.parseString(jsonObject).asJsonObject.entrySet().forEach { (k, v) ->
            add(k, if (v.isJsonPrimitive) v.asString else if (v.isJsonNull) null else v.toString())
        }
    }

    open fun addFile(key: String, file: File): Param =
        throw UnsupportedOperationException("$method $url carries no files")

    protected abstract fun body(): RequestBody?

    protected open fun httpUrl(): HttpUrl {
        if (url.startsWith("http://") || url.startsWith("https://")) return url.toHttpUrl()
        return RxHttpPlugins.getDefaultDomain().toHttpUrl().resolve(url)
            ?: throw IllegalArgumentException("bad url $url")
    }

    fun buildRequest(): Request = Request.Builder().url(httpUrl()).apply {
        headers.forEach { (k, v) -> header(k, v) }
    }.method(method.name, body()).build()
}

class NoBodyParam(url: String, method: Method) : Param(url, method) {
    private val query = LinkedHashMap<String, String?>()

    override fun add(key: String, value: Any?): Param = apply { query[key] = value?.toString() }

    override fun body(): RequestBody? = null

    override fun httpUrl(): HttpUrl = super.httpUrl().newBuilder().apply {
        query.forEach { (k, v) -> addQueryParameter(k, v) }
    }.build()
}

class JsonParam(url: String, method: Method) : Param(url, method) {
    private val json = JsonObject()

    override fun add(key: String, value: Any?): Param = apply { json.add(key, gson.toJsonTree(value)) }

    override fun addAll(jsonObject: String): Param = apply {
        JsonParser.parseString(jsonObject).asJsonObject.entrySet().forEach { (k, v) -> json.add(k, v) }
    }

    override fun body(): RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    private companion object {
        val gson = Gson()
    }
}

class FormParam(url: String, method: Method) : Param(url, method) {
    private val fields = ArrayList<Pair<String, String>>()
    private val files = ArrayList<Pair<String, File>>()

    override fun add(key: String, value: Any?): Param = apply { fields += key to (value?.toString() ?: "") }

    override fun addFile(key: String, file: File): Param = apply { files += key to file }

    override fun body(): RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
        fields.forEach { (k, v) -> addFormDataPart(k, v) }
        files.forEach { (k, f) ->
            addFormDataPart(k, f.name, f.asRequestBody("application/octet-stream".toMediaType()))
        }
    }.build()
}
