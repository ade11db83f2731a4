/*
 * Lazily creates one shared HTTP client builder, configured with the parent's defaults plus 3
 * retries and the BSU timeout constant.
 */
package com.evvodex.trigbsu.util;

import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigmudp.util.AbstractAsyncHttpClientBuilder;

public class AsyncHttpClientBuilder extends AbstractAsyncHttpClientBuilder {

    private AsyncHttpClientBuilder() {}

    private static volatile AsyncHttpClientBuilder instance;

    public static AsyncHttpClientBuilder getInstance() {
        if (instance == null) {
            synchronized (AsyncHttpClientBuilder.class) {
                if (instance == null) {
                    // The builder is configured in a local before the volatile field is assigned,
                    // so other threads never see an instance whose defaults are not yet set.
                    AsyncHttpClientBuilder builder = new AsyncHttpClientBuilder();
                    builder.setDefaultParameters();
                    instance = builder;
                }
            }
        }
        return instance;
    }

    @Override
    protected void setDefaultParameters() {
        super.setDefaultParameters();
        setMaxRetriesAndTimeout(3, Constants.BSU_TIME_OUT);
    }
}
