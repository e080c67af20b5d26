package com.galrotro.api.util.rx;

import java.io.Reader;

/**
 * Maps a json Reader into an arbitrary type.
 *
 * @param <T> target type here.
 */
public interface ResultMapper<T> {
    /**
     * Converts the JSON read from reader into a single T.
     */
    T map(Reader reader);
}
