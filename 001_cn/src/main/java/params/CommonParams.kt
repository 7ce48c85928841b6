package params

import android.content.Context
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import java.util.concurrent.ConcurrentHashMap

/**
 * The params sent with every request, as the headers sessionid, oaid and adrid. oaid and adrid are
 * put at start-up; whatever was not put (always the session id, which changes on login) is read from
 * the app's key-value store on each request.
 */
object CommonParams {
    private val names = listOf("sessionid", "oaid", "adrid")
    private val values = ConcurrentHashMap<String, String>()
    private var stored: (key: String) -> String? = { null }

    fun put(key: String, value: String) {
        values[key] = value
    }

    fun headers(): Map<String, String> =
        names.mapNotNull { name -> (values[name] ?: stored(name))?.takeIf { it.isNotEmpty() }?.let { name to it } }.toMap()

    /**
     * Sets up the network layer once at start-up: relative urls resolve against the string resource
     * base_url, and every request carries [headers]. [stored] reads a value of the key-value store.
     */
    fun init(context: Context, stored: (key: String) -> String?) {
        this.stored = stored
        val id = context.resources.getIdentifier("base_url", "string", context.packageName)
        RxHttpPlugins.init(OkHttpClient())
            .setDefaultDomain(context.getString(id))
            .setOnParamAssembly { it.addAllHeader(headers()) }
    }
}
