/*
 * Holds a String code and msg plus a data object with name, card and portrait strings. These three
 * fields match fields of LoginBean.DataBean by name and type, so values can be copied across one
 * getter and setter at a time.
 */
package com.hj.isafe.core.eneyti;

public class UserUpdataBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String name;
        private String card;
        private String portrait;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCard() { return card; }
        public void setCard(String card) { this.card = card; }
        public String getPortrait() { return portrait; }
        public void setPortrait(String portrait) { this.portrait = portrait; }
    }
}
