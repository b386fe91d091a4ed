/*
 * Shows a compass screen whose dial turns against the device heading, with five small labels
 * placed around it for the day's directions of five gods (财神, 喜神, 福神, 阳贵, 阴贵). The launching
 * intent's id asks the view model for a lunar record. When that record arrives, the observer
 * selects the first god. Each tap on one of five tabs highlights that tab and its small label and
 * writes the matching direction text. CompassSensor is created in onCreate, started in onStart and
 * onResume, and stopped in onPause and onStop. Each heading it reports is posted to the UI thread,
 * which updates both the dial animation and the label positions.
 */
package com.jallenia.weather.ui.calendar.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.TextView
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityCompassBinding
import com.jallenia.weather.ui.calendar.viewmodel.CompassViewModel
import com.jallenia.weather.ui.share.ShareActivity
import com.frkjwys.fulltimeweather.R
import java.util.Date
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import unnamed.AdConfig2
import unnamed.AdManager
import unnamed.AppRestarter
import unnamed.CalendarUtil
import unnamed.ClickTracker
import unnamed.CompassSensor
import unnamed.LunarInfo

class NewCompassActivity : AdBaseActivity<CompassViewModel, ActivityCompassBinding>() {

    /**
     * Assigned in onCreate, which runs before onStart, onResume, onPause and onStop, so the
     * lateinit is set before any of those callbacks reads it.
     */
    private lateinit var compass: CompassSensor
    /**
     * Kept unwrapped in degrees (it can pass 360 or drop below 0) so each new target can be chosen
     * within half a turn of it; the dial is drawn at the negative of this value.
     */
    private var currentAngle = 0f // 当前指针角度

    private val logTag = "CompassActivity"

    override fun getLayoutId(): Int {
        return R.layout.activity_compass
    }



    override fun initDataObserver() {
        // Every new lunar value resets the selection to tab 0, so a tab chosen earlier is dropped
        // whenever the record changes.
        mViewModel.lunar.observe(this) {
            showGodDirection(0)
        }
    }

    override fun initView() {
        loadDateFromIntent()
        initListener()
    }

    /**
     * Makes only the first onResume of this instance call showAdIfEnabled; it is a plain field, so
     * a recreated activity starts at false again.
     */
    private var adRequested = false

