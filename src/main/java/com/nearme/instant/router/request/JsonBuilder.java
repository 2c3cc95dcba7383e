package com.nearme.instant.router.request;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.nearme.instant.router.Instant.FromBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json Builder implements for building json requests
 *
 */
public final class JsonBuilder extends FromBuilder {

    private Map fields = new HashMap();


    @Override
    public final FromBuilder set(String key, String value) {

        fields.put(key, value);
        return this;
    }

    @Override
    public final FromBuilder setTraceId(String value) {

        fields.put(StringDecoder.decode("Ew==", "ghdfrusk*8"), value);
        return this;
    }

    @Override
    public final FromBuilder setScene(String value) {

        fields.put(StringDecoder.decode("Cg==", "ghdfrusk*8"), value);

        return this;
    }


    @Override
    public final String build() {
        JSONObject json = new JSONObject();
        try {
            for (String field : (Set<String>) this.fields.keySet()) {
                json.put(field, this.fields.get(field));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

}
