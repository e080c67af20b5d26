package com.belravel.nba.mobile.media.filter.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One filter of the filter feed: {@code <Filter Name=".." QueryParameter=".."><Option Name=".."/>...</Filter>}.
 * The media search takes its chosen options as the query parameter's values.
 */
public class MediaFilter {
    public final String name;
    public final String queryParameter;
    public final List<String> options = new ArrayList<>();

    public MediaFilter(Node filter) {
        name = filter.getAttributeWithName("Name");
        queryParameter = filter.getAttributeWithName("QueryParameter");
        for (Node option : filter.getChildrenWithName("Option"))
            options.add(option.getAttributeWithName("Name"));
    }

    /** A filter is known by its name and query parameter. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaFilter)) return false;
        MediaFilter other = (MediaFilter) o;
        return Objects.equals(name, other.name) && Objects.equals(queryParameter, other.queryParameter);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, queryParameter);
    }
}
