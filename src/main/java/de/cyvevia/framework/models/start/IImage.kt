/*
 * Image metadata with alt text, caption, rights and its size variants.
 */
package de.cyvevia.framework.models.start

interface IImage {
    val alttext: String
    val caption: String
    val rights: String
    val sophoraId: String
    val title: String
    val variants: IVariants
}
