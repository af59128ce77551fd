/*
 * Holds a reply with a string code and entries under data.list. Each entry has two ids, a title,
 * content, a receive status and an audio reference with duration and date.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class AnxuanListBean {
    /**
     * code is a String here, while ISBean uses an int, so the two replies can't be checked the
     * same way.
     */
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * Null when the reply has no list key; callers iterating it must check first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private int xg_id;
            private int msg_id;
            private String title;
            private String content;
            /**
             * An int whose values this class does not define; it reads 0 when unset.
             */
            private int receive_status;
            private String content_audio;
            /**
             * duration and date read 0 when absent, the same as a real zero.
             */
            private int duration;
            private long date;

            public int getXg_id() { return xg_id; }
            public void setXg_id(int xg_id) { this.xg_id = xg_id; }
            public int getMsg_id() { return msg_id; }
            public void setMsg_id(int msg_id) { this.msg_id = msg_id; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public int getReceive_status() { return receive_status; }
            public void setReceive_status(int receive_status) { this.receive_status = receive_status; }
            public String getContent_audio() { return content_audio; }
            public void setContent_audio(String content_audio) { this.content_audio = content_audio; }
            public int getDuration() { return duration; }
            public void setDuration(int duration) { this.duration = duration; }
            public long getDate() { return date; }
            public void setDate(long date) { this.date = date; }
        }
    }
}
