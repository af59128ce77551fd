// Backend replacement (stubs/server): helmets, pairing them with people, and pairing history.
package com.hj.isafe.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.hj.isafe.backend.Backend.fail;
import static com.hj.isafe.backend.Backend.obj;
import static com.hj.isafe.backend.Backend.ok;

public class HelmetApi {

    /** A helmet an admin registered: its number (helmet_id), name and colour. */
    public static class Helmet {
        public String code;
        public String name;
        public String color;
    }

    /** One helmet worn by one member, from start to end (0 while it lasts). */
    public static class Pairing {
        public String code;
        public int userId;
        public long start;
        public long end;
    }

    /** Helmets by number. */
    public final Map<String, Helmet> helmets = new LinkedHashMap<>();
    /** Every pairing, in the order made; the open ones are the current pairs. */
    public final List<Pairing> pairings = new ArrayList<>();
    private final Store store;

    HelmetApi(Backend backend) {
        store = backend.store;
        helmet("AQM001", "1号安全帽", "红色");
        helmet("AQM002", "2号安全帽", "黄色");
        helmet("AQM003", "3号安全帽", "蓝色");

        backend.route("GET", "/aqm/all/list", r -> ok(helmetRows(null)));
        // Enabled: free to pair; disabled: worn by someone.
        backend.route("GET", "/aqm/enable/list", r -> ok(helmetRows(false)));
        backend.route("GET", "/aqm/disable/list", r -> ok(helmetRows(true)));
        // The caller's own helmet.
        backend.route("GET", "/aqm/detail", r -> {
            Pairing pairing = current(r.user.id);
            if (pairing == null) {
                return ok();
            }
            Helmet helmet = helmets.get(pairing.code);
            return ok(obj("helmet_id", helmet.code, "helmet_name", helmet.name, "helmet_color", helmet.color,
                    "date_start", pairing.start));
        });

        backend.route("GET", "/dept/aqm_users/all", r -> ok(userRows(r.user, null)));
        backend.route("GET", "/dept/aqm_users/matches", r -> ok(userRows(r.user, true)));
        backend.route("GET", "/dept/aqm_users/unmatch", r -> ok(userRows(r.user, false)));

        backend.route("POST", "/aqm/config/add", r -> {
            Store.User user = store.users.get(Integer.parseInt(r.str("user_id")));
            if (user == null || user.deptId == null || !user.deptId.equals(r.user.deptId)) {
                return fail("人员不存在");
            }
            String error = pair(user.id, r.str("helmet_id"));
            if (error != null) {
                return fail(error);
            }
            JSONObject reply = ok();
            reply.put("msg", "配对成功");
            return reply;
        });
        backend.route("POST", "/aqm/config/remove", r -> {
            Pairing pairing = current(Integer.parseInt(r.str("user_id")));
            if (pairing == null || !pairing.code.equals(r.str("helmet_id"))) {
                return fail("该人员未佩戴此安全帽");
            }
            pairing.end = System.currentTimeMillis();
            JSONObject reply = ok();
            reply.put("msg", "解除成功");
            return reply;
        });

        // A member's helmets, newest first.
        backend.route("GET", "/aqm/history/user/{id}", r -> {
            List<JSONObject> aqms = new ArrayList<>();
            for (int i = pairings.size() - 1; i >= 0; i--) {
                Pairing pairing = pairings.get(i);
                if (pairing.userId == r.intArg(0)) {
                    Helmet helmet = helmets.get(pairing.code);
                    aqms.add(obj("helmet_id", helmet.code, "helmet_color", helmet.color,
                            "date_start", pairing.start, "date_end", pairing.end));
                }
            }
            return ok(obj("aqms", aqms));
        });
        // A helmet's wearers, newest first.
        backend.route("GET", "/aqm/history/{id}", r -> {
            if (!helmets.containsKey(r.arg(0))) {
                return fail("安全帽不存在");
            }
            List<JSONObject> users = new ArrayList<>();
            for (int i = pairings.size() - 1; i >= 0; i--) {
                Pairing pairing = pairings.get(i);
                if (pairing.code.equals(r.arg(0))) {
                    users.add(obj("user_name", store.users.get(pairing.userId).name,
                            "date_start", pairing.start, "date_end", pairing.end));
                }
            }
            return ok(obj("users", users));
        });
    }

    private void helmet(String code, String name, String color) {
        Helmet helmet = new Helmet();
        helmet.code = code;
        helmet.name = name;
        helmet.color = color;
        helmets.put(code, helmet);
    }

    /** The user's open pairing, or null. */
    public Pairing current(int userId) {
        for (Pairing pairing : pairings) {
            if (pairing.userId == userId && pairing.end == 0) {
                return pairing;
            }
        }
        return null;
    }

    /** The open pairing of the helmet, or null. */
    private Pairing wearing(String code) {
        for (Pairing pairing : pairings) {
            if (pairing.code.equals(code) && pairing.end == 0) {
                return pairing;
            }
        }
        return null;
    }

    /** Code of the helmet paired with the user, or null. */
    public String helmetOf(int userId) {
        Pairing pairing = current(userId);
        return pairing == null ? null : pairing.code;
    }

    /**
     * Gives the user the helmet, ending the user's earlier pairing; null when done, else why not
     * (unknown number, or a helmet someone wears).
     */
    public String pair(int userId, String code) {
        if (code == null || !helmets.containsKey(code)) {
            return "安全帽编号不存在";
        }
        if (wearing(code) != null) {
            return "该安全帽已配对";
        }
        long now = System.currentTimeMillis();
        Pairing old = current(userId);
        if (old != null) {
            old.end = now;
        }
        Pairing pairing = new Pairing();
        pairing.code = code;
        pairing.userId = userId;
        pairing.start = now;
        pairings.add(pairing);
        return null;
    }

    /** Helmets with their wearer's name: all (paired null), the worn ones or the free ones. */
    private List<JSONObject> helmetRows(Boolean paired) {
        List<JSONObject> rows = new ArrayList<>();
        for (Helmet helmet : helmets.values()) {
            Pairing pairing = wearing(helmet.code);
            if (paired == null || paired == (pairing != null)) {
                rows.add(obj("helmet_id", helmet.code, "helmet_name", helmet.name, "helmet_color", helmet.color,
                        "name", pairing == null ? null : store.users.get(pairing.userId).name));
            }
        }
        return rows;
    }

    /** The asker's department members with their helmets: all (paired null), the paired or the unpaired. */
    private List<JSONObject> userRows(Store.User asker, Boolean paired) {
        List<JSONObject> rows = new ArrayList<>();
        for (Store.User user : store.members(asker.deptId == null ? -1 : asker.deptId)) {
            Pairing pairing = current(user.id);
            if (paired == null || paired == (pairing != null)) {
                JSONObject row = obj("user_id", user.id, "name", user.name);
                if (pairing != null) {
                    row.put("helmet_id", pairing.code);
                    row.put("helmet_color", helmets.get(pairing.code).color);
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
