// Backend replacement (stubs/server): registration, SMS codes, login, password recovery, logout.
package com.hj.isafe.backend;

import com.alibaba.fastjson.JSONObject;

import static com.hj.isafe.backend.Backend.fail;
import static com.hj.isafe.backend.Backend.obj;
import static com.hj.isafe.backend.Backend.ok;

public class AccountApi {

    private final Store store;

    AccountApi(Backend backend) {
        store = backend.store;
        backend.open("GET", "/sms/code/1/{tel}", r -> sms(r.arg(0), false));
        backend.open("GET", "/sms/code/2/{tel}", r -> sms(r.arg(0), true));
        backend.open("POST", "/user/regist", r -> {
            String tel = r.str("tel");
            if (store.byTel(tel) != null) {
                return fail("该手机号已注册");
            }
            if (!store.useSmsCode(tel, r.str("code"))) {
                return fail("验证码错误");
            }
            store.addUser(tel, tel, r.str("pwd"));
            return ok();
        });
        backend.open("POST", "/user/valid", r -> {
            Store.User user = store.byTel(r.str("username"));
            if (user == null) {
                return fail("账号不存在");
            }
            if (!user.pwd.equals(r.str("password"))) {
                return fail("密码错误");
            }
            store.sessions.put(r.authorization, user);
            return ok(userData(user));
        });
        backend.open("POST", "/user/find/pwd", r -> {
            String tel = r.str("tel");
            Store.User user = store.byTel(tel);
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (!store.useSmsCode(tel, r.str("code"))) {
                return fail("验证码错误");
            }
            user.pwd = r.str("pwd");
            return ok();
        });
        backend.route("POST", "/user/logout", r -> {
            store.sessions.remove(r.authorization);
            return ok();
        });
    }

    private JSONObject sms(String tel, boolean registered) {
        if (registered != (store.byTel(tel) != null)) {
            return fail(registered ? "该手机号未注册" : "该手机号已注册");
        }
        String code = store.newSmsCode(tel, System.currentTimeMillis());
        if (code == null) {
            return fail("请求验证码过快，请稍等");
        }
        // No text message is sent: the code is only printed to standard output.
        System.out.println("[backend] SMS to " + tel + ": " + code);
        return ok();
    }

    /** The login reply's user, with the field that tells a leader from a worker. */
    JSONObject userData(Store.User user) {
        Store.Dept dept = store.dept(user);
        return obj("id", user.id, "name", user.name, "tel", user.tel, "no", user.tel, "card", user.card,
                "portrait", user.portrait, "verify", user.verify, "leader", store.isLeader(user),
                "worker_name", store.workers.get(user.workerId),
                "dept_name", dept == null ? null : dept.name, "project_name", dept == null ? null : dept.project);
    }
}
