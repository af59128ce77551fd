// Backend replacement (stubs/server): work records, work time and attendance.
package com.hj.isafe.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static com.hj.isafe.backend.Backend.fail;
import static com.hj.isafe.backend.Backend.obj;
import static com.hj.isafe.backend.Backend.ok;

public class WorkApi {

    /** A member's time in one department: company, project, department, its leader, from start to end. */
    public static class Record {
        public int id;
        public int userId;
        /** The store's department for the current place; 0 for a place outside this store. */
        public int deptId;
        public String company;
        public String project;
        public String dept;
        public String leader;
        public long start;
        /** 0 while it is the member's current place. */
        public long end;
    }

    /** One day worked in a record, with its hours. */
    public static class Day {
        public int recordId;
        public long date;
        public int hours;
    }

    static final long DAY = 24 * 3600000L;

    public final List<Record> records = new ArrayList<>();
    public final List<Day> days = new ArrayList<>();
    /** Project → the company that runs it. */
    public final Map<String, String> companies = new LinkedHashMap<>();
    private final Backend backend;
    private final Store store;

    WorkApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
        // Seed: the company of the seed project, and each seed member's earlier place and current place
        // (joined ten days ago), with a full day's work on each of their days.
        for (Store.Dept dept : store.depts.values()) {
            companies.put(dept.project, "城东建设集团");
        }
        long today = day(System.currentTimeMillis());
        for (Store.User user : store.users.values()) {
            Record past = record(user.id, 0, "滨江建工", "滨江花园项目", "木工二班", "王班长",
                    today - 120 * DAY);
            past.end = today - 60 * DAY;
            workDays(past, past.end);
            user.startDate = today - 10 * DAY;
            workDays(current(user), today);
        }

        backend.route("GET", "/work/record/now", r -> {
            Record record = current(r.user);
            return ok(obj("workTimeCount", record == null ? 0 : daysOf(record).size(),
                    "illegalCount", record == null ? 0 : violations(record)));
        });
        backend.route("GET", "/work/time/now", r -> {
            Record record = current(r.user);
            return ok(rows(record == null ? new ArrayList<>() : daysOf(record)));
        });
        // The member's places, the current one first. "id" is the member (the detail is asked with it as "user").
        backend.route("GET", "/work/record/history/{userId}", r -> {
            Store.User user = store.users.get(r.intArg(0));
            List<JSONObject> rows = new ArrayList<>();
            if (user == null) {
                return ok(rows);
            }
            current(user);
            int limit = r.query("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(r.query("limit"));
            for (Record record : recordsOf(user.id)) {
                if (rows.size() == limit) {
                    break;
                }
                rows.add(obj("id", user.id, "company", record.company, "project", record.project, "dept", record.dept,
                        "company_name", record.company, "project_name", record.project,
                        "start_date", record.start,
                        "end_date", record.end == 0 ? System.currentTimeMillis() : record.end));
            }
            return ok(rows);
        });
        // A member's time in one department of a project: its days and violations.
        backend.route("POST", "/work/record/detail", r -> {
            Record found = null;
            int days = 0;
            int violations = 0;
            for (Record record : records) {
                if (String.valueOf(record.userId).equals(r.str("user"))
                        && Objects.equals(record.company, r.str("company"))
                        && Objects.equals(record.project, r.str("project"))
                        && Objects.equals(record.dept, r.str("dept"))) {
                    found = record;
                    days += daysOf(record).size();
                    violations += violations(record);
                }
            }
            if (found == null) {
                return fail("没有这条工作记录");
            }
            return ok(obj("dept_name", found.dept, "leader_name", leaderOf(found), "workTimeCount", days,
                    "illegalCount", violations));
        });
    }

    /**
     * The member's open record, kept in step with the store: joining another department closes the old
     * place and opens a new one; leaving every department closes it.
     */
    public Record current(Store.User user) {
        Record open = null;
        for (Record record : records) {
            if (record.userId == user.id && record.end == 0) {
                open = record;
            }
        }
        Store.Dept dept = store.dept(user);
        if (open != null && (dept == null || open.deptId != dept.id)) {
            open.end = System.currentTimeMillis();
            open = null;
        }
        if (open == null && dept != null) {
            open = record(user.id, dept.id, companies.get(dept.project), dept.project, dept.name, null,
                    user.startDate == 0 ? System.currentTimeMillis() : user.startDate);
        }
        return open;
    }

    /** The member's records, the newest first. */
    public List<Record> recordsOf(int userId) {
        List<Record> list = new ArrayList<>();
        for (Record record : records) {
            if (record.userId == userId) {
                list.add(0, record);
            }
        }
        return list;
    }

    public List<Day> daysOf(Record record) {
        List<Day> list = new ArrayList<>();
        for (Day day : days) {
            if (day.recordId == record.id) {
                list.add(day);
            }
        }
        return list;
    }

    /** The member's violations (IllegalApi's records, by day) while in the record's place. */
    public int violations(Record record) {
        long from = day(record.start);
        int count = 0;
        for (IllegalApi.Record violation : backend.illegal.records) {
            if (violation.user == record.userId && violation.date >= from
                    && (record.end == 0 || violation.date <= record.end)) {
                count++;
            }
        }
        return count;
    }

    /** The current place's leader is the department's, as the store has it now. */
    private String leaderOf(Record record) {
        Store.Dept dept = store.depts.get(record.deptId);
        if (record.end == 0 && dept != null) {
            Store.User leader = store.users.get(dept.leaderId);
            return leader == null ? null : leader.name;
        }
        return record.leader;
    }

    private Record record(int userId, int deptId, String company, String project, String dept, String leader,
                          long start) {
        Record record = new Record();
        record.id = store.nextId();
        record.userId = userId;
        record.deptId = deptId;
        record.company = company;
        record.project = project;
        record.dept = dept;
        record.leader = leader;
        record.start = start;
        records.add(record);
        return record;
    }

    /** Seed: a full day's work on every day of the record before the given day. */
    private void workDays(Record record, long until) {
        for (long date = record.start; date < until; date += DAY) {
            Day day = new Day();
            day.recordId = record.id;
            day.date = date;
            day.hours = 8;
            days.add(day);
        }
    }

    private static List<JSONObject> rows(List<Day> days) {
        List<JSONObject> rows = new ArrayList<>();
        for (Day day : days) {
            rows.add(obj("time", day.hours, "date", day.date));
        }
        return rows;
    }

    /** Midnight of the day of the given time. */
    private static long day(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
