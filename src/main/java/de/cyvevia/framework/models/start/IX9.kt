/*
 * A pair of image urls, one big and one small, neither of them nullable.
 */
package de.cyvevia.framework.models.start

interface IX9 {
    val big: String
    val small: String
}
