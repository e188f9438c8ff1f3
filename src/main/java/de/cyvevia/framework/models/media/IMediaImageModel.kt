/*
 * The image of a media with its texts and its variants. Each of the six getters takes a width and
 * returns a url for one aspect ratio and size, or null.
 */
package de.cyvevia.framework.models.media

import de.cyvevia.framework.models.media.image.IVariants

interface IMediaImageModel {
    val sophoraId: String?
    val rights: String?
    val caption: String?
    val title: String?
    val altText: String?
    val variant: IVariants?
    val fallbackImagePath: String?

    fun get16x9BigImageUrl(width: Int): String?

    fun get16x9SmallImageUrl(width: Int): String?

    fun get1x1BigImageUrl(width: Int): String?

    fun get1x1SmallImageUrl(width: Int): String?

    fun get1xNBigImageUrl(width: Int): String?

    fun get1xNSmallImageUrl(width: Int): String?
}
