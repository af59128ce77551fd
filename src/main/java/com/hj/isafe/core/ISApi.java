/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation at runtime, and each method turns its arguments into one request and returns a
 * Call whose reply the configured converter parses into the named bean type. Map bodies are
 * serialized as JSON objects by that converter, and @Path values are URL-encoded into the path.
 * Most methods take the session credential as an Authorization argument on every call; nothing is
 * stored here. Paths that start with a slash resolve against the host root of the base URL, the
 * two dept task list paths without a slash resolve against the base URL's own path, and the OSS
 * credential method's absolute URL replaces the base entirely.
 */
package com.hj.isafe.core;

import com.hj.isafe.core.eneyti.AnQuanTongZhiBean;
import com.hj.isafe.core.eneyti.AnxuanListBean;
import com.hj.isafe.core.eneyti.ApmAllListBean;
import com.hj.isafe.core.eneyti.ApmAllUserListBean;
import com.hj.isafe.core.eneyti.ApmHistoryBean;
import com.hj.isafe.core.eneyti.ApmHistoryUserBean;
import com.hj.isafe.core.eneyti.AqmDetailBean;
import com.hj.isafe.core.eneyti.DeptHistoryListBean;
import com.hj.isafe.core.eneyti.DeptListBean;
import com.hj.isafe.core.eneyti.GongZuoJiLuBean;
import com.hj.isafe.core.eneyti.GuiZhangList;
import com.hj.isafe.core.eneyti.HomeMessageBean;
import com.hj.isafe.core.eneyti.ISBean;
import com.hj.isafe.core.eneyti.IdCardBean;
import com.hj.isafe.core.eneyti.JiaoDiBean;
import com.hj.isafe.core.eneyti.LoginBean;
import com.hj.isafe.core.eneyti.MapLineBean;
import com.hj.isafe.core.eneyti.MapListBean;
import com.hj.isafe.core.eneyti.PeiXunDetailsBean;
import com.hj.isafe.core.eneyti.PeixunListBean;
import com.hj.isafe.core.eneyti.RecordNewBean;
import com.hj.isafe.core.eneyti.SOSBean;
import com.hj.isafe.core.eneyti.SmsBean;
import com.hj.isafe.core.eneyti.StsBean;
import com.hj.isafe.core.eneyti.TaskAssignListBean;
import com.hj.isafe.core.eneyti.TaskDetailsIdBean;
import com.hj.isafe.core.eneyti.TaskDetailsIdPersonBean;
import com.hj.isafe.core.eneyti.TaskListBean;
import com.hj.isafe.core.eneyti.TaskListStartBean;
import com.hj.isafe.core.eneyti.TaskTJBean;
import com.hj.isafe.core.eneyti.TimeNowBean;
import com.hj.isafe.core.eneyti.UserRecordIdBean;
import com.hj.isafe.core.eneyti.UserUpdataBean;
import com.hj.isafe.core.eneyti.WeiZhangLeiXingBean;
import com.hj.isafe.core.eneyti.WeiZhangListBean;
import com.hj.isafe.core.eneyti.WeiZhangTongJiBean;
import com.hj.isafe.core.eneyti.WorkRecordDetailBean;
import com.hj.isafe.core.eneyti.WorkRecordHistoryBean;
import com.hj.isafe.core.eneyti.WorkerListBean;
import com.hj.isafe.core.eneyti.YinHuanBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.DeptUserBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.HomeAnxuanBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.HomeTaskBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.LishiXiaoZuDaoRuBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.RenyuanListBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.RenyuanhuaxiangListBean;
import com.hj.isafe.core.eneyti.renyuanwiehu.WeiZhangDetailsBean;
import com.hj.isafe.entity.IdCardToken;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each returned Call can run only once. execute() runs it on the calling thread, enqueue() runs it
 * asynchronously, and running the same object a second time throws, so a retry needs clone().
 * Retrofit leaves out any header whose value is null, so login() sends only the device fields the
 * caller actually has. Methods such as recordListGroup, taskCompletedIdGroup and the history task
 * lists carry a fixed query string in the annotation. They differ from their plain twins only by
 * that flag, and the flag cannot be switched on or off per call.
 */
