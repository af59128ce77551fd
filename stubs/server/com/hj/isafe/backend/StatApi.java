// Backend replacement (stubs/server): task and violation statistics, member positions and tracks.
package com.hj.isafe.backend;

import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.hj.isafe.backend.Backend.fail;
import static com.hj.isafe.backend.Backend.obj;
import static com.hj.isafe.backend.Backend.ok;

public class StatApi {

    /** A position a member's helmet reported. */
    public static class Point {
        public double lng;
        public double lat;
        public long date;
    }

    /** The positions the helmets reported, by user id (the helmet device is not rebuilt here). */
    public final Map<Integer, List<Point>> tracks = new LinkedHashMap<>();
    private final Backend backend;
    private final Store store;

    StatApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store;
        // Seed: each department member's last hour on the site, a point every twenty minutes.
        long now = System.currentTimeMillis();
        int n = 0;
        for (Store.Dept dept : store.depts.values()) {
            for (Store.User user : store.members(dept.id)) {
                for (int i = 0; i < 3; i++) {
                    point(user.id, (1139410 + 10 * n + 2 * i) / 1e4, (225400 + 4 * i) / 1e4, now - (3 - i) * 1200000L);
                }
                n++;
            }
        }

        // Totals of the member's department; with date=yyyy-MM, the figures of that month.
        backend.route("GET", "/task/statistics", r -> {
            List<TaskApi.Task> tasks = new ArrayList<>();
            for (TaskApi.Task task : backend.tasks.tasks) {
                if (r.user.deptId != null && task.deptId == r.user.deptId) {
                    tasks.add(task);
                }
            }
            long at = System.currentTimeMillis();
            if (r.query("date") == null) {
                int completed = 0;
                int timeout = 0;
                int underWay = 0;
                for (TaskApi.Task task : tasks) {
                    completed += task.status == 2 ? 1 : 0;
                    timeout += task.delayed(at) ? 1 : 0;
                    underWay += task.status == 1 ? 1 : 0;
                }
                return ok(obj("totalCount", tasks.size(), "completedCount", completed, "timeoutCount", timeout,
                        "underWayCount", underWay));
            }
            Calendar month = Calendar.getInstance();
            try {
                month.setTime(new SimpleDateFormat("yyyy-MM").parse(r.query("date")));
            } catch (ParseException e) {
                return fail("日期格式不对");
            }
            long from = month.getTimeInMillis();
            month.add(Calendar.MONTH, 1);
            long to = month.getTimeInMillis();
            int total = 0;
            int created = 0;
            int completed = 0;
            int timeout = 0;
            for (TaskApi.Task task : tasks) {
                // Open at some time of the month: published before its end and not closed before its start.
                total += task.releaseDate < to && (task.completeDate == 0 || task.completeDate >= from) ? 1 : 0;
                created += in(task.releaseDate, from, to) ? 1 : 0;
                completed += task.completeDate != 0 && in(task.completeDate, from, to) ? 1 : 0;
                // Due in the month and not done in time.
                timeout += in(task.endPlan, from, to) && task.delayed(at) ? 1 : 0;
            }
            return ok(obj("totalCount", total, "newCount", created, "completedCount", completed,
                    "timeoutCount", timeout));
        });
        // The department's violations: the total, and this year's count of each month that had any.
        backend.route("GET", "/illegal/statistics", r -> {
            int thisYear = Calendar.getInstance().get(Calendar.YEAR);
            int total = 0;
            Map<String, Integer> months = new TreeMap<>();
            Calendar day = Calendar.getInstance();
            for (IllegalApi.Record record : backend.illegal.records) {
                Store.User user = store.users.get(record.user);
                if (user == null || user.deptId == null || !user.deptId.equals(r.user.deptId)) {
                    continue;
                }
                total++;
                day.setTimeInMillis(record.date);
                if (day.get(Calendar.YEAR) == thisYear) {
                    String key = new SimpleDateFormat("yyyy-MM").format(day.getTime());
                    months.put(key, months.containsKey(key) ? months.get(key) + 1 : 1);
                }
            }
            List<JSONObject> listCount = new ArrayList<>();
            for (Map.Entry<String, Integer> e : months.entrySet()) {
                listCount.add(obj("time", e.getKey(), "count", e.getValue()));
            }
            return ok(obj("total", total, "listCount", listCount));
        });
        // The department's members that have a position, each with the last one.
        backend.route("GET", "/map/list", r -> {
            List<JSONObject> data = new ArrayList<>();
            for (Store.User user : store.members(r.user.deptId == null ? -1 : r.user.deptId)) {
                List<Point> track = track(user.id);
                if (!track.isEmpty()) {
                    Point last = track.get(track.size() - 1);
                    data.add(obj("id", user.id, "name", user.name, "lng", last.lng, "lat", last.lat, "date", last.date));
                }
            }
            return ok(data);
        });
        // A member's positions in time order; only of the asker's own department.
        backend.route("GET", "/map/track/{id}", r -> {
            Store.User user = store.users.get(r.intArg(0));
            if (user == null || user.deptId == null || !user.deptId.equals(r.user.deptId)) {
                return fail("人员不存在");
            }
            List<JSONObject> data = new ArrayList<>();
            for (Point point : track(user.id)) {
                data.add(obj("lng", point.lng, "lat", point.lat, "date", point.date));
            }
            return ok(data);
        });
    }

    /** Records a position of the member's helmet. */
    public Point point(int userId, double lng, double lat, long date) {
        Point point = new Point();
        point.lng = lng;
        point.lat = lat;
        point.date = date;
        if (!tracks.containsKey(userId)) {
            tracks.put(userId, new ArrayList<Point>());
        }
        tracks.get(userId).add(point);
        return point;
    }

    /** The member's positions, the oldest first. */
    private List<Point> track(int userId) {
        List<Point> track = new ArrayList<>();
        if (tracks.containsKey(userId)) {
            track.addAll(tracks.get(userId));
        }
        track.sort(Comparator.comparingLong((Point p) -> p.date));
        return track;
    }

    private static boolean in(long time, long from, long to) {
        return time >= from && time < to;
    }
}
