// Backend replacement (stubs/server): the user's own profile, real-name verification and feedback.
package com.hj.isafe.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.hj.isafe.backend.Backend.fail;
import static com.hj.isafe.backend.Backend.obj;
import static com.hj.isafe.backend.Backend.ok;

public class UserApi {

    /**
     * The OCR service's plain stand-in: ID cards it will read from the next uploaded ID-card pictures, in
     * order (registered by a test or a run), and what it read from each picture.
     */
    public final Deque<JSONObject> idCardsToRead = new ArrayDeque<>();
    public final Map<String, JSONObject> idCardsRead = new HashMap<>();
    /** Liveness tokens given out, by picture. */
    public final Map<String, String> verifyTokens = new HashMap<>();
    public final List<JSONObject> feedback = new ArrayList<>();

    UserApi(Backend backend) {
        Store store = backend.store;
        backend.route("POST", "/user/base/update", r -> {
            Store.User user = r.user;
            // A refused verification changes nothing.
            if (r.body.containsKey("verify")
                    && (!r.body.getBooleanValue("verify") || !verifyTokens.containsKey(r.str("attachs")))) {
                return fail("未通过实名认证");
            }
            if (r.body.containsKey("name")) {
                user.name = r.str("name");
            }
            if (r.body.containsKey("portrait")) {
                user.portrait = backend.fileUrl(r.str("portrait"));
            }
            if (r.body.containsKey("verify")) {
                user.card = r.str("card");
                user.attachs = r.str("attachs");
                user.verify = true;
            }
            return ok(obj("name", user.name, "card", user.card, "portrait", user.portrait));
        });
        backend.route("POST", "/user/ocrid/verify", r -> {
            JSONObject card = read(store, r.str("image"));
            return card == null ? fail("未识别到身份证信息，请重新拍摄") : ok(card);
        });
        backend.route("POST", "/user/verify_token", r -> {
            if (read(store, r.str("image")) == null) {
                return fail("未识别到身份证信息，请重新拍摄");
            }
            String token = UUID.randomUUID().toString();
            verifyTokens.put(r.str("image"), token);
            return ok(obj("token", token));
        });
        backend.route("POST", "/feedback/save", r -> {
            feedback.add(obj("user_id", r.user.id, "user_name", r.str("user_name"), "tel", r.str("tel"),
                    "desc", r.str("desc"), "imgs", r.str("imgs")));
            return obj("code", 200, "msg", "反馈已提交");
        });
    }

    /** The ID card read from an uploaded picture, or null when there is no such upload or nothing to read. */
    private JSONObject read(Store store, String image) {
        if (image == null || store.object(image) == null) {
            return null;
        }
        if (!idCardsRead.containsKey(image) && !idCardsToRead.isEmpty()) {
            idCardsRead.put(image, idCardsToRead.poll());
        }
        return idCardsRead.get(image);
    }
}
