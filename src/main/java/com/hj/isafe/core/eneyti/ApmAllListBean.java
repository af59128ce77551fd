/*
 * Holds a reply whose data is a flat list of helmets, each with an id, a name and a color as
 * strings plus a person's name.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class ApmAllListBean {
    /**
     * The list sits directly under data, not under data.list as in AnxuanListBean, and is null
     * when data is absent.
     */
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String helmet_id;
        private String helmet_name;
        private String helmet_color;
        private String name;

        public String getHelmet_id() { return helmet_id; }
        public void setHelmet_id(String helmet_id) { this.helmet_id = helmet_id; }
        public String getHelmet_name() { return helmet_name; }
        public void setHelmet_name(String helmet_name) { this.helmet_name = helmet_name; }
        public String getHelmet_color() { return helmet_color; }
        public void setHelmet_color(String helmet_color) { this.helmet_color = helmet_color; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
