/*
 * Creates either navigation view model with the shared data module, for use with
 * ViewModelProvider.
 */
package de.cyvevia.framework.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.cyvevia.framework.modules.IDataModule

class ViewModelFactory(
    private val dataModule: IDataModule
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so a request for ViewModel itself lands in
        // this first branch.
        if(modelClass.isAssignableFrom(NavigationBottomViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NavigationBottomViewModel(dataModule) as T
        } else if(modelClass.isAssignableFrom(NavigationActivityViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NavigationActivityViewModel(dataModule) as T
        } else {
            // Any other class fails here, so each new view model needs its own branch.
            throw IllegalArgumentException("View model not found")
        }
    }
}
