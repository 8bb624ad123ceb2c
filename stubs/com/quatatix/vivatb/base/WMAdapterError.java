// Stand-in for the ad SDK's adapter error (com.quatatix.vivatb.base.WMAdapterError).
package com.quatatix.vivatb.base;

import com.quatatix.vivatb.WindMillError;

public class WMAdapterError extends WindMillError {
    public WMAdapterError(int code, String message) {
        super(code, message);
    }
}
