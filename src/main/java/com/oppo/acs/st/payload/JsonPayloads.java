package com.oppo.acs.st.payload;

import com.cm.free.TaoistVsZombies.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class JsonPayloads {

    public static JSONObject buildPayload(Map result) {
        if (result == null) return null;
        JSONObject device = new JSONObject();
        JSONObject root = new JSONObject();
        JSONObject context = new JSONObject();
        try {
            device.put(StringDecoder.decode("", ""), result.get(StringDecoder.decode("", "")));
            device.put(StringDecoder.decode("", ""), result.get(StringDecoder.decode("", "")));
            device.put(StringDecoder.decode("", ""), result.get(StringDecoder.decode("", "")));
            device.put(StringDecoder.decode("", ""), result.get(StringDecoder.decode("", "")));
            device.put(StringDecoder.decode("", ""), result.get(StringDecoder.decode("", "")));
            device.put(StringDecoder.decode("", ""), result.get(StringDecoder.decode("", "")));
            device.put(StringDecoder.decode("", ""), result.get(StringDecoder.decode("", "")));
            context.put(StringDecoder.decode("", ""), result.get(StringDecoder.decode("", "")));
            context.put(StringDecoder.decode("", ""), result.get(StringDecoder.decode("", "")));
            context.put(StringDecoder.decode("", ""), result.get(StringDecoder.decode("", "")));
            context.put(StringDecoder.decode("", ""), result.get(StringDecoder.decode("", "")));
            context.put(StringDecoder.decode("", ""), result.get(StringDecoder.decode("", "")));
            context.put(StringDecoder.decode("", ""), result.get(StringDecoder.decode("", "")));
            root.put(StringDecoder.decode("", ""), device);
            root.put(StringDecoder.decode("", ""), context);
            return root;
        } catch (Exception ignored) {
            return null;
        }
    }
}
