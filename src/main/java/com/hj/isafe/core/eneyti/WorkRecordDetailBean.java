/*
 * Holds a String code and msg plus a data object giving dept_name, leader_name and two int
 * counters, workTimeCount and illegalCount. The counters have the same names and types as in
 * RecordNewBean.DataBean, which lacks the two names.
 */
package com.hj.isafe.core.eneyti;

public class WorkRecordDetailBean {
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
        private String dept_name;
        private String leader_name;
        /**
         * Both counters default to 0, so a reply that leaves one out reads the same as a count of
         * zero.
         */
        private int workTimeCount;
        private int illegalCount;

        public String getDept_name() { return dept_name; }
        public void setDept_name(String dept_name) { this.dept_name = dept_name; }
        public String getLeader_name() { return leader_name; }
        public void setLeader_name(String leader_name) { this.leader_name = leader_name; }
        public int getWorkTimeCount() { return workTimeCount; }
        public void setWorkTimeCount(int workTimeCount) { this.workTimeCount = workTimeCount; }
        public int getIllegalCount() { return illegalCount; }
        public void setIllegalCount(int illegalCount) { this.illegalCount = illegalCount; }
    }
}
