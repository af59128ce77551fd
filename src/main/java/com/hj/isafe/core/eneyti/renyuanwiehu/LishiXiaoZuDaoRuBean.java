/*
 * Models a reply whose data is a list of entries, each with an int id and a name, plus a flag that
 * only the client sets.
 */
package com.hj.isafe.core.eneyti.renyuanwiehu;

import java.util.List;

public class LishiXiaoZuDaoRuBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String name;
        /** client side only: ticked for import */
        private boolean ischeck;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        /**
         * The accessor keeps the field name as isIscheck; each new entry starts with the flag
         * false, so nothing counts as ticked until setIscheck(true) is called on it.
         */
        public boolean isIscheck() { return ischeck; }
        public void setIscheck(boolean ischeck) { this.ischeck = ischeck; }
    }
}
