package com.dalmeto.ztd.bean;

/**
 * Newest app version from ztd/version/select: its number, download URL and whether the update is
 * forced.
 */
public class VersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String version;
        private String url;
        private boolean isForce;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public boolean getIsForce() {
            return isForce;
        }
    }
}
