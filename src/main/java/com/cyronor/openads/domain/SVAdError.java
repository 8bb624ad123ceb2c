package com.cyronor.openads.domain;

/**
 * The wrapper's error: its own code ("9902" load, "9903" play) and the SDK's message.
 */
public class SVAdError {
    public String code;
    public String msg;

    public static SVAdError parseErr(String code, String msg) {
        SVAdError error = new SVAdError();
        error.code = code;
        error.msg = msg;
        return error;
    }
}
