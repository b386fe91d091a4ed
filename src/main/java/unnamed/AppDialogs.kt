/*
 * Builds and shows the app's modal popups: location and storage permission explanations, privacy
 * and agreement consent, membership offers and results, reward and gold results, task reminders
 * and support-contact popups. Each show method inflates a layout into a new Dialog, wires click
 * handlers that dismiss it and call caller-supplied callbacks, sets whether back and outside taps
 * can close it, and shows it at once. Several popups load an ad into a container only when
 * PrivacyPolicyHelper.isVip() is false. The consent popups chain together: declining the first
 * consent opens showPrivacyConfirmDialog, whose close button reopens showPrivacyDialog with
 * firstFlag false, where declining finishes the activity. The currentDialog field is shared by the
 * two image-saving contact popups to hold the permission explanation while a permission request is
 * pending.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.shape.ShapeTextView
import com.bjsk.ringelves.view.decoration.GridDividerItemDecoration
import com.jallenia.base.data.bean.ReceiveGoldData
import com.jallenia.base.util.ToastUtil
import com.jallenia.base.util.ViewUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.DialogAgreementStrictModeBinding
import com.jallenia.weather.databinding.DialogYinsiNewBinding
import com.jallenia.weather.util.adapter.AgreementAdapter
import com.jallenia.weather.util.adapter.AgreementModel
import com.didichuxing.doraemonkit.util.ClipboardUtils
import com.frkjwys.fulltimeweather.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlin.jvm.internal.Ref
import java.util.Timer

/**
 * 统一管理应用的所有Dialog方法
 */
object AppDialogs {

    // 权限监听接口
    interface PermissionListener {
        /**
         * Called from both allow controls of the location popup, before the popup is dismissed.
         */
        fun onAllow()  // 允许权限
        /**
         * Called only from the deny button; the popup cannot be closed any other way, so one of
         * these two runs whenever it closes.
         */
        fun onDeny()  // 拒绝权限
    }
            enum class LoginType{
                SIGN,//签到
                NORMAL,//正常
                LOGINPHONE,
                LOGINWECHAT
            }

