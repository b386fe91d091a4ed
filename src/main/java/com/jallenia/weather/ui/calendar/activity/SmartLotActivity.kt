/*
 * Draws a random fortune slip numbered 1 to 100, asks SmartLotModel for that slip and for today's
 * date, and fills text views and three RecyclerViews when its LiveData emit. initView fetches the
 * date, registers the shake-animation end listener, draws a slip and plays the shake. When the
 * animation ends, the slip card replaces the hover layer. Tapping the sign-off image runs an ad
 * and then opens the details, and "one more" repeats the draw and the shake. drawLot writes
 * signNumber and bindSignData reads it, while poemLines and explanationLines are cleared and
 * refilled on each emission.
 */
package com.jallenia.weather.ui.calendar.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.base.data.model.LunarDate
import com.jallenia.base.data.model.Sign
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivitySmartLotBinding
import com.jallenia.weather.ui.calendar.adapter.NewLunarSignPoemsAdapter
import com.jallenia.weather.ui.calendar.adapter.SignOffPoemsAdapter
import com.jallenia.weather.ui.calendar.viewmodel.SmartLotModel
import com.frkjwys.fulltimeweather.R
import unnamed.AdManager2
import unnamed.AppRestarter
import unnamed.CalendarUtil
import unnamed.ClickTracker
import unnamed.ItemAnimationHelper
import unnamed.LunarTextUtil
import unnamed.NumberFormatter
import unnamed.UmengTracker
import com.jallenia.weather.ui.share.ShareActivity

