// Backend replacement (stubs/server): the voice push that group chats post.
package com.hj.isafe.backend;

import java.util.ArrayList;
import java.util.List;

import static com.hj.isafe.backend.Backend.fail;
import static com.hj.isafe.backend.Backend.ok;

public class ChatApi {

    /** A group voice message the server was asked to push to the sender's department. */
    public static class VoicePush {
        public int userId;
        public int deptId;
        /** Name of the uploaded file, under "im/" in the bucket. */
        public String filename;
        public long date;
    }

    public final List<VoicePush> voices = new ArrayList<>();

    ChatApi(Backend backend) {
        Store store = backend.store;
        // The file must have been uploaded to the bucket first ("im/" + filename).
        backend.route("POST", "/push/voice", r -> {
            String filename = r.str("filename");
            if (r.user.deptId == null) {
                return fail("您还没有加入班组");
            }
            if (filename == null || !store.objects.containsKey("im/" + filename)) {
                return fail("语音文件不存在");
            }
            VoicePush push = new VoicePush();
            push.userId = r.user.id;
            push.deptId = r.user.deptId;
            push.filename = filename;
            push.date = System.currentTimeMillis();
            voices.add(push);
            return ok();
        });
    }
}
