/*
 * One image variant, with fixed big and small urls plus urls built for a given width.
 */
package de.cyvevia.framework.models.media.image

interface IXVariant {
    val bigUrl: String?
    val smallUrl: String?

    fun getSmall(width: Int): String?

    fun getBig(width: Int): String?
}
