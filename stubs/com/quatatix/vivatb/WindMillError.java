// Stand-in for the ad SDK's error type (com.quatatix.vivatb.WindMillError).
package com.quatatix.vivatb;

public class WindMillError {
    public static final WindMillError ERROR_AD_ADAPTER_PLAY = new WindMillError(600101, "adapter play error");
    private final int code;
    private final String message;

    public WindMillError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
