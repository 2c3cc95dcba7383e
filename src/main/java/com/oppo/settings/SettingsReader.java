package com.oppo.settings;

import java.util.Map;

/**
 * A typed view over a jump's parameter map: each getter reads one parameter ("" / 0 / false when it is absent),
 * and writes go into the map itself.
 */
public class SettingsReader {
    private final Map<String, Object> map;

    protected SettingsReader(Map<String, Object> map) {
        this.map = map;
    }

    public static SettingsReader from(Map<String, Object> map) {
        return new SettingsReader(map);
    }

    protected final String getString(String key) {
        Object value = map.get(key);
        return value == null ? "" : value.toString();
    }

    protected final long getLong(String key) {
        Object value = map.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    protected final boolean getBoolean(String key) {
        Object value = map.get(key);
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(getString(key).trim());
    }

    public void put(String key, Object value) {
        map.put(key, value);
    }

    public Map<String, Object> toMap() {
        return map;
    }

    public String getAction() {
        return getString("action");
    }

    public String getLabel() {
        return getString("label");
    }

    public String getTarget() {
        return getString("target");
    }

    public void setTarget(String target) {
        map.put("target", target);
    }

    public String getText() {
        return getString("text");
    }

    public String getTag() {
        return getString("tag");
    }

    public long getValue() {
        return getLong("value");
    }

    public long getNumber() {
        return getLong("number");
    }

    public long getId() {
        return getLong("id");
    }

    public String getName() {
        return getString("name");
    }

    public int getLevel() {
        return (int) getLong("level");
    }

    public boolean isEnabled() {
        return getBoolean("enabled");
    }

    public boolean isActive() {
        return getBoolean("active");
    }

    public String getMode() {
        return getString("mode");
    }

    public String getKind() {
        return getString("kind");
    }

    public String getCategory() {
        return getString("category");
    }

    public String getPrefix() {
        return getString("prefix");
    }

    public String getExtra() {
        return getString("extra");
    }

    public String getTail() {
        return getString("tail");
    }

    public String getLink() {
        return getString("link");
    }

    public String getEmail() {
        return getString("email");
    }

    public String getFullName() {
        return getString("full_name");
    }

    public String getNickname() {
        return getString("nickname");
    }

    public String getAvatar() {
        return getString("avatar");
    }
}
