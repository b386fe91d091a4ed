/*
 * Runs a feedback form where the user picks a question category from a drop-down popup, types a
 * description and a contact, and may attach one image. Text edits are copied into view-model
 * fields as they happen. LiveData from the view model fills the category list, shows or hides the
 * quick-tag row and drives the image preview. Tapping the image loads storage config; its observer
 * builds the upload client and, for that tap only, asks for storage permission and then opens the
 * system picker. The picked Uri is resolved to a file path and uploaded under a random name, and
 * the resulting URL goes back into imageUrl on the UI thread.
 */
package com.jallenia.weather.ui.tool.activity

import android.annotation.TargetApi
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jallenia.base.util.ScreenUtil
import com.jallenia.base.util.SizeUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.weather.AdBaseActivity
import com.jallenia.weather.databinding.ActivityNewFeedbackBinding
import com.jallenia.weather.ui.tool.adapter.SuggestionAdapter
import com.jallenia.weather.ui.tool.viewmodel.FeedBackViewModel
import com.frkjwys.fulltimeweather.R
import com.gyf.immersionbar.ImmersionBar
import java.util.UUID
import unnamed.NetworkConfig
import unnamed.PermissionRequester
import unnamed.StorageClient
import unnamed.TagAdapter
import unnamed.TokenCredentialProvider
import unnamed.UploadCallback
import unnamed.UploadClientException
import unnamed.UploadLog
import unnamed.UploadRequest
import unnamed.UploadResult
import unnamed.UploadServiceException

class NewFeedBackActivity : AdBaseActivity<FeedBackViewModel, ActivityNewFeedbackBinding>() {
    /**
     * Tags the picker launch; onActivityResult ignores results that carry any other code.
     */
    private var requestCode = 10001
    private lateinit var suggestionAdapter: SuggestionAdapter
    private lateinit var mDescAdapter: TagAdapter<String>
    private lateinit var oss: StorageClient
    /**
     * Host prefix taken from the latest config and reused to build the uploaded image URL, so it
     * must be set before an upload succeeds; readable outside, written only here.
     */
    var cname: String = ""
        private set
    private lateinit var popupWindow: PopupWindow
    /**
     * Raised only by the image tap and lowered after every config emission.
     */
    private var pickRequested = false


    override fun getLayoutId(): Int = R.layout.activity_new_feedback


    override fun initDataObserver() {
        // The popup's list uses this same adapter instance, so suggestions loaded before the popup
        // opens are already in it.
        mViewModel.suggestions.observe(this) {
            suggestionAdapter.setList(it)
        }
        // imageUrl carries the uploaded image URL. Null or empty falls back to the upload
        // placeholder.
        mViewModel.imageUrl.observe(this) { url ->
            if (url.isNullOrEmpty()) {
                mDataBinding.ivImg.setImageResource(R.drawable.icon_upload_img)
            } else {
                Glide.with(this)
                    .load(url)
                    .into(mDataBinding.ivImg)
            }
        }
        // A null or empty list hides the whole quick-tag row rather than showing an empty one.
        mViewModel.quickDescs.observe(this) { descs ->
            if (descs.isNullOrEmpty()) {
                mDataBinding.llQuick.visibility = View.GONE
            } else {
                mDataBinding.llQuick.visibility = View.VISIBLE
                mDescAdapter.setData(descs)
            }
        }
        // Any emission, whatever its value, shows the toast and closes the screen.
        mViewModel.loading.observe(this) {
            ToastUtil.showShort("提交成功")
            finish()
        }
        // Every config emission rebuilds the client; only one asked for by a tap on this screen
        // goes on to ask for permission, not the value replayed after a turn. The upload uses the
        // lateinit oss, so the picker is only reachable once the client exists.
        mViewModel.ossConfig.observe(this) {
            initOssClient()
            if (pickRequested) requestStoragePermission()
            pickRequested = false
        }
    }

