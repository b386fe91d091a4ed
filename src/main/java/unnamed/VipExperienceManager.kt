/*
 * Runs a trial membership. The open-VIP dialog offers a reward ad, and that ad's callback starts
 * the trial. Starting a trial turns on the ad_free preference, posts a MembershipEvent and stores
 * the start time. For temporary members it also schedules message 1 for the next local midnight.
 * Message 1 clears the stored time, turns ad_free off and posts another event. Message 2 shows a
 * start notice after 1.5 seconds. The singleton keeps the dialog reference, so a dialog that is
 * still showing is dismissed before a new one opens.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.CacheUtil
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.ui.vip.activity.VipInfoActivity
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

object VipExperienceManager{
    private var dialog: Dialog? = null
    private val handler = @SuppressLint("HandlerLeak")
    /**
     * This handler is bound to the main looper, so the toasts and preference changes run on the UI
     * thread whichever thread sent the message.
     */
    object :Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what){
                1->{
                    //您的会员体验已经到期
                    ToastUtil.showLong("您的会员体验已经到期")
                    LoginManager.setMemberExperienceTime(0)
                    CacheUtil.updateSharedPreferencesBoolean("ad_free", false)
                    //重新刷新UI
                    EventBus.getDefault().post(MembershipEvent(true))
                }
                2->{
                    //您的体验会员已经开启
                    ToastUtil.showLong("您的体验会员已经开启")
                }
            }
        }
    }

    /**
     * 展示开通会员
     */
    fun showMemberDialog(activity:AdBaseActivity<*, *>){
        // Dismisses any dialog still showing, so that only one stays open.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
        dialog = AppDialogs.showOpenVipDialog(activity, onExperience = {
            AdManager2.showRewardAd(activity,true,{
                startMemberExperience()
            })
        }, onOpenVip = {
            UmengTracker.logEvent("vip_click")
            val intent = Intent(activity, VipInfoActivity::class.java)
            activity.startActivity(intent)
        })
    }

    /**
     * 开始体验时间
     */
    fun startExperienceTimer(){
        //只有是临时会员才添加体验时间
        if (LoginManager.isTemporaryMember()){
            val endTime = Calendar.getInstance()
            endTime.apply {
                // Setting HOUR_OF_DAY to 24 rolls the lenient Calendar to 00:00 of the next day.
                // For example, a call at 22:30 gives a gap of 1.5 hours, which is 5,400,000 ms.
                this.set(Calendar.HOUR_OF_DAY, 24)
                this.set(Calendar.SECOND, 0)
                this.set(Calendar.MINUTE, 0)
                this.set(Calendar.MILLISECOND, 0)
            }
            //当天结束的时间戳
            val endTimeMillis = endTime.time
            val curTimeMillis = System.currentTimeMillis()
            //获取时间差
            val gapTimes = endTimeMillis.time - curTimeMillis
            LogUtil.d("zfj","gapTimes:$gapTimes")
            // A gap that is not positive schedules nothing.
            if (gapTimes > 0){
                //只保留一个message
                handler.removeMessages(1)
                val message = Message()
                message.what = 1
                handler.sendMessageDelayed(message,gapTimes)
            }
        }
    }

    /**
     * 开始体验会员
     */
    fun startMemberExperience(){
        //只有不是会员才可以开启体验活动
        if (LoginManager.isPaymentMember()){
            // Paying members skip the trial, so nothing is changed or posted for them.
            return
        }
        //关闭广告
        CacheUtil.updateSharedPreferencesBoolean("ad_free", true)
        val message = Message()
        message.what = 2

        //延迟1.5秒后展示提示
        handler.sendMessageDelayed(message,1500)

        //重新刷新UI
        EventBus.getDefault().post(MembershipEvent(false))
        //保存体验开始的时间
        LoginManager.setMemberExperienceTime(System.currentTimeMillis())
        //开始计时体验
        startExperienceTimer()
    }
}
