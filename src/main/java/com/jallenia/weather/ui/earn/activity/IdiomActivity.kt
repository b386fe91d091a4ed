/*
 * Runs an idiom crossword quiz screen: the view model's guess detail is laid out as a 4-row,
 * 6-column grid where one idiom runs across and another runs down, crossing at one blank cell, and
 * four option views let the user fill that cell. An option tap is submitted only when the view
 * model reports a reward is due or a reward video was just watched; otherwise a video prompt
 * dialog opens. Replies arrive through the LiveData observers registered in initDataObserver,
 * which open the answer, extra-reward tier or gold dialogs. Each of those dialogs can chain a
 * reward ad into a view-model claim and update the shared PointInfoHelper balance. The isAnswering
 * flag is shared by option taps, the prompt dialog and the submit observers, so only one answer is
 * handled at a time.
 */
package com.jallenia.weather.ui.earn.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.config.AppInfo
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.bean.IdiomItemBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.SubmitAnswer
import com.jallenia.base.manager.LoginManager
import com.jallenia.base.util.SizeUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.base.util.Utils
import com.jallenia.base.util.ViewUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityIdiomBinding
import com.jallenia.weather.ui.earn.adapter.IdiomItemAdapter
import com.jallenia.weather.ui.earn.adapter.SpaceItemDecoration
import com.jallenia.weather.ui.earn.viewmodel.IdiomViewModel
import com.jallenia.weather.weight.StrokeTextView
import com.frkjwys.fulltimeweather.R
import com.umeng.analytics.MobclickAgent
import unnamed.AppDialogs
import unnamed.MoneyConfig
import unnamed.PointCalculator
import unnamed.AdManager2
import unnamed.CalendarUtil
import unnamed.IdiomChanceStore
import unnamed.click
import kotlin.properties.Delegates

