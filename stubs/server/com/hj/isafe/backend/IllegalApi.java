// Backend replacement (stubs/server): violation types and records, and hazards.
package com.hj.isafe.backend;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.hj.isafe.backend.Backend.fail;
import static com.hj.isafe.backend.Backend.list;
import static com.hj.isafe.backend.Backend.obj;
import static com.hj.isafe.backend.Backend.ok;

/**
 * Serves violation types, violation records and site hazards from lists kept here, using the
 * shared Store for members, departments, ids and uploaded photos. Every route needs a logged-in
 * user, and Backend runs each handler while holding the Store's lock, so only one request at a
 * time changes these lists. Leaders, as Store.isLeader decides, may record, view and delete
 * records of their department's members; other members see only records about themselves.
 */
public class IllegalApi {

    /** A recorded violation. */
    public static class Record {
        public int id;
        /** The member who broke the rule. */
        public int user;
        /** Violation type id (key of {@link #types}). */
        public int type;
        /** Day of the violation, epoch ms. */
        public long date;
        /** Name of the uploaded photo as the app sends it (the object key without "record/"), "" if none. */
        public String picture;
        /** The leader who recorded it. */
        public int recorder;
    }

    /** A site hazard (隐患); only an admin enters them. */
    public static class Hazard {
        public int id;
        public int deptId;
        public String address;
        public String desc;
    }

    /** Violation types, id → text. */
    public final Map<Integer, String> types = new LinkedHashMap<>();
    public final List<Record> records = new ArrayList<>();
    public final List<Hazard> hazards = new ArrayList<>();

    private final Store store;