    /**
     * Written by showCustomerQqNewDialog and showCustomerQqSafeDialog when their copy button is
     * tapped, and dismissed inside the permission result callback. A later tap replaces the
     * reference, so only the newest explanation popup is reachable here.
     */
    private var currentDialog: Dialog? = null
    /**
     * 定位权限申请说明弹窗
     */
    fun showLocationPermissionDialog(
        activity: Activity,
        listener: PermissionListener
    ): Dialog {
        // Every popup here except the gold popup uses this theme; the gold popup uses
        // ADDialogStyle instead.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        // Inflating with a null parent means the root's layout_* attributes are not applied; the
        // popup sizes its content through the dialog window.
        val logoutDialogView: View = LayoutInflater.from(activity).inflate(R.layout.dialog_permission_location, null)
        val mTvNotAllow = logoutDialogView.findViewById<TextView>(R.id.tv_not_allow)
        val ivPermissionLocation = logoutDialogView.findViewById<ImageView>(R.id.ivPermissionLocation)
        val tvAllow = logoutDialogView.findViewById<TextView>(R.id.tv_allow)
        val adContent = logoutDialogView.findViewById<LinearLayout>(R.id.ll_ad_content)
        
        // 检查VIP状态，如果不是VIP则加载广告
        if (!PrivacyPolicyHelper.isVip()) {
            // The cast requires callers to pass an AdBaseActivity whenever the user is not VIP;
            // any other Activity type throws here. The ad is placed into ll_ad_content.
            AdManager2.loadAd(activity as AdBaseActivity<*, *>, adContent, null, null, loadSuccessShow = false, fullScreenEnable = false)
        }
        //动态处理布局 延迟1500出来
        Handler(Looper.getMainLooper()).postDelayed({
            tvAllow.visibility = View.VISIBLE
            ivPermissionLocation.visibility = View.VISIBLE
        }, 1500)
        
        // Tapping the image counts as allowing, exactly like tv_allow below; the listener is told
        // before the popup is dismissed.
        ivPermissionLocation.setOnClickListener {
            listener.onAllow()
            dialog.dismiss()
        }
        tvAllow.setOnClickListener {
            listener.onAllow()
            dialog.dismiss()
        }
        // Only this control reports a refusal; the listener hears about it before dismissal.
        mTvNotAllow.setOnClickListener {
            listener.onDeny()
            dialog.dismiss()
        }
        dialog.setContentView(logoutDialogView)
        // With outside taps and back both disabled, the popup closes only through the three
        // controls above, so the listener is always told the outcome.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }
    /**
     * 开启通知的弹窗
     */
    fun showOpenNotificationDialog(
        activity: Activity,
        onAllowClick: () -> Unit
    ): Dialog {
        // Unlike the location popup, there is no refusal callback: only tv_allow calls the caller,
        // while tv_not_allow and iv_close just dismiss.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_open_notification, null)
        val tvNotAllow = dialogView.findViewById<TextView>(R.id.tv_not_allow)
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
        // The caller's action runs first and the popup is dismissed afterwards.
        dialogView.findViewById<TextView>(R.id.tv_allow).setOnClickListener(View.OnClickListener {
            onAllowClick()
            dialog.dismiss()
        })
        tvNotAllow.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        ivClose.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        return dialog
    }
    /**
     * 新的隐私政策弹窗
     */
    fun showPrivacyDialog(
        activity: AdBaseActivity<*, *>,
        firstFlag: Boolean,
        onAllowClick: () -> Unit
    ): Dialog {
        // Takes the AdBaseActivity so it can be handed on to showPrivacyConfirmDialog when the
        // user declines on first display.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
     // View binding replaces findViewById here; the fields below (dearText, desc1Text, recycleView
     // and so on) come from this layout.
     val binding = DialogYinsiNewBinding.inflate(activity.layoutInflater)
        // When the name is empty, none of the greeting or description texts are set and the
        // layout's own texts stay.
        val username = PrivacyPolicyHelper.getUserName()
        if (username.isNotEmpty()) {
            // 根据版本设置不同的欢迎语和描述
            if (AppModeChecker.isBrowseOnly()) {
                // In browse-only mode only the greeting and desc1Text are filled; desc2Text keeps
                // its layout text.
                binding.dearText.text = "感谢您信任并使用${activity.getString(R.string.app_name)}!($username)："
                val desc1 = "我们依据相关法律制定了“用户服务协议”和“隐私政策”，请您在点击“同意”前仔细阅读并充分理解相关条款。为方便帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利，我们提供了隐私政策供您查阅。"
                binding.desc1Text.text = desc1
            } else {
                // In the full mode both descriptions are filled and each embeds the app name from
                // resources.
                binding.dearText.text = "亲爱的用户($username)："
                val desc1 = "我们依据最新的法律,向您说明${activity.getString(R.string.app_name)}APP的隐私政策,特向您推送本提示。请您阅读并充分理解相关条款。"
                binding.desc1Text.text = desc1
                val desc2 = "${activity.getString(R.string.app_name)}软件稍后将向您申请获取相关权限，在此，我们对一些重要权限的使用作出解释说明，请您仔细阅读并充分理解。"
                binding.desc2Text.text = desc2
            }
        }

        // RecyclerView 初始化
        val recycleView = binding.recycleView
        // Nested scrolling is turned off on the list so it does not take part in nested scrolling
        // with its parent.
        recycleView.isNestedScrollingEnabled = false
        
        // 根据版本设置不同的列表布局和样式
        if (AppModeChecker.isBrowseOnly()) {
            // 使用网格布局
            recycleView.layoutManager = GridLayoutManager(activity, 2)
            // The decoration's span count of 2 must match the GridLayoutManager's 2 columns;
            // changing one without the other misaligns the 10 dp gaps.
            val divider = GridDividerItemDecoration(2, DpUtil.dp(10), DpUtil.dp(10))
            recycleView.addItemDecoration(divider)
        } else {
            // 使用线性布局
            recycleView.layoutManager = LinearLayoutManager(activity)
            // A transparent 8 dp divider acts only as spacing between the single-column rows.
            val lineHorizontalDivider = HorizontalDividerItemDecoration.Builder(activity)
                .size(DpUtil.dp(8))
                .color(Color.TRANSPARENT)
                .build()
            recycleView.addItemDecoration(lineHorizontalDivider)
        }
        
        // One adapter instance feeds whichever layout manager was chosen above; it receives its
        // rows through setList below.
        val adapter = AgreementAdapter()
        recycleView.adapter = adapter

        // 根据版本设置不同的条目
        val list: MutableList<AgreementModel> = ArrayList()
        // The list branch uses the same mode check as the layout branch, so the browse-only grid
        // always gets the four numbered items (two rows of two) and the full mode gets the four
        // permission rows.
        if (AppModeChecker.isBrowseOnly()) {
            list.add(AgreementModel(R.drawable.icon_permission_phone_state, "1.我们会根据您使用服务的具体功能需要，收集必要的用户个人信息。"))
            list.add(AgreementModel(R.drawable.icon_permission_strorage, "2.基于您对系统权限的授权同意，您有权拒绝或取消授权;您可以通过协议查看我们调用具体应用权限的情况。"))
            list.add(AgreementModel(R.drawable.icon_agreement_1, "3.我们会采取业界先进的安全措施保护您的信息安全。"))
            list.add(AgreementModel(R.drawable.icon_permission_phone_location, "4.未经您同意，我们不会主动与第三方共享或对外提供您的个人信息。"))
        } else {
            list.add(AgreementModel(
                R.drawable.icon_permission_phone,
                "我们为您提供了「仅浏览」模式，该模式下，您无需注册、登录本软件即可以游客模式浏览内容。此种情况下，我们仍可能收集您的设备信息，包括设备型号、唯一设备标识符如IMEI/IMSI信息、设备MAC地址、软件安装列表、软件版本号等）、日志信息，并根据不同使用场景所需获取相关权限；"
            ))
            list.add(AgreementModel(
                R.drawable.icon_permission_strorage,
                "读取存储空间是为了获取缓存信息，实现android软件功能。"
            ))
            list.add(AgreementModel(
                R.drawable.icon_permission_phone_state,
                "读取设备信息是为了对用户进行标识区分。"
            ))
            list.add(AgreementModel(
                R.drawable.icon_permission_phone_location,
                "读取位置是为了定位当地天气信息，提供区域化的服务。"
            ))
        }
        // Each AgreementModel pairs a drawable resource with the text shown next to it.
        adapter.setList(list)

        // LinkMovementMethod is required for clickable spans in the text to receive taps; the
        // transparent highlight hides the tap highlight on those spans.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementText.highlightColor = Color.TRANSPARENT
        // The clickable agreement text is built by ClickableTextBuilder from a UserAgreementSpan
        // bound to this activity.
        binding.agreementText.text = ClickableTextBuilder.build(UserAgreementSpan(activity))
        // Tapping the allow row first shows the checkbox as checked, then waits 700 ms on the
        // checkbox's handler before calling onAllowClick and dismissing, so the check is visible
        // before the popup closes.
        binding.allowLayout.setOnClickListener(View.OnClickListener {
            binding.checkBox.setChecked(true, true)
            binding.checkBox.postDelayed({
                onAllowClick()
                dialog.dismiss()

            }, 700)
        })
        // Taps on the checkbox itself are routed through the allow row, so both targets follow the
        // same delayed consent path.
        binding.checkBox.setOnClickListener(View.OnClickListener {
            binding.allowLayout.performClick()
        })

        // 取消按钮
        binding.notAllowText.setOnClickListener {
            // On first display a refusal leads to the confirm popup, which can reopen this popup
            // with firstFlag false; on any later display a refusal finishes the activity.
            if (firstFlag) {
                dialog.dismiss()
                showPrivacyConfirmDialog(activity, onAllowClick)
            } else {
              activity.finish()
            }
            dialog.dismiss()
        }
        // The label switch matches the branch above: when firstFlag is false the button finishes
        // the activity, so it reads as an exit.
        if(!firstFlag){
            //不是第一次弹出需要退出
            binding.notAllowText.text = "退出"
        }
        dialog.setContentView(binding.getRoot())
        // The window is stretched to fill the screen in both directions once shown, so the
        // full-screen layout is not limited to the theme's default window size.
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val window = dialog.getWindow()
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Neither back nor outside taps close this popup; it ends only through consent or the
        // refuse/exit button.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        return dialog
    }

    /**
     * 严肃版协议弹窗
     */
    fun showAgreementStrictDialog(
        activity: AdBaseActivity<*, *>,
        firstFlag: Boolean,
        onAllowClick: () -> Unit
    ): Dialog {
        // Same content and list setup as showPrivacyDialog, but consent needs the checkbox to be
        // already checked, and an ad is loaded inside the popup.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogAgreementStrictModeBinding.inflate(activity.layoutInflater)
        val username = PrivacyPolicyHelper.getUserName()
        // As in showPrivacyDialog, an empty name leaves the layout's texts; browse-only mode fills
        // only tvDear and tvDesc1.
        if (username.isNotEmpty()) {
            // 根据版本设置不同的欢迎语和描述
            if (AppModeChecker.isBrowseOnly()) {
                binding.tvDear.text = "感谢您信任并使用${activity.getString(R.string.app_name)}!($username)："
                val desc1 = "我们依据相关法律制定了“用户服务协议”和“隐私政策”，请您在点击“同意”前仔细阅读并充分理解相关条款。为方便帮助您了解我们收集、使用、存储和共享个人信息的情况，以及您所享有的相关权利，我们提供了隐私政策供您查阅。"
                binding.tvDesc1.text = desc1
            } else {
                binding.tvDear.text = "亲爱的用户($username)："
                val desc1 = "我们依据最新的法律,向您说明${activity.getString(R.string.app_name)}APP的隐私政策,特向您推送本提示。请您阅读并充分理解相关条款。"
                binding.tvDesc1.text = desc1
                val desc2 = "${activity.getString(R.string.app_name)}软件稍后将向您申请获取相关权限，在此，我们对一些重要权限的使用作出解释说明，请您仔细阅读并充分理解。"
                binding.tvDesc2.text = desc2
            }
        }

        // RecyclerView 初始化
        val recycleView = binding.recycleView
        // Nested scrolling is turned off on the list, as in showPrivacyDialog.
        recycleView.isNestedScrollingEnabled = false
        
        // 根据版本设置不同的列表布局和样式
        if (AppModeChecker.isBrowseOnly()) {
            // 使用网格布局
            recycleView.layoutManager = GridLayoutManager(activity, 2)
            // Span count 2 here must stay equal to the GridLayoutManager's column count.
            val divider = GridDividerItemDecoration(2, DpUtil.dp(10), DpUtil.dp(10))
            recycleView.addItemDecoration(divider)
        } else {
            // 使用线性布局
            recycleView.layoutManager = LinearLayoutManager(activity)
            // Transparent 8 dp spacing between rows in the single-column layout.
            val lineHorizontalDivider = HorizontalDividerItemDecoration.Builder(activity)
                .size(DpUtil.dp(8))
                .color(Color.TRANSPARENT)
                .build()
            recycleView.addItemDecoration(lineHorizontalDivider)
        }
        
        val adapter = AgreementAdapter()
        recycleView.adapter = adapter

        // 根据版本设置不同的条目
        val list: MutableList<AgreementModel> = ArrayList()
        // Same item sets as showPrivacyDialog, chosen by the same mode check as the layout
        // manager.
        if (AppModeChecker.isBrowseOnly()) {
            list.add(AgreementModel(R.drawable.icon_permission_phone_state, "1.我们会根据您使用服务的具体功能需要，收集必要的用户个人信息。"))
            list.add(AgreementModel(R.drawable.icon_permission_strorage, "2.基于您对系统权限的授权同意，您有权拒绝或取消授权;您可以通过协议查看我们调用具体应用权限的情况。"))
            list.add(AgreementModel(R.drawable.icon_agreement_1, "3.我们会采取业界先进的安全措施保护您的信息安全。"))
            list.add(AgreementModel(R.drawable.icon_permission_phone_location, "4.未经您同意，我们不会主动与第三方共享或对外提供您的个人信息。"))
        } else {
            list.add(AgreementModel(
                R.drawable.icon_permission_phone,
                "我们为您提供了「仅浏览」模式，该模式下，您无需注册、登录本软件即可以游客模式浏览内容。此种情况下，我们仍可能收集您的设备信息，包括设备型号、唯一设备标识符如IMEI/IMSI信息、设备MAC地址、软件安装列表、软件版本号等）、日志信息，并根据不同使用场景所需获取相关权限；"
            ))
            list.add(AgreementModel(
                R.drawable.icon_permission_strorage,
                "读取存储空间是为了获取缓存信息，实现android软件功能。"
            ))
            list.add(AgreementModel(
                R.drawable.icon_permission_phone_state,
                "读取设备信息是为了对用户进行标识区分。"
            ))
            list.add(AgreementModel(
                R.drawable.icon_permission_phone_location,
                "读取位置是为了定位当地天气信息，提供区域化的服务。"
            ))
        }
        adapter.setList(list)

        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
        // Unlike showPrivacyDialog, the span is given the binding as well as the activity.
        binding.tvAgreement.text = ClickableTextBuilder.build(AgreementCheckboxSpan(binding, activity))

        // 同意按钮
        binding.tvAllow.setOnClickListener {
            // Consent goes through only when the checkbox is already checked; otherwise a toast
            // asks the user to read and agree first, and the popup stays open.
            if (binding.checkBox.isChecked){
                onAllowClick()
                dialog.dismiss()
            }else{
                ToastUtil.showShort("请先阅读并同意协议")
            }
        }

        // 取消按钮
        binding.tvNotAllow.setOnClickListener {
            // When StrictModeConfig.shouldExitDirectly() is true, refusing finishes the activity
            // at once regardless of firstFlag, so the confirm popup is never reached.
            if (StrictModeConfig.shouldExitDirectly()) {
                activity.finish()
            } else {
                // Otherwise the flow matches showPrivacyDialog: first display leads to the confirm
                // popup, later displays finish the activity.
                if (firstFlag) {
                    dialog.dismiss()
                    showPrivacyConfirmDialog(activity, onAllowClick)
                } else {
                    activity.finish()
                }
            }

            dialog.dismiss()
        }
        // When firstFlag is false the refuse button reads as an exit.
        if(!firstFlag){
            //不是第一次弹出需要退出
            binding.tvNotAllow.text = "退出"
        }

        // 广告加载
        if (!PrivacyPolicyHelper.isVip()) {
            // The positional false is the same parameter that the other calls in this object pass
            // by name as loadSuccessShow.
            AdManager2.loadAd(activity, binding.adContent, null, null, false, fullScreenEnable = false)
        }

        dialog.setContentView(binding.getRoot())
        // Stretched to full screen once shown, like the other full-screen popups.
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val window = dialog.getWindow()
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        return dialog
    }

    /**
     * 隐私政策弹窗
     */
    fun showPrivacyPolicyDialog(
        activity: Activity,
        onCancel: () -> Unit = {},
        onOK: (Dialog) -> Unit = {}
    ): Dialog {
        // The caller's onOK receives this dialog and decides when to dismiss it; the cancel path
        // dismisses first and then calls onCancel.
        val commonDialog = Dialog(activity, R.style.NewADDialogStyle)
        //加载自定义的对话框布局文件
        val logoutDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_private, null)
        val mTvTitle = logoutDialogView.findViewById<TextView>(R.id.tv_title)
        val mTvNotAllow = logoutDialogView.findViewById<TextView>(R.id.tv_not_allow)
        val mTvAllow = logoutDialogView.findViewById<TextView>(R.id.tv_allow)
        // The content view is set before the texts and listeners; the views found above already
        // belong to the inflated tree, so the order does not matter for them.
        commonDialog.setContentView(logoutDialogView)
        mTvTitle.movementMethod = LinkMovementMethod.getInstance()
        mTvTitle.highlightColor = Color.TRANSPARENT
        // The title carries the clickable agreement spans; LinkMovementMethod above is what makes
        // them respond to taps.
        mTvTitle.text = ClickableTextBuilder.build(UserAgreementSpan(activity))
        //取消按钮点击事件
        mTvNotAllow.setOnClickListener(View.OnClickListener {
            commonDialog.dismiss()
            onCancel()
        })
        //确定按钮点击事件
        mTvAllow.setOnClickListener(View.OnClickListener {
            // The allow button does not dismiss; onOK must dismiss the dialog it is given or the
            // popup stays on screen.
            onOK(commonDialog)
        })
        // Stretched to full screen once shown.
        commonDialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val window =
                commonDialog.getWindow()
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        //设置不可取消
        commonDialog.setCancelable(false)
        commonDialog.setCanceledOnTouchOutside(false)
        //显示对话框
        commonDialog.show()
        return commonDialog
    }

