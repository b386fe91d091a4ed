package com.jallenia.weather.ui.earn.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.PointInfoHelper
import com.jallenia.base.data.bean.LifeIndexDetailBean
import com.jallenia.base.data.bean.LoginInfoBean
import com.jallenia.base.data.bean.PointInfoBean
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.data.bean.TaskCenterData
import com.jallenia.base.data.bean.TuiANumData
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import kotlin.jvm.internal.Ref.ObjectRef

class TaskCenterViewModel: BaseViewModel<BaseRepository<*>>() {

    data class ViewState(
        val mTaskCenterData: TaskCenterData? =null
    )

    private val loginInfo = MutableLiveData<LoginInfoBean>()
    private val loading = MutableLiveData<Boolean>()
    private val viewState = MutableLiveData(ViewState())
    private var pointInfo= MutableLiveData<PointInfoBean>()
    private val lifeIndexDetail  = MutableLiveData<LifeIndexDetailBean>()
    private val lifeIndexDetailSecond  = MutableLiveData<LifeIndexDetailBean>()
    private val lifeIndexDetailThird  = MutableLiveData<LifeIndexDetailBean>()



    fun getLoading():MutableLiveData<Boolean>{
        return loading
    }
    fun getViewState():LiveData<ViewState>{
        return viewState
    }

    fun getMutableViewState() = viewState

    fun getViewStateValue(): ViewState {
        // Throws if viewState was set to null. It starts as ViewState(), so it is non-null until
        // then.
        return viewState.value!!
    }

    fun getPointInfoLiveData():MutableLiveData<PointInfoBean>{
        return pointInfo
    }

    /**
     *  获取签到接口
     */
    fun doSign(onSuccess: (ReceiveGoldData) -> Unit){
        launch({
            execute {
             val params = HashMap<String, String>()
             getApi().doSign(params)
         }
        },DoSignUpdate(onSuccess,this))
    }

    /**
     *  获取双倍积分接口
     */
    fun doublePoint(doublePointSecret:String,source:Int  ,onSuccess: (ReceiveGoldData) -> Unit){
        launch({
            val params = HashMap<String, String>()
            params["doublePointSecret"] = doublePointSecret
            execute {
                getApi().receiveDoublePoint(params)
            }
        },DoublePointUpdate(onSuccess,this,source))
    }

    fun getPointInfo(){
        launch({
            pointInfo()
        }, {
            // Failed results are dropped, so the LiveData and PointInfoHelper keep their previous
            // values.
            if (it is Result.Success) {
                getPointInfoLiveData().value = it.data
                PointInfoHelper.setPointInfo(it.data)
            }
        })
    }

    fun completeDayTask(dayTask: TaskCenterData.PointDailyTask,onSuccess: (ReceiveGoldData) -> Unit){
        launch({
              completeTask(dayTask)
        }, {
            if (it is Result.Success) {
                onSuccess.invoke(it.data)
                getMutableViewState().value?.let { viewState ->
                    val copy = viewState.mTaskCenterData
                    copy?.let { taskCenterData ->
                        if(dayTask.type != 3){
                            dayTask.completeNumber++
                        }
                        taskCenterData.point = it.data.point
                        taskCenterData.money = it.data.money
                        PointInfoHelper.pointInfo.money = it.data.money
                        PointInfoHelper.pointInfo.point = it.data.point
                        // Adds this reward to the running daily total. Money and point above are
                        // replaced by the server values.
                        PointInfoHelper.pointInfo.todayPoint = PointInfoHelper.pointInfo.todayPoint + it.data.receivePoint
                        // Assigns a new ViewState instance so observers are notified. Mutating the
                        // existing data alone would not notify them.
                        getMutableViewState().value = getViewStateValue().copy(taskCenterData)
                    }
                }
            }
        })
    }

    fun  receiveTaskReward(onSuccess: (ReceiveGoldData) -> Unit){
        launch({
            receiveTaskReward()
        }, ReceiveBindMobilePointAction(onSuccess,this))
    }

    fun  receiveSignReward(onSuccess: (ReceiveGoldData) -> Unit){
        launch({
            receiveSignReward()
        }, ReceiveBindWechatPoint(onSuccess,this))
    }

    fun getTaskCenterData(view: View?){
        loading.setValue(true)
        // Clears the spinner after 5000 ms even if the request never finishes. With a null view
        // this fallback is skipped, and only the completion block clears it.
        view?.postDelayed({
            resetLoading()
        },5000)
        // Lets the coroutine hand its result to TaskCenterUpdate. element stays null when the
        // switch is not "1" or the user is not logged in.
        val p = ObjectRef<Result<TuiANumData>>()
        launch({
            if (BuildConfig.TTAD_SWITCH == "1") {
                if (LoginCacheUtil.isLoginState())
                    p.element = ApiHelper.getTuiANum()
            }
        },TaskCenterUpdate(p,this),{
            getLoading().value = false
        })
    }

    private fun resetLoading() {
        loading.value = false
    }
}
