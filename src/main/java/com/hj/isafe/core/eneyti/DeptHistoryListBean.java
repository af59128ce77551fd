/*
 * Holds a flat data list of departments, each with a numeric id, department and company names and
 * an int total.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class DeptHistoryListBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int dept_id;
        private String dept_name;
        private String company_name;
        /**
         * total is an int and reads 0 when the reply leaves it out.
         */
        private int total;

        public int getDept_id() { return dept_id; }
        public void setDept_id(int dept_id) { this.dept_id = dept_id; }
        public String getDept_name() { return dept_name; }
        public void setDept_name(String dept_name) { this.dept_name = dept_name; }
        public String getCompany_name() { return company_name; }
        public void setCompany_name(String company_name) { this.company_name = company_name; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
    }
}
