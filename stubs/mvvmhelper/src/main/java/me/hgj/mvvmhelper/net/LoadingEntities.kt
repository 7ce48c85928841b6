// Stand-in for MvvmHelper (me.hgj.mvvmhelper): what a request tells the screen about loading and failure.
package me.hgj.mvvmhelper.net

import kotlinx.coroutines.CoroutineScope

/** How a request shows that it is loading. */
object LoadingType {
    /** nothing is shown */
    const val LOADING_NULL = 0
    /** the base screen shows a loading dialog */
    const val LOADING_DIALOG = 1
}

/** A request started (isShow = true) or ended (false). Cancelling [coroutineScope] stops the request. */
data class LoadingDialogEntity(
    val loadingType: Int = LoadingType.LOADING_NULL,
    val loadingMessage: String = "",
    val isShow: Boolean = false,
    val requestCode: String = "",
    val coroutineScope: CoroutineScope? = null
)

/** A request failed: [errorMessage] is what the screen shows. */
data class LoadStatusEntity(
    val requestCode: String,
    val throwable: Throwable,
    val errorMessage: String,
    val loadingType: Int = LoadingType.LOADING_NULL
)
