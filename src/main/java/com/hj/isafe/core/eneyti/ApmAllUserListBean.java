/*
 * Holds a string code and a flat list of users, each with a numeric user id, a name and the string
 * id and color of a helmet.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class ApmAllUserListBean {
    private String code;
    private List<DataBean> data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        /**
         * user_id is an int while helmet_id is a String. An unset user_id reads 0.
         */
        private int user_id;
        private String name;
        private String helmet_id;
        private String helmet_color;

        public int getUser_id() { return user_id; }
        public void setUser_id(int user_id) { this.user_id = user_id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getHelmet_id() { return helmet_id; }
        public void setHelmet_id(String helmet_id) { this.helmet_id = helmet_id; }
        public String getHelmet_color() { return helmet_color; }
        public void setHelmet_color(String helmet_color) { this.helmet_color = helmet_color; }
    }
}
