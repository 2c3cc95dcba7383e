package com.oppo.cmn.an.agent;

/** The user agent the platform's HTTP stack sends (the {@code http.agent} system property). */
public final class UserAgentUtils {
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }
}
