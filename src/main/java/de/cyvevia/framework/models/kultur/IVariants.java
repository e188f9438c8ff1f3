/*
 * Exposes an image's two variant getters, typed IX16 and IX3.
 */
package de.cyvevia.framework.models.kultur;

public interface IVariants {

    IX16 getX16();


    IX3 getX3();

}
