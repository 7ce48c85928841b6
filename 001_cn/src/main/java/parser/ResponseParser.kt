package parser

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import me.hgj.mvvmhelper.ext.gson
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.Parser
import java.lang.reflect.Type

/**
 * Unwraps the server's envelope {"code":200,"msg":"ok","data":...}. Any other code throws a
 * ParseException whose message is the server's msg. For T = String the data's JSON text is given as
 * is (a string value without its quotes).
 */
class ResponseParser<T>(private val type: Type) : Parser<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        val data = unwrap(response)
        if (type == String::class.java) {
            return when {
                data.isJsonNull -> ""
                data.isJsonPrimitive -> data.asString
                else -> data.toString()
            } as T
        }
        return gson.fromJson<T>(data, type)
    }

    private fun unwrap(response: Response): JsonElement {
        val text = response.body?.string().orEmpty()
        if (!response.isSuccessful) throw ParseException(response.code.toString(), response.message, response)
        val envelope = JsonParser.parseString(text).asJsonObject
        val code = envelope.get("code")?.asString ?: ""
        if (code != "200") {
            throw ParseException(code, envelope.get("msg")?.takeIf { !it.isJsonNull }?.asString, response)
        }
        return envelope.get("data") ?: com.google.gson.JsonNull.INSTANCE
    }
}
