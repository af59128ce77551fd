/*
 * Holds absolute endpoint addresses as compile-time string constants, each built by appending a
 * path to URL. The compiler inlines them into callers, so changing one means recompiling those
 * callers.
 */
package com.hj.isafe.core;

public class NetUrl {


    public static final String URL = "https://api.workguard.example";

    /**
     * Holds only the prefix; the matching ISApi route adds a /{res} segment.
     */
    public static final String SMS_1 = URL +"/sms/code/1";

    public final static String SMS_2 = URL +"/sms/code/2";

    public final static String REGIST = URL +"/user/regist";

public final static String DEPT_LIST = URL+"/dept/list";

    public final static String LOGIN = URL+"/user/valid";

    public final static String PEIXUN_LIST = URL+"/safe/peixun/list";

    //安全培训签名接口
    public final static String PEIXUN_SIGN = URL+"/safe/peixun/sign";

    public final static String XUANGUAN_LIST = URL+"/safe/aqxg/list";

/**
 * OSS 接入地址 (https)
 * */
public final static String OSS_HTTPS = "https://oss-cn-shenzhen.aliyuncs.com";

/**
 * 首页信息接口
 * */
public final static String HOME_MESSAGE = URL+"/home/message";

}
