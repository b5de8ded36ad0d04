/*
 * Hosts an editing screen for a summary object held by the view model, built lazily from the
 * "bean" and "type" intent extras. A view delegate connects the layout to the view model, a
 * navigator and a loading model. initView sets up the status bar, editor focus behaviour and a
 * debounced customer search. It also wires a press-and-hold button that drives a looping scale
 * animation. Helper screens are opened for results under numeric request codes, and
 * onActivityResult passes each result back to the delegate or view model; refresh rebinds the
 * summary, fills up to six thumbnails and rebuilds the tag flow layout.
 */
package com.galvalin.baodao.ui.editsum.editvisitsumdetails

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gyf.barlibrary.ImmersionBar
import com.gyf.barlibrary.OnKeyboardListener
import com.jakewharton.rxbinding2.widget.RxTextView
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.view_flowlayout.FlowLayout
import com.galvalin.baodao.customview.view_flowlayout.TagAdapter
import com.galvalin.baodao.databinding.ActivityEditVisitSumDetailsBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.customer.customerlist.CustomerActivity
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.baodao.ui.visit.VisitActivity
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseActivity
import com.galvalin.mvvm.image.ImageLoader
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yuyh.library.imgsel.ISNav
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_edit_visit_sum_details.*
import org.jetbrains.anko.startActivityForResult
import java.util.concurrent.TimeUnit

