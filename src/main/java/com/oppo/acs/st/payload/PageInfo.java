package com.oppo.acs.st.payload;

import com.cm.free.TaoistVsZombies.StringDecoder;

import java.util.List;

/**
 * 页面信息
 */
public class PageInfo {
    public final String title;
    public final String label;
    public final String path;
    public final String digest;
    public final List<String> tags;
    public final List<String> items;
    public final int level;
    public final int tier;
    public final int depth;
    public final int order;
    public final int weight;
    public final int limit;
    public final long expiresAt;

    // 私有构造函数，只能通过Builder创建
    private PageInfo(PageInfoBuilder builder) {
        this.title = builder.title;
        this.level = builder.level;
        this.tier = builder.tier;
        this.path = builder.path;
        this.digest = builder.digest;
        this.tags = builder.tags;
        this.weight = builder.weight;
        this.depth = builder.depth;
        this.order = builder.order;
        this.limit = builder.limit;
        this.expiresAt = builder.expiresAt;
        this.label = builder.label;
        this.items = builder.items;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + title + '\'' +
                StringDecoder.decode("", "") + level +
                StringDecoder.decode("", "") + tier +
                StringDecoder.decode("", "") + path + '\'' +
                StringDecoder.decode("", "") + digest + '\'' +
                StringDecoder.decode("", "") + tags +
                StringDecoder.decode("", "") + weight +
                StringDecoder.decode("", "") + depth +
                StringDecoder.decode("", "") + order +
                StringDecoder.decode("", "") + limit +
                StringDecoder.decode("", "") + expiresAt +
                StringDecoder.decode("", "") + label + '\'' +
                StringDecoder.decode("", "") + items +
                '}';
    }

    /**
     * Builder类用于构建PageInfo实例
     */
    public static class PageInfoBuilder {
        public String title;
        public String path;
        public String digest;
        public List<String> tags;
        public String label;
        public List<String> items;
        public int level;
        public int tier;
        public int depth;
        public int order;
        public int weight;
        public int limit;
        public long expiresAt;

        public PageInfoBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PageInfoBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public PageInfoBuilder setDigest(String digest) {
            this.digest = digest;
            return this;
        }

        public PageInfoBuilder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public PageInfoBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public PageInfoBuilder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        public PageInfoBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        public PageInfoBuilder setTier(int tier) {
            this.tier = tier;
            return this;
        }

        public PageInfoBuilder setDepth(int depth) {
            this.depth = depth;
            return this;
        }

        public PageInfoBuilder setOrder(int order) {
            this.order = order;
            return this;
        }

        public PageInfoBuilder setWeight(int weight) {
            this.weight = weight;
            return this;
        }

        public PageInfoBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public PageInfoBuilder setExpiresAt(long expiresAt) {
            this.expiresAt = expiresAt;
            return this;
        }

        public PageInfo build() {
            return new PageInfo(this);
        }
    }
}
