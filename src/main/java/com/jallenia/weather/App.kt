/*
 * Sets up process-wide state at startup, tracks moves between foreground and background by
 * counting started activities, and answers status and ad configuration queries, mostly by
 * forwarding to a DefaultAdConfigProvider. onCreate publishes the single App through the
 * write-once instance property. It then creates the app-scoped ViewModelStore, hands the App to
 * the bootstrap and initializer, and registers the lifecycle callbacks last. Those callbacks share
 * activityCount, inBackground and appForeground. They reopen FrontActivity when the app returns
 * after the process was not reported as foreground at the moment it went to the background.
 */
package com.jallenia.weather

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex

import com.bumptech.glide.Glide
import com.jallenia.ad.config.AdConfig
import com.jallenia.base.config.AppInfo
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.LogUtil
import com.jallenia.weather.ui.splash.FrontActivity

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import unnamed.AdConfigProvider
import unnamed.AppBootstrap
import unnamed.AppInitializer
import unnamed.AppStatusProvider
import unnamed.DefaultAdConfigProvider
import unnamed.VipStatusChecker

class App : Application(),ViewModelStoreOwner, AppStatusProvider, AdConfigProvider {
    /**
     * Answers every provider query below except isDebug, isMember and showAds, which App decides
     * itself.
     */
    private val delegate = DefaultAdConfigProvider()
    /**
     * Reading it before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mAppViewModelStore: ViewModelStore

    companion object {
        private val delegateProvider = InitOnceProperty<App>()
        /**
         * Reading this before onCreate assigns it throws IllegalStateException, and only one
         * assignment is allowed.
         */
        var instance: App by delegateProvider
            private set

        /**
         * Write-once delegate: get fails until a value is set, and a second set fails instead of
         * replacing the first value.
         */
        private class InitOnceProperty<T> : ReadWriteProperty<Any?, T> {

            private var value: T? = null

            override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
                return value
                    ?: throw IllegalStateException("application not initialized")

            }


            override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
                if (this.value != null) {
                    throw IllegalStateException("application already initialized")
                }
                this.value = value
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Runs before instance is assigned, so code reached from here must use the passed App,
        // because App.instance would still throw.
        VipStatusChecker.init(this@App)
        instance = this
        // Created before AppBootstrap and AppInitializer receive the App, so getViewModelStore
        // already works if they call it.
        mAppViewModelStore = ViewModelStore()
        AppBootstrap.getInstance().init(instance)
        AppInitializer.init(this, this)
        registerActivityCallbacks()

    }

    /**
     * Only a process named exactly like the package with foreground importance counts, and a null
     * process list yields false.
     */
    fun isProcessForeground(): Boolean {
        val activityManager =
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = applicationContext.packageName
        for (appProcess in activityManager.runningAppProcesses ?: return false) {
            if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }
        return false
    }


    /**
     * Turns true when the last started activity stops and false when one starts again;
     * appForeground is sampled from isProcessForeground() at those moments.
     */
    private var inBackground = false
    private var activityCount = 0
    var appForeground = true
    private fun registerActivityCallbacks() {
        this.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                activityCount++
                if (activityCount == 1) { // 从后台回到前台
                    // On a cold launch the first start finds inBackground false, so only a return
                    // from the background reaches this block.
                    if (inBackground) {
                        inBackground = false
                        // Example: one activity stops and the count goes from 1 to 0, while
                        // isProcessForeground() returns false. When an activity starts again, the
                        // count goes from 0 to 1 and FrontActivity is opened.
                        if (!appForeground) {
                            val startIntent = Intent(
                                activity, FrontActivity::class.java
                            )
                            // The Application context is not an Activity, so startActivity needs
                            // this flag.
                            startIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(startIntent)
                        }
                        appForeground = isProcessForeground()
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {

                activityCount--
                if (activityCount <= 0) {
                    if (!inBackground) {
                        inBackground = true
                        appForeground = isProcessForeground()
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }


    override fun attachBaseContext(base: Context) {
        // Secondary dex files are installed here, before onCreate, so classes in them are
        // available at startup. install reads the application info, so the base context is
        // attached first.
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Runs on every resource lookup. Any font scale other than 1.0 is reset in place and pushed
     * back, so text ignores the system font-size setting; for example, 1.3 becomes 1.0.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        if (configuration.fontScale != 1.0f) { // 非默认值
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun onLowMemory() {
        super.onLowMemory()
        LogUtil.d("onLowMemory")
        Glide.get(this).clearMemory()//清理内存缓存
    }


    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        LogUtil.d("onTrimMemory")
        // At UI_HIDDEN the whole Glide memory cache is dropped, and for every level Glide then
        // also trims according to the level.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            //清理内存缓存
            Glide.get(this).clearMemory()
        }

        Glide.get(this).trimMemory(level)

    }

    /**
     * The store lives as long as the process, so ViewModels kept in it outlive every activity.
     */
    override fun getViewModelStore(): ViewModelStore = mAppViewModelStore


    override fun getProjectId(): String {
        return delegate.getProjectId()
    }

    override fun getAppKey(): String {
        return delegate.getAppKey()
    }

    override fun isDebug(): Boolean {
        return false
    }

    override fun isMember(): Boolean {
        return LoginManager.isMember()
    }


    override fun hasShowAgreement(): Boolean {
        return delegate.hasShowAgreement()
    }

    /**
     * 是否展示广告
     */
    override fun showAds(): Boolean {
        // False only when AppInfo.channel equals this literal, so every other channel shows ads.
        return AppInfo.channel != "003"
    }

    override fun getChannel(): String {
        return delegate.getChannel()
    }

    override fun getRealChannelValue(): String {
        return  delegate.getRealChannelValue()
    }

    override fun getVersion(): String {
        return delegate.getVersion()
    }

    override fun getProductId(): String {
        return  delegate.getProductId()
    }

    override fun createAdConfig(context: Context): AdConfig {
        return  delegate.createAdConfig(context)
    }
}
