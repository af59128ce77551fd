/*
 * Holds data.aqms, a list of helmet records, each with a string id and color and a start time but
 * no end time.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class ApmHistoryUserBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * Null when the reply has no aqms key; callers iterating it must check first.
         */
        private List<AqmsBean> aqms;

        public List<AqmsBean> getAqms() { return aqms; }
        public void setAqms(List<AqmsBean> aqms) { this.aqms = aqms; }

        public static class AqmsBean {
            private String helmet_id;
            private String helmet_color;
            private long date_start;

            public String getHelmet_id() { return helmet_id; }
            public void setHelmet_id(String helmet_id) { this.helmet_id = helmet_id; }
            public String getHelmet_color() { return helmet_color; }
            public void setHelmet_color(String helmet_color) { this.helmet_color = helmet_color; }
            public long getDate_start() { return date_start; }
            public void setDate_start(long date_start) { this.date_start = date_start; }
        }
    }
}
