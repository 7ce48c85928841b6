// Stand-in for the OAID (open anonymous device id) provider, the device's ad-id service that is not
// available here. It always answers: an id made once for the install and kept in the app's
// preferences, so the start-up that waits for the OAID goes on.
package stub.oaid

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

object OaidProvider {

    private const val PREFS = "oaid_provider"
    private const val KEY = "oaid"

    /** Hands the OAID to [onOaid] on the main thread. */
    fun requestOaid(context: Context, onOaid: (String) -> Unit) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val oaid = prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY, it).apply()
        }
        Handler(Looper.getMainLooper()).post { onOaid(oaid) }
    }
}
