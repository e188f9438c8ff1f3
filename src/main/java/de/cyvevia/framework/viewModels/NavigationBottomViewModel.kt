/*
 * Reads the config with getConfig(true) in the background as soon as it is constructed, and
 * exposes the bottom menu entries on the main thread via bottomNavigationItems. A failed or null
 * load is only logged. Clearing the view model disposes the pending load.
 */
package de.cyvevia.framework.viewModels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.cyvevia.framework.models.IConfig
import de.cyvevia.framework.models.IDynamicMenuEntry
import de.cyvevia.framework.modules.IDataModule
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class NavigationBottomViewModel(
    private val dataModule: IDataModule
) : ViewModel() {

    companion object {
        @JvmStatic
        internal val TAG = this.toString()
    }

    val bottomNavigationItems = MutableLiveData<List<IDynamicMenuEntry>?>()
    private var disposable: Disposable? = null

    init {
        // Emitting an error for a null config sends that case to the logging branch instead of the
        // success branch.
        disposable = Single.create<IConfig> { emitter ->
            val config = dataModule.configLogic.getConfig(true)

            if (config != null) {
                emitter.onSuccess(config)
            } else {
                emitter.onError(Exception())
            }

        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A config without bottom entries sets the LiveData to null, which observers must
                // handle.
                bottomNavigationItems.value = it?.bottomMenuEntries
            }, {
                Log.e(
                    TAG,
                    "Failed to load bottom navigation config",
                    it
                )
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, a slow config read could still update LiveData after the owner is cleared.
        disposable?.dispose()
    }
}