public interface ISApi {


    //登录
    @Headers("Content-Type: application/json")
    @POST("/user/valid")
    Call<LoginBean> login(@Body Map<String, String> map, @Header("Authorization") String authorization,@Header("app_version")String app_version,@Header("system_type")String system_type,@Header("system_imei")String system_imei,@Header("system_model")String system_model,@Header("system_pixel")String system_pixel,@Header("system_vendor")String system_vendor,@Header("system_version")String system_version,@Header("clientid")String clientid,@Header("token")String token);

    /**
     * 修改用户信息接口
     */
    @Headers("Content-Type: application/json")
    @POST("/user/save")
    Call<ISBean> userSave(@Body Map<String, String> map, @Header("Authorization") String authorization);

    /**
     * 修改成员信息接口
     */
    @Headers("Content-Type: application/json")
    @POST("/user/base/update")
    Call<UserUpdataBean> userUpdate(@Body Map<String, String> map, @Header("Authorization") String authorization);

    /**
     * 效验验证码
     */
    @Headers("Content-Type: application/json")
    @POST("/user/verify_token")
    Call<IdCardToken> ocridToken(@Body Map<String, String> map, @Header("Authorization") String authorization);
    /**
     * 校验证件号码接口
     */
    @Headers("Content-Type: application/json")
    @POST("/user/ocrid/verify")
    Call<IdCardBean> ocrid(@Body Map<String, String> map, @Header("Authorization") String authorization);
    /**
     * 通知接收回执
     */
    @Headers("Content-Type: application/json")
    @POST("/inform/received")
    Call<ISBean> received1(@Body Map<String, String> map, @Header("Authorization") String authorization);




    /**
     * 首页信息接口
     */
    @GET("/home/message")
    @Headers("Content-Type: application/json")
    Call<HomeMessageBean> homeMessage(@Header("Authorization") String authorization);

    /**
     * 当前工时
     */
    @GET("/work/time/now")
    @Headers("Content-Type: application/json")
    Call<TimeNowBean> timeNow(@Header("Authorization") String authorization);
    /**
     * 日工时记录查询
     */
    @Headers("Content-Type: application/json")
    @POST("/work/time/query")
    Call<TimeNowBean> workTimeQuery(@Body Map<String, String> map, @Header("Authorization") String authorization);

    /**
     * 资源设备条码扫描
     */
    @POST("/worker/update/{userId}/{workerId}")
    @Headers("Content-Type: application/json")
    Call<ISBean> workerUpdate(@Path("userId") int userId, @Path("workerId") int workerId, @Header("Authorization") String Authorization);


    /**
     * 活动列表接口
     * */
    @GET("/work/record/history/{userId}")
    @Headers("Content-Type: application/json")
    Call<WorkRecordHistoryBean> workRecordHistory(@Path("userId") int userId, @Query("limit") int limit,@Header("Authorization") String Authorization);
    /**
     * Uses the same route and result type as the overload above, but the request carries no limit
     * parameter. For id 7 it sends /work/record/history/7 rather than
     * /work/record/history/7?limit=20. Because limit is a primitive int in the other overload and
     * cannot be null, this separate method is the only way to leave the parameter out.
     */
    @GET("/work/record/history/{userId}")
    @Headers("Content-Type: application/json")
    Call<WorkRecordHistoryBean> workRecordHistory(@Path("userId") int userId, @Header("Authorization") String Authorization);


    /**
     * 活动细接口
     * */
    @Headers("Content-Type: application/json")
    @POST("/work/record/detail")
    Call<WorkRecordDetailBean> workRecordDetail(@Body Map<String, String> map, @Header("Authorization") String authorization);

    /**
     * 短信验证码接口
     * */
    @GET("/sms/code/1/{res}")
    @Headers("Content-Type: application/json")
    Call<SmsBean> sms1(@Path("res") String res);

    /**
     * 手机短信验证接口
     */
    @GET("/sms/code/2/{res}")
    @Headers("Content-Type: application/json")
    Call<SmsBean> sms2(@Path("res") String res);

