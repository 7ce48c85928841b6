// Stand-in for XXPermissions (com.hjq.permissions, library by getActivity), under the names the app
// imports (permission.PermissionRequest / permission.PermissionCallback): asks the system for a
// permission and calls back whether it is granted. MANAGE_EXTERNAL_STORAGE is the all-files access
// setting (Environment.isExternalStorageManager(), asked for on the system's settings screen); below
// Android 11 it stands for the storage read/write permissions.
package permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun interface PermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)
}

class PermissionRequest private constructor(private val context: Context) {
    private val permissions = ArrayList<String>()

    companion object {
        @JvmStatic
        fun with(context: Context) = PermissionRequest(context)

        private const val MANAGE = "android.permission.MANAGE_EXTERNAL_STORAGE"

        internal fun isGranted(context: Context, permission: String): Boolean =
            if (permission == MANAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager()
            else ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** The permissions actually asked for on this Android version. */
        internal fun expand(permissions: List<String>): List<String> = permissions.flatMap {
            if (it == MANAGE && Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            else listOf(it)
        }

        internal fun settingsIntent(context: Context) =
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.packageName))
    }

    fun permission(permission: String) = apply { permissions.add(permission) }

    fun request(callback: PermissionCallback) {
        val asked = expand(permissions)
        val missing = asked.filterNot { isGranted(context, it) }
        val activity = context as? FragmentActivity
        if (missing.isEmpty() || activity == null || activity.isFinishing) {
            // Denied permissions also come back through onGranted, with allGranted false and the
            // whole requested list; XXPermissions passes only the granted ones there and reports
            // the rest through onDenied.
            callback.onGranted(permissions, missing.isEmpty())
            return
        }
        val key = RequestFragment.nextKey++
        RequestFragment.callbacks[key] = { granted -> callback.onGranted(permissions, granted) }
        activity.supportFragmentManager.beginTransaction()
            .add(RequestFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList("missing", ArrayList(missing))
                    putInt("key", key)
                }
            }, "permission.request")
            .commitAllowingStateLoss()
    }

    /** A view-less fragment that asks the system and reports once the answer is in. */
    class RequestFragment : Fragment() {
        companion object {
            internal val callbacks = HashMap<Int, (Boolean) -> Unit>()
            internal var nextKey = 0
        }

        private val missing: List<String> get() = requireArguments().getStringArrayList("missing").orEmpty()

        private val runtime = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { report() }
        private val settings = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { report() }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState != null) return
            // When all-files access is missing, only the settings screen opens and the other
            // missing permissions are not asked, so the callback gets false; XXPermissions goes on
            // to ask for them as well.
            if (MANAGE in missing) settings.launch(settingsIntent(requireContext()))
            else runtime.launch(missing.toTypedArray())
        }

        private fun report() {
            val granted = missing.all { isGranted(requireContext(), it) }
            callbacks.remove(requireArguments().getInt("key"))?.invoke(granted)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
