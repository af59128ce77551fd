// Backend replacement (stubs/server): entering, importing and maintaining department members, work types,
// member profiles.
package com.hj.isafe.backend;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.hj.isafe.backend.Backend.fail;
import static com.hj.isafe.backend.Backend.obj;
import static com.hj.isafe.backend.Backend.ok;

public class PeopleApi {

    /** A department its members worked in before (a history group), with those members. */
    public static class History {
        public int id;
        public String company;
        public String name;
        public final List<Integer> members = new ArrayList<>();
    }

    public final List<History> histories = new ArrayList<>();
    private final Backend backend;
    private final Store store;

    PeopleApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
        // Seed: the seed members' earlier department (their earlier place in WorkApi's seed), with two of its
        // members who are in no department now.
        History history = new History();
        history.id = store.nextId();
        history.company = "滨江建工";
        history.name = "木工二班";
        history.members.add(store.byTel(Store.LEADER_TEL).id);
        history.members.add(store.byTel(Store.WORKER_TEL).id);
        history.members.add(store.addUser("13800000011", "王强", Store.md5("000011")).id);
        history.members.add(store.addUser("13800000012", "赵明", Store.md5("000012")).id);
        histories.add(history);

        // The department's members other than the one asking.
        backend.route("GET", "/dept/users", r -> {
            List<JSONObject> data = new ArrayList<>();
            for (Store.User user : store.members(r.user.deptId == null ? -1 : r.user.deptId)) {
                if (user != r.user) {
                    data.add(obj("id", user.id, "name", user.name, "card", user.card,
                            "aqm_code", backend.helmets.helmetOf(user.id), "worker_name", store.workers.get(user.workerId)));
                }
            }
            return ok(data);
        });
        backend.route("GET", "/worker/list", r -> {
            List<JSONObject> data = new ArrayList<>();
            for (Map.Entry<Integer, String> e : store.workers.entrySet()) {
                data.add(obj("id", e.getKey(), "name", e.getValue()));
            }
            return ok(data);
        });
        // A new member: an account whose first password is the last six digits of the phone, or the account
        // of the person whose profile was scanned; either joins the leader's department.
        backend.route("POST", "/user/save", r -> {
            Store.Dept dept = led(r.user);
            if (dept == null) {
                return fail("只有班组长可以录入人员");
            }
            String tel = r.str("tel");
            String name = r.str("name");
            Integer worker = number(r.str("worker"));
            if (tel == null || tel.length() != 11 || name == null || name.isEmpty()) {
                return fail("请输入姓名和手机号");
            }
            if (worker == null || !store.workers.containsKey(worker)) {
                return fail("请选择工种");
            }
            long date;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd").parse(String.valueOf(r.str("date"))).getTime();
            } catch (ParseException e) {
                return fail("请选择入场时间");
            }
            Store.User user = store.byTel(tel);
            if (user != null && dept.id == (user.deptId == null ? -1 : user.deptId)) {
                return fail("该人员已在小组中");
            }
            String helmet = r.str("aqm_code");
            if (helmet != null && !free(helmet)) {
                return fail("该安全帽不可用");
            }
            if (user == null) {
                user = store.addUser(tel, name, Store.md5(tel.substring(tel.length() - 6)));
            }
            if (!user.verify) {
                user.name = name;
                user.card = r.str("card") == null ? "" : r.str("card");
            }
            user.workerId = worker;
            store.join(user, dept);
            user.startDate = date;
            if (helmet != null) {
                backend.helmets.pair(user.id, helmet);
            }
            return done("录入成功");
        });
        backend.route("POST", "/worker/update/{userId}/{workerId}", r -> {
            Store.User user = member(r.user, r.intArg(0));
            if (user == null) {
                return fail("人员不存在");
            }
            if (!store.workers.containsKey(r.intArg(1))) {
                return fail("工种不存在");
            }
            user.workerId = r.intArg(1);
            return done("修改成功");
        });
        backend.route("POST", "/dept/del", r -> {
            List<Store.User> users = new ArrayList<>();
            for (String id : String.valueOf(r.str("ids")).split(",")) {
                Store.User user = number(id) == null ? null : member(r.user, number(id));
                if (user == null || user == r.user) {
                    return fail("人员不存在");
                }
                users.add(user);
            }
            for (Store.User user : users) {
                store.leave(user);
                // A member who leaves gives the helmet back.
                HelmetApi.Pairing pairing = backend.helmets.current(user.id);
                if (pairing != null) {
                    pairing.end = System.currentTimeMillis();
                }
            }
            return done("删除成功");
        });
        backend.route("GET", "/dept/history/dept", r -> {
            List<JSONObject> data = new ArrayList<>();
            for (History h : histories) {
                if (h.members.contains(r.user.id)) {
                    data.add(obj("dept_id", h.id, "dept_name", h.name, "company_name", h.company, "total", h.members.size()));
                }
            }
            return ok(data);
        });
        backend.route("GET", "/dept/history/user_list/{id}", r -> {
            History h = history(r.user, r.intArg(0));
            if (h == null) {
                return fail("历史小组不存在");
            }
            List<JSONObject> data = new ArrayList<>();
            for (int id : h.members) {
                data.add(obj("id", id, "name", store.users.get(id).name));
            }
            return ok(data);
        });
        backend.route("POST", "/dept/import/user", r -> {
            Store.Dept dept = led(r.user);
            History h = number(r.str("dept")) == null ? null : history(r.user, number(r.str("dept")));
            if (dept == null || h == null) {
                return fail("历史小组不存在");
            }
            Integer worker = number(r.str("worker"));
            if (worker == null || !store.workers.containsKey(worker)) {
                return fail("请选择工种");
            }
            List<Store.User> users = new ArrayList<>();
            for (String id : String.valueOf(r.str("users")).split(",")) {
                if (number(id) == null || !h.members.contains(number(id))) {
                    return fail("请选择要导入的人员");
                }
                users.add(store.users.get(number(id)));
            }
            for (Store.User user : users) {
                if (user.deptId == null || user.deptId != dept.id) {
                    user.workerId = worker;
                    store.join(user, dept);
                }
            }
            return done("导入成功");
        });
        // The department's members with their work places and violations so far.
        backend.route("GET", "/dept/work_records", r -> {
            List<JSONObject> data = new ArrayList<>();
            for (Store.User user : store.members(r.user.deptId == null ? -1 : r.user.deptId)) {
                backend.work.current(user);
                int violations = 0;
                for (IllegalApi.Record record : backend.illegal.records) {
                    violations += record.user == user.id ? 1 : 0;
                }
                data.add(obj("id", user.id, "name", user.name, "verify", user.verify, "card", user.card,
                        "attachs", user.attachs, "workRecordCount", backend.work.recordsOf(user.id).size(),
                        "illegalRecordCount", violations));
            }
            return ok(data);
        });
        // A member's violations, the newest first, at most "limit".
        backend.route("GET", "/illegal/user_record/{id}", r -> {
            Store.User user = r.intArg(0) == r.user.id ? r.user : member(r.user, r.intArg(0));
            if (user == null) {
                return fail("人员不存在");
            }
            List<IllegalApi.Record> found = new ArrayList<>();
            for (IllegalApi.Record record : backend.illegal.records) {
                if (record.user == user.id) {
                    found.add(record);
                }
            }
            found.sort(Comparator.comparingLong((IllegalApi.Record x) -> x.date).reversed());
            int limit = r.query("limit") == null ? found.size() : Math.min(found.size(), Integer.parseInt(r.query("limit")));
            List<JSONObject> data = new ArrayList<>();
            for (IllegalApi.Record record : found.subList(0, limit)) {
                data.add(obj("id", record.id, "type_text", backend.illegal.types.get(record.type), "illegal_date", record.date));
            }
            return ok(data);
        });
    }

    /** The department the user leads, or null. */
    private Store.Dept led(Store.User user) {
        return store.isLeader(user) ? store.dept(user) : null;
    }

    /** A member of the department the asker leads, or null. */
    private Store.User member(Store.User asker, int id) {
        Store.Dept dept = led(asker);
        Store.User user = store.users.get(id);
        return dept == null || user == null || user.deptId == null || user.deptId != dept.id ? null : user;
    }

    /** Whether the helmet exists and nobody wears it. */
    private boolean free(String code) {
        for (HelmetApi.Pairing pairing : backend.helmets.pairings) {
            if (pairing.code.equals(code) && pairing.end == 0) {
                return false;
            }
        }
        return backend.helmets.helmets.containsKey(code);
    }

    /** A history group the asker was a member of, or null. */
    private History history(Store.User asker, int id) {
        for (History h : histories) {
            if (h.id == id && h.members.contains(asker.id)) {
                return h;
            }
        }
        return null;
    }

    private static JSONObject done(String msg) {
        JSONObject reply = ok();
        reply.put("msg", msg);
        return reply;
    }

    private static Integer number(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
