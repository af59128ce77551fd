/*
 * Holds a response whose single data object wraps a list of records, each with two int
 * identifiers, an int duration, a String content_audio field and two long date fields. Every
 * accessor reads or writes one field directly, with no validation or copying.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class JiaoDiBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * getList returns this same list, not a copy, so changes a caller makes to it show up in
         * the bean; it stays null until setList is called.
         */
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private int id;
            private int ref;
            private int duration;
            private String content_audio;
            private long create_date;
            private long receive_date;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public int getRef() { return ref; }
            public void setRef(int ref) { this.ref = ref; }
            public int getDuration() { return duration; }
            public void setDuration(int duration) { this.duration = duration; }
            public String getContent_audio() { return content_audio; }
            public void setContent_audio(String content_audio) { this.content_audio = content_audio; }
            public long getCreate_date() { return create_date; }
            public void setCreate_date(long create_date) { this.create_date = create_date; }
            public long getReceive_date() { return receive_date; }
            public void setReceive_date(long receive_date) { this.receive_date = receive_date; }
        }
    }
}
