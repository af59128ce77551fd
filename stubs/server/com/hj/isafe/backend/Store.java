// In-memory data of the backend replacement (stubs/server), with the plain seed that only an admin could
// create: a project, a department with its leader and a worker, work types.
package com.hj.isafe.backend;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cn.jpush.im.android.api.JMessageAdmin;

public class Store {

    public static class User {
        public int id;
        public String tel;
        public String name;
        public String pwd;
        public Integer deptId;
        public int workerId;
        public String portrait = "";
        public String card = "";
        public boolean verify;
        /** Name of the ID-card photo of a verified user (object key idcard/<name>), "" before. */
        public String attachs = "";
        /** When the user joined the current department (epoch ms). */
        public long startDate;
    }

    public static class Dept {
        public int id;
        public String name;
        public String project;
        public int leaderId;
        public long groupId;
    }

    /** A notice to one user: info type 1 admin, 2 announcement, 3 safety notice, 4 task, 5 briefing. */
    public static class Inform {
        public int id;
        public int type;
        /** What it is about, within its type (e.g. 21..23 announcement/training/rule, 41..45 task events). */
        public int subType;
        public int userId;
        public String title;
        public String content;
        /** Id of what it refers to (a task, a training session ...). */
        public int ref;
        public String audio;
        public int duration;
        public long date;
        public boolean read;
        /** When the user confirmed receipt, 0 before. */
        public long received;
    }

    /** Announcement (宣贯), training session (培训) or rule (制度) that an admin published. */
    public static class Publicity {
        public int id;
        public String title;
        public String content;
        public String file;
        public int duration;
        public long date;
        public long start;
        public long signStart;
        public long end;
        /** Who organises it (training sessions). */
        public String releaser;
        public final java.util.Set<Integer> signed = new java.util.HashSet<>();
    }

    /** Seed accounts (phone, password). */
    public static final String LEADER_TEL = "13800000001";
    public static final String WORKER_TEL = "13800000002";
    public static final String SEED_PASSWORD = "123456";

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, Dept> depts = new LinkedHashMap<>();
    public final Map<Integer, String> workers = new LinkedHashMap<>();
    public final List<Inform> informs = new ArrayList<>();
    public final List<Publicity> announcements = new ArrayList<>();
    public final List<Publicity> trainings = new ArrayList<>();
    public final List<Publicity> rules = new ArrayList<>();
    /** Uploaded and served files: object key → bytes. */
    public final Map<String, byte[]> objects = new HashMap<>();
    public final java.util.Set<String> stsTokens = new java.util.HashSet<>();
    /** Authorization value of a login → user. */
    public final Map<String, User> sessions = new HashMap<>();
    /** phone → last SMS code sent, and when. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Long> smsTimes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;

    public Store() {
        workers.put(1, "钢筋工");
        workers.put(2, "木工");
        workers.put(3, "电工");
        workers.put(4, "架子工");
        Dept dept = new Dept();
        dept.id = nextId();
        dept.name = "钢筋一班";
        dept.project = "城东安置房项目";
        dept.groupId = JMessageAdmin.createGroup(dept.name);
        depts.put(dept.id, dept);
        User leader = addUser(LEADER_TEL, "张班长", md5(SEED_PASSWORD));
        leader.workerId = 1;
        join(leader, dept);
        dept.leaderId = leader.id;
        User worker = addUser(WORKER_TEL, "李工", md5(SEED_PASSWORD));
        worker.workerId = 2;
        join(worker, dept);

        long now = System.currentTimeMillis();
        long hour = 3600000L;
        announcements.add(publicity("高处作业安全须知", "进入高处作业区必须系好安全带。", "aqxg1.wav", 3, now - 24 * hour));
        announcements.add(publicity("用电安全", "临时用电须经电工接线。", null, 0, now - 2 * hour));
        Publicity open = publicity("班前安全培训", "项目部会议室", null, 0, now - hour);
        open.signStart = now - hour;
        open.start = now - hour / 2;
        open.end = now + 2 * hour;
        open.releaser = "项目部安全员";
        trainings.add(open);
        Publicity next = publicity("消防演练", "生活区空地", null, 0, now);
        next.signStart = now + 24 * hour;
        next.start = next.signStart + hour / 2;
        next.end = next.signStart + 3 * hour;
        next.releaser = "项目部安全员";
        trainings.add(next);
        rules.add(publicity("施工现场安全管理制度", null, "rule1.pdf", 0, now - 48 * hour));
    }

    private Publicity publicity(String title, String content, String file, int duration, long date) {
        Publicity p = new Publicity();
        p.id = nextId();
        p.title = title;
        p.content = content;
        p.file = file;
        p.duration = duration;
        p.date = date;
        return p;
    }

    public int nextId() {
        return nextId++;
    }

    public User addUser(String tel, String name, String pwdMd5) {
        User user = new User();
        user.id = nextId();
        user.tel = tel;
        user.name = name;
        user.pwd = pwdMd5;
        users.put(user.id, user);
        return user;
    }

    /** Sends a notice to a user. */
    public Inform inform(int userId, int type, int subType, String title, String content, int ref) {
        Inform inform = new Inform();
        inform.id = nextId();
        inform.userId = userId;
        inform.type = type;
        inform.subType = subType;
        inform.title = title;
        inform.content = content;
        inform.ref = ref;
        inform.date = System.currentTimeMillis();
        informs.add(inform);
        return inform;
    }

    /** Puts the user into the department and its chat group. */
    public void join(User user, Dept dept) {
        user.deptId = dept.id;
        user.startDate = System.currentTimeMillis();
        JMessageAdmin.addGroupMember(dept.groupId, user.tel);
        JMessageAdmin.setNickname(user.tel, user.name);
    }

    /** Takes the user out of the department and its chat group. */
    public void leave(User user) {
        Dept dept = dept(user);
        user.deptId = null;
        JMessageAdmin.removeGroupMember(dept.groupId, user.tel);
    }

    /** A stored file by its key, or by its file name alone (the app refers to uploads by name). */
    public byte[] object(String name) {
        if (objects.containsKey(name)) {
            return objects.get(name);
        }
        for (Map.Entry<String, byte[]> e : objects.entrySet()) {
            if (e.getKey().endsWith("/" + name)) {
                return e.getValue();
            }
        }
        return null;
    }

    public User byTel(String tel) {
        for (User user : users.values()) {
            if (user.tel.equals(tel)) {
                return user;
            }
        }
        return null;
    }

    public Dept dept(User user) {
        return user.deptId == null ? null : depts.get(user.deptId);
    }

    public List<User> members(int deptId) {
        List<User> list = new ArrayList<>();
        for (User user : users.values()) {
            if (user.deptId != null && user.deptId == deptId) {
                list.add(user);
            }
        }
        return list;
    }

    public boolean isLeader(User user) {
        Dept dept = dept(user);
        return dept != null && dept.leaderId == user.id;
    }

    /** Makes and keeps a new 6-digit code for the phone; null when the last one is under a minute old. */
    public String newSmsCode(String tel, long now) {
        Long last = smsTimes.get(tel);
        if (last != null && now - last < 60000) {
            return null;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel, code);
        smsTimes.put(tel, now);
        return code;
    }

    /** Checks the code sent to the phone; a right code is used up. */
    public boolean useSmsCode(String tel, String code) {
        if (code == null || !code.equals(smsCodes.get(tel))) {
            return false;
        }
        smsCodes.remove(tel);
        return true;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new java.math.BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
