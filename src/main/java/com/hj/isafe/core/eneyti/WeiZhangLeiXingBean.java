/*
 * Holds only a list of pairs, each an int id with a String text; the list is null until setData
 * runs.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class WeiZhangLeiXingBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String text;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }
}
