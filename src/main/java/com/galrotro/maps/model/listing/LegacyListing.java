package com.galrotro.maps.model.listing;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * A listing of tickets for sale, as the legacy listings API gives it: its place on the seat map by
 * section and row key, its price, and the deal flags the API marks it with.
 */
public class LegacyListing {
    @SerializedName("id") private String id;
    @SerializedName("map_key") private String mapKeyString;
    @SerializedName("section_map_key") private String sectionMapKey;
    @SerializedName("row_map_key") private String rowMapKey;
    @SerializedName("price") private BigDecimal price;
    @SerializedName("quantity") private int quantity;
    @SerializedName("deal_quality") private int dealQuality;
    @SerializedName("best_deal") private boolean bestDeal;
    @SerializedName("lowest_price") private boolean lowestPrice;
    @SerializedName("best_seat") private boolean bestSeat;

    public LegacyListing(String id, String sectionMapKey, String rowMapKey, BigDecimal price, int quantity, int dealQuality) {
        this.id = id;
        this.mapKeyString = rowMapKey != null ? rowMapKey : sectionMapKey;
        this.sectionMapKey = sectionMapKey;
        this.rowMapKey = rowMapKey;
        this.price = price;
        this.quantity = quantity;
        this.dealQuality = dealQuality;
    }

    public String getId() {
        return id;
    }

    /** The key of the listing's place: its row's when it has one, else its section's. */
    public String getMapKeyString() {
        return mapKeyString != null ? mapKeyString : rowMapKey != null ? rowMapKey : sectionMapKey;
    }

    public String getSectionMapKey() {
        return sectionMapKey;
    }

    public String getRowMapKey() {
        return rowMapKey;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    /** How good a deal it is, from 0 (the least) to 7. */
    public int getDealQuality() {
        return dealQuality;
    }

    public boolean isBestDeal() {
        return bestDeal;
    }

    public boolean isLowestPrice() {
        return lowestPrice;
    }

    public boolean isBestSeat() {
        return bestSeat;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LegacyListing && ((LegacyListing) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
