/*
 * Holds a String code and a list of entries, each an int id with a String name. getData returns
 * the stored list itself, so callers share it, and it is null until setData runs.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class WorkerListBean {
    private String code;
    private List<DataBean> data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
