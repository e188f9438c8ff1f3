/*
 * A video file given by its quality and url, neither of them nullable.
 */
package de.cyvevia.framework.models.start

interface IMP4 {
    val quality: String
    val url: String
}
