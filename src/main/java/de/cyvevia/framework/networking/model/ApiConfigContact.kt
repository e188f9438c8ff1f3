package de.cyvevia.framework.networking.model

import de.cyvevia.framework.models.IConfigContact

/**
 * Contact data of the app configuration.
 *
 * @see IConfigContact
 */
class ApiConfigContact(
    override val mailContent: String?,
    override val mailSupport: String?,
    override val numberWhatsApp: String?
) : IConfigContact
