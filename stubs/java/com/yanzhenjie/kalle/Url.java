package com.yanzhenjie.kalle;

/**
 * Stand-in for the Kalle library's Url: an address plus query parameters; toString() gives the full URL
 * with the query URL-encoded.
 */
public class Url {

    private final String mBase;
    final Params mQuery;

    private Url(String base, Params query) {
        mBase = base;
        mQuery = query;
    }

    public static Builder newBuilder(String url) {
        return new Builder(url);
    }

    @Override
    public String toString() {
        String query = mQuery.toQuery();
        if (query.isEmpty()) return mBase;
        return mBase + (mBase.contains("?") ? "&" : "?") + query;
    }

    public static class Builder {

        private final String mBase;
        private final Params.Builder mQuery = Params.newBuilder();

        private Builder(String base) {
            mBase = base;
        }

        public Builder addQuery(Params params) {
            for (java.util.Map.Entry<String, String> entry : params.entrySet()) {
                mQuery.add(entry.getKey(), entry.getValue());
            }
            return this;
        }

        public Url build() {
            return new Url(mBase, mQuery.build());
        }
    }
}
