/*
 * Getter-only contract for an image: its variants, title, alt text, caption, rights and an id.
 */
package de.cyvevia.framework.models.kultur;

public interface IImage {

    IVariants getVariants();


    String getTitle();


    String getAlttext();


    String getSophoraId();


    String getRights();


    String getCaption();

}
