package com.dalmeto.ztd.bean.file;

/**
 * An attachment of a policy: its file name and download URL.
 */
public class FileBean {

    public static class DataBean {

        private String fileName;
        private String fileUrl;

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
