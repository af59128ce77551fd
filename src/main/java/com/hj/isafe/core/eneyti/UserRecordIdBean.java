/*
 * Holds a list of records, each pairing a String type_text with a long illegal_date; the entries
 * of WeiZhangListBean carry these two fields along with an id, a user name and an imgs string.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class UserRecordIdBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String type_text;
        private long illegal_date;

        public String getType_text() { return type_text; }
        public void setType_text(String type_text) { this.type_text = type_text; }
        public long getIllegal_date() { return illegal_date; }
        public void setIllegal_date(long illegal_date) { this.illegal_date = illegal_date; }
    }
}
