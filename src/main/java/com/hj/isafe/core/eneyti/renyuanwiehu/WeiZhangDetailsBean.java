/*
 * Models a detail reply whose data holds one record: a user_name, a type_text, an illegal_date
 * held as a long, and an imgs string.
 */
package com.hj.isafe.core.eneyti.renyuanwiehu;

public class WeiZhangDetailsBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String user_name;
        private String type_text;
        /**
         * illegal_date is a primitive long, so an unset value reads as 0.
         */
        private long illegal_date;
        /**
         * imgs is a single String; any split into several images is done by whoever reads it.
         */
        private String imgs;

        public String getUser_name() { return user_name; }
        public void setUser_name(String user_name) { this.user_name = user_name; }
        public String getType_text() { return type_text; }
        public void setType_text(String type_text) { this.type_text = type_text; }
        public long getIllegal_date() { return illegal_date; }
        public void setIllegal_date(long illegal_date) { this.illegal_date = illegal_date; }
        public String getImgs() { return imgs; }
        public void setImgs(String imgs) { this.imgs = imgs; }
    }
}
