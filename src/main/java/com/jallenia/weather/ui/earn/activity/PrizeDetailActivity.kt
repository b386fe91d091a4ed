/*
 * Shows one lottery's detail page and drives joining it through reward ads. loadData picks the
 * lottery from the "id" extra or, if that is empty, from welfare data. The lottery detail observer
 * redraws the page and sets what the button does through the joined value. Every join goes through
 * watchAdThen, whose isLoading flag allows one ad request at a time. A join result reloads the
 * detail, shows the gold dialog and counts today's joins in MMKV, posting WelfareTaskDoneEvent
 * when the count reaches two.
 */
package com.jallenia.weather.ui.earn.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.constants.CacheKey
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.TimeUtil
import com.jallenia.base.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityPrizeDetailBinding
import com.jallenia.weather.ui.earn.adapter.PrizeCouponAdapter
import com.jallenia.weather.ui.earn.viewmodel.LotteryDetailViewModel
import com.frkjwys.fulltimeweather.R
import java.util.Date
import unnamed.AdManager2
import unnamed.AppDialogs
import unnamed.CalendarUtil
import unnamed.PointsCalculator
import unnamed.WelfareTaskDoneEvent

/**
 * 福利详情页
 */
class PrizeDetailActivity : AdBaseActivity<LotteryDetailViewModel, ActivityPrizeDetailBinding>() {
    private lateinit var mCouponAdapter: PrizeCouponAdapter

    /**
     * True from the start of an ad request until the lambda passed to showRewardAd runs; while
     * set, the button and watchAdThen only show loadingMessage.
     */
    var isLoading = false
    private val loadingMessage = "视屏正在加载中，请稍后……"

    // 当前活动id
    var lotteryId =""

    private fun initListener() {
        mDataBinding.rlBack.setOnClickListener {
            finish()  // 关闭当前页面
        }
        mDataBinding.tvBtn.setOnClickListener {
            val value = mViewModel.getLotteryDetail().value
            if (value != null) {
                // joined 0 does nothing on tap. joined 1 watches an ad, then joins. joined 2 opens
                // the task dialog unless an ad is already loading.
                when(value.joined){
                    0 ->{

                    }
                    1 ->{
                       watchAdThen (false){
                           mViewModel.joinLottery(lotteryId)
                       }
                    }
                    2 ->{
                        if (!isLoading) {
                            showWatchVideoDialog()
                        } else {
                            showToast(loadingMessage)
                        }
                    }
                }
            }

        }

    }

    private fun setupRecyclerView() {
        // Starts with no items; the detail observer fills it with ticketList.
        mCouponAdapter = PrizeCouponAdapter(R.layout.item_prize_coupon, null)
        mDataBinding.recycleCoupon.layoutManager = GridLayoutManager(this, 3)
        mDataBinding.recycleCoupon.adapter = mCouponAdapter
    }

    /**
     * 显示观看视频dialog
     */
    private fun showWatchVideoDialog() {
        AppDialogs.showBottomTaskDialog(
            this,
            min = mViewModel.getVideoCounts(),
            max = mViewModel.getAccessVideoNumber(),
            onDialogClose = {  },
            onSubmit = {
                it.dismiss()
                if (mViewModel.getVideoCounts() < mViewModel.getAccessVideoNumber()) {
                    watchAdThen(true) {
                        mViewModel.joinLottery(lotteryId)
                    }
                } else {
                    ToastUtil.showShort("观看数已经到达上限")
                }
            }
        )
    }
    private fun showReceiveGoldDialog(data: ReceiveGoldData){
        // The boolean is true while the video count differs from the allowed number. Its effect
        // inside the dialog is up to AppDialogs.
        AppDialogs.showWelfareSuccessDialog(this,mViewModel.getVideoCounts() != mViewModel.getAccessVideoNumber(), data, {
        },onDouble ={ dialog ->
            dialog.dismiss()
            watchAdThen(false) {
                mViewModel.joinLottery(lotteryId)
            }

        } )
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_prize_detail
    }


    /**
     * 这里对于需要在页面每次可见时都需要更新界面的放这里
     */
    override fun onResume() {
        super.onResume()

        // Returning here also skips storing today's date, so the next normal resume still compares
        // against the older date.
        if (ReSplashHelper.isReSplash()) {
            return
        }
        val lastResumeDate = getLastResumeDate()
        val currentDate = CalendarUtil.currentDate()
        // The detail reloads at most once per calendar day from onResume. A resume later on the
        // same day keeps the data already shown.
        if (lastResumeDate != currentDate) {
            mViewModel.loadLotteryDetail(lotteryId)
        }
        setLastResumeDate(CalendarUtil.currentDate())
    }

    override fun initView() {
        setupRecyclerView()
        initListener()
    }

    override fun initVar() {
        setAutoAdSkip(true)
    }

    /**
     * 在这里加载初始展示时需要获取的数据
     */
    override fun loadData() {
         lotteryId = intent.getStringExtra("id") ?:""
        // An empty or missing "id" extra falls back to welfare data, and the welfare observer then
        // picks the lottery.
        if(lotteryId.length > 0 ){
            mViewModel.loadLotteryDetail(lotteryId)
        }else{
            mViewModel.loadWelfareData()
        }

    }