    /**
     * initDescAdapter must run before initListener, because the listeners are attached to the
     * lateinit adapters it creates; the reverse order would throw
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .titleBar(findViewById<View>(R.id.rl_top))
            .init()
        initDescAdapter()
        initListener()
    }


    private fun initListener() {
        mDataBinding.ivBack.setOnClickListener {
            finish()
        }
        mDataBinding.ivImg.setOnClickListener {
            pickRequested = true
            mViewModel.loadOssConfig()
        }
        // Clicks can only come from the popup's list, so popupWindow has already been assigned by
        // showSuggestionPopup when dismiss runs.
        suggestionAdapter.setOnItemClickListener { adapter, view, position ->
            mViewModel.selectedIndex = position
            mViewModel.updateSelection()
            popupWindow.dismiss()
        }
        // The tapped tag is appended with no separator, so "abc" plus the tag "xyz" becomes
        // "abcxyz". setText also fires the description watcher, which stores the same text and
        // refreshes the counter, and the cursor is then moved to the end.
        mDescAdapter.setOnTagClickListener { position ->
            val descs = mViewModel.quickDescs.value
            mViewModel.feedbackContent = mViewModel.feedbackContent + descs?.get(position)
            mDataBinding.etDesc.setText(mViewModel.feedbackContent)
            mDataBinding.etDesc.setSelection(mViewModel.feedbackContent.length)
        }
        mDataBinding.etDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                mViewModel.feedbackContent = content
                // The counter shows the length over 200, so 45 characters display as "45/200"; no
                // limit is enforced in this watcher.
                mDataBinding.tvCount.setText("${content.length}/200")
            }
        })
        mDataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                mViewModel.contact = content
            }

        })
        // The submit handler only shows the toast and closes the screen; it makes no view-model
        // call.
        mDataBinding.tvSubmit.setOnClickListener {
            ToastUtil.showShort("提交成功")
            finish()
        }
        mDataBinding.rlQuestion.setOnClickListener {
            showSuggestionPopup()
        }
    }


    private fun initDescAdapter() {
        // The adapter starts with no data; the suggestions observer supplies items later.
        suggestionAdapter = SuggestionAdapter(
            R.layout.suggestion_adapter_item_layout, null
        )
        mDescAdapter = TagAdapter<String>(this)
        mDataBinding.ftQuick.adapter = mDescAdapter
    }

    /**
     * Starts the suggestions load that the suggestions observer consumes.
     */
    override fun loadData() {
        mViewModel.loadSuggestions()
    }

    private fun initOssClient() {
        //网络配置
        cname = mViewModel.ossConfig.value?.cname ?: ""
        // If the config is missing, all three credential values are null and cname falls back to
        // an empty string.
        val credentialProvider = TokenCredentialProvider(
            mViewModel.ossConfig.value?.accessKeyId,
            mViewModel.ossConfig.value?.accessKeySecret,
            mViewModel.ossConfig.value?.securityToken
        )
        val conf = NetworkConfig()
        conf.setReadTimeout(15 * 1000)  //读取超时
        conf.setConnectTimeout(15 * 1000)  //连接超时
        conf.setMaxRetryCount(5)  //重试次数
        conf.setThreadCount(2)  //线程数
        oss = StorageClient(this, cname, credentialProvider)
        UploadLog.enable()
    }


