/*
 * Sets up process-wide state when the app starts. This covers a static context for toasts, a
 * single ISApi client built with Retrofit and the fastjson converter, the push and chat SDKs, and
 * the Boxing image loader. It also holds static session values that screens read and write.
 */
package com.hj.isafe;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.bilibili.boxing.BoxingMediaLoader;
import com.hj.isafe.core.ISApi;
import com.hj.isafe.core.NetUrl;
import com.hj.isafe.core.eneyti.LoginBean;
import com.hj.isafe.ui.utils.BoxingGlideLoader;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import retrofit2.Retrofit;

public class MiniApp extends Application {

    public static Context context;
    public static ISApi isApi;
    /** Authorization header: md5("user:password"), set at login. */
    public static String BASE = "";
    public static LoginBean userinfo;
    /** JMessage id of the department's group. */
    public static long qunzhuID;
    /** JMessage app key of the chat partner; empty means this app's own key. */
    public static String JIM_KEY = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that showToast and other static users have a context; it is null before
        // onCreate.
        context = this;
        final Handler main = new Handler(Looper.getMainLooper());
        // callbackExecutor posts every Callback onto the main looper, so onResponse and onFailure
        // may touch views.
        isApi = new Retrofit.Builder()
                .baseUrl(NetUrl.URL)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .callbackExecutor(main::post)
                .build()
                .create(ISApi.class);
        JPushInterface.init(this);
        JMessageClient.init(this);
        BoxingMediaLoader.getInstance().init(new BoxingGlideLoader());
    }

    public static void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Signum 1 reads the 16 bytes as a positive number, and %032x pads with zeros. So a
            // digest starting with byte 0x0a still prints 32 lowercase hex digits beginning with
            // 0a.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // MD5 and UTF-8 are required on every Java platform, so a failure here is rethrown
            // unchecked instead of being returned as a value.
            throw new IllegalStateException(e);
        }
    }
}