    /**
     * 关闭广告弹窗
     */
    fun showCloseAdDialog(activity: AdBaseActivity<*, *>, onWatchVideoClick: () -> Unit, onVipClick: () -> Unit): Dialog {
        // An ad goes into ll_ad_content unless the user is VIP.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_close_ad_dialog, null)
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
        val tvWatchVideo = dialogView.findViewById<LinearLayout>(R.id.tv_watch_video)
        val tvVip = dialogView.findViewById<TextView>(R.id.tv_vip)
        val adContent = dialogView.findViewById<LinearLayout>(R.id.ll_ad_content)
        // Both the close icon and tv_vip dismiss and then call onVipClick, so closing leads to the
        // same action as choosing VIP.
        ivClose.setOnClickListener {
            dialog.dismiss()
            onVipClick()
        }
        // Watching a video is the only path to onWatchVideoClick; the popup is dismissed before
        // the callback runs.
        tvWatchVideo.setOnClickListener {
            dialog.dismiss()
            onWatchVideoClick()
        }
        tvVip.setOnClickListener {
            dialog.dismiss()
            onVipClick()
        }
        if (!PrivacyPolicyHelper.isVip()) {
            AdManager2.loadAd(activity, adContent, null, null, loadSuccessShow = false, fullScreenEnable = false)
        }
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }
    /**
     * 游客模式登录的弹窗
     */
    fun showSplashLoginFailDialog(context: Context,  onLogin: () -> Unit): Dialog {
        // Takes a plain Context rather than an Activity, so nothing here checks whether an
        // activity is still alive before showing.
        val dialog = Dialog(context, R.style.NewADDialogStyle)
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_splash_login_fail, null)
        val tvVisitLogin = dialogView.findViewById<TextView>(R.id.tv_visit_login)
        val tvNotNowLogin = dialogView.findViewById<TextView>(R.id.tv_not_now_login)
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
        
