// Stand-in for the vivo ad SDK, which is not rebuilt here: there is no ad network, so every request answers "no ad".
package com.vivo.ad.model;

public class AdError {
    private final String errorMsg;

    public AdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return errorMsg;
    }
}