    fun showAdIfEnabled() {
        // A callback is registered only when AdConfig2.isFirstAdShown() returns true at that first
        // resume; later resumes do not check again.
        if (AdConfig2.isFirstAdShown()) {
            AdManager.instance.registerCallback(this, object : AdManager.Callback {
                override fun onSuccess() {
                }

                override fun onError(error: String) {
                }
            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before onStart, which is the first lifecycle callback that
        // touches compass.
        initCompass()
    }

    override fun onResume() {
        super.onResume()
        if (!adRequested) {
            adRequested = true
            showAdIfEnabled()
        }
        // onStart also starts the sensor, so a normal launch calls start twice in a row, and
        // leaving the screen calls stop from both onPause and onStop.
        compass.start()

        // 是否被过滤了
        if (ReSplashHelper.isReSplash()) {
            // On a re-splash the sensor is already running, but the last resume date is left
            // unchanged.
            return
        }

        setLastResumeDate(CalendarUtil.currentDate())
    }

    override fun onPause() {
        super.onPause()
        compass.stop()
    }

    override fun onStart() {
        super.onStart()
        compass.start()
    }

    override fun onStop() {
        super.onStop()
        compass.stop()
    }

    fun loadDateFromIntent() {
        // Bundle.getInt returns 0 for a missing key, so the safe call skips the request only when
        // there are no extras at all, and extras without "id" load id 0. With no request, lunar
        // stays empty and the screen falls back to today's LunarInfo.
        intent.extras?.getInt("id")?.let {
            mViewModel.getLunarById(it)
        }
    }

    private fun initListener() {

        // Each button reports the click to ClickTracker before acting on it.
        mDataBinding.ivBack.setOnClickListener {
            ClickTracker.trackClick(it)
            finish()
        }
        mDataBinding.ivShare.setOnClickListener {
            ClickTracker.trackClick(it)
            // Captures this screen and opens the share screen with it.
            AppRestarter.capture(this)
            startActivity(Intent(this, ShareActivity::class.java))
        }

        // The indices 0 to 4 passed by these tabs must match the branches in showGodDirection and
        // the list order in updateDirectionLabels.
        mDataBinding.tvCai.setOnClickListener {
            ClickTracker.trackClick(it)
            showGodDirection(0)
        }

        mDataBinding.tvXi.setOnClickListener {
            ClickTracker.trackClick(it)
            showGodDirection(1)
        }
        mDataBinding.tvFu.setOnClickListener {
            ClickTracker.trackClick(it)
            showGodDirection(2)

        }
        mDataBinding.tvYang.setOnClickListener {
            ClickTracker.trackClick(it)
            showGodDirection(3)
        }
        mDataBinding.tvYin.setOnClickListener {
            ClickTracker.trackClick(it)
            showGodDirection(4)
        }

    }

    /**
     * 初始化指南针
     */
    private fun initCompass() {
        compass = CompassSensor(this)
        compass.setOnAngleChangedListener(createCompassListener())
    }

    private fun createCompassListener(): CompassSensor.CompassListener {
        // runOnUiThread moves each reported heading onto the UI thread, where animations and view
        // translations may be changed, and it runs the work at once if the call already comes from
        // that thread.
        return CompassSensor.CompassListener { angle -> runOnUiThread { animateCompass(angle) } }
    }

    /**
     * Each branch sets all five tabs and all five small labels, giving the chosen pair the
     * selected style and the rest the plain style, so no earlier highlight remains. A positionType
     * outside 0 to 4 changes nothing.
     */
    private fun showGodDirection(positionType: Int) {
        // Falls back to a LunarInfo built for the current date whenever lunar holds no value.
        val date = mViewModel.lunar.value ?: LunarInfo(Date())

        when (positionType) {
            // 财神方位 cai:
            0 -> {
                mDataBinding.tvCai.setBackgroundResource(R.drawable.icon_compass_god_select)
                mDataBinding.tvCaiMini.setBackgroundResource(R.drawable.icon_compass_god_select)
                mDataBinding.tvCai.setTextColor(resources.getColor(R.color.color_white))
                mDataBinding.tvCaiMini.setTextColor(resources.getColor(R.color.color_white))

                mDataBinding.tvXi.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvXiMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvXi.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvXiMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvFu.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvFuMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvFu.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvFuMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvYang.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYangMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYang.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvYangMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvYin.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYinMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYin.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvYinMini.setTextColor(resources.getColor(R.color.cA56B22))

                // The direction string shown here is the same one updateDirectionLabels uses to
                // place this god's small label on the dial.
                mDataBinding.tvPosition.text =
                    "财神方位：${date.dayPositionCaiDesc}"

                mDataBinding.tvDesc.text = "财神主管财源的神，打牌、游戏增强财运"
            }

            // 喜神方位 xi:
            1 -> {
                mDataBinding.tvCai.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvCaiMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvCai.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvCaiMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvXi.setBackgroundResource(R.drawable.icon_compass_god_select)
                mDataBinding.tvXiMini.setBackgroundResource(R.drawable.icon_compass_god_select)
                mDataBinding.tvXi.setTextColor(resources.getColor(R.color.color_white))
                mDataBinding.tvXiMini.setTextColor(resources.getColor(R.color.color_white))


                mDataBinding.tvFu.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvFuMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvFu.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvFuMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvYang.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYangMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYang.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvYangMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvYin.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYinMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYin.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvYinMini.setTextColor(resources.getColor(R.color.cA56B22))


                mDataBinding.tvPosition.text =
                    "喜神方位：${date.dayPositionXiDesc}"

                mDataBinding.tvDesc.text = "喜神趋吉避凶，追求喜乐，恋爱结婚必看"
            }
            // 福神方位 fu:
            2 -> {
                mDataBinding.tvCai.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvCaiMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvCai.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvCaiMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvXi.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvXiMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvXi.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvXiMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvFu.setBackgroundResource(R.drawable.icon_compass_god_select)
                mDataBinding.tvFuMini.setBackgroundResource(R.drawable.icon_compass_god_select)
                mDataBinding.tvFu.setTextColor(resources.getColor(R.color.color_white))
                mDataBinding.tvFuMini.setTextColor(resources.getColor(R.color.color_white))

                mDataBinding.tvYang.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYangMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYang.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvYangMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvYin.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYinMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYin.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvYinMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvPosition.text =
                    "福神方位：${date.dayPositionFuDesc}"

                mDataBinding.tvDesc.text = "福神能让幸福降临，福运绵长，吉星高照"
            }
            // 阳贵方位 yang:
            3 -> {
                mDataBinding.tvCai.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvCaiMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvCai.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvCaiMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvXi.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvXiMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvXi.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvXiMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvFu.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvFuMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvFu.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvFuMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvYang.setBackgroundResource(R.drawable.icon_compass_god_select)
                mDataBinding.tvYangMini.setBackgroundResource(R.drawable.icon_compass_god_select)
                mDataBinding.tvYang.setTextColor(resources.getColor(R.color.color_white))
                mDataBinding.tvYangMini.setTextColor(resources.getColor(R.color.color_white))

                mDataBinding.tvYin.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYinMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYin.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvYinMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvPosition.text =
                    "阳贵神方位：${date.dayPositionYangGuiDesc}"

                mDataBinding.tvDesc.text = "阳贵在白天，在此方位容易求得贵人相助"
            }
            // 阴贵方位 yin:
            4 -> {
                mDataBinding.tvCai.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvCaiMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvCai.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvCaiMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvXi.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvXiMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvXi.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvXiMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvFu.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvFuMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvFu.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvFuMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvYang.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYangMini.setBackgroundResource(R.drawable.icon_compass_god)
                mDataBinding.tvYang.setTextColor(resources.getColor(R.color.cA56B22))
                mDataBinding.tvYangMini.setTextColor(resources.getColor(R.color.cA56B22))

                mDataBinding.tvYin.setBackgroundResource(R.drawable.icon_compass_god_select)
                mDataBinding.tvYinMini.setBackgroundResource(R.drawable.icon_compass_god_select)
                mDataBinding.tvYin.setTextColor(resources.getColor(R.color.color_white))
                mDataBinding.tvYinMini.setTextColor(resources.getColor(R.color.color_white))

                mDataBinding.tvPosition.text =
                    "阴贵神方位：${date.dayPositionYinGuiDesc}"

                mDataBinding.tvDesc.text = "阴贵在晚上，在此方位容易求得贵人相助"
            }
        }
    }


    /**
     * 根据指南针角度更新方向标签的位置
     */
    private fun updateDirectionLabels(azimuth: Float) {
        val date = mViewModel.lunar.value ?: LunarInfo(Date())

        // views and desc are parallel lists: index i in both refers to the same god, in tab order
        // 0 to 4.
        val views = mutableListOf<TextView>()
        val desc = mutableListOf<String>()

        views.add(mDataBinding.tvCaiMini)
        views.add(mDataBinding.tvXiMini)
        views.add(mDataBinding.tvFuMini)
        views.add(mDataBinding.tvYangMini)
        views.add(mDataBinding.tvYinMini)

        desc.add(date.dayPositionCaiDesc)
        desc.add(date.dayPositionXiDesc)
        desc.add(date.dayPositionFuDesc)
        desc.add(date.dayPositionYangGuiDesc)
        desc.add(date.dayPositionYinGuiDesc)

        // Pairs each direction string with its label and groups labels that share a direction.
        // groupBy keeps the order of first appearance and, inside a group, the index order.
        // Example: if the first two gods both have 正东, the group is [tvCaiMini, tvXiMini].
        val groupedViews = desc.mapIndexed { index, str ->
            str to views[index]
        }.groupBy({ it.first }, { it.second })
        // Each group is placed separately, so the alternating offset only spreads labels that
        // share one direction.
        groupedViews.forEach { (direction, views) ->
            positionViewsOnCircle(azimuth, direction, views)
        }
    }

    /**
     * 将同一方位的标签放置在指南针圆周上，相邻标签左右交替错开8度
     * @param azimuth 当前指南针角度
     * @param direction 方位名称
     * @param labels 该方位上的标签
     */
    private fun positionViewsOnCircle(azimuth: Float, direction: String, labels: List<View>) {

        // Integer half of the dial width in pixels; before layout the width is 0, so every label
        // gets translation 0.
        val radius = mDataBinding.ivCompass.width / 2
        // An unrecognised name maps to 180, the same angle as 正北.
        val directionAngle = directionToAngle(direction)

        labels.forEachIndexed { index, view ->
            val angle =
                (directionAngle + azimuth + (if (index > 0) ((index - 1) / 2 + 1) * 8 else 0) * (-1.0).pow(
                    index
                )) / 180 * Math.PI
            // For index 0 to 4, ((index-1)/2+1)*8 gives 0, 8, 8, 16, 16 and (-1)^index flips the
            // sign, so the offsets are 0, -8, +8, -16, +16 degrees. The sum is converted to
            // radians, and x uses sin while y uses cos. Since screen y grows downward, 0 lands
            // below the centre and 90 to its right. Both values are truncated to whole pixels.
            // Example: 正北 with azimuth 90 gives 270, so x = -radius and y = 0, left of centre.
            val x1 = (radius * sin(angle)).toInt().toFloat()
            val y1 = (radius * cos(angle)).toInt().toFloat()
            if (view.translationX - x1 < 0 && view.translationX - x1 > 0) {
                // 保持原位置不变
            } else if (view.translationY - y1 < 0 && view.translationY - y1 > 0) {
                // 保持原位置不变
            } else {
                // Labels jump straight to the position for this heading, while the dial reaches
                // the same heading over its 500 ms animation.
                view.translationX = x1
                view.translationY = y1
            }
        }
    }

    /**
     * 将方位名称转换为角度值
     * @param direction 方位名称
     * @return 对应的角度值，无法识别的方位返回180
     */
    private fun directionToAngle(direction: String): Int {
        // Angles match the sin/cos placement in positionViewsOnCircle: 0 is the bottom, 90 the
        // right, 180 the top and -90 the left. At azimuth 0, north is therefore at the top and
        // east on the right, and each diagonal lies halfway between, such as 东南 at 45.
        return when (direction) {
            "正北" -> 180
            "正南" -> 0
            "正西" -> -90
            "正东" -> 90
            "西北" -> -135
            "东南" -> 45
            "东北" -> 135
            "西南" -> -45
            else -> 180
        }
    }

    /**
     * 执行指南针旋转动画
     * @param angle 目标角度
     */
    private fun animateCompass(angle: Float) {
        // The dial turns by the negative heading, so it counter-rotates against the device. Each
        // animation starts from the previous target, not from where a still-running animation had
        // got to. fillAfter keeps the final rotation once the 500 ms are over. The target is taken
        // within half a turn of the previous one, so crossing north turns the dial a few degrees.
        val target = currentAngle + ((angle - currentAngle) % 360 + 540) % 360 - 180
        // Worked target: with currentAngle 350 and heading 10, (10-350)%360 = -340, +540 gives
        // 200, %360 gives 200 and -180 gives 20, so target is 370. The dial goes from -350 to
        // -370, a 20 degree turn. The +540 is needed because Kotlin's % keeps the dividend's sign;
        // it makes the step lie from -180 up to but not including 180. Both pivots are 0.5
        // relative to the view, so the dial turns about its own centre.
        val ra = RotateAnimation(
            -currentAngle, -target,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 500
            repeatCount = 0
            fillAfter = true
        }
        // If this were not updated, every step would be measured from a fixed base, and a heading
        // crossing half a turn from that base would swing the dial the long way round.
        currentAngle = target
        mDataBinding.ivCompass.startAnimation(ra)
        // Passes the raw heading rather than target, since sin and cos in positionViewsOnCircle
        // are unchanged by whole turns.
        updateDirectionLabels(angle)
    }
}
