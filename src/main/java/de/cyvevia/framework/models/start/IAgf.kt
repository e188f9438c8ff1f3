/*
 * A url with a map of named parameters; neither of them is nullable.
 */
package de.cyvevia.framework.models.start

interface IAgf {
    val url: String
    val parameter: Map<String, String>
}
