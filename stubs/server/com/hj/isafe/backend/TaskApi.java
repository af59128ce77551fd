// Backend replacement (stubs/server): tasks, their assignment, tracking, completion and history.
package com.hj.isafe.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.hj.isafe.backend.Backend.fail;
import static com.hj.isafe.backend.Backend.list;
import static com.hj.isafe.backend.Backend.obj;
import static com.hj.isafe.backend.Backend.ok;

public class TaskApi {

    /** A task an admin gave a department; its leader assigns it to members, who each confirm their part. */
    public static class Task {
        public int id;
        public int deptId;
        public String name;
        public String content;
        /** When the admin published it. */
        public long releaseDate;
        public long startPlan;
        /** Planned end (end_f_plan). */
        public long endPlan;
        /** 0 not started (not assigned yet), 1 under way (assigned), 2 completed (closed by the leader). */
        public int status;
        /** When the leader closed it, 0 before. */
        public long completeDate;
        /** The assignees' parts by user id, in the order assigned. */
        public final Map<Integer, Part> parts = new LinkedHashMap<>();

        /** Past its planned end: still open now, or closed late. */
        public boolean delayed(long now) {
            return (completeDate == 0 ? now : completeDate) > endPlan;
        }

        public int finished() {
            int n = 0;
            for (Part part : parts.values()) {
                n += part.completeDate == 0 ? 0 : 1;
            }
            return n;
        }
    }

    /** One assignee's part of a task. */
    public static class Part {
        public int userId;
        public boolean urged;
        /** When the user confirmed the part done, 0 before. */
        public long completeDate;
    }

    private static final int PAGE = 20;
    private static final long DAY = 24 * 3600000L;

    public final List<Task> tasks = new ArrayList<>();
    private final Store store;

