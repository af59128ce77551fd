/*
 * Holds a String code and msg plus a data object that joins a task record with one user's own task
 * state. The task part gives name, content, an int status and delay, and long release_date and
 * end_f_plan. The usertask part gives its own int status and long complete_date. Each accessor
 * touches one field only.
 */
package com.hj.isafe.core.eneyti;

public class TaskDetailsIdPersonBean {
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
        private TaskBean task;
        /**
         * usertask is separate from task, and its status is stored apart from the task's status,
         * so the two can hold different values.
         */
        private UsertaskBean usertask;

        public TaskBean getTask() { return task; }
        public void setTask(TaskBean task) { this.task = task; }
        public UsertaskBean getUsertask() { return usertask; }
        public void setUsertask(UsertaskBean usertask) { this.usertask = usertask; }

        public static class TaskBean {
            private String name;
            private String content;
            private int status;
            /**
             * delay is a bare int with no range check; it stays 0 if never set.
             */
            private int delay;
            private long release_date;
            /**
             * The long dates can hold values beyond int range, such as 3,000,000,000, which would
             * overflow an int.
             */
            private long end_f_plan;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public int getStatus() { return status; }
            public void setStatus(int status) { this.status = status; }
            public int getDelay() { return delay; }
            public void setDelay(int delay) { this.delay = delay; }
            public long getRelease_date() { return release_date; }
            public void setRelease_date(long release_date) { this.release_date = release_date; }
            public long getEnd_f_plan() { return end_f_plan; }
            public void setEnd_f_plan(long end_f_plan) { this.end_f_plan = end_f_plan; }
        }

        public static class UsertaskBean {
            private int status;
            private long complete_date;

            public int getStatus() { return status; }
            public void setStatus(int status) { this.status = status; }
            public long getComplete_date() { return complete_date; }
            public void setComplete_date(long complete_date) { this.complete_date = complete_date; }
        }
    }
}
