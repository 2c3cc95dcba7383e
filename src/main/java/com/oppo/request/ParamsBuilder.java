package com.oppo.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A jump's parameter map: the target's name, source and type (the scheme, host and path of its URL) are kept under
 * their own keys beside the jump's other parameters, which {@link #getParams()} gives back.
 */
public final class ParamsBuilder {
    private static final String KEY_NAME = "route.name";
    private static final String KEY_SOURCE = "route.source";
    private static final String KEY_TYPE = "route.type";
    private final Map<String, Object> map;

    private ParamsBuilder(Map<String, Object> map) {
        this.map = map;
    }

    public static ParamsBuilder create(Map<String, Object> map) {
        return new ParamsBuilder(map);
    }

    private String getString(String key) {
        Object value = map.get(key);
        return value == null ? "" : value.toString();
    }

    public String getName() {
        return getString(KEY_NAME);
    }

    public String getSource() {
        return getString(KEY_SOURCE);
    }

    public String getType() {
        return getString(KEY_TYPE);
    }

    public ParamsBuilder setName(String name) {
        map.put(KEY_NAME, name);
        return this;
    }

    public ParamsBuilder setSource(String source) {
        map.put(KEY_SOURCE, source);
        return this;
    }

    public ParamsBuilder setType(String type) {
        map.put(KEY_TYPE, type);
        return this;
    }

    /** The parameters other than name, source and type, in the map's order. */
    public Map<String, Object> getParams() {
        Map<String, Object> params = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            if (!KEY_NAME.equals(key) && !KEY_SOURCE.equals(key) && !KEY_TYPE.equals(key)) {
                params.put(key, entry.getValue());
            }
        }
        return params;
    }

    public void put(String key, Object value) {
        map.put(key, value);
    }
}