    /**
     * 注册接口
     */
    @Headers("Content-Type: application/json")
    @POST("/user/regist")
    Call<ISBean> regist(@Body Map<String, String> params);


    /**
     * 安全培训列表接口
     */
    @GET("/safe/peixun/list/{id}")
    @Headers("Content-Type: application/json")
    Call<PeixunListBean> peixunList(@Path("id") int id, @Header("Authorization") String authorization);


    /**
     * 安全培训详情
     */
    @GET("/safe/peixun/{id}")
    @Headers("Content-Type: application/json")
    Call<PeiXunDetailsBean> safePeixun(@Path("id") int id, @Header("Authorization") String Authorization);
    /**
     * 安全培训签名接口
     */
    @Headers("Content-Type: application/json")
    @POST("/safe/peixun/sign/{id}")
    Call<ISBean> peixunSign(@Path("id") int id, @Header("Authorization") String authorization);


    /**
     * 安全规章列表接口
     */
    @GET("/safe/rule/list/{id}")
    @Headers("Content-Type: application/json")
    Call<GuiZhangList> safeRuleList(@Path("id") int id, @Header("Authorization") String authorization);
    /**
     * 安全隐患列表
     */
    @GET("/safe/danger/list/{id}")
    @Headers("Content-Type: application/json")
    Call<YinHuanBean> dangerList(@Path("id") int id, @Header("Authorization") String authorization);


    /**
     * 安全选管签到接口
     */
    @Headers("Content-Type: application/json")
    @POST("/safe/aqxg/sign/{id}/{id1}")
    Call<ISBean> anxuanSign(@Path("id") int id, @Path("id1") int id1, @Header("Authorization") String authorization);

    /**
     * 成员接口
     */

    @GET("/worker/list")
    @Headers("Content-Type: application/json")
    Call<WorkerListBean> wokerList(@Header("Authorization") String authorization);

    /**
     * 部门列表接口
     */

    @GET("/dept/list")
    @Headers("Content-Type: application/json")
    Call<DeptListBean> deptList(@Header("Authorization") String authorization);


    /**
     * 地图列表接口
     */
    @GET("/map/list")
    @Headers("Content-Type: application/json")
    Call<MapListBean> mapList(@Header("Authorization") String authorization);


    /**
     * 地图轨迹接口
     */
    @GET("/map/track/{id}")
    @Headers("Content-Type: application/json")
    Call<MapLineBean> mapTrack(@Path("id") int id, @Header("Authorization") String authorization);

    /**
     * aqm 详情接口
     */
    @GET("/aqm/detail")
    @Headers("Content-Type: application/json")
    Call<AqmDetailBean> aqmDetail(@Header("Authorization") String authorization);

    /**
     * 安全选管列表接口
     */
    @GET("/safe/aqxg/list/{id}")
    @Headers("Content-Type: application/json")
    Call<AnxuanListBean> anxuanList(@Path("id") int id, @Header("Authorization") String authorization);


    /**
     * 安全选管通知列表
     */
    @GET("/inform/list/aqxg/{id}")
    @Headers("Content-Type: application/json")
    Call<HomeAnxuanBean> informAqxgList(@Path("id") int id, @Header("Authorization") String authorization);


    /**
     * 安全通知列表
     */
    @GET("/inform/list/aqtz/{id}")
    @Headers("Content-Type: application/json")
    Call<AnQuanTongZhiBean> aqtzList(@Path("id") int id, @Header("Authorization") String authorization);

    /**
     * 交底通知列表
     */
    @GET("/inform/list/jiaodi/{id}")
    @Headers("Content-Type: application/json")
    Call<JiaoDiBean> jiaodiList(@Path("id") int id, @Header("Authorization") String authorization);

    /**
     * 任务通知列表
     */

    @GET("/inform/list/task/{id}")
    @Headers("Content-Type: application/json")
    Call<HomeTaskBean> informTaskList(@Path("id") int id, @Header("Authorization") String authorization);
    /**
     * 管理通知列表
     */

