/*
 * The properties of one traffic feature: type, subtype, sort key, several coded fields named by
 * abbreviations, message texts and a date, all of them strings.
 */
package de.cyvevia.framework.models.traffic;

public interface IProperties {

    String getType();

    String getSubType();

    String getSort();

    String getORG();

    String getNumber();

    String getSTA();

    String getPRI();

    String getLDR();

    String getEBF();

    String getMessage();

    String getMessageOne();

    String getMessageTwo();

    String getMessageFive();

    String getDate();
}
