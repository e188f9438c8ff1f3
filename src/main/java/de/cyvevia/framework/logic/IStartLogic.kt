/*
 * Declares the start page object that start logic must expose.
 */
package de.cyvevia.framework.logic

import de.cyvevia.framework.models.start.IAPIStart

interface IStartLogic {
    val startPage: IAPIStart
}