    @GET("/inform/list/admin/{id}")
    @Headers("Content-Type: application/json")
    Call<JiaoDiBean> adminList(@Path("id") int id, @Header("Authorization") String authorization);
    /**
     * 通知已读
     */
    @Headers("Content-Type: application/json")
    @POST("/inform/read/{id0}/{id1}")
    Call<ISBean> informRead(@Path("id0") String id0,@Path("id1") String id1, @Header("Authorization") String authorization);
    /**
     * aqm 全部列表
     */
    @GET("/aqm/all/list")
    @Headers("Content-Type: application/json")
    Call<ApmAllListBean> apmAllList(@Header("Authorization") String authorization);
    /**
     * aqm 启用列表
     */
    @GET("/aqm/enable/list")
    @Headers("Content-Type: application/json")
    Call<ApmAllListBean> apmEnableList(@Header("Authorization") String authorization);
    /**
     * aqm 停用列表
     */
    @GET("/aqm/disable/list")
    @Headers("Content-Type: application/json")
    Call<ApmAllListBean> apmDisableList(@Header("Authorization") String authorization);


    /**
     * 删除部门接口
     */
    @Headers("Content-Type: application/json")
    @POST("/dept/del")
    Call<ISBean> deptDel(@Body Map<String, String> map, @Header("Authorization") String authorization);
    /**
     * 部门成员信息接口
     */
    @GET("/dept/user/{id}")
    @Headers("Content-Type: application/json")
    Call<DeptUserBean> deptUserID(@Path("id") int id, @Header("Authorization") String authorization);
    /**
     * 部门成员列表接口
     */
    @GET("/dept/users")
    @Headers("Content-Type: application/json")
    Call<RenyuanListBean> deptUsers(@Header("Authorization") String authorization);
    /**
     * 指定部门成员列表接口
     */
    @GET("/dept/users")
    @Headers("Content-Type: application/json")
    Call<RenyuanListBean> deptUsersId(@Query("id") int id, @Header("Authorization") String authorization);

    /**
     * 部门工作记录接口
     */
    @GET("/dept/work_records")
    @Headers("Content-Type: application/json")
    Call<RenyuanhuaxiangListBean> workRecords(@Header("Authorization") String authorization);

    /**
     * The three aqm user routes differ only in their last path segment (all, matches, unmatch) and
     * share one response bean. A screen can therefore switch between them by swapping the call
     * while keeping one parsing and display path. None of them takes a department id or any query
     * parameter.
     */
    @GET("/dept/aqm_users/all")
    @Headers("Content-Type: application/json")
    Call<ApmAllUserListBean> apmUsersAll(@Header("Authorization") String authorization);

    /**
     * Gets the matches variant. Its generic type matches the other two, so replacing one call with
     * another needs no change to response handling.
     */
    @GET("/dept/aqm_users/matches")
    @Headers("Content-Type: application/json")
    Call<ApmAllUserListBean> apmUsersMatches(@Header("Authorization") String authorization);

    @GET("/dept/aqm_users/unmatch")
    @Headers("Content-Type: application/json")
    Call<ApmAllUserListBean> apmUsersUnmatch(@Header("Authorization") String authorization);


    /**
     * aqm 历史记录
     */
    @GET("/aqm/history/{id}")
    @Headers("Content-Type: application/json")
    Call<ApmHistoryBean> apmHistory(@Path("id") String id, @Header("Authorization") String authorization);
    /**
     * 员工 aqm 历史记录
     */
    @GET("/aqm/history/user/{id}")
    @Headers("Content-Type: application/json")
    Call<ApmHistoryUserBean> apmHistoryUser(@Path("id") int id, @Header("Authorization") String authorization);

    /**
     * 语音推送接口
     */
    @Headers("Content-Type: application/json")
    @POST("/push/voice")
    Call<ISBean> pushVoice(@Body Map<String, String> map, @Header("Authorization") String authorization);

