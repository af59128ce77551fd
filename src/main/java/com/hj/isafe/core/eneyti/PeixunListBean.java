/*
 * Holds a String code and a data object wrapping a list of entries, each with an int id, a title,
 * long start_date, end_date and date, and an int status. Apart from date, every entry field also
 * appears in the record of PeiXunDetailsBean.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class PeixunListBean {
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * The list is null until setList runs, and getList hands back that same list, so a caller
         * must check for null before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private int id;
            private String title;
            private long start_date;
            private long end_date;
            private int status;
            private long date;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public long getStart_date() { return start_date; }
            public void setStart_date(long start_date) { this.start_date = start_date; }
            public long getEnd_date() { return end_date; }
            public void setEnd_date(long end_date) { this.end_date = end_date; }
            public int getStatus() { return status; }
            public void setStatus(int status) { this.status = status; }
            public long getDate() { return date; }
            public void setDate(long date) { this.date = date; }
        }
    }
}
