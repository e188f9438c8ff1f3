package de.cyvevia.framework.models

/**
 * Contact data of the app configuration: mail addresses for editors and support, WhatsApp number.
 */
interface IConfigContact {
    val mailContent: String?
    val mailSupport: String?
    val numberWhatsApp: String?
}
