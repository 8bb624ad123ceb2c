// Stand-in for the HTTP client's internal accessor.
package com.cyronor.libs.http;

import com.cyronor.libs.connection.HttpExchange;

import okhttp3.Response;

public class InternalAccess {
    public static InternalAccess instance = new InternalAccess();

    public HttpExchange exchange(Response response) {
        return (HttpExchange) response.exchange;
    }
}
