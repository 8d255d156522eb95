// Stand-in for the vivo ad SDK, which is not rebuilt here: there is no ad network, so every request answers "no ad".
package com.vivo.mobilead.splash;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Builder settings reduce to the position id plus one text of the other settings, which toString
 * prints when VivoSplashAd logs a load.
 */
public class SplashAdParams {
    final String positionId;
    private final String description;

    private SplashAdParams(Builder builder) {
        positionId = builder.positionId;
        description = "timeout " + builder.fetchTimeout + ", " + builder.appTitle + ", " + builder.appDesc
                + ", back " + builder.backUrlInfo + ", orientation " + builder.orientation;
    }

    @Override
    public String toString() {
        return positionId + " (" + description + ")";
    }

    public static class Builder {
        private final String positionId;
        private int fetchTimeout;
        private String appTitle;
        private String appDesc;
        private BackUrlInfo backUrlInfo;
        private int orientation;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public void setFetchTimeout(int fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
        }

        public void setAppTitle(String appTitle) {
            this.appTitle = appTitle;
        }

        public void setAppDesc(String appDesc) {
            this.appDesc = appDesc;
        }

        public void setBackUrlInfo(BackUrlInfo backUrlInfo) {
            this.backUrlInfo = backUrlInfo;
        }

        public void setSplashOrientation(int orientation) {
            this.orientation = orientation;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
