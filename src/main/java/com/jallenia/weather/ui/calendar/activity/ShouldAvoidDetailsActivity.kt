/*
 * Shows the days that suit (宜) or should avoid (忌) a keyword taken from the launching intent, with
 * the data kept in ShouldAvoidViewModel. initView reads the intent and starts the first query
 * through initSearch, then wires the click handlers and builds the list adapter. The observers in
 * initDataObserver redraw the summary, the list and both date labels whenever the view model's
 * LiveData changes. Picking a date writes the start or end LiveData, then reloads. The view model
 * may call back to put the old date back. detailsAdapter must be assigned before yiJiDetail first
 * reaches its observer.
 */
package com.jallenia.weather.ui.calendar.activity

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jallenia.ad.util.ReSplashHelper
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityShouldAvoidDetailsBinding
import com.jallenia.weather.ui.calendar.adapter.ShouldAvoidDetailsAdapter
import com.jallenia.weather.ui.calendar.viewmodel.ShouldAvoidViewModel
import com.frkjwys.fulltimeweather.R
import java.text.SimpleDateFormat
import java.util.Calendar
import com.nlf.calendar.Solar
import unnamed.CalendarUtil
import unnamed.LunarPickerView
import unnamed.PickerBuilder
import unnamed.ScreenUtil2

/**
 * 宜忌详情查询页
 */
class ShouldAvoidDetailsActivity : AdBaseActivity<ShouldAvoidViewModel, ActivityShouldAvoidDetailsBinding>() {
    /**
     * Reassigned on every showDatePicker call; the confirm, cancel and calendar-mode handlers read
     * this field, so they act on the picker built most recently.
     */
    private lateinit var picker: LunarPickerView
    /**
     * Being lateinit, reading it in the yiJiDetail observer before initAdapter runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detailsAdapter:ShouldAvoidDetailsAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_should_avoid_details
    }

    override fun initDataObserver() {
        //宜忌数据
       mViewModel.yiJiDetail.observe(this) {
           mDataBinding.tvDesc.text = it.yiJiDesc
           mDataBinding.tvNum.text = it.totalDayNum.toString()
           // A null list leaves the adapter's current rows in place while the description and
           // count still change.
           if(it.listYiJi != null) {
               detailsAdapter.setList(it.listYiJi)
           }
       }
       //开始日期
       mViewModel.startDate.observe(this) {
           // Reads the LiveData value rather than the lambda argument and shows today when it is
           // null; the label ends in " 周" plus Solar's Chinese weekday, e.g. "周一" for a Monday.
           val calendar = mViewModel.startDate.value ?: Calendar.getInstance()
           val formatter = SimpleDateFormat("yyyy年MM月dd日")
           val formatted = formatter.format(calendar.time)
           mDataBinding.tvBeginData.text = formatted .plus(" 周").plus(Solar.fromDate(calendar.time).weekInChinese)
       }
       //结束日期
       mViewModel.endDate.observe(this) {
           // Same formatting as the start label, applied to the end boundary.
           val calendar = mViewModel.endDate.value ?: Calendar.getInstance()
           val formatter = SimpleDateFormat("yyyy年MM月dd日")
           val formatted = formatter.format(calendar.time)
           mDataBinding.tvEndData.text = formatted .plus(" 周").plus(Solar.fromDate(calendar.time).weekInChinese)
       }
    }

    /**
     * The query is started before initAdapter assigns detailsAdapter.
     */
    override fun initView() {
        initSearch()
        initListener()
        initAdapter()
    }


    override fun onResume() {
        super.onResume()
        // While ReSplashHelper.isReSplash() is true the resume date is not recorded.
        if(ReSplashHelper.isReSplash()){
            return
        }
        setLastResumeDate(CalendarUtil.currentDate())
    }

