// Backend replacement (stubs/server): notices to users (admin, announcement, safety, task, briefing notices), receipts, member details and SOS alarms.
package com.hj.isafe.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.hj.isafe.backend.Backend.fail;
import static com.hj.isafe.backend.Backend.list;
import static com.hj.isafe.backend.Backend.obj;
import static com.hj.isafe.backend.Backend.ok;

public class InformApi {

    /** SOS alarms the helmets raised: user id → times, oldest first. */
    public final Map<Integer, List<Long>> alarms = new HashMap<>();

    InformApi(Backend backend) {
        Store store = backend.store;
        seed(backend);
        backend.route("GET", "/inform/list/admin/{page}", r -> ok(list(voiceRows(backend, r, 1))));
        backend.route("GET", "/inform/list/jiaodi/{page}", r -> ok(list(voiceRows(backend, r, 5))));
        // A safety notice row is the notice itself (id) and its inform (info_id).
        backend.route("GET", "/inform/list/aqtz/{page}", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Inform i : page(informs(store, r.user, 3), r.intArg(0))) {
                rows.add(obj("id", i.ref, "info_id", i.id, "duration", i.duration,
                        "content_audio", backend.fileUrl(i.audio), "date", i.date, "receive_date", i.received));
            }
            return ok(list(rows));
        });
        backend.route("GET", "/inform/list/aqxg/{page}", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Inform i : page(informs(store, r.user, 2), r.intArg(0))) {
                rows.add(obj("type", i.subType, "ref", i.ref, "title", i.title, "content", i.content,
                        "create_date", i.date));
            }
            return ok(list(rows));
        });
        backend.route("GET", "/inform/list/task/{page}", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Store.Inform i : page(informs(store, r.user, 4), r.intArg(0))) {
                rows.add(obj("type", i.subType, "ref", i.ref, "content", i.content, "create_date", i.date));
            }
            return ok(list(rows));
        });
        // The user opened a category: its notices up to the latest one listed are read.
        backend.route("POST", "/inform/read/{id0}/{id1}", r -> {
            for (Store.Inform i : informs(store, r.user, r.intArg(1))) {
                if (i.id <= r.intArg(0)) {
                    i.read = true;
                }
            }
            return ok();
        });
        backend.route("POST", "/inform/received", r -> {
            for (Store.Inform i : store.informs) {
                if (i.userId == r.user.id && String.valueOf(i.id).equals(r.str("id"))
                        && String.valueOf(i.type).equals(r.str("type"))) {
                    if (i.received == 0) {
                        i.received = System.currentTimeMillis();
                    }
                    return ok();
                }
            }
            return fail("消息不存在");
        });
        backend.route("GET", "/dept/user/{id}", r -> {
            Store.User user = store.users.get(r.intArg(0));
            if (user == null) {
                return fail("人员不存在");
            }
            Store.Dept dept = store.dept(user);
            // The tasks the member has a part in and has still to finish.
            List<JSONObject> tasks = new ArrayList<>();
            for (TaskApi.Task task : backend.tasks.tasks) {
                TaskApi.Part part = task.parts.get(user.id);
                if (part != null && part.completeDate == 0 && task.status != 2) {
                    tasks.add(obj("name", task.name));
                }
            }
            return ok(obj("user", obj("id", user.id, "name", user.name, "tel", user.tel, "card", user.card,
                    "portrait", user.portrait, "project_name", dept == null ? null : dept.project,
                    "dept_name", dept == null ? null : dept.name, "worker_name", store.workers.get(user.workerId),
                    "aqm_code", backend.helmets.helmetOf(user.id), "start_date", String.valueOf(user.startDate)),
                    "tasks", tasks));
        });
        // The page {ajld} of the member's alarms, newest first.
        backend.route("GET", "/aqm/alarms/{id}/{ajld}", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Long date : page(alarms.getOrDefault(r.intArg(0), new ArrayList<>()), r.intArg(1))) {
                rows.add(0, obj("date", date));
            }
            return ok(list(rows));
        });
    }

    /**
     * What an admin and the helmets sent before: an admin message, a safety notice and a briefing (voice
     * notices) for each seed user, the notices of the seeded announcements, trainings and rules, and two
     * SOS alarms of the seed worker.
     */
    private void seed(Backend backend) {
        Store store = backend.store;
        store.objects.put("notice1.wav", FileApi.wav(4));
        for (Store.User user : store.users.values()) {
            voice(store, user.id, 1, "管理员消息");
            voice(store, user.id, 3, "安全通知");
            voice(store, user.id, 5, "技术交底");
            publicity(store, user.id, store.announcements, 21, "安全宣贯");
            publicity(store, user.id, store.trainings, 22, "安全培训");
            publicity(store, user.id, store.rules, 23, "安全制度");
        }
        long now = System.currentTimeMillis();
        List<Long> sos = new ArrayList<>();
        sos.add(now - 26 * 3600000L);
        sos.add(now - 2 * 3600000L);
        alarms.put(store.byTel(Store.WORKER_TEL).id, sos);
    }

    private static void voice(Store store, int userId, int type, String title) {
        Store.Inform i = store.inform(userId, type, 0, title, null, 0);
        i.audio = "notice1.wav";
        i.duration = 4;
    }

    private static void publicity(Store store, int userId, List<Store.Publicity> items, int subType, String kind) {
        for (Store.Publicity p : items) {
            store.inform(userId, 2, subType, p.title, kind, p.id);
        }
    }

    /** Page {page} (from 1) of a list kept oldest first, counted from the newest: 20 rows, oldest first. */
    static <T> List<T> page(List<T> all, int page) {
        int to = Math.max(0, all.size() - (page - 1) * 20);
        return all.subList(Math.max(0, to - 20), to);
    }

    /** The user's notices of one info type, oldest first. */
    static List<Store.Inform> informs(Store store, Store.User user, int type) {
        List<Store.Inform> list = new ArrayList<>();
        for (Store.Inform i : store.informs) {
            if (i.userId == user.id && i.type == type) {
                list.add(i);
            }
        }
        return list;
    }

    /** Rows of a voice notice list (admin messages, briefings). */
    private static List<JSONObject> voiceRows(Backend backend, Backend.Req r, int type) {
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Inform i : page(informs(backend.store, r.user, type), r.intArg(0))) {
            rows.add(obj("id", i.id, "ref", i.ref, "duration", i.duration, "content_audio", backend.fileUrl(i.audio),
                    "create_date", i.date, "receive_date", i.received));
        }
        return rows;
    }
}