    TaskApi(Backend backend) {
        store = backend.store;
        long now = System.currentTimeMillis();
        for (Store.Dept dept : store.depts.values()) {
            seed(dept, "钢筋绑扎质量自查", "对三号楼二层梁板钢筋绑扎逐根检查并记录。", now - 2 * DAY, now + 5 * DAY);
            seed(dept, "脚手架安全检查", "检查东侧脚手架连墙件、扣件和安全网。", now - 5 * DAY, now - DAY);
            seed(dept, "临时用电线路排查", "排查生活区临时用电线路，清理私拉乱接。", now, now + 3 * DAY);
        }

        // A user's own tasks: {id} is the page. Current: parts not yet confirmed of open tasks;
        // history: parts confirmed, or tasks the leader closed.
        backend.route("GET", "/task/list/{id}", r -> {
            boolean history = "true".equals(r.query("history"));
            List<JSONObject> rows = new ArrayList<>();
            for (Task task : tasks) {
                Part part = task.parts.get(r.user.id);
                if (part != null && history == (part.completeDate != 0 || task.status == 2)) {
                    rows.add(row(task, part.completeDate != 0 ? part.completeDate : task.completeDate));
                }
            }
            return ok(list(page(rows, r.intArg(0))));
        });
        // The leader's department: assigned open tasks with progress, or (history) the closed ones.
        backend.route("GET", "/task/list/dept/{id}", r -> {
            if (!store.isLeader(r.user)) {
                return fail("无权限操作");
            }
            boolean history = "true".equals(r.query("history"));
            List<JSONObject> rows = new ArrayList<>();
            for (Task task : tasks) {
                if (task.deptId != r.user.deptId) {
                    continue;
                }
                if (history && task.status == 2) {
                    rows.add(row(task, task.completeDate));
                } else if (!history && task.status != 2 && !task.parts.isEmpty()) {
                    rows.add(row(task, 0).fluentPut("finishCount", task.finished()).fluentPut("total", task.parts.size()));
                }
            }
            return ok(list(page(rows, r.intArg(0))));
        });
        // The leader's open tasks, assigned or not.
        backend.route("GET", "/task/assign_list/{id}", r -> {
            if (!store.isLeader(r.user)) {
                return fail("无权限操作");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (Task task : tasks) {
                if (task.deptId == r.user.deptId && task.status != 2) {
                    rows.add(obj("id", task.id, "name", task.name, "start_plan", task.startPlan,
                            "end_f_plan", task.endPlan, "assigned", task.parts.isEmpty() ? 0 : 1));
                }
            }
            return ok(list(page(rows, r.intArg(0))));
        });
        backend.route("GET", "/task/details/{id}", r -> {
            Task task = find(r.arg(0), r.user);
            if (task == null) {
                return fail("任务不存在");
            }
            List<JSONObject> users = new ArrayList<>();
            for (Part part : task.parts.values()) {
                users.add(obj("id", part.userId, "name", store.users.get(part.userId).name,
                        "urged", part.urged ? 1 : 0, "complete_date", part.completeDate));
            }
            return ok(obj("task", obj("name", task.name, "content", task.content, "start_plan", task.startPlan,
                    "end_f_plan", task.endPlan, "status", task.status, "complete_date", task.completeDate),
                    "users", users));
        });
        backend.route("GET", "/task/details_person/{id}", r -> {
            Task task = find(r.arg(0), r.user);
            Part part = task == null ? null : task.parts.get(r.user.id);
            if (part == null) {
                return fail("您不是该任务的执行人员");
            }
            return ok(obj("task", obj("name", task.name, "content", task.content, "status", task.status,
                    "delay", late(task, part.completeDate != 0 ? part.completeDate : task.completeDate) ? 1 : 0,
                    "release_date", task.releaseDate, "end_f_plan", task.endPlan),
                    "usertask", obj("status", part.completeDate == 0 ? task.status : 2,
                            "complete_date", part.completeDate)));
        });
        // The leader (re)assigns a task: the parts of users kept stay as they are, new assignees get a notice.
        backend.route("POST", "/task/assign", r -> {
            Task task = find(r.str("id"), r.user);
            if (task == null) {
                return fail("任务不存在");
            }
            if (!store.isLeader(r.user)) {
                return fail("无权限操作");
            }
            if (task.status == 2) {
                return fail("任务已完成");
            }
            String userIds = r.str("userIds");
            if (userIds == null || userIds.isEmpty()) {
                return fail("请选择分配人员");
            }
            Map<Integer, Part> parts = new LinkedHashMap<>();
            for (String id : userIds.split(",")) {
                Store.User user = store.users.get(Integer.valueOf(id.trim()));
                if (user == null || user.deptId == null || user.deptId != task.deptId) {
                    return fail("所选人员不在本组");
                }
                Part part = task.parts.get(user.id);
                if (part == null) {
                    part = new Part();
                    part.userId = user.id;
                }
                parts.put(user.id, part);
            }
            for (Part part : parts.values()) {
                if (!task.parts.containsKey(part.userId)) {
                    store.inform(part.userId, 4, 41, "任务提示", task.name, task.id);
                }
            }
            task.parts.clear();
            task.parts.putAll(parts);
            task.status = 1;
            return done("分配成功");
        });
        backend.route("POST", "/task/urged/{id}/{userId}", r -> {
            Task task = find(r.arg(0), r.user);
            if (task == null) {
                return fail("任务不存在");
            }
            if (!store.isLeader(r.user)) {
                return fail("无权限操作");
            }
            Part part = task.parts.get(r.intArg(1));
            if (part == null || task.status == 2) {
                return fail("该人员没有待完成的任务");
            }
            if (part.completeDate != 0) {
                return fail("该人员已完成任务");
            }
            part.urged = true;
            store.inform(part.userId, 4, 43, "任务提示", task.name, task.id);
            return done("已催促");
        });
        // An assignee confirms the part done; with group=true the leader closes the whole task.
        backend.route("POST", "/task/completed/{id}", r -> {
            Task task = find(r.arg(0), r.user);
            if (task == null) {
                return fail("任务不存在");
            }
            if (task.status == 2) {
                return fail("任务已完成");
            }
            long at = System.currentTimeMillis();
            if ("true".equals(r.query("group"))) {
                if (!store.isLeader(r.user)) {
                    return fail("无权限操作");
                }
                if (task.status == 0) {
                    return fail("任务尚未分配");
                }
                task.status = 2;
                task.completeDate = at;
                for (Part part : task.parts.values()) {
                    store.inform(part.userId, 4, 45, "任务提示", task.name, task.id);
                }
                return done("任务已完成");
            }
            Part part = task.parts.get(r.user.id);
            if (part == null) {
                return fail("您不是该任务的执行人员");
            }
            if (part.completeDate != 0) {
                return fail("您已确认完成");
            }
            part.completeDate = at;
            return done("确认完成");
        });
    }

    private void seed(Store.Dept dept, String name, String content, long start, long end) {
        Task task = new Task();
        task.id = store.nextId();
        task.deptId = dept.id;
        task.name = name;
        task.content = content;
        task.releaseDate = start;
        task.startPlan = start;
        task.endPlan = end;
        tasks.add(task);
        // Publishing a task asks the department's leader to assign it.
        store.inform(dept.leaderId, 4, 42, "任务提示", name, task.id);
    }

    /** The task of that id in the user's department, or null. */
    private Task find(String id, Store.User user) {
        for (Task task : tasks) {
            if (String.valueOf(task.id).equals(id) && user.deptId != null && task.deptId == user.deptId) {
                return task;
            }
        }
        return null;
    }

    /** A list row; its delay badge compares the planned end with when it was done (0: not yet). */
    private static JSONObject row(Task task, long done) {
        return obj("id", task.id, "name", task.name, "start_plan", task.startPlan, "end_f_plan", task.endPlan,
                "status", task.status, "delay", late(task, done) ? 1 : 0);
    }

    private static boolean late(Task task, long done) {
        return (done == 0 ? System.currentTimeMillis() : done) > task.endPlan;
    }

    private static List<JSONObject> page(List<JSONObject> rows, int page) {
        int from = Math.min(rows.size(), Math.max(0, page - 1) * PAGE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE));
    }

    private static JSONObject done(String msg) {
        return ok().fluentPut("msg", msg);
    }
}
