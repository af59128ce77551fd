/*
 * Holds data.users, a list of user names, each with a start and end time as longs.
 */
package com.hj.isafe.core.eneyti;

import java.util.List;

public class ApmHistoryBean {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private List<UsersBean> users;

        public List<UsersBean> getUsers() { return users; }
        public void setUsers(List<UsersBean> users) { this.users = users; }

        public static class UsersBean {
            private String user_name;
            /**
             * date_end reads 0 when the reply omits it, so a missing end and a zero time look the
             * same here.
             */
            private long date_start;
            private long date_end;

            public String getUser_name() { return user_name; }
            public void setUser_name(String user_name) { this.user_name = user_name; }
            public long getDate_start() { return date_start; }
            public void setDate_start(long date_start) { this.date_start = date_start; }
            public long getDate_end() { return date_end; }
            public void setDate_end(long date_end) { this.date_end = date_end; }
        }
    }
}
