package com.oppo.mobad.tasks;

import java.util.concurrent.Callable;

/**
 * Looks up the channel of a package through the ChannelFetcher, for FetchPkgChannelTask's timed wait.
 */
final class FetchChannelCallable implements Callable<String> {
    private final ChannelFetcher fetcher;
    private final String pkgName;

    FetchChannelCallable(ChannelFetcher fetcher, String pkgName) {
        this.fetcher = fetcher;
        this.pkgName = pkgName;
    }

    @Override
    public String call() throws Exception {
        return fetcher.fetchChannel(pkgName);
    }
}
