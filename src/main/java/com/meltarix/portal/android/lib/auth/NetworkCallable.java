package com.meltarix.portal.android.lib.auth;

import retrofit2.Call;

/**
 * One Retrofit request of a request flow, made with the access token (authorization header
 * value) the flow provides.
 */
public interface NetworkCallable<T> {
    Call<T> doRequest(String accessToken);
}
