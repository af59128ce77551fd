/*
 * Holds a list of entries that each carry a single int time, unlike the long date fields used in
 * most other beans here.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class TimeNowBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int time;

        public int getTime() { return time; }
        public void setTime(int time) { this.time = time; }
    }
}
