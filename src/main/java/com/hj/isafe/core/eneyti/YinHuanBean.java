/*
 * Holds a reply made of a string code and a data block that wraps a list of entries, each with an
 * address and a desc text. Nothing here sets defaults, so each field stays null until its setter
 * is called.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class YinHuanBean {
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        /**
         * Each entry holds only two strings, with no id or order field, so entries are told apart
         * only by their position in the list.
         */
        public static class ListBean {
            private String address;
            private String desc;

            public String getAddress() { return address; }
            public void setAddress(String address) { this.address = address; }
            public String getDesc() { return desc; }
            public void setDesc(String desc) { this.desc = desc; }
        }
    }
}