    @SuppressLint("SetTextI18n")
    override fun initDataObserver() {
        mViewModel.getWelfareData().observe(this) {
            // Index 1 is taken, so a list with two entries loads its second one. With zero or one
            // entry nothing loads, and lotteryId stays empty.
            if (it.ongoingLotteryVoList.size > 1) {
                val item = it.ongoingLotteryVoList[1]
                lotteryId = item.id
                mViewModel.loadLotteryDetail(item.id)
            }

        }

        mViewModel.getJoinResult().observe(this) {receiveGoldData->
            mViewModel.loadLotteryDetail(lotteryId){
                showReceiveGoldDialog(receiveGoldData)
                //任务触发
                val todayWelfareTaskStatus = MMKVUtil.get(CacheKey.todayWelfareTaskStatus, false) as Boolean
                // Once the status flag is true, later joins are no longer counted.
                if (!todayWelfareTaskStatus) {
                    val todayWelfareJoinNum = MMKVUtil.get(CacheKey.todayWelfareJoinNum, 0) as Int
                    MMKVUtil.save(CacheKey.todayWelfareJoinNum, todayWelfareJoinNum + 1)
                    // If the stored count is 1, the code saves 2, and 2 >= 2 sets the flag and
                    // posts the event. A stored 0 only becomes 1.
                    if (todayWelfareJoinNum + 1 >= 2) {
                        MMKVUtil.save(CacheKey.todayWelfareTaskStatus, true)
                        //发送任务完成事件
                        EventBus.getDefault().post(WelfareTaskDoneEvent())
                    }
                }
            }
        }

        mViewModel.getLotteryDetail().observe(this) {
            // 更新UI
            Glide.with(this)
                .load(it.lotteryImage)
                .into(mDataBinding.ivPrize)
            mDataBinding.tvPeriods.text = "第${it.phaseNumber}期"
            mDataBinding.tvName.text = it.lotteryTitle
            mDataBinding.tvPrice.text = "￥${it.lotteryPrice}"
            mDataBinding.tvTime.text = it.lotteryTimeDesc
            mDataBinding.tvPrizePersonCount.text = "奖品数量：${it.winnerNumber}"
            mDataBinding.tvCouponCount.text = "${PointsCalculator.calculatePoints(it.winnerNumber,it.lotteryTime)}张"
            mDataBinding.tvCouponVideo.text = it.videoCounts.toString() + "张"
            // A zero videoCounts hides both the coupon title and the coupon list.
            if (it.videoCounts == 0) {
                mDataBinding.ivCouponTitle.visibility = View.GONE
                mDataBinding.llCoupon.visibility = View.GONE
            } else {
                mDataBinding.ivCouponTitle.visibility = View.VISIBLE
                mDataBinding.llCoupon.visibility = View.VISIBLE
            }
            mCouponAdapter.setList(it.ticketList)
            //状态信息更新
            when (it.joined) {
                0 -> {
                    // lotteryTime is used as epoch milliseconds. Month and day come without
                    // leading zeros, for example "3" and "7".
                    val date = Date(it.lotteryTime)
                    val month = TimeUtil.date2String(date, "M");
                    val day = TimeUtil.date2String(date, "d");
                    mDataBinding.tvBtn.alpha = 0.5f
                    mDataBinding.tvBtn.text = "活动准备中，于${month}月${day}日 00:00开始"
                    mDataBinding.rlLotteryTicket.visibility = View.GONE
                    mDataBinding.tvPrizePersonCount.text = "参与人数：0 | 奖品数量：${it.winnerNumber}"
                }
                1 -> {
                    mDataBinding.tvBtn.alpha = 1f
                    mDataBinding.tvBtn.text = "看视频，参与活动"
                    //活动时间晚于当前时间时直接参与
                    if (it.lotteryTime > System.currentTimeMillis()) {
                        watchAdThen(false) {
                            mViewModel.joinLottery(lotteryId)
                        }
                    }
                }
                2 -> {
                    mDataBinding.tvBtn.alpha = 1f
                    mDataBinding.tvBtn.text = "做任务，提高中奖率"
                }
            }
            //活动时间已过则隐藏按钮
            if (it.lotteryTime < System.currentTimeMillis()) {
                mDataBinding.tvBtn.visibility = View.GONE
            } else {
                mDataBinding.tvBtn.visibility = View.VISIBLE
            }


        }
    }

    /**
     * Hands onClose to AdManager2.showRewardAd together with a lambda that clears isLoading. A
     * call made while loading only shows the toast and drops onClose.
     */
    private fun watchAdThen(showLoading: Boolean = false, onClose: () -> Unit) {
        if (!isLoading) {
            isLoading = true
            AdManager2.showRewardAd(this,showLoading,onClose){
                isLoading = false
            }
        } else {
            showToast(loadingMessage)
        }

    }
}
