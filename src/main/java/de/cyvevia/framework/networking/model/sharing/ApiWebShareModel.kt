/*
 * Plain nullable holder of sharing data for a document: doc type, HTML URL, identifier, title and
 * type.
 */
package de.cyvevia.framework.networking.model.sharing

import de.cyvevia.framework.models.sharing.IWebShareModel

class ApiWebShareModel(
    override val docType: String?,
    override val htmlUrl: String?,
    override val sophoraId: String?,
    override val title: String?,
    override val type: String?
) : IWebShareModel
