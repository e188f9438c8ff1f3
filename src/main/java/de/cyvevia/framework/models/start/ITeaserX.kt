/*
 * Display data for a teaser: image, link, titles and body text.
 */
package de.cyvevia.framework.models.start

interface ITeaserX {
    val image: IImage
    val link: ILink
    val shortTitle: String
    val text: String
    val title: String
    val topline: Any
}
