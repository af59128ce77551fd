/*
 * Holds a data object with two int counters, workTimeCount and illegalCount; WorkRecordDetailBean
 * carries the same two counters alongside department and leader names.
 */
package com.hj.isafe.core.eneyti;

public class RecordNewBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private int workTimeCount;
        private int illegalCount;

        public int getWorkTimeCount() { return workTimeCount; }
        public void setWorkTimeCount(int workTimeCount) { this.workTimeCount = workTimeCount; }
        public int getIllegalCount() { return illegalCount; }
        public void setIllegalCount(int illegalCount) { this.illegalCount = illegalCount; }
    }
}
