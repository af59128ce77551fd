/*
 * Holds a data object wrapping a list of tasks, each with an int id, a name, long start_plan and
 * end_f_plan values and an int assigned. The list and its entries are plain mutable holders that
 * callers read through the getters.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class TaskAssignListBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private int id;
            private String name;
            private long start_plan;
            private long end_f_plan;
            /**
             * assigned is an int rather than a boolean, so any value, not just 0 or 1, is stored
             * as given; it defaults to 0.
             */
            private int assigned;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public long getStart_plan() { return start_plan; }
            public void setStart_plan(long start_plan) { this.start_plan = start_plan; }
            public long getEnd_f_plan() { return end_f_plan; }
            public void setEnd_f_plan(long end_f_plan) { this.end_f_plan = end_f_plan; }
            public int getAssigned() { return assigned; }
            public void setAssigned(int assigned) { this.assigned = assigned; }
        }
    }
}
