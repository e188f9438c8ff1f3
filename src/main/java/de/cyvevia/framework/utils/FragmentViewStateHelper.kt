/*
 * Adds a child view that calls the producer when state is saved and the consumer when it is
 * restored.
 */
package de.cyvevia.framework.utils

import android.os.Parcelable
import android.view.ViewGroup

fun <T: Parcelable> ViewGroup.addViewStateDelegate(viewStateProducer: () -> T,
                                                   viewStateConsumer: (T) -> Unit) {
    addView(StateHolderView(context, viewStateProducer, viewStateConsumer))
}
