/*
 * Binds address-book rows in a list: each AddressBook gets an avatar in a circle crop over a tag
 * background picked from its colour, plus its name, a sex icon, an optional remark and a solar or
 * lunar birthday label. Only view type 0 is registered and bound.
 */
package com.galvalin.baodao.ui.customer.receivecus

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.customer.receivecus.instans.AddressBook
import com.galvalin.mvvm.image.ImageLoader

class ReceiveCusAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {
    init {
        addItemType(0,R.layout.recycle_addressbook_item)
    }
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Items of any view type other than 0 are left unbound.
        when(helper?.itemViewType){
            0 ->{
                var book=item as AddressBook
                ImageLoader.with(mContext).load(book.headImgUrl).placeholder(R.drawable.head).apply(RequestOptions().circleCrop()).into(helper.getView(R.id.img_head))
                helper.getView<TextView>(R.id.tvName).text = book.name
                // Sex 1 shows the icon unselected and 2 shows it selected; any other value hides
                // it. Every branch sets visibility because recycled holders keep the last row's
                // state.
                if(book.sex==1){
                    helper.getView<ImageView>(R.id.ivXb).visibility= View.VISIBLE
                    helper.getView<ImageView>(R.id.ivXb).isSelected=false
                }else if(book.sex==2){
                    helper.getView<ImageView>(R.id.ivXb).visibility= View.VISIBLE
                    helper.getView<ImageView>(R.id.ivXb).isSelected=true
                }else{
                    helper.getView<ImageView>(R.id.ivXb).visibility= View.GONE
                }
                helper.getView<TextView>(R.id.tvMark).text = book.remark

                // Type 1 marks the date with 公 and type 2 with 农; any other type hides the marker
                // and clears the date.
                if (book.birthdayType==1){
                    if(book.birthday==""){
                        helper.getView<TextView>(R.id.tvNG).visibility=View.GONE
                        helper.getView<TextView>(R.id.tvNG).text=""
                        helper.getView<TextView>(R.id.tvBirth).text =""
                    }else{
                        helper.getView<TextView>(R.id.tvNG).visibility=View.VISIBLE
                        helper.getView<TextView>(R.id.tvNG).text="公"
                        // Expects the month and day at fixed positions. For example, "1990-03-07"
                        // gives "03", then "3", and "07", then "7", so the label reads "3月7日". A
                        // non-empty string shorter than ten characters throws.
                        var temp1 = book.birthday.substring(5, 7)
                        if (temp1.startsWith("0")) {
                            temp1 = temp1.substring(1)
                        }
                        var temp2 = book.birthday.substring(8, 10)
                        if (temp2.startsWith("0")) {
                            temp2 = temp2.substring(1)
                        }
                        var birthdaystr = "${temp1}月${temp2}日"
                        helper.getView<TextView>(R.id.tvBirth).text =birthdaystr
                    }
                }else if (book.birthdayType==2){
                    if(book.lunarBirthday==""){
                        helper.getView<TextView>(R.id.tvNG).visibility=View.GONE
                        helper.getView<TextView>(R.id.tvNG).text=""
                        helper.getView<TextView>(R.id.tvBirth).text =""
                    }else{
                        helper.getView<TextView>(R.id.tvNG).visibility=View.VISIBLE
                        helper.getView<TextView>(R.id.tvNG).text="农"
                        // Drops five leading characters when the text starts with 农历, otherwise
                        // three; a shorter non-empty string throws.
                        var temp = if(book.lunarBirthday.startsWith("农历")){
                             book.lunarBirthday.substring(5)
                        }else{
                             book.lunarBirthday.substring(3)
                        }


                        helper.getView<TextView>(R.id.tvBirth).text =temp
                    }
                }else{
                    helper.getView<TextView>(R.id.tvNG).visibility=View.GONE
                    helper.getView<TextView>(R.id.tvBirth).text =""
                }
                // An empty remark hides its view so it takes no space in the row.
                if(book.remark==""){
                    helper.getView<TextView>(R.id.tvMark).visibility=View.GONE
                }else{
                    helper.getView<TextView>(R.id.tvMark).visibility=View.VISIBLE
                }






                // Matches exact upper-case hex strings only; any other value, including a
                // lower-case form, falls back to shape_5edabf.
                var color=when(book.bgColor){
                    "#00D38F" ->R.drawable.tag_head0
                    "#F7A90A" -> R.drawable.tag_head1
                    "#FF6A4D" -> R.drawable.tag_head2
                    "#5888C3" -> R.drawable.tag_head3
                    else -> R.drawable.shape_5edabf
                }
                // Set as the background of the avatar view, so the loaded image draws over it.
                helper.getView<ImageView>(R.id.img_head).setBackgroundResource(color)
            }
        }
    }
}
