package de.cyvevia.framework.models.traffic;

import java.util.List;

/**
 * The streets with reports, grouped by report type.
 */
public interface IStreetData {

    List<? extends IStreet> getTBL();

    List<? extends IStreet> getTBS();

    List<? extends IStreet> getTST();
}
