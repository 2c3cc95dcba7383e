package com.oppo.mobad.biz.tasks.engine;

import android.content.Context;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.cmn.an.log.Log2;
import com.oppo.cmn.an.net.NetClient;
import com.oppo.cmn.an.net.NetRequest;
import com.oppo.cmn.an.net.NetResponse;
import com.oppo.mobad.biz.tasks.entity.TaskInfo;
import com.oppo.mobad.biz.tasks.entity.TaskState;
import com.oppo.mobad.utils.MobAdUtils;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ConfigRequestEngine {
    private Context context;

    public ConfigRequestEngine(Context context) {
        this.context = context.getApplicationContext();
    }

    private static TaskState parseConfig(byte[] data) {
        TaskState taskState = null;
        if ((data != null) && (data.length > 0)) {
            try {
                JSONObject json = new JSONObject(new String(data, 0, data.length, StringDecoder.decode("", "")));

                Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(json.toString()).toString());
                taskState = new TaskState();
                if ((json.has(StringDecoder.decode("", ""))) && (!json.isNull(StringDecoder.decode("", ""))))
                    taskState.setState(json.getInt(StringDecoder.decode("", "")));
                if ((json.has(StringDecoder.decode("", ""))) && (!json.isNull(StringDecoder.decode("", "")))) {
                    taskState.setName(json.getString(StringDecoder.decode("", "")));
                }
            } catch (Exception e) {
                Log2.debug(StringDecoder.decode("", ""), "", e);
            }
        }
        return taskState;
    }

    private TaskState fetchConfig(TaskInfo taskInfo) {
        TaskState taskState = null;
        try {
            byte[] requestBytes = encodeConfigRequest(taskInfo);
            if (requestBytes != null) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                NetRequest request = new NetRequest.Builder().setProtocol(0).setHttpMethod(StringDecoder.decode("", "")).setUrl(MobAdUtils.getConfigUrl(this.context)).setData(requestBytes).setHeaderMap(headers).build();
                long requestId = NetClient.newRequestId();
                try {
                    NetResponse response = NetClient.execute(this.context, requestId, request);
                    if (response != null) {
                        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(response.toString()).toString());
                        if ((HttpURLConnection.HTTP_OK == response.code) && (response.inputStream != null)) {
                            byte[] responseBytes = MobAdUtils.readAllBytes(response.inputStream);
                            if ((responseBytes != null) && (responseBytes.length > 0))
                                taskState = parseConfig(responseBytes);
                        }
                    }
                } catch (Exception e) {
                    Log2.debug(StringDecoder.decode("", ""), "", e);
                } finally {
                    NetClient.release(requestId);
                }
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return taskState;
    }

    private static byte[] encodeConfigRequest(TaskInfo taskInfo) {
        try {
            if (taskInfo != null) {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode("", ""), taskInfo.getName());
                json.put(StringDecoder.decode("", ""), taskInfo.getPackageName());
                json.put(StringDecoder.decode("", ""), taskInfo.getIconUrl());
                json.put(StringDecoder.decode("", ""), taskInfo.getDescription());
                json.put(StringDecoder.decode("", ""), taskInfo.getImageUrl());
                json.put(StringDecoder.decode("", ""), taskInfo.getButtonText());
                json.put(StringDecoder.decode("", ""), taskInfo.getPriority());
                json.put(StringDecoder.decode("", ""), taskInfo.getStatus());
                json.put(StringDecoder.decode("", ""), taskInfo.getLevel());
                json.put(StringDecoder.decode("", ""), taskInfo.getCode());
                json.put(StringDecoder.decode("", ""), taskInfo.getUrl());
                json.put(StringDecoder.decode("", ""), taskInfo.getTitle());
                json.put(StringDecoder.decode("", ""), taskInfo.getExtra());
                return json.toString().getBytes(StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        return null;
    }

    public final TaskState requestConfig(TaskInfo taskInfo) {
        TaskState taskState = null;
        try {
            boolean networkAvailable = MobAdUtils.isNetworkConnected(this.context);
            if (networkAvailable)
                taskState = fetchConfig(taskInfo);
        } catch (Exception e) {
            Log2.debug(StringDecoder.decode("", ""), "", e);
        }
        Log2.debug(StringDecoder.decode("", ""), new StringBuilder(StringDecoder.decode("", "")).append(taskInfo != null ? taskInfo.toString() : StringDecoder.decode("", "")).append(StringDecoder.decode("", "")).append(taskState != null ? taskState.toString() : StringDecoder.decode("", "")).toString());

        return taskState;
    }
}
