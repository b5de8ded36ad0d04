/*
 * Reads the device contacts on a background thread and builds a list of AddressBooks, each with a
 * name and a cleaned phone number and no duplicates. It then shows them in an indexed list where
 * each entry can be ticked. allList holds every loaded entry and checkList holds the ticked ones;
 * the row click listener and the select-all button both keep the isCheck flags and checkList in
 * step. Confirming returns checkList to the caller, or shows a prompt if nothing is ticked.
 */
package com.galvalin.baodao.ui.customer.phonecontact

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.ui.customer.phonecontact.instans.AddressBooks
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.click
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_phone_contact.*

/**
 * 添加联系人
 */
class PhoneContactActivity : AppCompatActivity() {
    // Assigned only in the load subscriber on the main thread, so it stays uninitialized until
    // loading succeeds.
    lateinit var mAdapter: PhoneContactAdapter;
    //所有联系人
    var allList= arrayListOf<AddressBooks>()
    //选中的联系人
    var checkList= arrayListOf<AddressBooks>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_contact)
        //状态栏设置
        val immersionBar = ImmersionBar.with(this)
        // reset clears any earlier bar settings before the options below are applied, and init
        // makes them take effect.
        immersionBar.reset()
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()
        loadContacts()
        //返回
        btBack.click {
            finish()
        }
        //全选
        bt2.click {
            // The adapter does not exist before loading finishes, so pressing the button at that
            // point does nothing.
            if (!::mAdapter.isInitialized) return@click
            // The button's own text holds the toggle state. When it shows the select-all label,
            // checkList is cleared first and then every entry is ticked and added, so each entry
            // appears in checkList only once.
            if(bt2.text == "全选"){

                bt2.text="取消"
                    checkList.clear()
                allList.forEach {
                    it.isCheck=true
                    checkList.add(it)
                }
                mAdapter.notifyDataSetChanged()

            }else{
                bt2.text="全选"
                    checkList.clear()
                allList.forEach {
                    it.isCheck=false
                }
                mAdapter.notifyDataSetChanged()

            }
        }
        //导入
        bt1.click {

            Logger.d(GsonUtil.toJson(checkList))
            // With nothing ticked, the screen stays open and only a prompt is shown.
            if (checkList.size==0){
                PromptDialog.newInstance("请选择要保存到客户通讯录的联系人。","确定").setOnDismissCallback {}
                    .show(supportFragmentManager,"err")
            }else{
                var intent= Intent();
                // The list goes through the Serializable overload of putExtra, under the key cus.
                intent.putExtra("cus",checkList)
                setResult(Activity.RESULT_OK,intent)
                finish()
            }


        }
    }

    private fun loadContacts() {
        statusLoading.visibility = View.VISIBLE
        //获得手机联系人信息是在子线程中执行
        // rxjava异步加载
        Observable.create<Int> { e ->
            val contentResolver = contentResolver
            //联系人路径（content://com.android.contacts/contacts）
            val contactUri = Uri.parse("content://com.android.contacts/contacts")
            //操作data表的路径（content://com.android.contacts/data）
            val dataUri = Uri.parse("content://com.android.contacts/data")
            // Only the id and display name are read here; each id then drives a second query on
            // the data table.
            val cursor: Cursor? =
                contentResolver.query(contactUri, arrayOf("_id", "display_name"), null, null, null)
            try {
            if (cursor != null && cursor.count > 0) {
                //判断游标中是否还有数据
                while (cursor.moveToNext()) {
                    // One AddressBooks is filled from all the data rows of this contact. After it
                    // has been added, later rows change that same instance instead of adding a new
                    // one.
                    var books = AddressBooks()
                    val id = cursor.getString(0);    //获取用户ID
                    val name = cursor.getString(1);
                    Logger.d(this.javaClass.simpleName, name)
                    val phonesCursor: Cursor? = contentResolver.query(
                        dataUri, arrayOf(        //选择的字段
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.Data.DATA1
                        ), "contact_id = ?", arrayOf(id), null
                    );
                    if (phonesCursor != null && phonesCursor.count > 0) {
                        while (phonesCursor.moveToNext()) {
                            // 获取字段对应的值
                            val type = phonesCursor.getString(0);
                            var value = phonesCursor.getString(1);
                            //电话号码
                            if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE == type) {
                                // Every +86 and every space is removed, so "+86 138 0000 0000"
                                // becomes "13800000000". A number that still starts with + is set
                                // to empty, so it is never listed.
                                books.phone = value.replace("+86", "").replace(" ", "").trim()
                                if (books.phone.startsWith("+")){
                                    books.phone=""
                                }
                            } else if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE == type) {
                                try {
                                    // Long names are shortened: a 12-character name keeps its
                                    // first 7 characters plus "...", giving 10 characters in
                                    // total.
                                    if (value.length > 10) {
                                        value = value.substring(0, 7) + "..."
                                    }
                                    books.name = value
                                } catch (e: Exception) {
                                    books.name = ""
                                }

                            }
                            // An entry needs both a name and a phone. The linear scan skips any
                            // pair whose name and phone both match an entry already in allList.
                            if (books.name.isNotEmpty() && books.phone.isNotEmpty()){
                                var isnew = true
                                allList.forEach {
                                    if (it.name == books.name && it.phone == books.phone){
                                        isnew = false
                                    }
                                }
                                if (isnew) {
                                    allList.add(books)
                                }
                            }
                        }
                    }
                    phonesCursor!!.close();
                }
            }
            } finally {
                // The finally block closes the contacts cursor even if a query or a row read
                // throws.
                cursor?.close()
            }
            Logger.d(GsonUtil.toJson(allList))
            // The single emitted value only signals that loading is complete; the subscriber
            // ignores it.
            e.onNext(
                1
            )
        }.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers
                .mainThread()
        ).subscribe(Consumer<Int> { progress ->
            statusLoading.visibility = View.GONE
            // This runs on the main thread after loading, so the layout manager, adapter and click
            // listener are set up only once the data is complete.
            rvCustomrlist.setLayoutManager(LinearLayoutManager(this));
            mAdapter = PhoneContactAdapter(this)
            rvCustomrlist.setAdapter(mAdapter);
            //设置数据
            mAdapter.setDatas(allList);
            mAdapter.setOnItemContentClickListener { v, originalPosition, currentPosition, entity ->
                entity.isCheck=!entity.isCheck
                if (entity.isCheck){
                    checkList.add(entity);
                }else{
                    checkList.remove(entity);
                }
                mAdapter.notifyDataSetChanged()

                // The label shows the cancel text only when every loaded entry is ticked;
                // otherwise it shows select-all.
                if (checkList.size!=allList.size){
                    bt2.text="全选"
                }else{
                    bt2.text="取消"
                }

            }
        }, Consumer<Throwable> { error ->
            statusLoading.visibility = View.GONE
            // On failure the spinner is hidden and the error is logged. The list stays empty and
            // the adapter stays uninitialized.
            Logger.e(error, "load contacts failed")
        })


    }

}
