/*
 * Stand-in for the Singular SDK's start-up settings: the builder members the app calls.
 */
package com.singular.sdk;

public class SingularConfig {
    public final String apiKey;
    public final String secret;
    public boolean collectOAID;
    public boolean limitDataSharing;
    public String customUserId;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withOAIDCollection() {
        collectOAID = true;
        return this;
    }

    public SingularConfig withLimitDataSharing(boolean limitDataSharing) {
        this.limitDataSharing = limitDataSharing;
        return this;
    }

    public SingularConfig withCustomUserId(String customUserId) {
        this.customUserId = customUserId;
        return this;
    }

    @Override
    public String toString() {
        return "SingularConfig(oaid=" + collectOAID + ", limitDataSharing=" + limitDataSharing + ", customUserId=" + customUserId + ")";
    }
}