    /**
     * aqm 配置添加
     */
    @Headers("Content-Type: application/json")
    @POST("/aqm/config/add")
    Call<ISBean> apmConfigAdd(@Body Map<String, String> map, @Header("Authorization") String authorization);
    /**
     * aqm 配置移除
     */
    @Headers("Content-Type: application/json")
    @POST("/aqm/config/remove")
    Call<ISBean> apmConfigRemove(@Body Map<String, String> map, @Header("Authorization") String authorization);

    /**
     * 历史部门列表
     */
    @GET("/dept/history/dept")
    @Headers("Content-Type: application/json")
    Call<DeptHistoryListBean> deptHistoryList(@Header("Authorization") String authorization);
    /**
     * 历史部门成员列表
     */
    @GET("/dept/history/user_list/{id}")
    @Headers("Content-Type: application/json")
    Call<LishiXiaoZuDaoRuBean> deptHistoryUserList(@Path("id") int id, @Header("Authorization") String authorization);
    /**
     * 导入历史部门成员
     */
    @Headers("Content-Type: application/json")
    @POST("/dept/import/user")
    Call<ISBean> deptImportUser(@Body Map<String, String> map, @Header("Authorization") String authorization);

    /**
     * 违章统计接口
     */
    @GET("/illegal/statistics")
    @Headers("Content-Type: application/json")
    Call<WeiZhangTongJiBean> statistics(@Header("Authorization") String authorization);
    /**
     * 违章类型接口
     */
    @GET("/illegal/types")
    @Headers("Content-Type: application/json")
    Call<WeiZhangLeiXingBean> illegalTypes(@Header("Authorization") String authorization);
    /**
     * 记录列表接口
     */
    @GET("/illegal/record/list")
    @Headers("Content-Type: application/json")
    Call<WeiZhangListBean> recordList(@Header("Authorization") String authorization);

    /**
     * 记录列表接口
     */
    @GET("/illegal/record/list?group=true")
    @Headers("Content-Type: application/json")
    Call<WeiZhangListBean> recordListGroup(@Header("Authorization") String authorization);
    /**
     * 记录详细接口
     */
    @GET("/illegal/record/{id}")
    @Headers("Content-Type: application/json")
    Call<WeiZhangDetailsBean> recordId(@Path("id") int id, @Header("Authorization") String authorization);

    /**
     * 记录删除接口
     */
    @GET("/illegal/record/del/{id}")
    @Headers("Content-Type: application/json")
    Call<ISBean> recordDel(@Path("id") int id, @Header("Authorization") String authorization);


    /**
     * 记录上传接口
     */
    @Headers("Content-Type: application/json")
    @POST("/illegal/record/save")
    Call<ISBean> recordSave(@Body Map<String, String> map, @Header("Authorization") String authorization);

    /**
     * 当前工作记录接口
     */
    @GET("/work/record/now")
    @Headers("Content-Type: application/json")
    Call<RecordNewBean> recordNow(@Header("Authorization") String authorization);

    /**
     * 个人历史记录
     */
    @GET("/illegal/user_record/{id}")
    @Headers("Content-Type: application/json")
    Call<UserRecordIdBean> userRecordId(@Path("id") int id, @Query("limit") int limit,@Header("Authorization") String Authorization);
    @GET("/illegal/user_record/{id}")
    @Headers("Content-Type: application/json")
    Call<UserRecordIdBean> userRecordId(@Path("id") int id, @Header("Authorization") String Authorization);

    /*个人工作记录*/
    @GET("/work/record/history/{id}")
    @Headers("Content-Type: application/json")
    Call<GongZuoJiLuBean> deptUserHistory(@Path("id") int id, @Query("limit") int limit,@Header("Authorization") String Authorization);
    /**
     * Requests the same /work/record/history/{id} route as workRecordHistory but parses the reply
     * into GongZuoJiLuBean. One server payload therefore feeds two bean types, and a field change
     * on that endpoint affects both. Like the other overloads in this interface, this one omits
     * the limit parameter.
     */
    @GET("/work/record/history/{id}")
    @Headers("Content-Type: application/json")
    Call<GongZuoJiLuBean> deptUserHistory(@Path("id") int id, @Header("Authorization") String Authorization);

