/*
 * A child view used only to take part in the view hierarchy's saving and restoring of instance
 * state. On save it wraps the parent's state and the value from viewStateProducer in SavedState.
 * On restore it unwraps that value and hands it to viewStateConsumer. The key and value written by
 * the parent state come first in the parcel, and the wrapped value follows.
 */
package de.cyvevia.framework.utils

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import de.cyvevia.framework.webview.R

class StateHolderView<T: Parcelable>(context: Context, private val viewStateProducer: (() -> T),
                                     private val viewStateConsumer: (T) -> Unit): View(context) {

    init {
        // Android saves and restores state only for views that have an id, so without this id
        // neither the producer nor the consumer is called.
        id = R.id.state_holder_view
    }

    override fun onSaveInstanceState(): Parcelable = SavedState(super.onSaveInstanceState(),
            viewStateProducer())

    override fun onRestoreInstanceState(state: Parcelable?) {

        super.onRestoreInstanceState(state)
        @Suppress("UNCHECKED_CAST")
        (state as? StateHolderView.SavedState)?.let {
            viewStateConsumer(it.viewState as T)
        }
    }

    private class SavedState : View.BaseSavedState {

        val viewState: Parcelable

        constructor(superState: Parcelable?, viewState: Parcelable) : super(superState) {
            this.viewState = viewState
        }

        private constructor(input: Parcel) : super(input) {
            this.viewState = input.readParcelable(this.javaClass.classLoader)!!
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(viewState, 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
