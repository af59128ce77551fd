/*
 * Models a reply that pairs a string code and msg with a data block holding one user's profile and
 * that user's list of tasks. Readers go down through getData(), then getUser() or getTasks(), and
 * each level can be null. Accessors only store and return values, with no validation or defaults
 * beyond Java's own, so every null check belongs to the caller.
 */
package com.hj.isafe.core.eneyti.renyuanwiehu;

import java.util.List;

public class DeptUserBean {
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
        /**
         * Only a single user sits beside the task list, so the tasks belong to that user alone.
         */
        private UserBean user;
        private List<TasksBean> tasks;

        public UserBean getUser() { return user; }
        public void setUser(UserBean user) { this.user = user; }
        public List<TasksBean> getTasks() { return tasks; }
        public void setTasks(List<TasksBean> tasks) { this.tasks = tasks; }

        public static class UserBean {
            /**
             * id is a primitive int, so an unset id reads as 0 rather than null, and 0 cannot be
             * told apart from a real id of 0.
             */
            private int id;
            private String name;
            private String tel;
            private String card;
            private String portrait;
            /**
             * Fields such as project_name and start_date keep their snake_case names in both the
             * field and its getter and setter, so renaming one changes the accessor names that
             * callers use.
             */
            private String project_name;
            private String dept_name;
            private String worker_name;
            private String aqm_code;
            /**
             * start_date is held as a String, unlike the long create_date of the home feed beans,
             * so no date parsing happens here.
             */
            private String start_date;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getTel() { return tel; }
            public void setTel(String tel) { this.tel = tel; }
            public String getCard() { return card; }
            public void setCard(String card) { this.card = card; }
            public String getPortrait() { return portrait; }
            public void setPortrait(String portrait) { this.portrait = portrait; }
            public String getProject_name() { return project_name; }
            public void setProject_name(String project_name) { this.project_name = project_name; }
            public String getDept_name() { return dept_name; }
            public void setDept_name(String dept_name) { this.dept_name = dept_name; }
            public String getWorker_name() { return worker_name; }
            public void setWorker_name(String worker_name) { this.worker_name = worker_name; }
            public String getAqm_code() { return aqm_code; }
            public void setAqm_code(String aqm_code) { this.aqm_code = aqm_code; }
            public String getStart_date() { return start_date; }
            public void setStart_date(String start_date) { this.start_date = start_date; }
        }

        /**
         * Each task carries only its name string; there is no id, type or status.
         */
        public static class TasksBean {
            private String name;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
        }
    }
}
