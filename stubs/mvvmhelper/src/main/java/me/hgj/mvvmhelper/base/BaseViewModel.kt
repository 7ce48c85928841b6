// Stand-in for MvvmHelper (me.hgj.mvvmhelper): the view model base with the loading/status events.
package me.hgj.mvvmhelper.base

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.domain.message.MutableResult
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingDialogEntity

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /** Events for the screen; an observer gets only the events sent after it started observing. */
    inner class UiLoadingChange {
        /** a request started or ended */
        val loading = MutableResult<LoadingDialogEntity>()
        /** a request succeeded without data */
        val showEmpty = MutableResult<LoadStatusEntity>()
        /** a request failed */
        val showError = MutableResult<LoadStatusEntity>()
        /** a request succeeded */
        val showSuccess = MutableResult<Boolean>()
    }
}
