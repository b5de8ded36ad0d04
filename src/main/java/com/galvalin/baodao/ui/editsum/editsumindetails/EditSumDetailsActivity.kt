/*
 * Hosts a screen for editing one SumRsp.SumBean taken from the launch intent, with a view delegate
 * built on first use and bound, with the bean, to the layout. The delegate and its view model call
 * back into this activity to refresh the text, images and tag chips, to open picker, visit and
 * photo screens, and to check camera, storage or microphone permissions. Results from those
 * screens return through onActivityResult under request codes 101, 102, 103, 104 and 109 and are
 * passed to the delegate. A looping scale animation on yuyinbg is switched by setDidAnim, and
 * touches on shuohua go to the delegate.
 */
package com.galvalin.baodao.ui.editsum.editsumindetails

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.barlibrary.ImmersionBar
import com.gyf.barlibrary.OnKeyboardListener
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleEditText
import com.galvalin.baodao.customview.view_flowlayout.FlowLayout
import com.galvalin.baodao.customview.view_flowlayout.TagAdapter
import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout
import com.galvalin.baodao.databinding.ActivityEditSumDetailsBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.baodao.ui.visit.VisitActivity
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseActivity
import com.galvalin.mvvm.image.ImageLoader
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.subscribeBy
import com.orhanobut.logger.Logger
import org.jetbrains.anko.startActivityForResult

class EditSumDetailsActivity : BaseActivity<ActivityEditSumDetailsBinding>() {

    override val layoutId: Int = R.layout.activity_edit_sum_details

    /**
     * Reading this property builds the delegate through viewDelegateLazy on first access; every
     * later read returns that same instance.
     */
    override val viewDelegate: EditSumDetailsViewDelegate get() = viewDelegateLazy.value

    /**
     * Animates 1.0 to 1.4 through 1.2; with the one-second duration set in initView, each 500 ms
     * covers one step of 0.2.
     */
    var anim = ValueAnimator.ofFloat(1.0f, 1.2f, 1.4f)

    /**
     * Applied to each of the six thumbnails loaded in refresh, so all share the same crop and
     * corner radius.
     */
    var multiLeft = MultiTransformation<Bitmap>(CenterCrop(), RoundedCorners(Utils.getContext().getResources().getDimensionPixelSize(R.dimen.x10)))//圆角处理

    /**
     * Inserts the two marks at the cursor and leaves the cursor between them; with the cursor at
     * 5, the marks fill positions 5 and 6 and the cursor moves to 6.
     */
    fun addSecret() {
        var etContent = findViewById<TitleEditText>(R.id.etContent)
        val index = etContent.selectionStart
        etContent.text?.insert(index, "##")
        etContent.setSelection(index + 1)
    }

    /**
     * Runs on first access to viewDelegate, so the intent must already carry a non-null "bean"
     * extra or the !! throws; a missing "type" defaults to 0.
     */
    private val viewDelegateLazy = lazy {
        val tagDataSource = RemoteTagDataSource()
        val repository = TagRepository(tagDataSource)
        val sum = intent.getParcelableExtra<SumRsp.SumBean>("bean")!!
        val type = intent.getIntExtra("type", 0)
        val viewModel = EditSumDetailsViewModel(this, repository, sum,type,this)
        val navigator = EditSumDetailsNavigator(this)
        val loading = CommonLoadingViewModel(this)
        EditSumDetailsViewDelegate(viewModel, navigator,loading)
    }

