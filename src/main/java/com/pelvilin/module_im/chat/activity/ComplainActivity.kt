/*
 * Lets the user file a complaint with up to nine pictures and a text. The three ids arrive as
 * intent extras from start and are read back in commit. Picked images live in selectList, while
 * mList mirrors them for the grid plus a trailing empty LocalMedia that serves as the add tile. On
 * submit each picture is uploaded, the returned URLs gather in uploadList, and once all have
 * arrived commit hands everything to the view model, whose success observer closes the screen.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.android.util.OSSHelper
import com.pelvilin.android.viewmodel.UploadViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.ComplainImageAdapter
import com.pelvilin.module_im.chat.vm.ComplainViewModel
import com.pelvilin.module_im.databinding.ActivityComplainBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class ComplainActivity :
    BaseActivity<ComplainViewModel, ActivityComplainBinding>() {

    //上传图片
    private val uploadViewModel : UploadViewModel by lazy {
        ViewModelProviders.of(this).get(UploadViewModel::class.java)
    }
    private lateinit var adapter: ComplainImageAdapter
    /**
     * Holds only real picks; its indices match mList, which may also carry one placeholder at the
     * end.
     */
    var selectList: ArrayList<LocalMedia> = ArrayList()//图片路径
    /**
     * Filled by upload callbacks running off the main thread, which is why the submit path locks
     * on this list.
     */
    var uploadList: ArrayList<String> = ArrayList()//上传路径
    private var mList = ArrayList<LocalMedia>()

    companion object{
        // Stores the three ids under the same keys that commit reads back.
        fun start(c: Activity,complaintType :String,complaintReasonId:String,beComplaintId :String){
            val intent = Intent(c,ComplainActivity::class.java)
            intent.putExtra("complaintType",complaintType)
            intent.putExtra("complaintReasonId",complaintReasonId)
            intent.putExtra("beComplaintId",beComplaintId)

            c.startActivity(intent)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_complain
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): ComplainViewModel {
        return ViewModelProviders.of(this).get(ComplainViewModel::class.java)
    }

    override fun getToolbarTitle(): String {
        return "投诉"
    }

    override fun initView() {
        super.initView()
        //图片
        binding?.rv?.layoutManager = GridLayoutManager(this, 4)
        adapter = ComplainImageAdapter()
        RecyclerViewDivider
            .with(this)
            .color(ResUtils.getColor(R.color.color_white))
            .size(0)
            .build()
            .addTo(binding!!.rv!!)
        binding?.rv?.adapter = adapter
        // The grid starts with only the placeholder, so an empty form shows a single add cell.
        mList?.add(LocalMedia())
        adapter.setNewData(mList)
        //图片点击事件
        adapter.setOnItemClickListener { adapter, view, i ->
            selectMedia(selectList)
        }
        //删除点击事件
        adapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.iv_del) {
                // Both lists lose the same index; because the placeholder sits after the real
                // pictures, a tapped picture has the same position in each.
                mList.removeAt(i)
                selectList.removeAt(i)
                // Falling to eight means the grid was full at nine and had no add tile, so one is
                // appended: nine picks, delete one, size 8, tile returns. Below eight a tile is
                // already present.
                if (selectList.size == 8)
                    adapter?.data?.add(LocalMedia())
                adapter?.notifyDataSetChanged()
                binding?.tvPicNums?.text = "${selectList.size.toString()} 张"
            }
        }

        //内容
        initEditText()
        //提交
        binding?.tvSubmit?.click {
            // With no pictures the complaint is sent at once with an empty image string.
            if(selectList.size > 0){
                //上传图片
                loadHelper.showProgress()
                synchronized(uploadList) {
                    uploadList.clear()
                }
                // Uploads run in parallel, so URLs land in uploadList in the order they finish,
                // not in selection order.
                selectList.forEachIndexed { index, media ->
                    OSSHelper.uploadAsync(media.filePath,object:OSSHelper.UploadListener{
                        override fun onSuccess(urls: Map<String, String>) {
                            val path = urls.get(media.filePath)
                            // The uploads end on the SDK's threads, at times together: one callback at a time.
                            synchronized(uploadList) {
                            path?.let { uploadList.add(it) }
                            // The callback that brings the count up to the number of picks calls
                            // commit while still holding the lock; commit clears the list, so
                            // later checks no longer match.
                            if(selectList.size == uploadList.size){
                                runOnUiThread{
                                    loadHelper.hideProgress()
                                }
                                commit()
                            }
                            }
                        }

                        // A failure only hides progress and shows a toast; other uploads still in
                        // flight carry on.
                        override fun onFailure() {
                            runOnUiThread {
                                loadHelper.hideProgress()
                                ToastHelper.show("上传失败")
                            }
                        }

                        override fun onProgress(progress: Double) {
                        }

                    })
                }

            }else{
                commit()
            }
        }
    }

    fun commit(){
        // Sends the trimmed text and the URLs joined by commas, so a list of a and b becomes
        // "a,b".
        viewModel.complaint(intent.getStringExtra("complaintType"),intent.getStringExtra("complaintReasonId"),
            binding?.etContent?.text.toString().trim(),intent.getStringExtra("beComplaintId"),uploadList.joinToString(separator = ","))
        // Emptied so that a later submit starts collecting from nothing.
        uploadList.clear()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Shows a toast and closes the screen once the view model reports success.
        viewModel.complaintSuccess.observe(this , Observer{
            ToastHelper.show("提交成功")
            finish()
        })
    }

    //数字
    private fun initEditText(){
        binding.etContent.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                //实时获取输入的字符串
                binding.tvNums.text = "${s?.toString()?.length ?: 0}/200"
            }
        })
    }

    //相册
    private fun selectMedia(
        localMediaList: ArrayList<LocalMedia>
    ) {
        // Opens the image picker preselected with the current picks, so its result replaces the
        // selection rather than extending it; at most nine compressed images.
        PictureSelector
            .create(this)
            .openGallery(
                PictureMimeType
                    .ofImage()
            )
            .isCompress(true)
            .isWeChatStyle(true)
            .maxSelectNum(
                9
            )
            .selectionMedia(
                localMediaList
            )
            .loadImageEngine(
                GlideEngine
                    .createGlideEngine()
            )
            .forResult(1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Replaces both lists with the new picks and re-adds the add tile while under nine: 3
        // picks give 4 cells, 9 picks give 9.
        if (resultCode == Activity.RESULT_OK) {
            selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
            mList.clear()
            mList.addAll(selectList)
            if(mList.size < 9){
                mList.add(LocalMedia())
            }
            adapter.notifyDataSetChanged()
            binding?.tvPicNums?.text = "${selectList.size.toString()} 张"
        }
    }

}
