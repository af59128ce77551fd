/*
 * Holds a String code and one detail record with an int id, four text fields, three long date
 * fields and an int status. Every accessor reads or writes its field directly; nothing here checks
 * that the dates are in order or that status falls in any range.
 */
package com.hj.isafe.core.eneyti;

public class PeiXunDetailsBean {
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String title;
        private String address;
        private String release_name;
        private String dept_name;
        /**
         * start_date, sign_start and end_date are long, so values past the int limit of
         * 2,147,483,647, such as 1,000,000,000,000, still fit.
         */
        private long start_date;
        private long sign_start;
        private long end_date;
        /**
         * status is a bare int code whose meaning is not defined in this class; it defaults to 0.
         */
        private int status;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public String getRelease_name() { return release_name; }
        public void setRelease_name(String release_name) { this.release_name = release_name; }
        public String getDept_name() { return dept_name; }
        public void setDept_name(String dept_name) { this.dept_name = dept_name; }
        public long getStart_date() { return start_date; }
        public void setStart_date(long start_date) { this.start_date = start_date; }
        public long getSign_start() { return sign_start; }
        public void setSign_start(long sign_start) { this.sign_start = sign_start; }
        public long getEnd_date() { return end_date; }
        public void setEnd_date(long end_date) { this.end_date = end_date; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
    }
}
