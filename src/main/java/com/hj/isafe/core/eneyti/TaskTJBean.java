/*
 * Holds a String code and a data object of five int task counts: total, new, completed, timeout
 * and under way.
 */
package com.hj.isafe.core.eneyti;

public class TaskTJBean {
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * No relation among the counts is enforced. For example, totalCount 10 with newCount 2,
         * completedCount 5, timeoutCount 1 and underWayCount 2 is stored exactly as set, and so
         * are counts that do not add up.
         */
        private int totalCount;
        private int newCount;
        private int completedCount;
        private int timeoutCount;
        private int underWayCount;

        public int getTotalCount() { return totalCount; }
        public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
        public int getNewCount() { return newCount; }
        public void setNewCount(int newCount) { this.newCount = newCount; }
        public int getCompletedCount() { return completedCount; }
        public void setCompletedCount(int completedCount) { this.completedCount = completedCount; }
        public int getTimeoutCount() { return timeoutCount; }
        public void setTimeoutCount(int timeoutCount) { this.timeoutCount = timeoutCount; }
        public int getUnderWayCount() { return underWayCount; }
        public void setUnderWayCount(int underWayCount) { this.underWayCount = underWayCount; }
    }
}
