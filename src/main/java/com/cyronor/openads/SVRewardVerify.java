/*
 * Immutable verification result passed to onVideoRewarded: a reward flag plus an error code and
 * message, all fixed at construction with no defaults or checks.
 */
package com.cyronor.openads;

public class SVRewardVerify {
    private final boolean reward;
    private final String errorCode;
    private final String errorMsg;

    public SVRewardVerify(boolean reward, String errorCode, String errorMsg) {
        this.reward = reward;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public boolean isReward() {
        return reward;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