    override fun initView() {
        binding.viewDelegate = viewDelegate
        binding.sumBean = viewDelegate.viewModel.sum
        // Resets any earlier bar settings before applying the status bar font, window fitting and
        // keyboard handling, then init applies them.
        val builder = ImmersionBar.with(this)
        builder.reset()
        builder.fitsSystemWindows(true)
        builder.statusBarDarkFont(true, 0.2f)
        builder.keyboardEnable(true)
        builder.setOnKeyboardListener(object: OnKeyboardListener {
            override fun onKeyboardChange(visible: Boolean, height: Int) {
            }
        })
        builder.init()
        findViewById<LinearLayout>(R.id.llContent).click {
            findViewById<TitleEditText>(R.id.etContent).requestFocus()
            KeyboardUtils.showKeyboard(this)
        }
        findViewById<TitleEditText>(R.id.etNewTagName).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Returns false afterwards, so the IME's default DONE handling still runs after
                // onCancel.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    viewDelegate.onCancel()
                }
                return false
            }
        })
        // Focus is cleared here and, for type 0 or any other value not handled below, given back
        // 600 ms later by the delayed block.
        findViewById<TitleEditText>(R.id.etContent).clearFocus()
        // The no-argument Handler posts to the current thread's looper; type 1 enters edit mode,
        // type 2 saves straight away.
        Handler().postDelayed({
            if (intent.getIntExtra("type", 0) == 1) {
                viewDelegate.toggleEditMode()
            } else if (intent.getIntExtra("type", 0) == 2) {
                viewDelegate.save()
            } else {
                findViewById<TitleEditText>(R.id.etContent).requestFocus()
            }
        }, 600)


        // Returning true for every event consumes the gesture, which is what makes the view
        // receive ACTION_UP or ACTION_CANCEL after its ACTION_DOWN.
        findViewById<TextView>(R.id.shuohua).setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN-> {
                    Logger.d("ACTION_DOWN")
                    viewDelegate.onResume2()
                    findViewById<TextView>(R.id.shuohua).text = ""
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL-> {
                    Logger.d("ACTION_UP")
                    viewDelegate.hideAnim()
                    findViewById<TextView>(R.id.shuohua).text = ""
                }
            }
            true
        }
        anim.duration = 1000
        // Repeats until setDidAnim(false) or onDestroy stops it.
        anim.repeatCount = ValueAnimator.INFINITE
        anim.addUpdateListener {
            val cVal = it.animatedValue as Float
            findViewById<View>(R.id.yuyinbg).scaleX = cVal
            findViewById<View>(R.id.yuyinbg).scaleY = cVal
            findViewById<View>(R.id.yuyinbg).requestLayout()
        }
    }

    /**
     * Moves the cursor to the end of the content 300 ms later, then rebinds the bean and redraws
     * the thumbnails and tag chips from the view model.
     */
    fun refresh() {
        Handler().postDelayed({
            findViewById<TitleEditText>(R.id.etContent).text?.length?.let {
                findViewById<TitleEditText>(R.id.etContent).setSelection(it)
            }
        }, 300)
        binding.sumBean = viewDelegate.viewModel.sum
        // Fills only slots whose index is below the list size, so three images load imageOne to
        // imageThree; slots past the list keep whatever they showed before.
        viewDelegate.viewModel.sum?.showImgs?.let {
            if (it.size > 0) {
                ImageLoader.with(Utils.getContext()).load(it[0]).apply(RequestOptions.bitmapTransform(multiLeft)).placeholder(R.drawable.shape_f8f8f8).error(R.drawable.un_internet_bg).into(binding.imageOne)
            }
            if (it.size > 1) {
                ImageLoader.with(Utils.getContext()).load(it[1]).placeholder(R.drawable.shape_f8f8f8).apply(RequestOptions.bitmapTransform(multiLeft)).error(R.drawable.un_internet_bg).into(binding.imageTwo)
            }
            if (it.size > 2) {
                ImageLoader.with(Utils.getContext()).load(it[2]).apply(RequestOptions.bitmapTransform(multiLeft)).placeholder(R.drawable.shape_f8f8f8).error(R.drawable.un_internet_bg).into(binding.imageThree)
            }
            if (it.size > 3) {
                ImageLoader.with(Utils.getContext()).load(it[3]).apply(RequestOptions.bitmapTransform(multiLeft)).placeholder(R.drawable.shape_f8f8f8).error(R.drawable.un_internet_bg).into(binding.imageFour)
            }

            if (it.size > 4) {
                ImageLoader.with(Utils.getContext()).load(it[4]).apply(RequestOptions.bitmapTransform(multiLeft)).placeholder(R.drawable.shape_f8f8f8).error(R.drawable.un_internet_bg).into(binding.imageFive)
            }
            if (it.size > 5) {
                ImageLoader.with(Utils.getContext()).load(it[5]).apply(RequestOptions.bitmapTransform(multiLeft)).placeholder(R.drawable.shape_f8f8f8).error(R.drawable.un_internet_bg).into(binding.imageSix)
            }
        }
        // Returns before building the tag adapter when the list of shown tags is empty.
        if (viewDelegate.viewModel.sum?.showTags?.size == 0) return
        val tagFlowLayout = findViewById<TagFlowLayout>(R.id.id_flowlayout)
        tagFlowLayout.adapter = object : TagAdapter<SumRsp.SumBean.TagsBean>(viewDelegate.viewModel.sum?.showTags) {
            override fun getView(parent: FlowLayout?, position: Int, t: SumRsp.SumBean.TagsBean?): View {
                val view = LayoutInflater.from(Utils.getContext()).inflate(R.layout.item_tag_item, findViewById<TagFlowLayout>(R.id.id_flowlayout), false)
                view.findViewById<ImageView>(R.id.iv_close).click {
                    // Tags of type 1 or 2 are removed from visits and all others from tags,
                    // matched by id; then the entry at this view's position leaves showTags and
                    // the adapter is told to redraw.
                    if (t!!.type == 1 || t.type == 2) {
                        viewDelegate.viewModel.sum?.visits = viewDelegate.viewModel.sum.visits.filter {
                            it.id != t.id
                        }
                    } else {
                        viewDelegate.viewModel.sum?.tags = viewDelegate.viewModel.sum.tags.filter {
                            it.id != t.id
                        }
                    }
                    viewDelegate.viewModel.sum.showTags.removeAt(position)
                    notifyDataChanged()
                }
                // For type 1 or 2, the gift name is added after a slash only when non-empty and
                // the price only when non-zero: name A, gift B, price 5 gives "# (A/B5)", and name
                // A, empty gift, price 0 gives "# (A)".
                view.findViewById<TextView>(R.id.tv).text = if (t!!.type == 1 || t.type == 2) {
                    "# ${(if (t.type == 1) "" else "")}(${t.name}${(if (t.giftName == "") "" else "/${t.giftName}")}${(if (t.giftPrice == 0) "" else "${t.giftPrice}")})"
                } else {
                    "# ${t.name}"
                }
                return view
            }
        }
    }

    /**
     * The picked visit returns under code 103 and is passed to addVisit.
     */
    fun addVisitTag(selectType: Int) {
        startActivityForResult<VisitActivity>(103, "type" to selectType)
    }

    fun getAddTagNameFoucus() {
        findViewById<TitleEditText>(R.id.etNewTagName).requestFocus()
        findViewById<TitleEditText>(R.id.etNewTagName).requestLayout()
    }

    /**
     * Index passed to updateVisit when a result arrives under code 109, so it must hold the target
     * position before that result comes back.
     */
    var tagPosition = 0

    /**
     * The edited image list returns under code 104 and is passed to addImgs.
     */
    fun lookImgs(imgs: ArrayList<Img>, picIndex: Int) {
        startActivityForResult<PhotoActivity>(104, "imgs" to imgs, "position" to picIndex, "type" to 2)
    }

    /**
     * onGranted runs only when the microphone permission is granted; otherwise a prompt dialog is
     * shown and nothing else happens.
     */
    fun checkPms(onGranted: () -> Unit) {
        RxPermissions(this)
            .request(
                Manifest.permission.RECORD_AUDIO
            ).subscribeBy(onNext = {
                if (it) {
                    onGranted.invoke()
                } else {
                    PromptDialog.newInstance("你已阻止应用使用麦克风的权限,请在'设置'中打开", "").showDialog(supportFragmentManager, "dialog")
                }
            })
    }

    /**
     * end jumps the animator to its last value of 1.4, so the scale is set back to 1 afterwards to
     * leave yuyinbg at normal size.
     */
    fun setDidAnim(isAnim: Boolean) {
        if (isAnim) {
            anim.start()
        } else {
            anim.end()
            findViewById<View>(R.id.yuyinbg).scaleX = 1f
            findViewById<View>(R.id.yuyinbg).scaleY = 1f
            findViewById<View>(R.id.yuyinbg).requestLayout()
        }

    }

    fun setVolume(v: Int) {
    }

    fun checkPic(selector: com.yuyh.library.imgsel.ISNav, config: Any) {
        // The keyboard is hidden before picking; onActivityResult shows it again when the camera
        // or list picker returns without a result.
        KeyboardUtils.hideKeyboard(this)
        RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribeBy(onNext = {
                if (it) {
                    // Camera configs return under 101 and list configs under 102; a config of any
                    // other type opens nothing.
                    when (config) {
                        is com.yuyh.library.imgsel.config.ISCameraConfig -> selector.toCameraActivity(this, config, 101)
                        is com.yuyh.library.imgsel.config.ISListConfig -> selector.toListActivity(this, config, 102)
                    }
                } else {
                    PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "")
                        .showDialog(supportFragmentManager, "dialog")
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or null data skips all handling, and for codes 101 and 102 only the
        // keyboard is restored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 102) {
                val list = data.getStringArrayListExtra("result")
                viewDelegate.addPaths(list)
            } else if (requestCode == 101) {
                // The camera returns one path, wrapped in a list so addPaths gets the same shape
                // as the multi-pick result under 102.
                val list = arrayListOf(data.getStringExtra("result"))
                viewDelegate.addPaths(list)
            } else if (requestCode == 103) {
                val tag = data.getParcelableExtra<SumRsp.SumBean.VisitsBean>("bean")
                viewDelegate.addVisit(tag)
            }else if (requestCode == 109) {
                val tag = data.getParcelableExtra<SumRsp.SumBean.VisitsBean>("bean")
                viewDelegate.updateVisit( tag,tagPosition)
            } else if (requestCode == 104) {
                val b = data!!.getParcelableArrayListExtra<Img>("imgs")
                viewDelegate.addImgs(b)
            }
        } else {
            if (requestCode == 101 || requestCode == 102)
                KeyboardUtils.showKeyboard(this)
        }
    }

    /**
     * super is not called, so the delegate's onBack alone decides whether and how the screen
     * closes.
     */
    override fun onBackPressed() {
        viewDelegate.onBack()
    }

    override fun onStop() {
        // The view model stops listening before the activity stops.
        viewDelegate.viewModel.stopListening()
        super.onStop()
    }

    override fun onDestroy() {
        // Removing the listeners and cancelling stops the infinite animator from writing to views
        // after the activity is gone.
        anim.removeAllUpdateListeners()
        anim.cancel()
        super.onDestroy()
    }
}
