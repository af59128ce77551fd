// Backend replacement (stubs/server): the safety publicity tab: announcements, training sessions, rules.
package com.hj.isafe.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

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
                rows.add(obj("xg_id", p.id, "msg_id", p.id, "title", p.title, "content", p.content,
                        "content_audio", p.file == null ? null : backend.fileUrl(p.file), "duration", p.duration,
                        "receive_status", p.signed.contains(r.user.id) ? 1 : 0, "date", p.date));
            }
            return ok(list(rows));
        });
        backend.route("GET", "/safe/peixun/list/{page}", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Publicity p : page(store.trainings, r.intArg(0))) {
                rows.add(obj("id", p.id, "title", p.title, "start_date", p.start, "end_date", p.end,
                        "status", status(p, r.user), "date", p.date));
            }
            return ok(list(rows));
        });
        backend.route("GET", "/safe/rule/list/{page}", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Publicity p : page(store.rules, r.intArg(0))) {
                rows.add(obj("name", p.title, "attach", backend.fileUrl(p.file), "attach_name", p.file, "date", p.date));
            }
            return ok(list(rows));
        });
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
