/*
 * Holds a data object wrapping a list of entries that each carry only a long date. The list is
 * kept exactly as given: getList returns null until setList is called.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class SOSBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private long date;

            public long getDate() { return date; }
            public void setDate(long date) { this.date = date; }
        }
    }
}
