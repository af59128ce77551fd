/*
 * Holds a String code and a data object wrapping a list of tasks, each with an int id, a name,
 * long start_plan and end_f_plan, and int status and delay. The entries of TaskListStartBean hold
 * the same six fields plus two progress counts.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class TaskListBean {
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * getList returns this very list, so sorting or filtering it in a caller also reorders the
         * bean's data; it is null until setList runs.
         */
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private int id;
            private String name;
            private long start_plan;
            private long end_f_plan;
            private int status;
            private int delay;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public long getStart_plan() { return start_plan; }
            public void setStart_plan(long start_plan) { this.start_plan = start_plan; }
            public long getEnd_f_plan() { return end_f_plan; }
            public void setEnd_f_plan(long end_f_plan) { this.end_f_plan = end_f_plan; }
            public int getStatus() { return status; }
            public void setStatus(int status) { this.status = status; }
            public int getDelay() { return delay; }
            public void setDelay(int delay) { this.delay = delay; }
        }
    }
}
