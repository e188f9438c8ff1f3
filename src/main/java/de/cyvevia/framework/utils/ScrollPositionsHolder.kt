/*
 * Holds a scroll offset for each URL string and can be written into a parcel, so the offsets can
 * be kept with saved state. Entries are added, replaced or removed by URL. The parcel holds a
 * count followed by key and value pairs, and createFromParcel reads them back in that same order.
 */
package de.cyvevia.framework.utils

import android.os.Parcel
import android.os.Parcelable

class ScrollPositionsHolder(private val urlToScrollMap: HashMap<String, Int> = HashMap()): Parcelable {

    fun addWebViewScrollPosition(urlScrollPosition: Pair<String, Int>) {
        // A URL that is already stored is overwritten, so only the latest position for each URL is
        // kept.
        urlToScrollMap[urlScrollPosition.first] = urlScrollPosition.second
    }

    fun removeWebViewScrollPosition(url: String) {
        urlToScrollMap.remove(url)
    }

    fun findScrollPositionForUrl(url: String): Int? {
        return urlToScrollMap[url]
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(urlToScrollMap.size)
        urlToScrollMap.forEach {
            parcel.writeString(it.key)
            parcel.writeInt(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScrollPositionsHolder> = object : Parcelable.Creator<ScrollPositionsHolder> {
            override fun createFromParcel(parcelBag: Parcel): ScrollPositionsHolder {
                var remainingNumberOfMappings = parcelBag.readInt()
                val urlMap = HashMap<String, Int>(remainingNumberOfMappings)
                // Counts the written size down to zero; a count of 0 gives an empty holder.
                while (remainingNumberOfMappings != 0) {
                    urlMap[parcelBag.readString()] = parcelBag.readInt()
                    remainingNumberOfMappings--
                }
                return ScrollPositionsHolder(urlMap)
            }

            override fun newArray(size: Int): Array<ScrollPositionsHolder?> = arrayOfNulls(size)
        }
    }

}
