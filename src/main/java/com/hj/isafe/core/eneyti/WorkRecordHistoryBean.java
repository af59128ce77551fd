/*
 * Holds a list of history rows, each with an int id, String company, project and dept, String
 * company_name and project_name, a long start_date and a boolean open. Each accessor reads or
 * writes one field.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class WorkRecordHistoryBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        /**
         * company and company_name are separate fields; neither is derived from the other, and
         * either may be null on its own.
         */
        private String company;
        private String project;
        private String dept;
        private String company_name;
        private String project_name;
        private long start_date;
        /** client side only: the row's detail panel is open */
        private boolean open;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getCompany() { return company; }
        public void setCompany(String company) { this.company = company; }
        public String getProject() { return project; }
        public void setProject(String project) { this.project = project; }
        public String getDept() { return dept; }
        public void setDept(String dept) { this.dept = dept; }
        public String getCompany_name() { return company_name; }
        public void setCompany_name(String company_name) { this.company_name = company_name; }
        public String getProject_name() { return project_name; }
        public void setProject_name(String project_name) { this.project_name = project_name; }
        public long getStart_date() { return start_date; }
        public void setStart_date(long start_date) { this.start_date = start_date; }
        /**
         * isOpen returns false for every row until setOpen(true) is called on it; each DataBean
         * keeps its own flag, so toggling one row leaves the others unchanged.
         */
        public boolean isOpen() { return open; }
        public void setOpen(boolean open) { this.open = open; }
    }
}
