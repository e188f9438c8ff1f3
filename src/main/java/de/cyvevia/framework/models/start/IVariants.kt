/*
 * Holds an image's two variant renditions, both typed as IX9.
 */
package de.cyvevia.framework.models.start

interface IVariants {
    val x16x9: IX9
    val x24x9: IX9
}
