package com.galrotro.api.contract;

/**
 * Used for specifying GalroTro API options for listing requests.
 *
 * <ul>
 * <li>{@link #UNIQUE_PERFORMER}: Usage: {@code unique-performer}</li>
 * <li>{@link #FOR_TRACKED_PERFORMERS}: Usage: {@code for-tracked-performers}</li>
 * </ul>
 */
public enum ListingOptions {

    UNIQUE_PERFORMER("unique-performer"),
    FOR_TRACKED_PERFORMERS("for-tracked-performers");

    public final String apiValue;

    ListingOptions(String apiValue) {
        this.apiValue = apiValue;
    }

    /**
     * Returns the API value, so string building yields the hyphenated form rather than the
     * constant name.
     */
    @Override
    public String toString() {
        return apiValue;
    }

}
