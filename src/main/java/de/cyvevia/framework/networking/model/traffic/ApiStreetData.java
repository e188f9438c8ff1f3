/*
 * Gson model of street report data grouped into three lists under the keys TBL, TBS and TST. Each
 * getter returns a new empty list when its field is null, so callers can iterate without null
 * checks.
 */
package de.cyvevia.framework.networking.model.traffic;

import com.google.gson.annotations.SerializedName;

import de.cyvevia.framework.models.traffic.IStreetData;

import java.util.ArrayList;
import java.util.List;

public class ApiStreetData implements IStreetData {

    @SerializedName("TBL")
    private List<ApiStreet> tbl;

    @SerializedName("TBS")
    private List<ApiStreet> tbs;

    @SerializedName("TST")
    private List<ApiStreet> tst;

    @Override
    public List<ApiStreet> getTBL() {
        return tbl != null ? tbl : new ArrayList<>();
    }

    @Override
    public List<ApiStreet> getTBS() {
        return tbs != null ? tbs : new ArrayList<>();
    }

    @Override
    public List<ApiStreet> getTST() {
        return tst != null ? tst : new ArrayList<>();
    }
}
