/*
 * Holds a named set of chosen options per filter name, built either from a ready map or from a
 * feed node whose Filter children each give one map entry. Two presets are equal when their names
 * and their whole maps match.
 */
package com.belravel.nba.mobile.media.filter.data;

import com.belravel.common.android.xml.Node;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

/** A named choice of filter options: for each filter's name, its chosen options. */
public class Preset {
    public String name;
    /**
     * Keyed by filter name. Each list keeps the options in feed order.
     */
    public HashMap<String, LinkedList<String>> filters;

    public Preset(String name, HashMap<String, LinkedList<String>> filters) {
        this.name = name;
        this.filters = filters;
    }

    /** A suggested preset of the feed: {@code <Filters><Filter Name=".."><Option Name=".."/>...</Filter></Filters>}. */
    public Preset(String name, Node filtersNode) {
        // The map starts empty, and the loop below fills it.
        this(name, new HashMap<>());
        for (Node filter : filtersNode.getChildrenWithName("Filter")) {
            LinkedList<String> options = new LinkedList<>();
            for (Node option : filter.getChildrenWithName("Option"))
                options.add(option.getAttributeWithName("Name"));
            // A second Filter with the same Name replaces the first one's options.
            filters.put(filter.getAttributeWithName("Name"), options);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Preset)) return false;
        Preset other = (Preset) o;
        // LinkedList equality depends on order, so the same options in a different order make
        // presets unequal.
        return Objects.equals(name, other.name) && Objects.equals(filters, other.filters);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, filters);
    }
}
