/*
 * Wraps a list of shared files, where each FilesBean holds the id, url, name, size, sharer
 * nickname and share date as strings.
 */
package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The files shared in a group.
 */
public class FilesDataBean implements Serializable {
    /**
     * The list is null until set, so readers must check it before iterating.
     */
    private List<FilesBean> files;

    public List<FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    public static class FilesBean implements Serializable {
        private String id;
        private String file_url;
        private String file_name;
        /**
         * file_size and share_date are text, so showing either as a number or date needs parsing,
         * with null and non-numeric values handled by the caller.
         */
        private String file_size;
        private String nickname;
        private String share_date;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getShare_date() {
            return share_date;
        }

        public void setShare_date(String share_date) {
            this.share_date = share_date;
        }
    }
}
