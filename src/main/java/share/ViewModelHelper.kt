/*
 * Returns owner's ViewModel of class clazz: it is created on the first request and the same
 * instance is returned afterwards.
 */
package share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelHelper {
    fun <T : ViewModel> getViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T = ViewModelProvider(owner).get(clazz)
}