class IdiomActivity : AdBaseActivity<IdiomViewModel, ActivityIdiomBinding>() {
    /**
     * The grid cell where the two idioms cross. buildBoard assigns it, an option tap writes the
     * chosen text into it, and onNetworkError blanks it again.
     */
    private var answerItem: IdiomItemBean? = null
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Set true only after a reward video completes in the prompt dialog, and set back to false by
     * the next submitted answer. The observer refreshes wcB only on the change to true.
     */
    private var isSeeVideo: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            mDataBinding.wcB.text = MoneyConfig.getExtraRewardCount().toString()
        }
    }

    /**
     * Created on the first buildBoard call and reused afterwards, so reloaded detail replaces the
     * list without adding a second item decoration.
     */
    private var adapter: IdiomItemAdapter? = null
    /**
     * A holder attached to the window's decor view in initView. showAnswerResult moves it into the
     * answer dialog whenever it has children.
     */
    private lateinit var feedAdContainer: ViewGroup

    private fun onCloseClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }


    override fun initDataObserver() {
        mViewModel.extraRewardFailed.observe(this) {
            onGoldClickableChanged(it)
        }
        mViewModel.guessDetail.observe(this) { detail ->
            onGuessDetailLoaded(detail)
        }
        // isAnswering is cleared before the dialog opens, which lets the next option tap through.
        mViewModel.submitResult.observe(this) {
            isAnswering = false
            showAnswerResult(it)
        }

        // The button was disabled by its own click in initListener; a status reply ends that wait.
        mViewModel.extraRewardStatus.observe(this) {
            mDataBinding.yNmtkCm.isClickable = true
            showExtraRewardDialog(it)
        }

        mViewModel.submitFailed.observe(this) {
            onNetworkError(it)
        }
        mViewModel.doublePointResult.observe(this) {
            showRewardDialog(it)
        }
    }

    private fun onGuessDetailLoaded(detail: IdiomGuessDetail) {
        guessDetail = detail
        buildBoard()
    }


    /**
     * The failure observer re-enables the button the same way the status observer does, so either
     * reply ends the wait. The flag value passed in is ignored.
     */
    private fun onGoldClickableChanged(it: Boolean) {
        mDataBinding.yNmtkCm.isClickable = true
    }


    /**
     * Releases the answer guard and hides the text an option tap wrote into the crossing cell, so
     * the grid shows a blank again. The flag passed in is ignored.
     */
    private fun onNetworkError(isTrue: Boolean) {
        isAnswering = false
        answerItem?.let {
            it.isShowWorld = false
        }
        adapter?.notifyDataSetChanged()
        //网络连接失败
        ToastUtil.showLong("网络连接失败，请检查网络")
    }

    override fun initView() {
        feedAdContainer = FrameLayout(this)
        // Fixed width of 323dp; the height follows whatever content is placed inside.
        val params = FrameLayout.LayoutParams(SizeUtil.dp2px(323f), FrameLayout.LayoutParams.WRAP_CONTENT)
        val decorView = window.decorView as ViewGroup
        decorView.addView(feedAdContainer, params)
        initListener()
        // buildBoard reads indexes 0 to 3 of this list and pairs index i with detail.option[i], so
        // the add order sets which option appears in which view.
        optionViews.apply {
            add(mDataBinding.k57VNl19R)
            add(mDataBinding.YqKr2PeyAU)
            add(mDataBinding.EcG)
            add(mDataBinding.FkM0cOx)
        }
        AdManager2.loadBanner(
            this,
            mDataBinding.HrvNc1iY
        )
    }


    private fun initListener() {
        // Disabled until extraRewardStatus or extraRewardFailed replies, so repeated taps cannot
        // queue duplicate status requests.
        mDataBinding.yNmtkCm.click {
            mDataBinding.yNmtkCm.isClickable = false
            refreshGold()
        }
        mDataBinding.ezi.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onBackClick(it: View) {
        finish()
    }


    /**
     * onSuccess is handed to AdManager2, which decides when it runs. Every reward claim in this
     * screen is placed inside that callback.
     */
    private fun showRewardAd(onSuccess: () -> Unit, onFail: () -> Unit = {}) {
        AdManager2.showRewardAd(this, false, onSuccess)
    }

    override fun loadData() {
        mViewModel.loadGuessDetail()
    }

    /**
     * True while an answer is in flight or the video prompt is open. It blocks further option taps
     * until a submit reply, a network failure or a prompt button clears it.
     */
    private var isAnswering = false

    /**
     * Finds the first reward tier whose cumulative threshold the attempt count has not reached,
     * and shows progress within that tier. With tiers of 10 and 20 and 15 attempts, tier one fails
     * (15 < 10 is false), lastCount becomes 10, then tier two matches (15 < 30). That leaves 15 to
     * go, a max of 20, progress 5 and the label "5/20".
     */
    private fun refreshProgress() {
        // A null config returns before wcB and IOU6Wt are updated. An empty list skips the loop
        // but still updates both.
        val configList = MoneyConfig.getIdiomExtraRewardParams() ?: return
        // When no user is logged in, the count is looked up under an empty-string id.
        val completeCount = IdiomChanceStore.attemptCount(
            LoginManager.userInfo?.id ?: ""
        )
        // Running sum of the thresholds of all tiers already passed.
        var lastCount = 0
        for (i in configList.indices) {
            val successGuessNum = configList[i].successGuessNum
            // successGuessNum + lastCount - completeCount is the number still needed, and progress
            // is completeCount - lastCount, the attempts counted inside this tier.
            if (completeCount < (successGuessNum + lastCount)) {
                mDataBinding.apply {
                    suzg.text =
                        Html.fromHtml("再答对<font color='#E53A1E'>${successGuessNum + lastCount - completeCount}</font>题领取奖励")
                    sR.max = successGuessNum
                    sR.progress =
                        successGuessNum - (successGuessNum + lastCount - completeCount)
                    AfpQAbYG0.text =
                        "+${PointCalculator.calculate(PointInfoHelper.pointInfo.point, 0, configList[i].rewardPoint)}金币"
                    WYRJDvMB4n.text = Html.fromHtml("${successGuessNum - (successGuessNum + lastCount - completeCount)}" + "<font color='#7A310C'>/${successGuessNum}</font>")
                }
                break
            }
            lastCount += successGuessNum
            // Reached only when every tier's cumulative threshold is met; the last tier is shown
            // with a full bar and the completion text.
            if (i == configList.size - 1) {
                mDataBinding.apply {
                    suzg.text = "恭喜您，完成任务，点击领取奖励"
                    sR.max = successGuessNum
                    sR.progress = successGuessNum
                    AfpQAbYG0.text =
                        "+${PointCalculator.calculate(PointInfoHelper.pointInfo.point, 0, configList[i].rewardPoint)}金币"
                    WYRJDvMB4n.text = Html.fromHtml("${successGuessNum}<font color='#7A310C'>/${successGuessNum}</font>")
                }
            }
        }
        mDataBinding.wcB.text = mViewModel.getRemainingChances().toString()
        mDataBinding.IOU6Wt.text =
            IdiomChanceStore.attemptCount(LoginManager.userInfo?.id ?: "").toString()
    }


    /**
     * Updates the shared balance, then builds a full-screen, non-cancelable result dialog. Its
     * buttons appear after a delay, and its two tabs switch the meaning and source shown between
     * the two idioms.
     */
    private fun showAnswerResult(submit: SubmitAnswer) {
        // point and money are overwritten with the server values, while todayPoint accumulates
        // this answer's receivePoint.
        if (submit.pointInfo != null) {
            PointInfoHelper.pointInfo.point = submit.pointInfo.point
            PointInfoHelper.pointInfo.money = submit.pointInfo.money
            PointInfoHelper.pointInfo.todayPoint += submit.pointInfo.receivePoint
        }

        val dialog = Dialog(this, R.style.RemoveRedDialog)
        val root = LayoutInflater.from(this).inflate(R.layout.dialog_idiom_answer, null)
        val iv_title = root.findViewById<ImageView>(R.id.iv_title)
        val iv_close = root.findViewById<ImageView>(R.id.iv_close)
        var tv_get_gold = root.findViewById<StrokeTextView>(R.id.tv_get_gold)
        val tv_text1 = root.findViewById<TextView>(R.id.tv_text1)
        val tv_text2 = root.findViewById<TextView>(R.id.tv_text2)
        //解释
        val tv_des = root.findViewById<TextView>(R.id.tv_des)
        //查看详情
        val tv_sea_detaile = root.findViewById<TextView>(R.id.tv_sea_detaile)
        val iv_button = root.findViewById<ImageView>(R.id.iv_button)
        val iv_pop_double = root.findViewById<ImageView>(R.id.iv_pop_double)
        val tv_nxt = root.findViewById<TextView>(R.id.tv_nxt)
        val tv_source = root.findViewById<TextView>(R.id.tv_source)
        var adContainer = root.findViewById<LinearLayout>(R.id.ll_ad_content)

        // 动态添加广告view
        if (feedAdContainer.childCount > 0) {
            ViewUtil.removeFromParent(feedAdContainer)
            adContainer.addView(feedAdContainer)
            ViewUtil.show(adContainer)
        }


        tv_sea_detaile.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // A success value of 1 marks a correct answer; any other value takes the failure layout.
        if (submit.success == 1) {
            //答对
            iv_title.setImageResource(R.drawable.icon_idiom_title_success)
            tv_get_gold.visibility = View.VISIBLE
            tv_get_gold.text = "+${submit.pointInfo.receivePoint}金币"
            // An accessDoublePoint of 1 offers doubling. Without doubling, the action button and
            // hint start hidden and appear only through the delayed reveal.
            if (submit.pointInfo.accessDoublePoint == 1) {
                //可翻倍
                iv_button.setImageResource(R.drawable.icon_idiom_dialog_double_button)
                iv_pop_double.visibility = View.VISIBLE
                iv_button.visibility = View.VISIBLE
            } else {
                //不可翻倍
                iv_button.setImageResource(R.drawable.icon_idiom_dialog_next_button)
                tv_nxt.visibility = View.GONE
                iv_pop_double.visibility = View.GONE
                iv_button.visibility = View.GONE
            }
            //点击翻倍按钮
            iv_button.setOnClickListener {
                if (submit.pointInfo.accessDoublePoint == 1) {
                    showRewardAd(onSuccess = {
                        mViewModel.receiveDoublePoint(
                            submit.pointInfo.doublePointSecret
                        ) {  data ->
                            if (data != null) {
                                // Setting the flag to 0 turns the same button into a close action
                                // on the next tap. The shared balance and the gold dialog are
                                // updated only when the claim returns data.
                                submit.pointInfo.accessDoublePoint = 0
                                submit.pointInfo.point = data.point
                                submit.pointInfo.money = data.money
                                iv_button.setImageResource(R.drawable.icon_idiom_dialog_next_button)
                                tv_nxt.visibility = View.GONE
                                iv_pop_double.visibility = View.GONE
                                PointInfoHelper.pointInfo.money = data.money
                                PointInfoHelper.pointInfo.point = data.point
                                PointInfoHelper.pointInfo.todayPoint += data.receivePoint
                                showRewardDialog(data)
                            }
                        }
                    })
                } else {
                    dialog.dismiss()
                }
            }
            tv_nxt.setOnClickListener {
                dialog.dismiss()
            }
        } else {
            iv_title.setImageResource(R.drawable.icon_idiom_title_fail)
            iv_button.visibility = View.GONE
            tv_get_gold.visibility = View.INVISIBLE
            iv_pop_double.visibility = View.GONE
            tv_nxt.visibility = View.GONE
            iv_button.setImageResource(R.drawable.icon_idiom_dialog_next_button)
            //答错
            iv_button.setOnClickListener {
                dialog.dismiss()
            }
        }

        // 延迟显示下一步按钮和关闭按钮
        tv_sea_detaile.postDelayed({
            if (submit.success == 1) {
                if (submit.pointInfo.accessDoublePoint == 1) {
                    tv_nxt.visibility = View.VISIBLE
                } else {
                    iv_button.visibility = View.VISIBLE
                }
            } else {
                iv_button.visibility = View.VISIBLE
            }
            iv_close.visibility = View.VISIBLE
        }, 1600)

        // Tapping the details link swaps it for the source text of whichever idiom tab is
        // selected.
        tv_sea_detaile.setOnClickListener {
            tv_sea_detaile.visibility = View.GONE
            tv_source.visibility = View.VISIBLE
        }
        iv_close.setOnClickListener {
            dialog.dismiss()
        }

        // tv_text1 and tv_text2 act as tabs: the selected one decides whether the meaning and
        // source come from the first or second idiom. The first tab is preselected to match the
        // text set just below.
        tv_text1.text = guessDetail?.idiomOne
        tv_text2.text = guessDetail?.idiomTwo
        tv_des.text =
            Html.fromHtml("<b><font>释义：</font></b>${submit.idiomOneDesc}")
        tv_source.text =
            Html.fromHtml("<b><font>出处：</font></b>${submit.idiomOneSource}")
        tv_text1.isSelected = true

        tv_text1.setOnClickListener {
            tv_text1.isSelected = true
            tv_text2.isSelected = false
            tv_des.text =
                Html.fromHtml("<b><font>释义：</font></b>${submit.idiomOneDesc}")
            tv_source.text =
                Html.fromHtml("<b><font>出处：</font></b>${submit.idiomOneSource}")
        }

        tv_text2.setOnClickListener {
            tv_text1.isSelected = false
            tv_text2.isSelected = true
            tv_des.text =
                Html.fromHtml("<b><font>释义：</font></b>${submit.idiomTwoDesc}")
            tv_source.text =
                Html.fromHtml("<b><font>出处：</font></b>${submit.idiomTwoSource}")
        }

        dialog.setContentView(root)
        // The full-screen size is applied once the dialog is showing.
        dialog.setOnShowListener {
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        // The back key and outside touches are both disabled, so only the dialog's own buttons
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Rebuilds the 24 cells row by row for the 6-column grid, replaces the adapter list, and
     * rebinds the four option views. It runs whenever guess detail is delivered.
     */
    private fun buildBoard() {
        refreshProgress()
        if (adapter == null) {
            adapter = IdiomItemAdapter(R.layout.item_idiom, null)
            mDataBinding.VR.layoutManager = GridLayoutManager(this, 6)
            mDataBinding.VR.addItemDecoration(
                SpaceItemDecoration(SizeUtil.dp2px(4f))
            )
            mDataBinding.VR.adapter = adapter
        }
        val list = ArrayList<IdiomItemBean>()
        guessDetail?.let { detail ->
            for (row in 0 .. 3) {
                for (index in 0..5) {
                    val item = IdiomItemBean()
                    // The column at idiomOneAnswerPosition + 1 carries idiomTwo downward, one
                    // character per row. Example: with positions 2 and 1, column 3 shows
                    // idiomTwo[0], [2] and [3], and its row 1 becomes the answer cell.
                    if ((index - 1) == detail.idiomOneAnswerPosition) {
                        /** 中间成语的某字，第几个字开始 */
                        if (row == detail.idiomTwoAnswerPosition) {
                            /** 横向成语的某字，第几个字开始  设置为输入空格 */
                            item.isShowWorld = false
                            item.isAnswer = false
                            // Only one cell meets both conditions, so answerItem refers to that
                            // single crossing cell.
                            answerItem = item
                        } else {
                            /** 显示为字体 */
                            item.isShowWorld = true
                            item.world = detail.idiomTwo[row].toString()
                        }
                    } else {
                        // Row idiomTwoAnswerPosition carries idiomOne across columns 1 to 4, and
                        // index % 5 excludes columns 0 and 5. Example: with positions 2 and 1, row
                        // 1 shows idiomOne[0], [1] and [3] at columns 1, 2 and 4.
                        if (row == detail.idiomTwoAnswerPosition && (index % 5) != 0) {
                            /** 显示为字体 */
                            item.isShowWorld = true
                            item.world = detail.idiomOne[index - 1].toString()
                        } else {
                            /** 显示为空格 */
                            item.isShowWorld = false
                        }
                    }
                    list.add(item)
                }
            }
            adapter?.setList(list)

            // Each rebuild installs new click handlers on the same four views, replacing the
            // previous ones.
            for (index in 0..3) {
                optionViews[index].text = detail.option[index]
                optionViews[index].click {
                    //是否点击过
                    if (isAnswering) {
                        ToastUtil.showShort("已经答过题了")
                        return@click
                    } else {
                        isAnswering = true
                    }

                    // When this check is true, the tap ends with the daily-limit message and
                    // nothing is sent to the server.
                    val extraRewardAvailable = mViewModel.isExtraRewardAvailable()
                    if (extraRewardAvailable) {
                        //多余答案 不需要提交服务器
                        isAnswering = false
                        ToastUtil.showLong("今日题目已达上限，请0点后继续答题")
                        return@click
                    }

                    // Only this branch fills the crossing cell and calls submitAnswer. Consuming
                    // isSeeVideo here means one watched video permits one submission.
                    if (mViewModel.isRewardDue() || isSeeVideo) {
                        //正常答案提交服务器
                        isSeeVideo = false
                        answerItem?.let {
                            it.world = detail.option[index]
                        }
                        answerItem?.let {
                            it.isAnswer = true
                        }
                        answerItem?.let {
                            it.isShowWorld = true
                        }
                        adapter?.notifyDataSetChanged()
                        MobclickAgent.onEvent(Utils.getApp(), "play_idiom", AppInfo.channel)
                        mViewModel.submitAnswer(detail.option[index])
                    } else {
                        // isAnswering stays true while the prompt is open; the prompt's buttons
                        // clear it.
                        showVideoPromptDialog()
                    }
                }
            }
        }
    }



    private val optionViews: ArrayList<TextView> = ArrayList()
    private var guessDetail: IdiomGuessDetail? = null

    /**
     * 提示看视频的弹窗
     */
    private fun showVideoPromptDialog() {
        val dialog = Dialog(this, R.style.RemoveRedDialog)
        val root = LayoutInflater.from(this).inflate(R.layout.dialog_idiom_prompt, null)
        val iv_cancel = root.findViewById<TextView>(R.id.iv_cancel)
        val iv_video = root.findViewById<ImageView>(R.id.iv_video)

        // Both buttons clear isAnswering. Watching the video does not submit anything; it only
        // sets isSeeVideo, so the user's next option tap passes the check in buildBoard.
        iv_cancel.setOnClickListener {
            isAnswering = false
            dialog.dismiss()
        }
        iv_video.setOnClickListener {
            isAnswering = false
            showRewardAd(onSuccess = {
                isSeeVideo = true
                dialog.dismiss()
            })
        }
        dialog.setContentView(root)
        dialog.setOnShowListener {
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * The gold dialog's double action plays a reward ad, dismisses the dialog and requests
     * doublePoint. That result comes back through the doublePointResult observer, which calls this
     * method again with the new data.
     */
    private fun showRewardDialog(data: ReceiveGoldData) {
        AppDialogs.showGetGoldDialog(this, data, "恭喜您，获得任务奖励", {
           showRewardAd(onSuccess = {
               it.dismiss()
               mViewModel.doublePoint(data.doublePointSecret, data.desType)
           })
        })
    }

    /**
     * Adds one row per character of idiomExtraRewardStatus. Each row is claimed, claimable or
     * pending, judged against the cumulative threshold of its tier; missing config falls back to
     * 10 answers and 2000 reward points.
     */
    @SuppressLint("SetTextI18n")
    private fun showExtraRewardDialog(it: IdiomExtraRewardBean) {
        val dialog = Dialog(this, R.style.RemoveRedDialog)
        val root = LayoutInflater.from(this).inflate(R.layout.dialog_idiom_extra_reward, null)
        val tv_title = root.findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
        val iv_close = root.findViewById<ImageView>(R.id.iv_close)
        val iv_button = root.findViewById<ImageView>(R.id.iv_button)
        val ll_content = root.findViewById<LinearLayout>(R.id.ll_content)

        tv_title.text =
            "当前累计答对：${IdiomChanceStore.attemptCount(LoginManager.userInfo?.id ?: "")}题"
        iv_close.setOnClickListener {
            onCloseClick(dialog, it)
        }
        iv_button.setOnClickListener {
            onDismissClick(dialog, it)
        }
        // num is the cumulative threshold up to and including the current tier, matching the sums
        // used in refreshProgress.
        var num = 0
        for (index in 0 until it.idiomExtraRewardStatus.length) {
            val config = MoneyConfig.getIdiomExtraRewardParams()?.getOrNull(index)
            num += config?.successGuessNum ?: 10
            val view = LayoutInflater.from(this)
                .inflate(R.layout.view_idiom_extra_reward, null)
            val tv_title1 = view.findViewById<TextView>(R.id.tv_title1)
            val tv_gold_1 = view.findViewById<TextView>(R.id.tv_gold_1)
            val tv_button1 = view.findViewById<TextView>(R.id.tv_button1)
            val pb_motion_process1 = view.findViewById<ProgressBar>(R.id.pb_motion_process1)
            tv_gold_1.text =
                "+${PointCalculator.calculate(PointInfoHelper.pointInfo.point, 0, MoneyConfig.getIdiomExtraRewardParams()?.getOrNull(index)?.rewardPoint ?: 2000)}"
            // A '1' at this position means the tier was already claimed; the bar is simply shown
            // full.
            if (it.idiomExtraRewardStatus[index].toString() == "1") {
                tv_title1.text = "已完成"
                tv_button1.text = "已领取"
                tv_button1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray)
                pb_motion_process1.max = 10
                pb_motion_process1.progress = 10
            } else if (IdiomChanceStore.attemptCount(LoginManager.userInfo?.id ?: "") >= num) {
                tv_title1.text = "已完成"
                tv_button1.text = "领取"
                tv_button1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_red)
                tv_button1.setOnClickListener {
                    showRewardAd(onSuccess = {
                    mViewModel.receiveExtraRewardPoint(
                        index + 1,
                        onSuccess = { it ->
                            if (it != null) {
                                PointInfoHelper.pointInfo.point = it.point
                                PointInfoHelper.pointInfo.money = it.money
                                PointInfoHelper.pointInfo.todayPoint += it.receivePoint
                                // The button is only made unclickable after a successful claim;
                                // until then each tap plays another ad.
                                tv_button1.isClickable = false
                                tv_title1.text = "已完成"
                                tv_button1.text = "已领取"
                                tv_button1.setTextColor(Color.parseColor("#C0B39F"))
                                tv_button1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray)
                                showRewardDialog(it)

                            }
                        },
                        onFail =  {})
                })
                }
                pb_motion_process1.max = 10
                pb_motion_process1.progress = 10
            } else {
                // The remaining count is num minus attempts. With tiers of 10 and 20 and 15
                // attempts, the second row has num 30, needs 15 more, and shows progress 20 - 15 =
                // 5.
                tv_title1.text =
                    "再答对${num - IdiomChanceStore.attemptCount(LoginManager.userInfo?.id?: "")}题"
                tv_button1.text = "未完成"
                tv_button1.setBackgroundResource(R.drawable.shape_idiom_dialog_extra_reward_button_gray)

                pb_motion_process1.max =
                    MoneyConfig.getIdiomExtraRewardParams()?.getOrNull(index)?.successGuessNum ?: 10
                // The progress is clamped at 0 when the attempts have not yet reached the earlier
                // tiers. For example, with 3 attempts the second row computes 20 - 27 = -7 and
                // shows 0.
                pb_motion_process1.progress =
                    if (((MoneyConfig.getIdiomExtraRewardParams()?.getOrNull(index)?.successGuessNum ?: 10) - (num - IdiomChanceStore.attemptCount(LoginManager.userInfo?.id?: "")) < 0)) {
                        0
                    } else {
                        (MoneyConfig.getIdiomExtraRewardParams()?.getOrNull(index)?.successGuessNum
                            ?: 10) - (num - IdiomChanceStore.attemptCount(LoginManager.userInfo?.id?: ""))
                    }
            }
            ll_content.addView(view)
        }
        dialog.setContentView(root)
        dialog.setOnShowListener {
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun onDismissClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Drops anything still queued on handler so no callback runs against a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The reply arrives through extraRewardStatus or extraRewardFailed; either one re-enables the
     * button.
     */
    private fun refreshGold() {
        mViewModel.loadExtraRewardStatus()
    }

    override fun onResume() {
        super.onResume()
        // When ReSplashHelper reports a re-splash, the resume date is left unchanged; otherwise
        // the current date is recorded.
        if (ReSplashHelper.isReSplash()) {
            return
        } else {
            setLastResumeDate(CalendarUtil.currentDate())
        }
    }

    override fun getLayoutId() = R.layout.activity_idiom
}