    /**
     * The picker opens only when every requested permission is granted. A denial where Android
     * reports that no rationale should be shown, as after "don't ask again", gets a toast instead.
     */
    private fun requestStoragePermission() {
        PermissionRequester.with(this)
            .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    openImagePicker()
                }
                if (!allGranted && !ActivityCompat.shouldShowRequestPermissionRationale(
                        this, "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                ) {
                    ToastUtil.showShort("未开启该应用存储权限，无法获取图片")
                }
            }
    }

    //选择图片
    private fun openImagePicker() {
        // ACTION_GET_CONTENT with an image MIME filter lets any content provider return a single
        // image Uri.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        // Cancelled picks, other request codes and a null data intent are all skipped.
        if (reqCode == requestCode && resultCode == RESULT_OK) {
            data?.let {
                handleImageResult(it)
            }
        }
    }

    //处理选择的图片
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun handleImageResult(data: Intent) {
        var imgPath: String? = null
        val uri = data.data ?: return
        // Document Uris are resolved by provider authority. For example, a media document id
        // "image:42" splits into the id 42, which is queried as _id=42 against external images.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 判断是否是document类型的Uri，如果是，则通过documentID来处理
            val docId = DocumentsContract.getDocumentId(uri)
            if ("com.android.providers.media.documents" == uri.authority) {
                val id = docId.split(":").toTypedArray()[1]
                val selection: String = MediaStore.Images.Media._ID + "=" + id
                imgPath = getDataColumn(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection
                )
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // For the downloads provider, the whole document id is parsed as a Long and
                // appended to the public downloads Uri.
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    docId.toLong()
                )
                imgPath = getDataColumn(contentUri, null)
            }
        } else if ("content" == uri.scheme) {
            // 如果是content类型的Uri
            imgPath = getDataColumn(uri, null)
        } else if ("file" == uri.scheme) { // 如果是file类型的Uri，直接获取图片对应的路径
            imgPath = uri.path
        }
        // A Uri that matches no branch leaves imgPath null, and that null is still passed on to
        // the upload.
        uploadImage(imgPath)

    }

    //获取图片路径
    private fun getDataColumn(uri: Uri?, selection: String?): String? {
        var path: String? = null
        val cursor = uri?.let { contentResolver.query(it, null, selection, null, null) }
        cursor?.use {
            // Only the first row is read. An empty cursor, a null uri or a provider without the
            // file path column gives a null path.
            val column = it.getColumnIndex(MediaStore.Images.Media.DATA)
            if (it.moveToFirst() && column >= 0) {
                path =
                    it.getString(column)
            }
        }
        return path
    }

    //上传图片
    private fun uploadImage(filePath: String?) {
        // A random UUID followed by the current millisecond time keeps names from colliding. The
        // ".jpg" suffix is fixed regardless of the picked file's real type.
        val filename = UUID.randomUUID().toString() + System.currentTimeMillis() + ".jpg"
        val put = UploadRequest(
            "sqkj-money", filename, filePath
        )
        put.setProgressCallback { request, currentSize, totalSize ->
        }

        // LiveData's value setter must run on the main thread, so both callbacks switch to it with
        // runOnUiThread before touching the UI or the view model.
        oss.putObjectAsync(put, object : UploadCallback<UploadRequest, UploadResult> {
            override fun onSuccess(
                request: UploadRequest?,
                result: UploadResult
            ) {
                result.getETag()
                result.getRequestId()
                // The URL is the cname prefix and the generated name joined by a slash, so cname
                // "C" and name "F.jpg" give "C/F.jpg".
                val url = "$cname/$filename"
                runOnUiThread {
                    mViewModel.imageUrl.value = url
                }
            }

            override fun onFailure(
                request: UploadRequest?,
                clientExcepion: UploadClientException,
                serviceException: UploadServiceException
            ) {
                clientExcepion.printStackTrace()
                serviceException.getErrorCode()
                serviceException.getRequestId()
                serviceException.getHostId()
                serviceException.getRawMessage()
                runOnUiThread {
                    ToastUtil.showShort("图片上传失败")
                }
            }

        })
    }


    /**
     * A new PopupWindow is built on every call and replaces the field that the item-click handler
     * dismisses. Its width is the screen width minus 24dp; on a 1080px screen at density 3 that is
     * 1080 - 72 = 1008px.
     */
    fun showSuggestionPopup() {
        val inflater = LayoutInflater.from(this)
        val popupView = inflater.inflate(
            R.layout.activity_new_feedback_popupwindow, null
        )
        val popupWidth = ScreenUtil.screenWidth - SizeUtil.dp2px(24f)
        popupWindow = PopupWindow(popupView)
        popupWindow.animationStyle = R.style.ADDialogStyle
        popupWindow.width = popupWidth
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable lets a tap outside the popup dismiss it.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.recycle_question)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = suggestionAdapter
        popupWindow.update()
        val location = IntArray(2)
        mDataBinding.rlQuestion.getLocationOnScreen(location)
        // The popup is anchored directly under the question row, with no x or y offset.
        popupWindow.showAsDropDown(mDataBinding.rlQuestion, 0, 0, 0)
    }

}