class SmartLotActivity :
    AdBaseActivity<SmartLotModel, ActivitySmartLotBinding>() {

    /** 签诗与解签列表的 Adapter */
    private var lunarSignAdapter: NewLunarSignPoemsAdapter? = null
    private var signOffGridAdapter: SignOffPoemsAdapter? = null
    /**
     * The grid adapter shows poem lines in two columns, and signOffAdapter shows the explanation
     * lines.
     */
    private var signOffAdapter: SignOffPoemsAdapter? = null

    /** 诗句与解释缓存 */
    private val poemLines = mutableListOf<String>()
    private val explanationLines = mutableListOf<String>()

    /**
     * drawLot sets this before loadSigns, so the title shows the number of the latest draw when
     * the signs arrive.
     */
    private var signNumber = 1
    private val chineseNumerals = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    /* ----------------- ViewModel 监听 ----------------- */
    override fun initDataObserver() {
        mViewModel.lunarDate.observe(this, Observer { date ->
            showLunarDate(date)
        })
        mViewModel.signs.observe(this, Observer { signs ->
            bindSignData(signs)
        })
    }

    /**
     * Only the first sign is bound, and an empty list leaves the previous slip on screen.
     */
    private fun bindSignData(signs: List<Sign>) {
        if (signs.isNotEmpty()) {
            val sign = signs[0]
            val cn = NumberFormatter.toChinese(signNumber)

            mDataBinding.tvSmart.text = "第" + cn + "签"
            mDataBinding.tvSmartSign.text = "第" + cn + "签"
            mDataBinding.tvSmartTitle.text = "【${sign.biaoti}】"

            // Clearing first keeps a redraw from appending to the last slip's lines.
            poemLines.clear()
            explanationLines.clear()

            mDataBinding.tvJieShuoTitle.text = sign.jieshuoBiaoti
            mDataBinding.tvJiXiong.text = sign.jixiong
            mDataBinding.tvXianJi.text = sign.xianji
            mDataBinding.tvJieQianShi.text = sign.jieqianshi
            mDataBinding.tvJieShuo.text = sign.jieshuo

            // 诗句处理
            sign.qianshi?.let { raw ->
                val split = raw.replace("\"", "").replace("[", "").replace("]", "").split(",")
                // Example: qianshi ["a","b"] loses its quotes and brackets to become a,b, then
                // splits into a and b. A comma inside a line would split it too.
                split.forEach { poemLines.add(it) }
            }

            // Both adapters get the same list instance.
            lunarSignAdapter?.setList(poemLines)
            signOffGridAdapter?.setList(poemLines)

            // 解释处理：按引号切分，去掉首尾片段与分隔用的逗号
            if (sign.shiyi != null) {
                // Example: ["x","y"] split on quotes gives [, x, ,, y, ]. Dropping the first part,
                // the last part and the lone commas leaves x and y.
                val parts = sign.shiyi?.split("\"")
                parts?.forEachIndexed { idx, s ->
                    if (idx != 0 && idx != parts.size - 1 && "," != s) {
                        explanationLines.add(s)
                    }
                }
            }

            // When shiyi is null, this sets the cleared, empty list.
            signOffAdapter?.setList(explanationLines)

        }
    }

    /* ----------------- 页面参数 ----------------- */
    override fun initVar() {
        setAutoAdSkip(true)
    }

    /* ----------------- 生命周期 ----------------- */
    override fun initView() {
        // loadDailyInfo must run first, because it registers the animation listener before the
        // first shake plays.
        loadDailyInfo()
        setupRecyclerViews()
        initListener()
        ItemAnimationHelper.animate(mDataBinding.ivSignFirst)
        ItemAnimationHelper.animate(mDataBinding.ivSmartSignOff)
    }

    override fun getLayoutId(): Int = R.layout.activity_smart_lot

    /* ----------------- UI 初始化 ----------------- */
    private fun setupRecyclerViews() {
        // 横向诗句列表
        val manager = LinearLayoutManager(this).apply { orientation = RecyclerView.HORIZONTAL }
        mDataBinding.recycleSignPoems.layoutManager = manager
        lunarSignAdapter = NewLunarSignPoemsAdapter(R.layout.item_new_lunar_sign_poems, null)
        mDataBinding.recycleSignPoems.adapter = lunarSignAdapter

        // 诗句网格
        signOffGridAdapter = SignOffPoemsAdapter(R.layout.item_sign_off_poems, null)
        // The poem grid uses two columns.
        mDataBinding.recycleSignPoemsJie.layoutManager = GridLayoutManager(this, 2)
        mDataBinding.recycleSignPoemsJie.adapter = signOffGridAdapter

        // 解释文字
        signOffAdapter = SignOffPoemsAdapter(R.layout.item_sign_off_poems, null)
        mDataBinding.recycleFortune.layoutManager = LinearLayoutManager(this)
        mDataBinding.recycleFortune.adapter = signOffAdapter
    }

    /* ----------------- 日历相关 ----------------- */
    private fun showLunarDate(date: LunarDate) {
        // 公历 + 农历
        mDataBinding.tvLunarDate.text =
            "${date.year}年${date.month}月${date.day}  农历${date.lunarMonth}${date.lunarDay}"
    }

    /* ----------------- 控件事件 ----------------- */
    @SuppressLint("SetTextI18n")
    private fun initListener() {
        mDataBinding.ivBack.setOnClickListener { onBackClick(it) }
        mDataBinding.ivShare.setOnClickListener { onShareClick(it) }
        mDataBinding.ivSignFirst.setOnClickListener { onSignFirstClick(it) }
        mDataBinding.ivSmartSignOff.setOnClickListener { onRulesClick(it) }
        mDataBinding.tvSmartLotOneMore.setOnClickListener { onRedrawClick(it) }
    }

    /** 返回 */
    private fun onBackClick(view: View) {
        ClickTracker.trackClick(view)
        finish()
    }

    /** “第一签”按钮，只上报点击 */
    private fun onSignFirstClick(view: View) {
        ClickTracker.trackClick(view)
    }

    /** 展示签文详情 */
    private fun onRulesClick(view: View) {
        ClickTracker.trackClick(view)
        UmengTracker.logEvent("sign_huangdaxian")
        // The details open after the ad, whether one showed or none came.
        val reveal = {
            mDataBinding.llSignHover.visibility = View.GONE
            mDataBinding.llSign.visibility = View.GONE
            mDataBinding.nvSmartLotDetails.visibility = View.VISIBLE
        }
        // The same lambda serves both callbacks, so the details open whether the ad shows or
        // fails.
        AdManager2.showAd(activity = this, onShow = reveal, onShowError = reveal)
    }

    /** 分享 */
    private fun onShareClick(view: View) {
        ClickTracker.trackClick(view)
        AppRestarter.capture(this)
        // AppRestarter.capture runs before the share screen starts.
        startActivity(android.content.Intent(this, ShareActivity::class.java))
    }

    /** 再来一签 */
    private fun onRedrawClick(view: View) {
        ClickTracker.trackClick(view)
        // A new number is drawn at once. The hover layer then hides the old card and details until
        // the shake ends.
        drawLot()
        mDataBinding.llSignHover.visibility = View.VISIBLE
        mDataBinding.llSign.visibility = View.GONE
        mDataBinding.nvSmartLotDetails.visibility = View.GONE
        UmengTracker.logEvent("sign_huangdaxian")
        playShakeAnimation()
    }

    /**
     * The animation asset is set again on each call. Its end is handled by the listener from
     * loadDailyInfo, which switches to the slip card.
     */
    private fun playShakeAnimation() {
        // The shake plays after the ad closed, or at once when none came.
        val shake = {
            mDataBinding.lvSmartLot.setAnimation("json/yaoqian2.json")
            mDataBinding.rlAni.visibility = View.VISIBLE
            mDataBinding.lvSmartLot.playAnimation()
        }
        // Here the shake waits for onAdClosed, not onShow, so it starts after the ad is dismissed.
        AdManager2.showAd(activity = this, onAdClosed = shake, onShowError = shake)
    }

    /* ----------------- 业务逻辑 ----------------- */
    @SuppressLint("SetTextI18n")
    fun loadDailyInfo() {
        // The year, month and day texts come from separate Date() calls and go to loadLunarDate.
        val year = LunarTextUtil.getYearText(java.util.Date())
        val month = LunarTextUtil.getMonthText(java.util.Date())
        val day = LunarTextUtil.getDayText(java.util.Date())
        mViewModel.loadLunarDate(year, month, day)

        // 摇晃动画结束后显示签结果
        mDataBinding.lvSmartLot.addAnimatorListener(object : Animator.AnimatorListener {
            // A cancelled shake leaves the animation layer showing.
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                mDataBinding.rlAni.visibility = View.GONE
                mDataBinding.llSignHover.visibility = View.GONE
                mDataBinding.llSign.visibility = View.VISIBLE
                mDataBinding.nvSmartLotDetails.visibility = View.GONE
            }
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        drawLot()
        playShakeAnimation()
    }

    private fun drawLot() {
        // The range is inclusive at both ends, so 1 and 100 can both be drawn.
        signNumber = (1..100).random()
        mViewModel.loadSigns(signNumber)
    }

    /* ----------------- 生命周期恢复 ----------------- */
    override fun onResume() {
        super.onResume()
        // When ReSplashHelper.isReSplash() is true, the resume date is not recorded.
        if (ReSplashHelper.isReSplash()) return
        setLastResumeDate(CalendarUtil.currentDate())
    }
}
