package de.cyvevia.framework.models.weather;

/** A weather condition: icon name and text */
public interface ICondition {

    String getIcon();

    String getText();
}
