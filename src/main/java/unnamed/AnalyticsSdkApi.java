package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** SDK 客户端API契约，面向宿主与第三方可调用的能力 */
public interface AnalyticsSdkApi {
    // 配置与初始化
    /** 初始化SDK */
    void initialize(@NonNull Context context, @NonNull AnalyticsOptions config);
    /** Activity级初始化 */
    void initializeForActivity(@NonNull Context context, @NonNull AnalyticsOptions config, Activity activity);
    /** 启动SDK */
    void start();
    /** 停止SDK */
    void stop();
    /** 是否已初始化 */
    boolean isInitialized();
    /** 是否已启动 */
    boolean isStarted();
    /** 是否第一次启动 */
    boolean isFirstLaunch();

    // 事件相关
    /** 追踪普通事件 */
    void trackEvent(@NonNull String event);
    /** 追踪事件 */
    void trackInternal(@NonNull String event, @Nullable JSONObject props, int kind);
    /** 携带额外类型 */
    void trackWithFlag(@NonNull String event, @Nullable Bundle props, int flag);
    /** 事件 with Bundle */
    void trackBundle(@NonNull String event, @Nullable Bundle props);
    /** V3 扩展 */
    void onEventV3(@NonNull String event, @Nullable JSONObject props);
    /** WebView 绑定 */
    void bindWebView(Object view, String bridgeMethod);
    /** Deep link 追踪 */
    void trackDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;

    // 用户身份
    /** 设置匿名ID */
    void setAnonymousId(String id);
    /** 标识用户 */
    void identify(String id);
    /** 用户登录 */
    void login(String id);
    /** 获取当前登陆用户的ID */
    String getLoginId();
    /** 设置用户属性 */
    void setUserProperty(String key, String value);
    /** 设置 Account */
    void setAccount(Account account);

    // 属性管理
    /** 设置全局设备属性 */
    void setDeviceProperties(JSONObject props);
    /** 设置全局属性 */
    void setGlobalProperties(JSONObject props);
    /** 设置超级属性 */
    void setSuperProperties(JSONObject props);
    /** 设置请求头信息 */
    void setHeaderInfo(JSONObject props);
    /** 设置自动属性 */
    void setPropertiesMap(HashMap<String, Object> props);
    /** 设置属性 */
    void setProperty(String key, Object value);
    /** 清除属性 */
    void unsetProperty(String key);
    /** 设置动态属性 */
    void setDynamicProperties(Map<String, String> props);
    /** 获取超级属性 */
    Map<String, String> getSuperProperties();
    /** 获取预设属性 */
    JSONObject getPresetProperties();
    /** 缓存值 */
    @Nullable
    <T> T getCachedValue(String name, T def);
    /** 获取缓存属性 */
    <T> T getProperty(String key, T def, Class<T> clazz);

    // Profile 管理
    /** 设置用户属性 */
    void profileSet(JSONObject props);
    /** 用户属性设置once */
    void setProfileOnce(JSONObject props);
    /** 更新或新增用户属性 */
    void profileUpdate(JSONObject props, TrackCallback cb);
    /** 追踪并携带回调 */
    void trackWithCallback(JSONObject props, TrackCallback cb);

    // 视图相关
    /** 忽略View */
    void ignoreView(View view);
    /** 忽略View类型 */
    void ignoreViewTypes(Class<?>... types);
    /** 忽略界面 */
    void ignoreActivities(Class<?>... acts);
    /** 忽略事件 */
    void ignoreEvents(List<String> events, boolean ignore);
    /** 判断View是否被忽略 */
    boolean isViewIgnored(View view);
    /** 判断Activity是否被忽略 */
    boolean isActivityIgnored(Class<?> act);
    /** 设置View id */
    void setViewId(View view, String id);
    /** 设置View tag */
    void setViewTag(View view, String property);
    /** 启用 View元属性采集自动追踪 */
    void enableViewTracking(View root);
    /** Activity启动 */
    void onActivityStarted(Activity act);
    /** 追踪Activity */
    void trackActivity(Activity act, int flag);
    /** 活动属性 */
    void trackActivityProperties(Activity act, JSONObject props);
    /** 追踪View事件 */
    void trackViewEvent(View view, JSONObject props);
    /** 设置View属性 */
    void setViewProperties(View view, JSONObject props);
    /** 设置对象属性 */
    void setObjectProperties(Object obj, JSONObject props);
    /** 获取View属性 */
    JSONObject getViewProperties(View view);
    /** 注册碎片 */
    void registerFragment(Object fragment);
    /** 追踪对话框 */
    void trackDialog(Dialog dialog, String title);

