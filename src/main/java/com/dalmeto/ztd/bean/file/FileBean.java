package com.dalmeto.ztd.bean.file;

import java.util.ArrayList;
import java.util.List;

/**
 * An attachment of a policy: its file name and download URL.
 */
public class FileBean {

    /**
     * A policy's policyAppendix: comma-separated upload URLs, each named after its last "_ZTD-DOC_"
     * (a URL without the marker is used whole), as the app's other attachment lists read them.
     */
    public static List<DataBean> fromAppendix(String appendix) {
        List<DataBean> files = new ArrayList<>();
        for (String url : appendix == null || appendix.isEmpty() ? new String[0] : appendix.split(",")) {
            DataBean bean = new DataBean();
            String[] parts = url.split("_ZTD-DOC_");
            bean.fileName = parts[parts.length - 1];
            bean.fileUrl = url;
            files.add(bean);
        }
        return files;
    }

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