     fun initSearch() {
        // A missing key becomes an empty string, so the labels read only 宜 or 忌.
        val strkey = intent.getStringExtra("key") ?: ""
        // Absent extra defaults to the 宜 mode.
        val isYi = intent.getBooleanExtra("isYi", true)
        val queryChar: String
        val showChar: String
        if (isYi) {
            // setSearch receives "1" for 宜 and "2" for 忌.
            queryChar = "1"
            showChar = "宜"
        } else {
            queryChar = "2"
            showChar = "忌"
        }

        // For key "嫁娶" with isYi true this gives "近期宜嫁娶共有" here and "宜嫁娶" as the title.
        mDataBinding.tvFitNum.text = "近期".plus(showChar).plus(strkey).plus("共有")
        mDataBinding.tvTitle.text = showChar.plus(strkey)
        mViewModel.setSearch(queryChar,strkey)
        // The callback is empty, so nothing is reverted for the first query.
        mViewModel.loadYiJiDetail{

        }

    }

    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        mDataBinding.recycleShouldAvoidDetails.layoutManager = LinearLayoutManager(this)
       // Starts with no data; rows arrive through the yiJiDetail observer.
       detailsAdapter =  ShouldAvoidDetailsAdapter(R.layout.item_should_avoid_details,null)
        mDataBinding.recycleShouldAvoidDetails.adapter = detailsAdapter

    }

    /**
     * 初始化事件监听
     */
    private fun initListener() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        mDataBinding.tvBeginData.setOnClickListener {
            showDatePicker(true)
        }
        mDataBinding.tvEndData.setOnClickListener {
            showDatePicker(false)
        }

        //只看周末设置
        mDataBinding.swSwitch.setOnCheckedChangeListener { compoundButton, b ->
            if(mDataBinding.swSwitch.isChecked){
                // Stores the flag and searches again with it.
                mViewModel.updateJustLookWeekend(true)
            }else{
                mViewModel.updateJustLookWeekend(false)
            }
        }
    }

    /**
     * 显示时间选择器
     */
    private fun showDatePicker(isStart: Boolean) {

        // Captured before the picker overwrites the boundary, so the load callback can restore it.
        var previousDate: Calendar? = if (isStart){
            mViewModel.startDate.value
        }else{
            mViewModel.endDate.value
        }
        val builder =
            PickerBuilder(this) { date, v ->
                //选择日期
                val calendar = Calendar.getInstance()
                // Only the picked date is copied in; the time of day stays the current one from
                // Calendar.getInstance().
                calendar.time = date
                //判断是否开始结束日期的选择
                if (isStart){
                    // Setting the value also fires the date label observer before the reload
                    // starts.
                    mViewModel.startDate.value = calendar
                }else{
                    mViewModel.endDate.value = calendar
                }
                //加载数据，回调中恢复为原来的日期
                mViewModel.loadYiJiDetail{
                    // Puts back the date captured in previousDate. The other boundary is left as it
                    // is.
                    if (isStart){
                        mViewModel.startDate.value = previousDate
                    }else{
                        mViewModel.endDate.value = previousDate
                    }
                }
            }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setContentTextSize(22)
                .setLayoutRes( com.frkjwys.fulltimeweather.R.layout.pickerview_custom_lunar, { pickerView ->
                        val tv_confirm = pickerView.findViewById<TextView>(com.frkjwys.fulltimeweather.R.id.tv_confirm)
                        val tv_cancel = pickerView.findViewById<TextView>(com.jallenia.ad.R.id.tv_cancel)
                        val tv_yangli = pickerView.findViewById<TextView>(com.frkjwys.fulltimeweather.R.id.tv_yangli)
                        val tv_nongli = pickerView.findViewById<TextView>(com.frkjwys.fulltimeweather.R.id.tv_nongli)
                        val v_temp = pickerView.findViewById<View>(com.frkjwys.fulltimeweather.R.id.v_temp)
                        //布局变化
                        val layoutParams = v_temp.layoutParams
                        // The spacer takes the status bar height so the picker's buttons sit below
                        // it.
                        layoutParams.height = ScreenUtil2.getStatusBarHeight()
                        v_temp.layoutParams = layoutParams
                        tv_confirm.setOnClickListener {
                            // returnData hands the selection to the PickerBuilder callback above,
                            // which updates the view model and reloads.
                            picker.returnData()
                            picker.dismiss()
                        }
                        tv_cancel.setOnClickListener {
                            // Resets the wheels to today without dismissing the picker.
                            picker.setDate(Calendar.getInstance())
                        }
                        // The picker opens in solar (yangli) mode.
                        tv_yangli.isSelected = true
                        tv_nongli.isSelected = false
                        tv_yangli.setOnClickListener {
                            // Clicking the mode already selected does nothing, so setLunarCalendar
                            // is called only on a real switch.
                            if (!tv_yangli.isSelected) {
                                tv_yangli.isSelected = true
                                tv_nongli.isSelected = false
                                picker.setLunarCalendar(false)
                            }
                        }
                        tv_nongli.setOnClickListener {
                            if (!tv_nongli.isSelected) {
                                tv_nongli.isSelected = true
                                tv_yangli.isSelected = false
                                picker.setLunarCalendar(true)
                            }
                        }
                }).setDate(previousDate)

        // The picker is attached to the activity's content view.
        val dateView = this.window?.decorView?.findViewById<View>(android.R.id.content) as ViewGroup
        // Assigned before show, so the handlers above find this instance in the field.
        picker = builder.setDecorView(dateView).build()

        picker.show()
    }

}
