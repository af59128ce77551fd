// Backend replacement (stubs/server): entering, importing and maintaining department members, work types,
// member profiles.
package com.hj.isafe.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.hj.isafe.backend.Backend.obj;
import static com.hj.isafe.backend.Backend.ok;

public class PeopleApi {

    PeopleApi(Backend backend) {
        Store store = backend.store;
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
    }
}
