// Stand-in for the ad SDK's periodic task over one ad response.
package com.cyronor.libs.fetch;

import com.cyronor.libs.response.AdResponse;

public final class ImpressionTask {
    public AdResponse response;
}
