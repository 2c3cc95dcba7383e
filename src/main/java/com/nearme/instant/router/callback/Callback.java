package com.nearme.instant.router.callback;

import android.database.Cursor;

import com.cm.free.TaoistVsZombies.StringDecoder;
import com.oppo.mobad.utils.MobAdUtils;

import java.util.Map;

/**
 * Gets the quick-app platform's answer to a request.
 */
public abstract class Callback {

    public abstract void onResponse(Response response);

    /**
     * The platform's answer as the row it wrote for the request: its code and message make the response.
     */
    public void onResponse(Map params, Cursor cursor) {
        Response response = new Response();
        try {
            Map result = MobAdUtils.cursorToMap(cursor);
            response.setCode(((Number) result.get(StringDecoder.decode("", ""))).intValue());
            response.setMsg(String.valueOf(result.get(StringDecoder.decode("", ""))));
        } catch (Exception e) {
            response.setCode(-8);
            response.setMsg(e.getMessage());
        }
        onResponse(response);
    }

    public static class Response {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
