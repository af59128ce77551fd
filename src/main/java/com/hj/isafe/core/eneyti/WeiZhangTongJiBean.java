/*
 * Holds a String code and a data object with an int total and a list of time and count pairs. Here
 * time is a String, not a long, so it is kept as text and never parsed.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class WeiZhangTongJiBean {
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * total is not recomputed from listCount; a list with counts of 2 and 3 next to a total of
         * 7 is kept exactly as given.
         */
        private int total;
        private List<ListCountBean> listCount;

        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public List<ListCountBean> getListCount() { return listCount; }
        public void setListCount(List<ListCountBean> listCount) { this.listCount = listCount; }

        public static class ListCountBean {
            private String time;
            private int count;

            public String getTime() { return time; }
            public void setTime(String time) { this.time = time; }
            public int getCount() { return count; }
            public void setCount(int count) { this.count = count; }
        }
    }
}
