/*
 * Models a feed reply: data holds a list of entries, each with an int type, an int ref, a title,
 * content text and a long create_date. It matches HomeTaskBean except for the extra title field,
 * so code that handles both kinds must read a title only from this one.
 */
package com.hj.isafe.core.eneyti.renyuanwiehu;

import java.util.List;

public class HomeAnxuanBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private int type;
            private int ref;
            private String title;
            private String content;
            /**
             * create_date is a primitive long with no conversion done here; an unset value reads
             * as 0.
             */
            private long create_date;

            public int getType() { return type; }
            public void setType(int type) { this.type = type; }
            public int getRef() { return ref; }
            public void setRef(int ref) { this.ref = ref; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public long getCreate_date() { return create_date; }
            public void setCreate_date(long create_date) { this.create_date = create_date; }
        }
    }
}
