/*
 * Binds AddressBooks entries into an IndexableAdapter, which splits the list into index title rows
 * and contact content rows. Each kind of row has its own inflated layout and holder. Content rows
 * show the name and a check icon chosen from the entity's isCheck flag. To update the ticks,
 * callers only change the flags and call notify.
 */
package com.galvalin.baodao.ui.customer.phonecontact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.customer.phonecontact.instans.AddressBooks
import me.yokeyword.indexablerv.IndexableAdapter

/**
 * @Description 联系人列表适配器
 */

class PhoneContactAdapter : IndexableAdapter<AddressBooks> {

    private val context: Context

  constructor(context:Context):super(){
        this.context=context
    }


    override fun onCreateTitleViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_index_title, parent, false)
        return IndexViewHolder(view)
    }

    /**
     * The cast relies on onCreateTitleViewHolder, which always returns an IndexViewHolder.
     */
    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder?, indexTitle: String?) {
        val tvTitle: TextView = (holder as IndexViewHolder).title
        tvTitle.setText(indexTitle)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_phonecontact, parent, false)
        return ContentViewHolder(view)
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder?, entity: AddressBooks?) {
        val contentViewHolder: ContentViewHolder = holder as ContentViewHolder
        // The icon is made visible and reset from isCheck on every bind, so a recycled row never
        // keeps an old tick.
        contentViewHolder.checkView.visibility=View.VISIBLE
        contentViewHolder.nameView.setText(entity?.name);
        if (entity!!.isCheck) {
            contentViewHolder.checkView.setImageResource(R.mipmap.ic_choose_on);
        } else {
            contentViewHolder.checkView.setImageResource(R.mipmap.ic_choose_off);
        }
    }

    private inner class IndexViewHolder : RecyclerView.ViewHolder    {
        val title: TextView
        constructor(itemView: View):super(itemView){
            title =  itemView.findViewById(R.id.title)

        }

    }

    private inner class ContentViewHolder : RecyclerView.ViewHolder {
        val nameView: TextView
        val checkView:ImageView
        constructor(itemView: View):super(itemView){
            // The name is written into the tv_phone view; the phone number itself is not shown.
            nameView = itemView.findViewById(R.id.tv_phone)
            checkView = itemView.findViewById(R.id.iv_selectall)

        }


    }
}