    // 上传与发送
    /** 设置服务端链接 */
    void setServerUrl(String url);
    /** 设置发送间隔 */
    void setFlushInterval(long ms);
    /** 网络是否可用 */
    boolean isNetworkAvailable();
    /** 设置传输监听 */
    @AnyThread
    void setUploadListener(@Nullable UploadHandler handler);
    /** 设置上传监听 */
    void setUploadHandler(@Nullable UploadHandler handler);
    /** 注册数据Sink */
    void registerSink(DataSink collector);
    /** 设置远程开关 */
    void setRemoteEnabled(boolean enabled, String appId);
    /** 持久化数据 */
    void persist();
    /** 立即上报 */
    void flush();
    /** 设置网络开关 */
    void setNetworkEnabled(boolean enabled);
    /** 获取网络客户端 */
    NetClient getNetClient();
    /** 获取请求头 */
    @Nullable
    JSONObject getHeader();
    /** 更新配置 */
    void setConfig(AnalyticsConfig config);
    /** 获取配置 */
    AnalyticsConfig getConfig();
    /** 获取初始化配置 */
    AnalyticsOptions getInitConfig();
    /** 注册插件 */
    void registerPlugin(AnalyticsPlugin plugin);
    /** 注册数据收集器 */
    void registerCollector(DataSink collector);
    /** 设置Web回调 */
    void setWebCallback(WebCallback cb);
    /** 设置事件回调 */
    void setEventCallback(WebCallback cb);
    /** 设置事件过滤器 */
    void setEventFilter(EventFilter filter);
    /** 添加事件监听器 */
    void addEventListener(EventListener listener);
    /** 移除事件监听器 */
    void removeEventListener(EventListener listener);

    // 启停与选项
    /** 全局开关 */
    void enableTracking(boolean enabled);
    /** 是否开启自动采集 */
    boolean isAutoTrackEnabled();
    /** 禁用自动采集 */
    void disableAutoTrack();
    /** 是否已退出采集 */
    boolean isOptedOut();
    /** 采集是否暂停 */
    boolean isTrackingPaused();
    /** 恢复采集 */
    void resumeTracking(Context context);
    /** 设置调试模式 */
    void setDebugMode(boolean debug);
    /** 判断是否调试模式 */
    boolean isDebugMode();
    /** 设置调试回调 */
    void setDebugListener(DebugListener listener);
    /** 设置监控器 */
    void setPropertyMonitor(PropertyMonitor monitor);
    /** 获取监控器 */
    PropertyMonitor getPropertyMonitor();
    /** 设置计时开关 */
    void setTimerEnabled(boolean enabled);
    /** 设置事件计时器 */
    void setEventTimer(EventTimer timer);
    /** 获取事件计时器 */
    EventTimer getEventTimer();
    /** 设置事件密钥处理器 */
    void setSecretHandler(SecretHandler handler);
    /** 设置渠道 */
    void setChannel(String channel);
    /** 设置项目名称 */
    void setProjectName(String name);
    /** 绑定 Context */
    void attachContext(Context context);
    /** 读取设备ID */
    String readDeviceId(Context context, String androidId,
                        boolean preferGid, InitCallback cb);
    /** 获取匿名 ID */
    String getAnonymousId();
    /** 获取设备ID */
    String getDeviceId();
    /** 使用默认参数初始化 */
    void initDefault(Context context, Map<String,String> props,
                     boolean online, InitCallback cb);
    /** 设置自定义 key */
    void setCustomKey(String key);

    // 只读属性
    /** 获取 aid */
    @Deprecated
    String getAid();
    /** 获取设备ID */
    String getDid();
    /** 获取应用ID */
    String getAppId();
    /** 获取系统名称 */
    String getOsName();
    /** 获取版本名称 */
    String getVersionName();
    /** 获取 SDK 版本 */
    String getSdkVersion();
    /** 获取 Context */
    Context getContext();
    /** 获取 Library 名称 */
    String getLibName();
    /** 获取用户代理 */
    String getUserAgent();
    /** 获取设备型号 */
    String getDeviceModel();
    /** 获取项目名称 */
    String getProjectName();
    /** 获取会话ID */
    String getSessionId();
}
