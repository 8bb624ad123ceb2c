// Stand-in for the Kuaishou ad SDK's config type (com.kwad.sdk.api.SdkConfig), a type only.
package com.kwad.sdk.api;

public class SdkConfig {
    public static class Builder {
    }
}
