/*
 * Holds a string code and a flat list of counters, each keyed by an info id and an int type with
 * an int count.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class HomeMessageBean {
    private String code;
    private List<DataBean> data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int info_id;
        private int info_type;
        /**
         * info_type is a bare int whose values this class does not name; 0 when unset.
         */
        private int info_count;

        public int getInfo_id() { return info_id; }
        public void setInfo_id(int info_id) { this.info_id = info_id; }
        public int getInfo_type() { return info_type; }
        public void setInfo_type(int info_type) { this.info_type = info_type; }
        public int getInfo_count() { return info_count; }
        public void setInfo_count(int info_count) { this.info_count = info_count; }
    }
}
