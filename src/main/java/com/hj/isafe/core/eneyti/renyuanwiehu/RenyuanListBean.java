/*
 * Models a list reply: a string code plus a list of people, each with an int id, name, card,
 * aqm_code and worker_name. getData() returns the very list object that was set, so changes made
 * to it show through the bean.
 */
package com.hj.isafe.core.eneyti.renyuanwiehu;

import java.util.List;

public class RenyuanListBean {
    private String code;
    private List<DataBean> data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        /**
         * id is an int, so an entry that never had it set reads as 0.
         */
        private int id;
        private String name;
        private String card;
        private String aqm_code;
        private String worker_name;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCard() { return card; }
        public void setCard(String card) { this.card = card; }
        public String getAqm_code() { return aqm_code; }
        public void setAqm_code(String aqm_code) { this.aqm_code = aqm_code; }
        public String getWorker_name() { return worker_name; }
        public void setWorker_name(String worker_name) { this.worker_name = worker_name; }
    }
}
