package com.yanzhenjie.kalle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Kalle library's Headers: request headers to send, or the headers a response came with.
 * A null value is not kept, because it cannot be sent.
 */
public class Headers {

    final Map<String, List<String>> mMap = new LinkedHashMap<>();

    public void add(String key, String value) {
        if (value == null) return;
        List<String> values = mMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            mMap.put(key, values);
        }
        values.add(value);
    }
}
