// Stand-in for the vivo ad SDK, which is not rebuilt here: there is no ad network, so every request answers "no ad".
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

public class InterstitialAdParams {
    final String positionId;
    private final String description;

    private InterstitialAdParams(Builder builder) {
        positionId = builder.positionId;
        description = "game " + builder.gameId + ", back " + builder.backUrlInfo;
    }

    @Override
    public String toString() {
        return positionId + " (" + description + ")";
    }

    public static class Builder {
        private final String positionId;
        private BackUrlInfo backUrlInfo;
        private String gameId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
            this.backUrlInfo = backUrlInfo;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams(this);
        }
    }
}
