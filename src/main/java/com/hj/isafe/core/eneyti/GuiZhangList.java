/*
 * Holds a string code and entries under data.list, each with a name, an attach string, an
 * attach_name string and a long date.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class GuiZhangList {
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * The list is nested one level down, so a caller reads getData().getList(), and either step
     * can be null.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private String name;
            /**
             * attach and attach_name are separate fields, and either can be null on its own.
             */
            private String attach;
            private String attach_name;
            private long date;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getAttach() { return attach; }
            public void setAttach(String attach) { this.attach = attach; }
            public String getAttach_name() { return attach_name; }
            public void setAttach_name(String attach_name) { this.attach_name = attach_name; }
            public long getDate() { return date; }
            public void setDate(long date) { this.date = date; }
        }
    }
}
