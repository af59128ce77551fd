// Backend replacement (stubs/server): the safety publicity tab: announcements, training sessions, rules.
package com.hj.isafe.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.hj.isafe.backend.Backend.fail;
import static com.hj.isafe.backend.Backend.list;
import static com.hj.isafe.backend.Backend.obj;
import static com.hj.isafe.backend.Backend.ok;

public class SafeApi {

    /** Rows a page. */
    static final int PAGE = 20;

    SafeApi(Backend backend) {
        Store store = backend.store;
        backend.route("GET", "/safe/aqxg/list/{page}", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Publicity p : page(store.announcements, r.intArg(0))) {
                Store.Inform notice = notice(store, r.user, p);
                rows.add(obj("xg_id", p.id, "msg_id", notice == null ? 0 : notice.id, "title", p.title,
                        "content", p.content, "content_audio", p.file == null ? null : backend.fileUrl(p.file), "duration", p.duration,
                        "receive_status", p.signed.contains(r.user.id) ? 1 : 0, "date", p.date));
            }
            return ok(list(rows));
        });
        // Playing an announcement signs it, and reads the user's notice of it (msg_id) if there is one.
        backend.route("POST", "/safe/aqxg/sign/{xg}/{msg}", r -> {
            Store.Publicity p = find(store.announcements, r.intArg(0));
            if (p == null) {
                return fail("宣贯不存在");
            }
            p.signed.add(r.user.id);
            for (Store.Inform inform : store.informs) {
                if (inform.id == r.intArg(1) && inform.userId == r.user.id) {
                    inform.read = true;
                    inform.received = System.currentTimeMillis();
                }
            }
            return ok();
        });
        backend.route("GET", "/safe/peixun/list/{page}", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Publicity p : page(store.trainings, r.intArg(0))) {
                rows.add(obj("id", p.id, "title", p.title, "start_date", p.start, "end_date", p.end,
                        "status", status(p, r.user), "date", p.date));
            }
            return ok(list(rows));
        });
        backend.route("GET", "/safe/peixun/{id}", r -> {
            Store.Publicity p = find(store.trainings, r.intArg(0));
            if (p == null) {
                return fail("培训不存在");
            }
            Store.Dept dept = store.dept(r.user);
            return ok(obj("id", p.id, "title", p.title, "address", p.content, "release_name", p.releaser,
                    "dept_name", dept == null ? "" : dept.name, "start_date", p.start, "sign_start", p.signStart,
                    "end_date", p.end, "status", status(p, r.user)));
        });
        backend.route("POST", "/safe/peixun/sign/{id}", r -> {
            Store.Publicity p = find(store.trainings, r.intArg(0));
            if (p == null) {
                return fail("培训不存在");
            }
            switch (status(p, r.user)) {
                case 0:
                    return fail("已签到");
                case 2:
                    return fail("培训已结束");
                case 3:
                    return fail("签到未开始");
            }
            p.signed.add(r.user.id);
            JSONObject reply = ok();
            reply.put("msg", "签到成功");
            return reply;
        });
        backend.route("GET", "/safe/rule/list/{page}", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Publicity p : page(store.rules, r.intArg(0))) {
                rows.add(obj("name", p.title, "attach", backend.fileUrl(p.file), "attach_name", p.file, "date", p.date));
            }
            return ok(list(rows));
        });
    }

    static Store.Publicity find(List<Store.Publicity> all, int id) {
        for (Store.Publicity p : all) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    /** The user's announcement notice (type 2, 21) about p, if one was sent. */
    static Store.Inform notice(Store store, Store.User user, Store.Publicity p) {
        for (Store.Inform inform : store.informs) {
            if (inform.userId == user.id && inform.type == 2 && inform.subType == 21 && inform.ref == p.id) {
                return inform;
            }
        }
        return null;
    }

    /** 0 signed, 1 signing open, 2 ended unsigned, 3 not started. */
    static int status(Store.Publicity p, Store.User user) {
        long now = System.currentTimeMillis();
        if (p.signed.contains(user.id)) {
            return 0;
        }
        return now < p.signStart ? 3 : now <= p.end ? 1 : 2;
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }
}
