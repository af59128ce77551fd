/*
 * Holds a login reply: a String code and msg plus a data object describing the user, with text
 * identity fields, an int sex, portrait and attachment strings, and two booleans. Each accessor
 * only reads or writes the matching field.
 */
package com.hj.isafe.core.eneyti;

public class LoginBean {
    /**
     * code is a String here, so callers compare it with equals rather than ==; SmsBean keeps its
     * code as an int instead.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * As a static nested class, DataBean can be created without an enclosing LoginBean, so a
     * reflective binder can instantiate it on its own.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String no;
        private String tel;
        private String card;
        /**
         * sex is a plain int with no range check; a value that is never set stays 0.
         */
        private int sex;
        private String portrait;
        private String attachs;
        /**
         * Under JavaBeans naming the boolean getters isVerify and isLeader expose properties named
         * verify and leader; both are false until set.
         */
        private boolean verify;
        private String project_name;
        private String dept_name;
        private String worker_name;
        /** true for a leader (department manager), false for a worker; set by the backend. */
        private boolean leader;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getNo() { return no; }
        public void setNo(String no) { this.no = no; }
        public String getTel() { return tel; }
        public void setTel(String tel) { this.tel = tel; }
        public String getCard() { return card; }
        public void setCard(String card) { this.card = card; }
        public int getSex() { return sex; }
        public void setSex(int sex) { this.sex = sex; }
        public String getPortrait() { return portrait; }
        public void setPortrait(String portrait) { this.portrait = portrait; }
        public String getAttachs() { return attachs; }
        public void setAttachs(String attachs) { this.attachs = attachs; }
        public boolean isVerify() { return verify; }
        public void setVerify(boolean verify) { this.verify = verify; }
        public String getProject_name() { return project_name; }
        public void setProject_name(String project_name) { this.project_name = project_name; }
        public String getDept_name() { return dept_name; }
        public void setDept_name(String dept_name) { this.dept_name = dept_name; }
        public String getWorker_name() { return worker_name; }
        public void setWorker_name(String worker_name) { this.worker_name = worker_name; }
        public boolean isLeader() { return leader; }
        public void setLeader(boolean leader) { this.leader = leader; }
    }
}
