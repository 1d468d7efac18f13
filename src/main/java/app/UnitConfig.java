/*
 * Gson-mapped settings for one ad unit: an id, a switch value, integer indexes and a list of
 * AdItem, each with plain accessors.
 */
package app;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import adsdk.data.model.bean.ad.AdItem;

public class UnitConfig {
    /**
     * Gson fills these from the JSON keys named in SerializedName; absent keys leave 0 for the
     * ints and null for the lists.
     */
    @SerializedName(value = "unit_id")
    public int unitId;

    @SerializedName(value = "unit_switch")
    public int unitSwitch;

    @SerializedName(value = "indexes")
    public List<Integer> indexes;

    /**
     * Constant 1, not read within this class.
     */
    public static final int SWITCH_ON = 1;

    @SerializedName(value = "ads")
    public List<AdItem> ads;

    public List<AdItem> getAds() {
        return ads;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setAds(List<AdItem> ads) {
        this.ads = ads;
    }

    public List<Integer> getIndexes() {
        return indexes;
    }

    public void setIndexes(List<Integer> indexes) {
        this.indexes = indexes;
    }

    public void setUnitSwitch(int unitSwitch) {
        this.unitSwitch = unitSwitch;
    }

    public int getUnitId() {
        return unitId;
    }

    public int getUnitSwitch() {
        return unitSwitch;
    }

}