    /**
     * 任务指派接口
     */
    @Headers("Content-Type: application/json")
    @POST("/task/assign")
    Call<ISBean> taskAssignId(@Body Map<String, String> map, @Header("Authorization") String authorization);
    /**
     * 任务指派列表
     */
    @GET("/task/assign_list/{id}")
    @Headers("Content-Type: application/json")
    Call<TaskAssignListBean> taskAssignList(@Path("id") int id, @Header("Authorization") String authorization);
    /**
     * 部门历史任务列表
     */
    @GET("task/list/dept/{id}?history=true")
    @Headers("Content-Type: application/json")
    Call<TaskListBean> tasListDept(@Path("id") int id, @Header("Authorization") String authorization);
    /**
     * 部门任务列表
     */
    @GET("task/list/dept/{id}")
    @Headers("Content-Type: application/json")
    Call<TaskListStartBean> taskListStarted(@Path("id") int id, @Header("Authorization") String authorization);
    /**
     * 历史任务列表
     */
    @GET("/task/list/{id}?history=true")
    @Headers("Content-Type: application/json")
    Call<TaskListBean> taskHistoryList(@Path("id") int id, @Header("Authorization") String authorization);
    /**
     * OSS 临时凭证
     */
    @GET("https://203.0.113.10:8080/oss/sts")
    @Headers("Content-Type: application/json")
    Call<StsBean> sts(@Header("Authorization") String authorization);
    /**
     * 任务催办任务接口
     */
    @Headers("Content-Type: application/json")
    @POST("/task/urged/{id}/{userId}")
    Call<ISBean> urgedId(@Path("id") String id, @Path("userId") String userId, @Header("Authorization") String authorization);

    /**
     * 任务详情信息
     */
    @GET("/task/details/{id}")
    @Headers("Content-Type: application/json")
    Call<TaskDetailsIdBean> taskDetailsId(@Path("id") String id, @Header("Authorization") String authorization);
    /**
     * 任务人员详情信息
     */
    @GET("/task/details_person/{id}")
    @Headers("Content-Type: application/json")
    Call<TaskDetailsIdPersonBean> taskDetailsPersonId(@Path("id") String id, @Header("Authorization") String authorization);

    /**
     * 任务列表信息
     */
    @GET("/task/list/{id}")
    @Headers("Content-Type: application/json")
    Call<TaskListBean> taskList(@Path("id") int id, @Header("Authorization") String authorization);
    /**
     * 任务状态接口
     */
    @Headers("Content-Type: application/json")
    @POST("/task/completed/{id}?group=true")
    Call<ISBean> taskCompletedIdGroup(@Path("id") String id, @Header("Authorization") String authorization);
    /**
     * 任务状态接口
     */
    @Headers("Content-Type: application/json")
    @POST("/task/completed/{id}")
    Call<ISBean> taskCompletedId(@Path("id") String id, @Header("Authorization") String authorization);

    /**
     * Fetches task statistics without a date query, so the request is just /task/statistics.
     */
    @GET("/task/statistics")
    @Headers("Content-Type: application/json")
    Call<TaskTJBean> taskStatis(@Header("Authorization") String authorization);

    @GET("/task/statistics")
    @Headers("Content-Type: application/json")
    Call<TaskTJBean> taskStatis2(@Query("date") String date,@Header("Authorization") String authorization);

    /*找回密码*/
    @Headers("Content-Type: application/json")
    @POST("/user/find/pwd")
    Call<ISBean> findPwd(@Body Map<String, String> map);

    /*退出登录*/
    @Headers("Content-Type: application/json")
    @POST("/user/logout")
    Call<ISBean> logout(@Header("Authorization") String authorization);

    /*意见反馈*/
    @Headers("Content-Type: application/json")
    @POST("/feedback/save")
    Call<ISBean> feedbackSave(@Body Map<String, String> map,@Header("Authorization") String authorization);

    /**报警信息*/
    @GET("/aqm/alarms/{id}/{ajld}")
    @Headers("Content-Type: application/json")
    Call<SOSBean> alrams(@Path("id") int id,@Path("ajld") int ajld, @Header("Authorization") String authorization);
}
