/*
 * Holds one task's details: a data object pairs a task record with a list of user entries. The
 * task part gives name, content, planned start and end, status and completion date. Each user
 * entry gives an id, a name, an int urged, a completion date and two flags. Each accessor reads or
 * writes one field.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class TaskDetailsIdBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private TaskBean task;
        /**
         * getUsers returns this list itself, so entries a caller adds or removes change the bean;
         * the list is null until setUsers runs.
         */
        private List<UsersBean> users;

        public TaskBean getTask() { return task; }
        public void setTask(TaskBean task) { this.task = task; }
        public List<UsersBean> getUsers() { return users; }
        public void setUsers(List<UsersBean> users) { this.users = users; }

        public static class TaskBean {
            private String name;
            private String content;
            private long start_plan;
            private long end_f_plan;
            private int status;
            /**
             * complete_date appears on both the task and each user, so each user's completion is
             * held separately from the task's own.
             */
            private long complete_date;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public long getStart_plan() { return start_plan; }
            public void setStart_plan(long start_plan) { this.start_plan = start_plan; }
            public long getEnd_f_plan() { return end_f_plan; }
            public void setEnd_f_plan(long end_f_plan) { this.end_f_plan = end_f_plan; }
            public int getStatus() { return status; }
            public void setStatus(int status) { this.status = status; }
            public long getComplete_date() { return complete_date; }
            public void setComplete_date(long complete_date) { this.complete_date = complete_date; }
        }

        public static class UsersBean {
            private int id;
            private String name;
            /**
             * urged is an int, not a boolean, and defaults to 0 when unset.
             */
            private int urged;
            private long complete_date;
            /** client side only: the "+" footer cell of the participants grid */
            private boolean isfoot;
            /**
             * isfoot and isshow default to false; under JavaBeans naming their getters isIsfoot
             * and isIsshow map to properties named isfoot and isshow.
             */
            private boolean isshow;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public int getUrged() { return urged; }
            public void setUrged(int urged) { this.urged = urged; }
            public long getComplete_date() { return complete_date; }
            public void setComplete_date(long complete_date) { this.complete_date = complete_date; }
            public boolean isIsfoot() { return isfoot; }
            public void setIsfoot(boolean isfoot) { this.isfoot = isfoot; }
            public boolean isIsshow() { return isshow; }
            public void setIsshow(boolean isshow) { this.isshow = isshow; }
        }
    }
}
