package com.nearme.instant.router.request;

import android.content.Context;
import android.text.TextUtils;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.nearme.instant.router.provider.ProviderHelper;
import com.oppo.mobad.utils.MobAdUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Wrapper a request for sendting
 *
 */

public final class RequestTask extends BaseRequest {
    public RequestTask(RequestConfig config) {

        super(config);
    }


    @Override
    public final void request(Context context) {
        Map allParams = new HashMap();

        //parse params in url to map
        if (!TextUtils.isEmpty(uri)) {
            allParams.putAll(MobAdUtils.parseUriToMap(uri));
        }

        //merge extras into the JSON header entry
        if (extras != null && extras.size() > 0 && headers.containsKey(StringDecoder.decode("", ""))) {
            String origExtraStr = (String) headers.get(StringDecoder.decode("", ""));

            try {
                JSONObject origExtraJson = new JSONObject(origExtraStr);
                for (String key : (Set<String>) extras.keySet()) {
                    origExtraJson.put(key, extras.get(key));
                }
                headers.put(StringDecoder.decode("", ""), origExtraJson.toString());
            } catch (Exception e) {

            }

        }

        allParams.putAll(headers);

        if (!allParams.containsKey(StringDecoder.decode("", ""))) {
            allParams.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }

        if (!allParams.containsKey(StringDecoder.decode("", ""))) {
            allParams.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }

        ProviderHelper.submit(context.getApplicationContext(), MobAdUtils.buildUrlParams(allParams), headers, params, extras, tags, this.callback);

    }
}