class EditVisitSumDetailsActivity : BaseActivity<ActivityEditVisitSumDetailsBinding>() {
    /**
     * Lazy, so the intent extras are read on first access rather than at construction; a missing
     * "bean" extra makes the !! throw, while a missing "type" becomes 0.
     */
    private val viewDelegateLazy = kotlin.lazy {
        EditVisitSumDetailsViewDelegate(
            EditVisitSumDetailsViewModel(
                this,
                EditVisitSumDetailsRepository(EditVisitSumDetailsRemoteDataSource()),
                intent.getParcelableExtra("bean")!!,
                intent.getIntExtra("type", 0),
                this
            ),
            EditVisitSumDetailsNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override val viewDelegate: EditVisitSumDetailsViewDelegate
        get() = viewDelegateLazy.value
    override val layoutId = R.layout.activity_edit_visit_sum_details

    override fun initView() {

        // sumBean can be null here, because getSum() is treated as nullable everywhere else in
        // this class.
        binding.viewDelegate = viewDelegate
        binding.sumBean = viewDelegate.viewModel.getSum()
        // Status bar settings: fit system windows, dark status bar text with 0.2 alpha, and
        // keyboard handling enabled so the layout adjusts when the keyboard opens.
        val bar1 = ImmersionBar.with(this)
        bar1.reset()
        bar1.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).keyboardEnable(true)
        bar1.setOnKeyboardListener(NoOpKeyboardListener)
        bar1.init()
        // Apply the same bar settings again after a delay
        Handler().postDelayed({
            val bar2 = ImmersionBar.with(this)
            bar2.reset()
            bar2.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).keyboardEnable(true)
            bar2.setOnKeyboardListener(DelayedNoOpKeyboardListener)
            bar2.init()
        }, 1000)
        // The clEdit toolbar is visible only while etContent has focus; losing focus also makes
        // the delegate hide its editor.
        etContent.setOnFocusChangeListener({ _, hasFocus ->
            if (hasFocus) {
                clEdit.visibility = View.VISIBLE
            } else {
                clEdit.visibility = View.GONE
                viewDelegate.hideEditor()
            }
        })
        btYuyin.click {
            ToastUtils.show(Utils.getContext(), "")

        }
        // Returning false leaves the default handling of the IME action in place after
        // resumeEditing runs.
        etNewTagName.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewDelegate.resumeEditing()
            }
            return@setOnEditorActionListener false
        }
        // Open the editing mode requested through the "type" extra
        Handler().postDelayed({
            // A type of 1 toggles editing, 2 resets input, and any other value, including the
            // default 0, does nothing; the 600 ms delay lets the screen finish laying out first.
            if(intent.getIntExtra("type",0)==1){
                viewDelegate.toggleEditing()
            }else if(intent.getIntExtra("type",0)==2){
                viewDelegate.resetInput()
            }
        }, 600)
       // A visitType of 2 swaps the hints of the person field and the other inputs for a different
       // set of texts.
       if(intent.getIntExtra("visitType",0)==2){
           etPersonName.hint="请输入增员人"
           etContent.hint=""
           tvAddPlan.hint=""
           tvAddAndSave.hint=""
           etPlan.hint=""
       }
        // The 500 ms debounce searches only after typing pauses: typing "abc" quickly produces one
        // search for "abc", not three. observeOn puts the callback on the main thread because it
        // changes view visibility.
        RxTextView.textChanges(etPersonName).debounce(500, TimeUnit.MILLISECONDS).observeOn(
            AndroidSchedulers.mainThread()
        ).map({
            it.toString()
        }).subscribe {
            viewDelegate.viewModel.searchCustomers(it,{
                // The callback's boolean shows or hides the result list, nonames and the divider
                // together.
                if (it) {
                    rvNames.visibility = View.VISIBLE
                    nonames.visibility = View.VISIBLE
                    lineNames.visibility = View.VISIBLE
                } else {
                    rvNames.visibility = View.GONE
                    nonames.visibility = View.GONE
                    lineNames.visibility = View.GONE
                }
            })
        }
        nonames.click {
            // Tapping nonames runs an empty search and hides all three views whatever the result
            // is.
            viewDelegate.viewModel.searchCustomers("",{
                rvNames.visibility = View.GONE
                nonames.visibility = View.GONE
                lineNames.visibility = View.GONE
            })
        }

        // DOWN starts the delegate's animation and UP or CANCEL stops it. Returning true consumes
        // every event, so the view's own touch and click handling never runs.
        shuohua.setOnTouchListener{ view: View, motionEvent: MotionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    Logger.d("ACTION_DOWN")
                    viewDelegate.startAnimation()
                    shuohua.text = ""
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    Logger.d("ACTION_UP")
                    viewDelegate.cancelAnimation()
                    shuohua.text = ""
                }
            }
            true
        }
        // One pass takes 1000 ms and repeats without end; each frame scales yuyinbg equally on
        // both axes to the animated value, between 1 and 1.4.
        anim.duration = 1000L
        anim.repeatCount = ValueAnimator.INFINITE
        anim.addUpdateListener {
            val f = it.animatedValue
            yuyinbg.scaleX = f as Float
            yuyinbg.scaleY = f
            yuyinbg.requestLayout()
        }
    }
    fun black(){
        if(intent.getIntExtra("visitType",0)==2){
            tvAddPlan.text=""
        }else{
            tvAddPlan.text=""
        }
    }
    /**
     * Empty keyboard callback; the first bar setup needs some listener object to register.
     */
    private object NoOpKeyboardListener : OnKeyboardListener {
        override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
        }
    }

    private object DelayedNoOpKeyboardListener : OnKeyboardListener {
        override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) { }
    }
    /**
     * Request code 104: onActivityResult reads the returned "imgs" list and hands it to addImages.
     */
    fun lookImgs(imgs: ArrayList<Img>, position: Int) {
        startActivityForResult<PhotoActivity>(104, "imgs" to imgs, "position" to position, "type" to 2)

    }
    /**
     * Read only by the 109 result branch, as the index passed to updateVisit.
     */
    var tagPosition=0
    /**
     * Inserts two '#' at the cursor and puts the cursor between them: with the cursor at 5, "##"
     * takes positions 5–6 and the selection becomes 6.
     */
    fun addSecret(){
        val position=etContent.selectionStart
        etContent.text?.insert(position,"##")
        etContent.setSelection(position+1)
    }

    /**
     * Focuses the tag name field; the layout request re-measures it after the focus change.
     */
    fun getAddTagNameFoucus() {
        etNewTagName.requestFocus()
        etNewTagName.requestLayout()
    }

    /**
     * Request code 103; the returned "bean" goes to addVisit.
     */
    fun addVisitTag(pos: Int) {
        startActivityForResult<VisitActivity>(103, "type" to pos)
    }
    /**
     * Request code 701 with type 2; the chosen "bean" becomes the visit customer.
     */
    fun choosePerson() {
        startActivityForResult<CustomerActivity>(701, "type" to 2)
    }
    /**
     * Results are used only when they return RESULT_OK with data. Code 102 delivers a list of
     * paths, 101 a single path wrapped in a list, 103 adds a visit, 109 updates the visit at
     * tagPosition, 104 returns images and 701 sets the customer. Other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && null != data) {
            when (requestCode) {
                102 -> {
                    viewDelegate.addImagePaths(data.getStringArrayListExtra("result"))
                }
                101 -> {
                    viewDelegate.addImagePaths(arrayListOf(data.getStringExtra("result")))
                }
                103 -> {
                    viewDelegate.addVisit(data.getParcelableExtra("bean"))
                }
                109 -> {
                    viewDelegate.updateVisit(data.getParcelableExtra("bean"), tagPosition)
                }
                104 -> {
                    viewDelegate.addImages(data.getParcelableArrayListExtra("imgs"))
                }
                701 -> {
                    viewDelegate.viewModel.setVisitCustomer(data.getParcelableExtra("bean"))
                }
            }
        } else {
            // If the camera (101) or gallery (102) picker is cancelled, the keyboard that checkPic
            // hid is shown again.
            if (requestCode == 101 || requestCode == 102) {
                KeyboardUtils.showKeyboard(this)
            }
        }
    }
    /**
     * Runs fn only once RECORD_AUDIO is granted; a refusal shows a prompt dialog instead and fn is
     * never called.
     */
    fun checkPms(fn: () -> Unit) {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
            android.Manifest.permission.RECORD_AUDIO).subscribeBy {
            if (it) {
                fn()
            } else {
                PromptDialog.newInstance("你已阻止应用使用麦克风的权限,请在'设置'中打开", "").showDialog(supportFragmentManager, "dialog")
            }
        }

    }
    /**
     * Hides the keyboard before leaving the screen. With several permissions, RxPermissions emits
     * true only when all three are granted. A camera config opens the camera under 101 and a list
     * config opens the gallery under 102; any other config type does nothing even when permission
     * is granted.
     */
    fun checkPic(selector: ISNav, config: Any) {
        KeyboardUtils.hideKeyboard(this)
        val rxPermissions = RxPermissions(this)
        rxPermissions
            .request(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribeBy {
                if (it)
                    when (config) {
                        is com.yuyh.library.imgsel.config.ISCameraConfig -> selector.toCameraActivity(this, config, 101)
                        is com.yuyh.library.imgsel.config.ISListConfig -> selector.toListActivity(this, config, 102)
                    }
                else
                PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "").showDialog(supportFragmentManager, "dialog")
            }
    }

    /**
     * super.onBackPressed is not called, so leaving the screen on back is left to onPickerClosed.
     */
    override fun onBackPressed() {
        viewDelegate.onPickerClosed()
    }

    override fun onStop() {
        // Voice input is stopped before super.onStop, so it does not keep running while the screen
        // is hidden.
        viewDelegate.viewModel.stopVoiceInput()
        super.onStop()
    }

    /**
     * Animates the scale 1 → 1.2 → 1.4; the start and end happen through setDidAnim.
     */
    var anim = ValueAnimator.ofFloat(1f, 1.2f, 1.4f)

    fun setVolume(volume: Int) {

    }

    /**
     * end() can push the final 1.4 value through the update listener, so the reset to scale 1 must
     * come after it or the background would stay enlarged.
     */
    fun setDidAnim(didAnim: Boolean) {
        if (didAnim) {
            anim.start()
        } else {
            anim.end()
            yuyinbg.scaleX = 1f
            yuyinbg.scaleY = 1f
            yuyinbg.requestLayout()
        }
    }
    /**
     * Center crop first, then rounded corners with a radius taken from a dimension resource; every
     * thumbnail in refresh uses it.
     */
    var multiLeft: MultiTransformation<Bitmap> =
        MultiTransformation(*arrayOf(CenterCrop(), RoundedCorners(Utils.getContext().resources.getDimensionPixelSize(R.dimen.avsdk_margin_normal))))
    /**
     * Rebinds the summary, then loads showImgs by index into the six fixed image views. With 3
     * images, imageOne–imageThree are filled. Views past the list size are left as they were, and
     * images past the sixth are not shown.
     */
    fun refresh() {
        binding.sumBean = (viewDelegate.viewModel.getSum())
        viewDelegate.viewModel.getSum()?.showImgs?.let {
            if (it.size > 0) {
                ImageLoader.with(Utils.getContext())
                    .load(it[0])
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(multiLeft))
                    .placeholder(R.drawable.null_image_small)
                    .error(R.drawable.null_image_error)
                    .into(
                        binding.imageOne
                    )
            }
            if (it.size > 1) {
                ImageLoader.with(Utils.getContext())
                    .load(it[1])
                    .placeholder(R.drawable.null_image_small)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(multiLeft))
                    .error(R.drawable.null_image_error)
                    .into(
                        binding.imageTwo
                    )
            }
            if (it.size > 2) {
                ImageLoader.with(Utils.getContext())
                    .load(it[2])
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(multiLeft))
                    .placeholder(R.drawable.null_image_small)
                    .error(R.drawable.null_image_error)
                    .into(
                        binding.imageThree
                    )
            }
            if (it.size > 3) {
                ImageLoader.with(Utils.getContext())
                    .load(it[3])
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(multiLeft))
                    .placeholder(R.drawable.null_image_small)
                    .error(R.drawable.null_image_error)
                    .into(
                        binding.imageFour
                    )
            }
            if (it.size > 4) {
                ImageLoader.with(Utils.getContext())
                    .load(it[4])
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(multiLeft))
                    .placeholder(R.drawable.null_image_small)
                    .error(R.drawable.null_image_error)
                    .into(
                        binding.imageFive
                    )
            }
            if (it.size > 5) {
                ImageLoader.with(Utils.getContext())
                    .load(it[5])
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(multiLeft))
                    .placeholder(R.drawable.null_image_small)
                    .error(R.drawable.null_image_error)
                    .into(
                        binding.imageSix
                    )
            }

        }
        // The adapter is skipped only for an existing but empty tag list
        if (viewDelegate.viewModel.getSum()?.showTags?.size != 0) {
            // The adapter reads the showTags list itself, so removing an item and calling
            // notifyDataChanged redraws the layout without a new adapter.
            id_flowlayout.setAdapter(object : TagAdapter<SumRsp.SumBean.TagsBean>(
                (viewDelegate.viewModel.getSum()?.showTags)
            ) {
                override fun getView(parent: FlowLayout, position: Int, bean: SumRsp.SumBean.TagsBean): View {
                    val view = LayoutInflater.from(Utils.getContext())
                        .inflate(
                            R.layout.layout_tag_content,
                            id_flowlayout,
                            false
                        )
                    view.findViewById<ImageView>(R.id.icon).click {
                        // For types 1 and 2 the item is removed from visits by id; for other types
                        // it is removed from tags by id. Either way the item at this position is
                        // removed from showTags, so both lists stay in step.
                        if (bean.type == 1 || bean.type == 2) {
                            if (viewDelegate.viewModel.getSum() != null) {
                                viewDelegate.viewModel.getSum()!!.visits =
                                    viewDelegate.viewModel.getSum()!!.visits.filter { it.id != bean.id } as MutableList<SumRsp.SumBean.VisitsBean>
                            }
                            viewDelegate.viewModel.getSum()?.showTags!!.removeAt(position)
                        } else {
                            if (viewDelegate.viewModel.getSum() != null) {
                                viewDelegate.viewModel.getSum()!!.tags =
                                    viewDelegate.viewModel.getSum()!!.tags.filter { it.id != bean.id } as MutableList<SumRsp.SumBean.TagsBean>
                            }
                            viewDelegate.viewModel.getSum()?.showTags!!.removeAt(position)
                        }
                        notifyDataChanged()

                    }
                    // For types 1 and 2 the label puts the name in parentheses. It adds "/" and
                    // the gift name unless the gift name is empty, and the gift price unless it is
                    // 0; other types show "# " and the name.
                    if (bean.type == 1 || bean.type == 2) {
                        view.findViewById<TextView>(R.id.tv).text = "# ${(if (bean.type == 1) "" else "") + "(" + bean.name+(if(bean.giftName=="") "" else ("/"+bean.giftName)) + (if(bean.giftPrice==0) "" else (""+bean.giftPrice)) +")"}"
                    } else {
                        view.findViewById<TextView>(R.id.tv).text = "# ${bean.name}"
                    }
                    return view
                }
            })
        }
        // Runs after 300 ms and moves the cursor to the end of whatever text etContent holds at
        // that moment.
        Handler().postDelayed({
            etContent.text?.let {
                etContent.setSelection(it.length)
            }
        }, 300)
    }

    override fun onDestroy() {
        // Listeners are removed and the endless animator is cancelled, so it does not keep running
        // and scaling the destroyed activity's views.
        anim.removeAllUpdateListeners()
        anim.cancel()
        super.onDestroy()
    }
}
