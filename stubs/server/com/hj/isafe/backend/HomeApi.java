// Backend replacement (stubs/server): the messages tab's notice counts and the department's members.
package com.hj.isafe.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.hj.isafe.backend.Backend.obj;
import static com.hj.isafe.backend.Backend.ok;

/**
 * Answers two login-required paths from the shared Store: the caller's notice summary by category,
 * and the members of the caller's department.
 */
public class HomeApi {

    HomeApi(Backend backend) {
        Store store = backend.store;
        backend.route("GET", "/home/message", r -> {
            List<JSONObject> data = new ArrayList<>();
            // Types 1 to 5 are each scanned over all informs, and latest ends as the id of the
            // caller's last matching inform in store order; for example, type 2 informs 7 (read)
            // then 9 (unread) give info_id 9 and info_count 1.
            for (int type = 1; type <= 5; type++) {
                int latest = 0;
                int unread = 0;
                for (Store.Inform inform : store.informs) {
                    if (inform.userId == r.user.id && inform.type == type) {
                        latest = inform.id;
                        unread += inform.read ? 0 : 1;
                    }
                }
                // A category with no notice yet is not listed: the app can't open an empty one.
                if (latest != 0) {
                    data.add(obj("info_type", type, "info_id", latest, "info_count", unread));
                }
            }
            return ok(data);
        });
        backend.route("GET", "/dept/list", r -> {
            List<JSONObject> data = new ArrayList<>();
            // A caller with no department gets an empty list, still with code 200.
            if (r.user.deptId != null) {
                for (Store.User user : store.members(r.user.deptId)) {
                    data.add(obj("id", user.id, "name", user.name, "portrait", user.portrait));
                }
            }
            return ok(data);
        });
    }
}
