/*
 * A teaser's link target: a URL plus a link type string.
 */
package de.cyvevia.framework.models.start

interface ILink {
    val linkType: String
    val url: String
}
