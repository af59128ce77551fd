/*
 * Holds a flat data list of periods, each naming a company and a project with start and end times
 * as longs.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class GongZuoJiLuBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String company;
        private String project;
        private long start_date;
        /**
         * Both times read 0 when missing, and the class doesn't check that end_date comes after
         * start_date.
         */
        private long end_date;

        public String getCompany() { return company; }
        public void setCompany(String company) { this.company = company; }
        public String getProject() { return project; }
        public void setProject(String project) { this.project = project; }
        public long getStart_date() { return start_date; }
        public void setStart_date(long start_date) { this.start_date = start_date; }
        public long getEnd_date() { return end_date; }
        public void setEnd_date(long end_date) { this.end_date = end_date; }
    }
}