        // All three controls run onLogin and then dismiss, so every way out of this popup
        // continues to the same login step.
        tvVisitLogin.setOnClick {
            onLogin()
            dialog.dismiss()
        }
        tvNotNowLogin.setOnClick {
            onLogin()
            dialog.dismiss()
        }
        ivClose.setOnClick {
            onLogin()
            dialog.dismiss()
        }
        
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }
    /**
     *  关于隐私的二次弹窗
     */
    fun showPrivacyConfirmDialog(activity: AdBaseActivity<*, *>, onAllowClick: () -> Unit): Dialog {
        // Second step of the consent flow, reached when the first privacy popup is refused.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_yinsi_confirm, null)
        val tvTalk = dialogView.findViewById<TextView>(R.id.tv_allow)
        val tvClose = dialogView.findViewById<TextView>(R.id.tv_close)
        // Agreeing here runs the same onAllowClick the first popup was given, then dismisses.
        tvTalk.setOnClickListener {
            onAllowClick()
            dialog.dismiss()
        }
        // Closing reopens showPrivacyDialog with firstFlag false, where refusing finishes the
        // activity, so this loop ends after one round.
        tvClose.setOnClickListener {
            showPrivacyDialog(activity, false, onAllowClick)
            dialog.dismiss()
        }
        dialog.setContentView(dialogView)
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val window = dialog.getWindow()
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * vip失败弹窗
     */
    fun showVipFailDialog(activity: Activity?, onCancel: () -> Unit, onOK: (Dialog) -> Unit) {
        // Returns without building anything when there is no live activity; this method returns
        // nothing, so callers cannot hold or dismiss the popup.
        if (activity == null || activity.isDestroyed()) return
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_vip_fail, null)
        dialog.setContentView(dialogView)
        val rlAgain = dialogView.findViewById<RelativeLayout>(R.id.rl_again)
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
        // Closing dismisses first and then calls onCancel.
        ivClose.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
        // Retrying dismisses before onOK runs, so the dialog passed to onOK is already closed.
        rlAgain.setOnClickListener {
            dialog.dismiss()
            onOK(dialog)
        }
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val window = dialog.getWindow()
            if (window != null) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
    /**
     * vip 成功弹窗
     */
    fun showVipSuccessDialog(activity: Activity?, typeDesc:String,onCancel: () -> Unit, onOK: (Dialog) -> Unit) {
        // Returns silently for a null or destroyed activity.
        if (activity == null || activity.isDestroyed()) return
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_vip_success, null)
        val tvDesc = dialogView.findViewById<TextView>(R.id.tv_desc)
        // typeDesc is inserted into the description, for example "7天" gives "可享7天试用权益".
        tvDesc.text = "可享${typeDesc}试用权益"
        dialog.setContentView(dialogView)
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
        // Both buttons dismiss before their callback; onOK receives the already-dismissed dialog.
        ivClose.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
        dialogView.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            dialog.dismiss()
            onOK(dialog)
        }
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val window = dialog.getWindow()
            if (window != null) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
    /**
     * 开通vip弹窗
     */
    fun showOpenVipDialog(activity: Activity?, onExperience: () -> Unit, onOpenVip: () -> Unit): Dialog? {
        // Returns null instead of a dialog when the activity is missing or destroyed, so callers
        // must handle a null result.
        if (activity == null || activity.isDestroyed()) return null

        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_open_vip, null)
        dialog.setContentView(dialogView)
        
        val btnExperience = dialogView.findViewById<Button>(R.id.btn_experience)
        val btnOpenVip = dialogView.findViewById<Button>(R.id.btn_open_vip)
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
        
        // Each choice runs its callback before the popup is dismissed.
        btnExperience.setOnClickListener {
            onExperience()
            dialog.dismiss()
        }
        
        btnOpenVip.setOnClickListener {
            onOpenVip()
            dialog.dismiss()
        }
        
        // The close icon dismisses without any callback, so the caller is not told the offer was
        // declined.
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val window = dialog.getWindow()
            if (window != null) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }
    /**
     * 任务公告弹窗
     */
    fun showNoticeDialog(activity: Activity, notice: String, onClose: () -> Unit = {}): Dialog {
        // Sets the notice text on tv_title before showing.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_notice_task, null)
        val rlClose = dialogView.findViewById<RelativeLayout>(R.id.rl_close)
        dialogView.findViewById<TextView>(R.id.tv_title).text = notice
        // onClose runs only from rl_close; since this popup is cancelable, closing it with back or
        // an outside tap skips onClose.
        rlClose.setOnClickListener {
            onClose()
            dialog.dismiss()
        }
        dialog.setContentView(dialogView)
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val window = dialog.getWindow()
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        //点击外面可以取消
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }
    /**
     * 通用弹窗
     */
    fun showCommonDialog(
        activity: Activity,
        title: String = "温馨提示",
        des: String,
        leftString: String = "取消",
        rightString: String = "确定",
        onCancel: () -> Unit = {},
        onOK: (Dialog) -> Unit = {},
        type: Int = 0
    ): Dialog {
        // type 0 uses dialog_common; any other value uses dialog_common_new. Both layouts must
        // contain the four ids looked up below, or the text assignments fail on a null view.
        val commonDialog = Dialog(activity, R.style.NewADDialogStyle)
        //加载自定义的对话框布局文件
        var logoutDialogView: View = LayoutInflater.from(activity).inflate(R.layout.dialog_common, null)
        if (type != 0) {
            logoutDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_new, null)
        }
        val mTvTitle = logoutDialogView.findViewById<TextView>(R.id.tv_title)
        val mTvDes = logoutDialogView.findViewById<TextView>(R.id.tv_des)
        val mTvNotAllow = logoutDialogView.findViewById<TextView>(R.id.tv_not_allow)
        val mTvAllow = logoutDialogView.findViewById<TextView>(R.id.tv_allow)
        commonDialog.setContentView(logoutDialogView)
        mTvTitle.text = title
        mTvDes.text = des
        mTvNotAllow.text = leftString
        // For any nonzero type rightString is ignored and the allow button keeps the layout's own
        // text; for example type 1 with rightString "好的" still shows the layout text.
        if (type == 0)
            mTvAllow.text = rightString
        //取消按钮点击事件
        mTvNotAllow.setOnClickListener {
            commonDialog.dismiss()
            onCancel()
        }
        //确定按钮点击事件
        mTvAllow.setOnClickListener(View.OnClickListener {
            // The confirm path does not dismiss; onOK receives the dialog and must close it
            // itself.
            onOK(commonDialog)
        })
        commonDialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val window =
                commonDialog.getWindow()
            // Stretched to full screen once shown.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        //设置不可取消
        commonDialog.setCancelable(false)
        commonDialog.setCanceledOnTouchOutside(false)
        //显示对话框
        commonDialog.show()
        return commonDialog
    }


    /**
     * 新用户弹窗
     */
    fun showNewUserDialog(activity: Activity, onCancel: () -> Unit, onOK: () -> Unit): Dialog {
        // Shows the cash amount from MoneyConfig twice: alone in tv_88 and inside the sentence in
        // tv_text.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val logoutDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_new_user, null)
        val ivOpen = logoutDialogView.findViewById<ImageView>(R.id.iv_open)
        val rlCenter = logoutDialogView.findViewById<RelativeLayout>(R.id.rl_center)
        val ivClose = logoutDialogView.findViewById<ImageView>(R.id.iv_close)
        val tv88 = logoutDialogView.findViewById<TextView>(R.id.tv_88)
        val tvText = logoutDialogView.findViewById<TextView>(R.id.tv_text)
        // Concatenating with an empty string turns the amount into text for setText.
        tv88.setText("" + MoneyConfig.getCashAmount())
        tvText.setText("完整观看视频 领取${MoneyConfig.getCashAmount()}元现金")
        // The open button pulses through ItemAnimationHelper while the popup is shown.
        ItemAnimationHelper.startOpenPulse(ivOpen)
        // The close icon is revealed 3000 ms after the popup is built.
        logoutDialogView.postDelayed({
            ViewUtil.show(ivClose)
        }, 3000)
        // Tapping the center area dismisses and then runs onOK; the close icon dismisses and then
        // runs onCancel.
        rlCenter.setOnClickListener {
            dialog.dismiss()
            onOK()
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
        dialog.setContentView(logoutDialogView)
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val window = dialog.getWindow()
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        //设置不可取消
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        //显示对话框
        dialog.show()
        return dialog
    }
    /**
     * 提现类型的引导弹窗
     */
    fun showWithdrawalGuideDialog(activity: Activity?, count: Int, withdrawal: () -> Unit): Dialog? {
        // Returns null without building anything when there is no live activity.
        if ((activity == null || activity.isDestroyed)) return null
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_guide_withdrawal, null)
        val clGuide = dialogView.findViewById<ConstraintLayout>(R.id.cl_guide_withdrawal)
        val tvVideoCount = dialogView.findViewById<TextView>(R.id.tv_video_count)
        val clWithdrawal = dialogView.findViewById<ConstraintLayout>(R.id.cl_withdrawal)
        // The count is written as given over a fixed 3, for example count 2 gives "今日已看视频2/3"; it
        // is not clamped, so 5 gives "5/3".
        tvVideoCount.text = "今日已看视频" + count + "/3"
        // Tapping the guide area only dismisses; only cl_withdrawal calls the withdrawal callback,
        // after dismissing.
        clGuide.setOnClickListener {
            dialog.dismiss()
        }
        clWithdrawal.setOnClickListener {
            dialog.dismiss()
            withdrawal()
        }
        dialog.setContentView(dialogView)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }





    /**
     * 提醒用户领福利的弹窗
     */
    fun showReminderDialog(type: Int, activity: AdBaseActivity<*, *>, onCompleteClick: () -> Unit): Dialog {
      val dialog = Dialog(activity, R.style.NewADDialogStyle)
      val logoutDialogView =
          LayoutInflater.from(activity).inflate(R.layout.dialog_reminder, null)
      val closeImg = logoutDialogView.findViewById<ImageView>(R.id.dialog_white_close_icon)
      val pb = logoutDialogView.findViewById<ProgressBar>(R.id.pb)
      val tvProgress = logoutDialogView.findViewById<TextView>(R.id.tv_progress)
      val tvComplete = logoutDialogView.findViewById<TextView>(R.id.tv_complete)
      // The label always shows the raw type over 3, even when the bar falls into the else branch.
      tvProgress.text = "$type/3"
      // Steps map to roughly thirds on a 0–100 scale: 0→0, 1→33, 2→66, 3→100. Any other value
      // gives an empty bar, so type 5 shows "5/3" with 0 progress.
      when (type) {
        0 -> {
          pb.progress = 0
        }

        1 -> {
          pb.progress = 33
        }

        2 -> {
          pb.progress = 66
        }

        3 -> {
          pb.progress = 100
        }

        else -> {
          pb.progress = 0
        }
      }
      // Closing dismisses without calling onCompleteClick; only tv_complete reports completion,
      // after dismissing.
      closeImg.setOnClickListener {
        dialog.dismiss()
      }
      tvComplete.setOnClickListener {
        dialog.dismiss()
        onCompleteClick()
      }
      dialog.setContentView(logoutDialogView)
      dialog.setCanceledOnTouchOutside(false)
      dialog.setCancelable(false)
      dialog.show()
      return dialog
    }
    /**
     * qq客服二维码弹窗
     */
    fun showCustomerQqNewDialog(activity: AdBaseActivity<*, *>): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val logoutDialogView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_customer_qq_new, null)
        val ivCloseIcon =
            logoutDialogView.findViewById<ImageView>(R.id.iv_close_icon)
        val tvCopy =
            logoutDialogView.findViewById<ShapeTextView>(R.id.tv_copy)
        val ivCode =
            logoutDialogView.findViewById<ImageView>(R.id.iv_code)

        tvCopy.setOnClickListener {
            // The explanation popup is stored in currentDialog so the permission callback can
            // dismiss it once the result arrives.
            currentDialog = showPermissionTipDialog("存储权限：", "用于图片下载到本地", activity)
            // Requests write access to external storage through PermissionRequester; isAll is true
            // only when every requested permission was granted.
            PermissionRequester.with(activity)
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .request { isAll, grantedList, deniedList ->
                    // 权限申请完成
                    currentDialog?.dismiss()
                    // On full grant the drawable icon_qq_ma is saved through ImageSaver and the
                    // contact popup closes.
                    if (isAll) {
                        // 保存二维码图片
                        ImageSaver(activity).saveImage(R.drawable.icon_qq_ma)
                        dialog.dismiss()
                    }
                    // When denied and the system reports no rationale should be shown, the request
                    // will not be shown again, so a toast explains that the image cannot be saved.
                    // A denial where rationale is still allowed produces no message and leaves the
                    // popup open.
                    if (!isAll && !ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                    ) {
                        ToastUtil.showShort("未开启该应用存储权限，无法保存图片")
                    }
                }

        }
        // The close icon is the only way out besides a successful save, since back and outside
        // taps are disabled.
        ivCloseIcon.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(logoutDialogView)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }


    /**
     * 客服QQ弹窗
     */
    fun showCustomerQqDialog(
        activity: AdBaseActivity<*, *>
    ): Dialog {
        // Copying puts a fixed text on the clipboard, shows a toast and closes the popup.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val logoutDialogView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_customer_qq, null)
        val closeImg =
            logoutDialogView.findViewById<ImageView>(R.id.dialog_white_close_icon)
        val tvCopy = logoutDialogView.findViewById<ShapeTextView>(R.id.tv_copy_qq)
        tvCopy.setOnClickListener {
            ClipboardUtils.copyText("123456789")
            ToastUtil.showShort("复制成功")
            dialog.dismiss()
        }
        // Back and outside taps are disabled, so the popup closes only through copy or the close
        // icon.
        closeImg.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(logoutDialogView)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        dialog.show()
        return dialog
    }
    /**
     * 底部横条任务弹窗
     */
    fun showBottomTaskDialog(activity: Activity,
                             min: Int,
                             max: Int,
                             onDialogClose: () -> Unit,
                             onSubmit: (Dialog) -> Unit) {
        // Any exception while building or showing is caught and dropped, so a failure shows
        // nothing and calls neither callback.
        try {

            val dialog = Dialog(activity, R.style.NewADDialogStyle);
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_task, null);
            val tvMin = view.findViewById<TextView>(R.id.tv_min)
            val tvMax = view.findViewById<TextView>(R.id.tv_max)
            val ivClose = view.findViewById<ImageView>(R.id.iv_close)
            val tvGo = view.findViewById<TextView>(R.id.tv_go);
            // min and max are shown as plain numbers; nothing here checks that min is not greater
            // than max.
            tvMin.setText(min.toString())
            tvMax.setText(max.toString())
            // Closing dismisses and then calls onDialogClose; tvGo calls onSubmit with the dialog
            // and leaves dismissal to the caller.
            ivClose.setOnClickListener {
                dialog.dismiss()
                onDialogClose()
            }
            tvGo.setOnClickListener {
                onSubmit(dialog)
            }
            dialog.setContentView(view);

            // Stretched to full screen once shown.
            dialog.setOnShowListener {
                val window = dialog.window
                if (window != null) {
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
            //点击外面可以取消
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            // The destroyed check is done only here, just before showing; the views and listeners
            // above are built either way.
            if (!activity.isDestroyed) {
                dialog.show()
            }
        } catch (e: Exception) {

        }
    }
    /**
     * 获取金币弹窗
     */
    fun showGetGoldDialog(activity: AdBaseActivity<*, *>,
                          barrierBean: ReceiveGoldData,
                          name: String,
                          onRequestDouble: (Dialog) -> Unit = {},
                          onClose: () -> Unit = {}): Dialog {
        // This is the only popup in this object using ADDialogStyle rather than NewADDialogStyle.
        val dialog = Dialog(activity, R.style.ADDialogStyle)
        val logoutDialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_getgold, null)
        val rootView = logoutDialogView.findViewById<RelativeLayout>(R.id.rl_start_double)
        val tvGoldNum = logoutDialogView.findViewById<TextView>(R.id.tv_gold_num)
        val ivClose = logoutDialogView.findViewById<ImageView>(R.id.iv_close)
        val tvNormalButton = logoutDialogView.findViewById<TextView>(R.id.tv_normal_button)
        val adContent = logoutDialogView.findViewById<LinearLayout>(R.id.ll_ad_content)
        val tvDes = logoutDialogView.findViewById<TextView>(R.id.tv_des)
        val tvMyGold = logoutDialogView.findViewById<TextView>(R.id.tv_my_gold)
        val tvCountdownNum = logoutDialogView.findViewById<TextView>(R.id.tv_countdownNum)
        val ivLight = logoutDialogView.findViewById<View>(R.id.iv_light)
        //动画处理
        ItemAnimationHelper.startLightRotation(ivLight)
        // Shows the user's balance as points with an approximate money value, for example point
        // 12000 and money 1.2 give "12000≈1.2元".
        tvMyGold.text = "${barrierBean.point}≈${barrierBean.money}元"
        // Names longer than 8 characters are shown as given; shorter ones are wrapped, so "签到"
        // becomes "恭喜您，完成签到任务".
        if (name.length > 8) {
            tvDes.text = name
        } else {
            tvDes.text = "恭喜您，完成${name}任务"
        }

        // An ad goes into ll_ad_content unless the user is VIP.
        if (!PrivacyPolicyHelper.isVip()) {
            AdManager2.loadAd(activity, adContent, null, null, loadSuccessShow = false, fullScreenEnable = false)
        }

        // The close icon and the normal button both dismiss and then call onClose.
        ivClose.setOnClickListener {
            dialog.dismiss()
            onClose()
        }
        tvNormalButton.setOnClickListener {
            dialog.dismiss()
            onClose()
        }
        // The double button calls onRequestDouble with the dialog and does not dismiss it.
        rootView.setOnClickListener {
            onRequestDouble(dialog)
        }
        // The countdown starts at 4 in a shared IntRef so the timer task can read and change the
        // same value.
        val countdown = Ref.IntRef()
        countdown.element = 4
        // java.util.Timer runs its tasks on its own background thread; with delay 0 and period
        // 1000 the first run is immediate and then once a second. The task is handed the counter,
        // the countdown text, the normal button, the close icon and the timer itself.
        val timer = Timer()
        timer.schedule(
            CountdownTask(activity, countdown, tvCountdownNum, tvNormalButton, ivClose, timer),
            0,
            1000
        )
        // A dialog closed before the countdown ends stops the timer too.
        dialog.setOnDismissListener { timer.cancel() }
        //金币数量转换
        tvGoldNum.text = "+" + MoneyFormatter.format(barrierBean.receivePoint/10000f)
        //控制按钮的显示
        if (barrierBean.accessDoublePoint == 1) {
            ItemAnimationHelper.startDoubleBlink(rootView)
            rootView.visibility = View.VISIBLE
            tvNormalButton.visibility = View.GONE
        } else {
            rootView.visibility = View.GONE
            tvNormalButton.visibility = View.VISIBLE
        }

        dialog.setContentView(logoutDialogView)
        // Back and outside taps are disabled; the dismiss listener above stops the timer on any
        // dismissal path.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }
    /**
     * 开宝箱（获取金币成功）
     */
    fun showWelfareSuccessDialog(activity: Activity?, flag: Boolean,data: ReceiveGoldData, onClose: () -> Unit, onDouble: (Dialog) -> Unit) {
        // Returns without building anything when there is no live activity; this method returns
        // nothing.
        if ((activity == null) || activity.isDestroyed()) return
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_welfare_success, null)
        dialog.setContentView(dialogView)
        val tvLotteryNum = dialogView.findViewById<TextView>(R.id.tv_lottery_num)
        val tvGoldNum = dialogView.findViewById<TextView>(R.id.tv_gold_num)
        val tvKnow = dialogView.findViewById<TextView>(R.id.tv_know)
        val rlDouble = dialogView.findViewById<RelativeLayout>(R.id.rl_double)
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
        //控制按钮
        if (flag) {
            tvKnow.visibility = View.GONE
            rlDouble.visibility = View.VISIBLE
        } else {
            tvKnow.visibility = View.VISIBLE
            rlDouble.visibility = View.GONE
        }
        //控制金币的展示
        tvGoldNum.text = data.receivePoint.toString()
        // Acknowledging and closing both dismiss and then call onClose.
        tvKnow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog.dismiss()
                onClose()
            }
        })
        // The double row does not dismiss; onDouble receives the dialog and decides when to close
        // it.
        rlDouble.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onDouble(dialog)
            }
        })
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog.dismiss()
                onClose()
            }
        })
        // Stretched to full screen once shown.
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val window = dialog.getWindow()
            if (window != null) {
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
    /**
     * 权限说明弹窗
     */
    fun showPermissionTipDialog(
        title: String,
        content: String,
        activity: AdBaseActivity<*, *>
    ): Dialog {
        // Returned to the caller so it can be dismissed when the permission result arrives; the
        // contact popups keep it in currentDialog for that.
        val commonDialog = Dialog(activity, R.style.NewADDialogStyle)
        val logoutDialogView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_permissioni_tip, null)
        val mTvTitle = logoutDialogView.findViewById<TextView>(R.id.tv_title)
        val tvContent = logoutDialogView.findViewById<TextView>(R.id.tv_content)
        commonDialog.setContentView(logoutDialogView)
        mTvTitle.text = title
        tvContent.text = content
        // A tap anywhere on the root view closes it, and back and outside taps also close it, so
        // it may already be gone when the caller dismisses it.
        logoutDialogView.setOnClickListener {
            commonDialog.dismiss()
        }
        commonDialog.setCanceledOnTouchOutside(true)
        commonDialog.setCancelable(true)
        commonDialog.show()
        return commonDialog
    }

    /**
     * 显示客服QQ二维码弹窗
     */
    fun showCustomerQqSafeDialog(
        activity: AdBaseActivity<*, *>
    ): Dialog {
        // Same save flow as showCustomerQqNewDialog but saves iv_qw_qr, and the popup can be
        // closed by back, an outside tap or a tap on its own background.
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_customer_qq_safe, null)
        val tvCopy = dialogView.findViewById<ShapeTextView>(R.id.tv_copy)
        
        // 点击空白处关闭
        dialogView.setOnClickListener {
            dialog.dismiss()
        }
        
        // 点击保存二维码到图库
        tvCopy.setOnClickListener {
            // The explanation popup is kept in currentDialog so the result callback can dismiss
            // it.
            currentDialog = showPermissionTipDialog("存储权限使用说明：", "为您提供客服功能服务", activity)
            PermissionRequester.with(activity)
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .request { isAll, grantedList, deniedList ->
                    // 权限申请完成
                    currentDialog?.dismiss()
                    // On full grant the image is saved and the popup closes.
                    if (isAll) {
                        // 保存二维码图片
                        ImageSaver(activity).saveImage(R.drawable.iv_qw_qr)
                        dialog.dismiss()
                    }
                    // When denied and no rationale may be shown, a toast explains that the image
                    // cannot be saved; a denial where rationale is still allowed leaves the popup
                    // open silently.
                    if (!isAll && !ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                    ) {
                        ToastUtil.showShort("未开启该应用存储权限，无法保存图片")
                    }
                }
        }
        
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        return dialog
    }
}
