package com.brariro.utils;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a map from pairs, in their order; null values are kept.
 */
public final class MapBuilder {

    private MapBuilder() {
    }

    @SafeVarargs
    public static <K, V> Map<K, V> of(Pair<K, V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<K, V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
