/*
 * Describes the start page: document metadata plus its list of teasers.
 */
package de.cyvevia.framework.models.start

interface IAPIStart {
    val docType: String
    val sophoraId: String
    val teasers: List<ITeaser>
    val title: String
    val type: String
}