    IllegalApi(Backend backend) {
        store = backend.store;
        // Type ids come from store.nextId, so the app must take them from /illegal/types rather
        // than assume values.
        for (String text : new String[]{"未戴安全帽", "高处作业未系安全带", "违规用电", "施工现场吸烟"}) {
            types.put(store.nextId(), text);
        }
        // Both hazards go to the first department in store.depts' iteration order; with no
        // department at all, next() throws and the Backend can't be built.
        Store.Dept dept = store.depts.values().iterator().next();
        hazard(dept.id, "3号楼5层东侧临边", "临边防护栏杆缺失");
        hazard(dept.id, "塔吊下方材料通道", "钢筋堆放超高，有倒塌风险");

        backend.route("GET", "/illegal/types", r -> {
            List<JSONObject> data = new ArrayList<>();
            for (Map.Entry<Integer, String> e : types.entrySet()) {
                data.add(obj("id", e.getKey(), "text", e.getValue()));
            }
            return ok(data);
        });
        // The asking member's own records; with group=true a leader gets those of the whole department.
        backend.route("GET", "/illegal/record/list", r -> {
            // A non-leader who passes group=true gets only their own records, not an error.
            boolean group = "true".equals(r.query("group")) && store.isLeader(r.user);
            List<Record> found = new ArrayList<>();
            for (Record record : records) {
                // A record whose member is no longer in store.users matches no department, because
                // sameDept is false for null.
                if (group ? sameDept(r.user, store.users.get(record.user)) : record.user == r.user.id) {
                    found.add(record);
                }
            }
            // Newest day first; List.sort is stable, so records of the same day keep the order
            // they were saved in.
            found.sort(Comparator.comparingLong((Record x) -> x.date).reversed());
            List<JSONObject> data = new ArrayList<>();
            for (Record record : found) {
                data.add(row(record));
            }
            return ok(data);
        });
        backend.route("POST", "/illegal/record/save", r -> {
            // The checks run in this order and the first one that fails is the reply: leader,
            // member of the same department, known type, parseable date, uploaded photo.
            if (!store.isLeader(r.user)) {
                return fail("只有班组长可以记录违章");
            }
            Store.User user = store.users.get(parse(r.str("user")));
            if (user == null || !sameDept(r.user, user)) {
                return fail("请选择人员");
            }
            Integer type = parse(r.str("type_id"));
            if (type == null || !types.containsKey(type)) {
                return fail("请选择违章类别");
            }
            long date;
            try {
                // A missing date becomes the text "null", which fails to parse and gives the same
                // reply; a parsed date is midnight in the JVM's default zone, and parse ignores
                // any text after a valid date.
                date = new SimpleDateFormat("yyyy-MM-dd").parse(String.valueOf(r.str("illegal_date"))).getTime();
            } catch (ParseException e) {
                return fail("请选择时间");
            }
            String picture = r.str("imgs") == null ? "" : r.str("imgs");
            // An empty or absent imgs means no photo; otherwise the object "record/" + imgs must
            // already be in the Store, so the upload has to come first.
            if (!picture.isEmpty() && store.object("record/" + picture) == null) {
                return fail("照片未上传");
            }
            Record record = new Record();
            record.id = store.nextId();
            record.user = user.id;
            record.type = type;
            record.date = date;
            record.picture = picture;
            record.recorder = r.user.id;
            records.add(record);
            JSONObject reply = ok();
            reply.put("msg", "提交成功");
            return reply;
        });
        // The route path is used as a regex after {name} replacement, so this group becomes arg 0;
        // matches() needs the whole path, so /illegal/record/list and /illegal/record/del/5 don't
        // land here.
        backend.route("GET", "/illegal/record/(\\d+)", r -> {
            Record record = visible(r.user, r.intArg(0));
            return record == null ? fail("违章记录不存在") : ok(row(record));
        });
        // Visibility is checked before leadership, so a member deleting someone else's record is
        // told it does not exist, while deleting their own is refused as not a leader.
        backend.route("GET", "/illegal/record/del/(\\d+)", r -> {
            Record record = visible(r.user, r.intArg(0));
            if (record == null) {
                return fail("违章记录不存在");
            }
            if (!store.isLeader(r.user)) {
                return fail("只有班组长可以删除违章");
            }
            records.remove(record);
            return ok();
        });
        // The hazards of the member's department, a page of them.
        backend.route("GET", "/safe/danger/list/{page}", r -> {
            List<Hazard> own = new ArrayList<>();
            for (Hazard hazard : hazards) {
                // The null check comes first because the comparison unboxes r.user.deptId, which
                // would throw for a member with no department.
                if (r.user.deptId != null && hazard.deptId == r.user.deptId) {
                    own.add(hazard);
                }
            }
            List<JSONObject> rows = new ArrayList<>();
            for (Hazard hazard : SafeApi.page(own, r.intArg(0))) {
                rows.add(obj("id", hazard.id, "address", hazard.address, "desc", hazard.desc));
            }
            return ok(list(rows));
        });
    }

    private void hazard(int deptId, String address, String desc) {
        Hazard hazard = new Hazard();
        hazard.id = store.nextId();
        hazard.deptId = deptId;
        hazard.address = address;
        hazard.desc = desc;
        hazards.add(hazard);
    }

    private JSONObject row(Record record) {
        Store.User user = store.users.get(record.user);
        return obj("id", record.id, "user", record.user, "user_name", user == null ? "" : user.name,
                "type_id", record.type, "type_text", types.get(record.type), "illegal_date", record.date,
                "imgs", record.picture);
    }

    /** The record if the member may see it: their own, or, for a leader, one of the department's. */
    private Record visible(Store.User asker, int id) {
        for (Record record : records) {
            if (record.id == id && (record.user == asker.id
                    || store.isLeader(asker) && sameDept(asker, store.users.get(record.user)))) {
                return record;
            }
        }
        return null;
    }

    /**
     * False when either user is null or a has no department, so two members without departments
     * never match.
     */
    private static boolean sameDept(Store.User a, Store.User b) {
        return a != null && b != null && a.deptId != null && a.deptId.equals(b.deptId);
    }

    /**
     * Both null and non-numeric text give null, since Integer.valueOf throws NumberFormatException
     * for each.
     */
    private static Integer parse(String number) {
        try {
            return Integer.valueOf(number);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
