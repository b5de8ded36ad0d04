/*
 * Runs the full-screen welcome pager: the rvWelcomImg RecyclerView snaps one item at a time, the
 * biaoji image changes drawable per page, and the dl and zc image views fade in on the page at
 * position 4. The activity builds the WelcomViewModel, WelcomViewDelegate and WelcomNavigator
 * chain and binds the delegate to the layout in initView. initView then attaches a scroll listener
 * whose callbacks share the page index t. The companion functions start LoginActivity or
 * RegistActivity and are reached through WelcomNavigator.
 */
package com.galvalin.baodao.ui.welcom

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityWelcomBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.login.LoginActivity
import com.galvalin.baodao.ui.photoview.RecyclerViewPageChangeListenerHelper
import com.galvalin.baodao.ui.regist.RegistActivity
import com.galvalin.mvvm.base.view.BaseFullScreenActivity
import com.galvalin.mvvm.image.ImageLoader
import com.orhanobut.logger.Logger
import org.jetbrains.anko.startActivity

class WelcomActivity : BaseFullScreenActivity<ActivityWelcomBinding>() {

    override val layoutId: Int = R.layout.activity_welcom

    /**
     * Built in the field initializer, before the activity is created, so the view model's
     * lifecycle observer gets onCreate later and fills the banner adapter then.
     */
    override val viewDelegate: WelcomViewDelegate =
        WelcomViewDelegate(WelcomViewModel(this, WelcomRepository(NoopWelcomDataSource())), WelcomNavigator(this), CommonLoadingViewModel(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding.viewDelegate = viewDelegate

        // reset clears earlier ImmersionBar settings for this activity before init applies them.
        val statusBarConfig = ImmersionBar.with(this)
        statusBarConfig.reset()
        statusBarConfig.init()

        // Each fling stops on one item, so the listener's positions are whole banner pages.
        val  messagePageSnapHelper=  PagerSnapHelper()
        messagePageSnapHelper.attachToRecyclerView(findViewById(R.id.rvWelcomImg))
        ImageLoader.with(this).load(R.drawable.dl).into(findViewById<ImageView>(R.id.dl))
        ImageLoader.with(this).load(R.drawable.zc).into(findViewById<ImageView>(R.id.zc))

       // Last selected page index, starting at 0; onScrollStateChanged reads it to tell that the
       // last page has settled.
       var t= 0;
//        滑动到最后一个切换动画
        findViewById<RecyclerView>(R.id.rvWelcomImg).addOnScrollListener(RecyclerViewPageChangeListenerHelper(messagePageSnapHelper, object :RecyclerViewPageChangeListenerHelper.OnPageChangeListener{
            override fun onScrollStateChanged(recyclerView: RecyclerView,  newState: Int) {
                // newState 0 is SCROLL_STATE_IDLE, and index 4 is the fifth of the five images
                // WelcomViewModel supplies, so this re-runs the reveal after a drag on that page
                // hid the views.
                if (newState ==0 && t==4){
                    findViewById<ImageView>(R.id.biaoji).setImageResource(R.drawable.ic_b_blue_4_2)
                    findViewById<ImageView>(R.id.dl).setVisibility(View.VISIBLE)
                    findViewById<ImageView>(R.id.zc).setVisibility(View.VISIBLE)
                    var  animator1  = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.dl),"alpha",0.0f,1.0f)
                    animator1.setDuration(500);
                    animator1.start();
                    var  animator  = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.zc),"alpha",0.0f,1.0f)
                    animator.setDuration(500);
                    animator.start();
                }
            }

            // Any movement hides dl and zc; they come back only through the idle check above or
            // the position 4 branch.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                findViewById<ImageView>(R.id.dl).setVisibility(View.GONE)
                findViewById<ImageView>(R.id.zc).setVisibility(View.GONE)
            }
            override fun onPageSelected(position: Int) {
                Logger.d("${position}")
                t = position
                findViewById<ImageView>(R.id.dl).setVisibility(View.GONE)
                findViewById<ImageView>(R.id.zc).setVisibility(View.GONE)
                // Positions 0 to 3 only swap the indicator; a position above 4 leaves it
                // unchanged.
                when{
                        position==0-> findViewById<ImageView>(R.id.biaoji).setImageResource(R.drawable.ic_b_blue_1_2)
                        position==1->findViewById<ImageView>(R.id.biaoji).setImageResource(R.drawable.ic_b_blue_2_2)
                        position==2->findViewById<ImageView>(R.id.biaoji).setImageResource(R.drawable.ic_b_blue_3_2)
                        position==3->findViewById<ImageView>(R.id.biaoji).setImageResource(R.drawable.ic_b_blue_4)
                        // Same reveal as the idle case: both views become visible and fade alpha
                        // from 0 to 1 over 500 ms.
                        position==4->{
                            findViewById<ImageView>(R.id.biaoji).setImageResource(R.drawable.ic_b_blue_4_2)
                            findViewById<ImageView>(R.id.dl).setVisibility(View.VISIBLE)
                            findViewById<ImageView>(R.id.zc).setVisibility(View.VISIBLE)
                            var  animator1  = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.dl),"alpha",0.0f,1.0f)
                            animator1.setDuration(500);
                            animator1.start();
                            var  animator  = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.zc),"alpha",0.0f,1.0f)
                            animator.setDuration(500);
                            animator.start();
                        }
                    }
            }
        }))

    }

    companion object {
        /**
         * Starts LoginActivity through Anko and returns the same activity, which WelcomNavigator
         * passes back to its callers.
         */
        fun toLogin(activity: FragmentActivity): FragmentActivity {
            activity.startActivity<LoginActivity>()
            return activity
        }
        fun toRegist(activity: FragmentActivity): FragmentActivity {
            activity.startActivity<RegistActivity>()
            return activity
        }
    }
}
