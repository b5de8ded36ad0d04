/*
 * Shows a bottom dialog where the user picks one entry from a list of DatumPaySettingRsp and one
 * of two payment methods, then hands both to a callback. newInstance stores the list in the
 * arguments bundle, and onAttach reads it back into items. onActivityCreated then resets every
 * isCheck flag, marks the first entry and binds the adapter and click handlers. The selected row
 * is tracked both by a local index and by the isCheck flags that convert draws from. The confirm
 * button passes the row at that index and payType to onConfirm, then dismisses.
 */
package com.galvalin.baodao.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.orhanobut.logger.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumPaySettingRsp
import com.galvalin.baodao.utils.click
import com.galvalin.baodao.utils.GsonUtil
import kotlinx.android.synthetic.main.dialog_datum_pay.*

class DatumPayDialog : DialogFragment() {

    companion object {


        /**
         * Puts the list in the arguments under getContentKey(), where onAttach reads it back.
         */
        fun newInstance(list: ArrayList<DatumPaySettingRsp>): DatumPayDialog {
            return DatumPayDialog()
                .apply {
                     arguments=Bundle().apply {
                        putParcelableArrayList(getContentKey(),list)
                    }
            }
        }

        private var contentKey: String = "content"

        fun getContentKey(): String {
            return contentKey
        }
    }

    // Method string passed to onConfirm; each of the two option views sets it to "ALIPAY_APP" or
    // "WX_APP".
    var payType="";
    val adapter=DatumPayAdapter();
    private var items=ArrayList<DatumPaySettingRsp>();
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears any isCheck carried in on the caller's objects, so only the first row starts out
        // checked.
        items.forEach {
            it.isCheck=false;

        };
        Logger.d(GsonUtil.toJson(items))
        // The list must not be empty, or this index throws.
        items[0].isCheck=true;
        adapter.setNewData(items);
        rltypes.adapter=adapter
        // Index of the checked row, shared by the row listener and the confirm button. For
        // example, tapping row 2 while last is 0 unchecks row 0, checks row 2 and sets last to 2.
        // Tapping the already checked row changes nothing.
        var last=0;
        adapter.setOnItemClickListener { _, _, position ->
            if (position!=last){
                adapter.data[last].isCheck=false;
                adapter.data[position].isCheck=true;
                last=position;
                // A full refresh makes convert repaint both the old and the new row.
                adapter.notifyDataSetChanged()
            }
        }
        // Starts in the same state the Alipay option's click sets, so the button can confirm
        // before any tap.
        iczfb.setImageResource(R.mipmap.zfb_c)
        icwx.setImageResource(R.mipmap.wx_n)
        bt.isSelected=true
        bt.isEnabled=true;
        bt.requestLayout()
        payType="ALIPAY_APP"
        zfb.click {
            iczfb.setImageResource(R.mipmap.zfb_c)
            icwx.setImageResource(R.mipmap.wx_n)
            bt.isSelected=true
            bt.isEnabled=true;
            bt.requestLayout()
             payType="ALIPAY_APP"

        }
        wx.click {
            icwx.setImageResource(R.mipmap.zfb_c)
            iczfb.setImageResource(R.mipmap.wx_n)
            bt.isSelected=true
            bt.isEnabled=true;
            bt.requestLayout()
            payType="WX_APP"

        }
        bt.click {
            Logger.d(GsonUtil.toJson(adapter.data[last]))

            // If no callback was set, the dialog only dismisses.
            onConfirm ?.invoke(adapter.data[last],payType)
            dismiss()
        }
    }

    // Assigned only through setOnConfirm, which returns the dialog so it can be chained after
    // newInstance.
    var onConfirm: ((DatumPaySettingRsp,String) -> Unit)?=null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws when the dialog has no arguments, so it has to be built through
        // newInstance.
        items=arguments?.getParcelableArrayList<DatumPaySettingRsp>(getContentKey())!!;

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val window: Window? = dialog?.window
        dialog?.setCancelable(false)
        //点击外部dismiss
        dialog?.setCanceledOnTouchOutside(true)
        // Anchors the window at the bottom and applies the BottomDialogStyle enter and exit
        // animation.
        val windowParams: WindowManager.LayoutParams?= window?.attributes
        windowParams?.gravity= Gravity.BOTTOM
        windowParams?.windowAnimations= R.style.BottomDialogStyle
        window?.attributes = windowParams
        val v: View = inflater.inflate(R.layout.dialog_datum_pay, container, false)
        window?.setBackgroundDrawable(ColorDrawable(0))
        // Makes the dialog full width and only as tall as its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return v
    }

    fun setOnConfirm(callBack: (DatumPaySettingRsp,String) -> Unit):DatumPayDialog{
        onConfirm=callBack;
        return this;
    }


    inner class DatumPayAdapter: BaseQuickAdapter<DatumPaySettingRsp, BaseViewHolder>(R.layout.item_datum_pay,ArrayList<DatumPaySettingRsp>()){
        /**
         * A checked row gets the highlight color and the selected state on its name, price and
         * root views, and an unchecked row gets black. The !! throws if item or its isCheck is
         * null.
         */
        override fun convert(helper: BaseViewHolder?, item: DatumPaySettingRsp?) {

            if (item?.isCheck!!){
                helper?.getView<TextView>(R.id.tv_name)?.setTextColor(Color.parseColor("#FFE3A96C"))

                helper?.getView<TextView>(R.id.tvpice)?.setTextColor(Color.parseColor("#FFE3A96C"))
            }else{
                helper?.getView<TextView>(R.id.tv_name)?.setTextColor(Color.parseColor("#000000"))

                helper?.getView<TextView>(R.id.tvpice)?.setTextColor(Color.parseColor("#000000"))
            }
            helper?.getView<TextView>(R.id.tv_name)?.text=item?.name
            helper?.getView<TextView>(R.id.tvpice)?.text=item?.price.toString()
            helper?.getView<TextView>(R.id.tv_name)?.isSelected=item?.isCheck!!
            helper?.getView<TextView>(R.id.tvpice)?.isSelected=item?.isCheck!!
            helper?.getView<RelativeLayout>(R.id.rl_root2)?.isSelected=item?.isCheck!!


        }

    }
}
