// Stand-in for the ad SDK's listener of an ad request's response.
package com.cyronor.libs.core;

import com.cyronor.libs.response.AdResponse;

public interface AdListener {
    void onResponse(AdResponse response);
}
