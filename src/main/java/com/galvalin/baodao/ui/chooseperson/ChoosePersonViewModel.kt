/*
 * Backs a screen for picking people from a two-level tree and then returning, adding or reminding
 * them, depending on `config.type`. `onCreate` sets the title, calls `loadList` and installs click
 * handlers. `loadList` fetches the people and builds `items`: a team group holding ungrouped
 * members and subgroups, followed by other groups. Clicks toggle rows and copy the new checked
 * state by id across both trees, then `refreshSelection` rebuilds `ids` and `names` from the team
 * group. `submit` then uses `ids` in one of three ways. The host must assign `showDialog` and
 * `goVipOrClose` before the owner reaches onCreate.
 */
package com.galvalin.baodao.ui.chooseperson

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.SomePicDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.chooseperson.instans.Config
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.team.instans.Group_Ins
import com.galvalin.baodao.ui.team.instans.Member_Ins
import com.galvalin.baodao.ui.team.instans.Member_InsF
import com.galvalin.baodao.ui.team.instans.NoGroup
import com.galvalin.baodao.ui.team.instans.TeamRsp
import com.galvalin.baodao.ui.team.instans.User
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date

/**
 * `ids` works in both directions: it arrives holding the ids to pre-check and is overwritten with
 * the current selection after every click and load. `config.type` picks the mode (1, 2 or 3).
 * `config.date` equal to "2" turns on SMS filtering, which keeps only people whose `canSmsRemind`
 * is 1.
 */
class ChoosePersonViewModel(
  lifecycleOwner: LifecycleOwner,
  private val repo: ChoosePersonRepository,
  var ids: ArrayList<String>,
  var config: Config
) : BaseViewModel() {
  /**
   * Lateinit, so reading it before assignment throws. `loadList` can call it from onCreate on the
   * VIP path, and the submit paths call it when nothing is selected.
   */
  lateinit var showDialog: (DialogFragment, String) -> Unit
  /**
   * Called with 1 when the VIP action of the dialog is taken and with 0 when the dialog is
   * dismissed.
   */
  lateinit var goVipOrClose: (Int) -> Unit
  /**
   * Holds the team group's `isChecked` as of the last `refreshSelection` and is returned as the
   * "isCheckAll" extra.
   */
  private var isCheckAll = false
  init {
    // Registering as an observer is what makes the `onCreate` override below run when the owner is
    // created.
    lifecycleOwner.lifecycle.addObserver(this)
    attachLifecycleOwner(lifecycleOwner)
    attachLifecycleOwner(lifecycleOwner)
  }
  val loadingState = MutableLiveData<LoadingState>()
  val titleText = MutableLiveData<String>()
  val checkAllLiveData = MutableLiveData<Boolean>()
  /**
   * The adapter is only built on first access, which happens in `onCreate`.
   */
  private val adapterLazy: Lazy<ChoosePersonAdapter> = lazy { ChoosePersonAdapter() }
  val adapter by adapterLazy
  /**
   * Parsed from the JSON stored under "user" in the default MMKV instance on first read;
   * `loadList` relies on its `id` and `isVip`.
   */
  private val userLazy = lazy {
    GsonUtil.fromJson(
      MMKV.defaultMMKV().decodeString("user"),
      UserRsp::class.java
    )
  }
  val user by userLazy
  /**
   * Top-level rows handed to the adapter: the team group first, then one `Group_Ins` per other
   * group, each holding its own sub-items.
   */
  val items = arrayListOf<MultiItemEntity>()
  val selectedText = MutableLiveData<String>()
  /**
   * Parallel to `ids`, with entries in the same order, and rebuilt together with it.
   */
  private val names = arrayListOf<String>()

  companion object {
    // Collects the checked members of "my team" into ids/names and publishes the selected count.
    private fun refreshSelection(choosePersonViewModel: ChoosePersonViewModel) {
      with(choosePersonViewModel) {
        // Only the team group feeds `ids`. Someone listed only in another group never gets into
        // the selection; copies shared with the team tree get there because the click handlers
        // copy state by id.
        items.forEach {
          if (it is Group_Ins) {
            if (it.isMyTeam) {
              isCheckAll = it.isChecked
              ids.clear()
              names.clear()
              var selectItemCount=0
              // A team child that has sub-items is a subgroup, and its checked members are
              // counted. A child without sub-items is an ungrouped member, counted if it is
              // checked itself. Example: ungrouped A checked, and a subgroup with B checked and C
              // not, gives ids [A, B] and a count of 2.
              it.subItems?.apply {
                for (m in this) {
                  m.subItems?.apply {
                    for (n in this) {
                      if (n.isChecked) {
                        selectItemCount++
                        ids.add(n.id)
                        names.add(n.name)
                      }
                    }
                  } ?: run {
                    if (m.isChecked) {
                      selectItemCount++
                      ids.add(m.id)
                      names.add(m.name)
                    }
                  }
                }
              }
              Logger.d("${selectItemCount}人")
              selectedText.postValue("已选: ${selectItemCount}人")
              // The flag is true whenever at least one person is selected, not only when everyone
              // is.
              if (selectItemCount==0){
                choosePersonViewModel.checkAllLiveData.postValue(false)
              }else{
                choosePersonViewModel.checkAllLiveData.postValue(true)
              }

            }
          }
        }
      }
    }
  }

  override fun onCreate(lifecycleOwner: LifecycleOwner) {
    super.onCreate(lifecycleOwner)
    // Inside `with(config)`, `type` and `date` refer to the config.
    with(config) {
      when (type) {
        1 -> titleText.postValue("选择发布人员")
        2 -> titleText.postValue("选择添加人员")
        // Only mode 3 looks at `date`; the title gets a suffix when it converts to 2.
        3 -> titleText.postValue("选择未提交人员${if (date.toInt() == 2) "(短信)" else ""}")
      }
      selectedText.postValue("已选: 0人")
      loadList()
      // Child-view clicks handle the header rows: type 3 is a team subgroup and types 0 and 1 are
      // group headers. Taps on single members come through the item-click listener further down.
      adapter.setOnItemChildClickListener { _, _, position ->
        if ((adapter.data[position] as MultiItemEntity).itemType==3) {
          val item = adapter.data[position] as Member_InsF
          item.isChecked = !item.isChecked
          item.subItems.forEach {
            it.isChecked = item.isChecked
            items.forEach { g ->
              if (g is Group_Ins) {
                if (g.isMyTeam) {
                  g.checkCount = 0
                  g.subItems?.apply {
                    this.forEach { m ->
                      if (m.isChecked) {
                        g.checkCount++
                      }
                    }
                    // A group counts as checked only when every child is. Example: 4 children with
                    // 3 already checked plus the one just matched gives 4 == 4, so the group is
                    // checked.
                    g.isChecked = g.checkCount == g.subItems.size
                  }
                } else {
                  g.checkCount = 0
                  g.subItems?.apply {
                    this.forEach { m ->
                      if (m.id == it.id) {
                        m.isChecked = item.isChecked
                      }
                      if (m.isChecked) {
                        g.checkCount++
                      }
                    }
                    g.isChecked = g.checkCount == g.subItems.size
                  }
                }
              }
            }
          }
        }else if ((adapter.data[position] as MultiItemEntity).itemType==1||(adapter.data[position] as MultiItemEntity).itemType==0) {
          // Type 0 is the team header and type 1 is another group's header.
          val item = adapter.data[position] as Group_Ins
          // Toggling the team header acts as select-all. It cascades to every subgroup and member,
          // and also to every other group that has sub-items.
          if (item.isMyTeam) {
            item.isChecked = !item.isChecked
            item.subItems.forEach {
              it.isChecked = item.isChecked
              it.subItems?.apply {
                forEach { m ->
                  m.isChecked = item.isChecked
                }
              }
            }
            for (g in items) {
              if (g is Group_Ins) {
                if (!g.isMyTeam && g.subItems != null) {
                  g.isChecked = item.isChecked
                  g.subItems?.apply {
                    forEach { it ->
                      it.isChecked = item.isChecked
                    }
                  }
                }
              }
            }
          } else {
            // Toggling another group's header flips its members. Then, for each member, it looks
            // for the same id in the team tree (inside subgroups or among ungrouped members) and
            // in every group, and recounts each level.
            item.subItems?.apply {
              item.isChecked = !item.isChecked
              forEach {
                it.isChecked = item.isChecked
              }
              forEach { m ->
                items.forEach { g ->
                  if (g is Group_Ins) {
                    if (g.isMyTeam) {
                      g.checkCount = 0
                      g.subItems?.apply {
                        forEach { n ->
                          n.checkCount = 0
                          n.subItems?.apply {
                            forEach { p ->
                              if (p.id == m.id) {
                                p.isChecked = item.isChecked
                              }
                              if (p.isChecked) {
                                n.checkCount++
                              }
                            }
                            // A subgroup is checked only when all of its members are, for example
                            // 2 of 3 leaves it unchecked.
                            n.isChecked = n.checkCount == n.subItems.size
                          } ?: run {
                            if (n.id == m.id) {
                              n.isChecked = item.isChecked
                            }
                          }
                          if (n.isChecked) {
                            g.checkCount++
                          }
                        }
                        g.isChecked = g.checkCount == g.subItems.size
                      }
                    } else {
                      g.checkCount = 0
                      g.subItems?.apply {
                        forEach { p ->
                          p.checkCount = 0
                          if (p.id == m.id) {
                            p.isChecked = item.isChecked
                          }
                          if (p.isChecked) {
                            g.checkCount++
                          }
                        }
                        g.isChecked = g.checkCount == g.subItems.size
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // A single toggle can change rows in many groups, so the whole list is redrawn. `ids` and
        // `names` are then rebuilt from the new states.
        adapter.notifyDataSetChanged()
        refreshSelection(this@ChoosePersonViewModel)
      }

      adapter.setOnItemClickListener { _, view, position ->
        if ((adapter.data[position] as MultiItemEntity).itemType==4) {
          val item = adapter.data[position] as Member_Ins

          item.isChecked = !item.isChecked
          items.forEach { g ->
            if (g is Group_Ins) {
              if (g.isMyTeam) {
                g.checkCount = 0
                g.subItems?.apply {
                  this.forEach { n ->
                    n.checkCount = 0

                    n.subItems?.apply {
                      this.forEach { m ->
                        if (m.isChecked) {
                          n.checkCount++
                        }
                      }
                      n.isChecked = n.checkCount == n.subItems.size
                    }

                    if (n.isChecked) {
                      g.checkCount++
                    }
                  }
                  g.isChecked = g.checkCount == g.subItems.size
                }
              } else {
                g.checkCount = 0
                g.subItems?.apply {
                  this.forEach { m ->
                    if (m.id == item.id) {
                      m.isChecked = item.isChecked
                    }
                    if (m.isChecked) {
                      g.checkCount++
                    }
                  }
                  g.isChecked = g.checkCount == g.subItems.size
                }
              }
            }
          }
        }else if ((adapter.data[position] as MultiItemEntity).itemType==2||(adapter.data[position] as MultiItemEntity).itemType==5) {
          val item = adapter.data[position] as Member_InsF
          item.isChecked = !item.isChecked
          items.forEach { g ->
            if (g is Group_Ins) {
              if (g.isMyTeam) {
                g.checkCount = 0
                g.subItems?.apply {
                  this.forEach { n ->
                    n.checkCount = 0
                    n.subItems?.apply {
                      this.forEach { m ->
                        if (m.id == item.id) {
                          m.isChecked = item.isChecked
                        }
                        if (m.isChecked) {
                          n.checkCount++
                        }
                      }
                      n.isChecked = n.checkCount == n.subItems.size
                    } ?: run {
                      if (n.id == item.id) {
                        n.isChecked = item.isChecked
                      }
                    }
                    if (n.isChecked) {
                      g.checkCount++
                    }
                  }
                  g.isChecked = g.checkCount == g.subItems.size
                }
              } else {
                g.checkCount = 0
                g.subItems?.apply {
                  this.forEach { m ->
                    if (m.id == item.id) {
                      m.isChecked = item.isChecked
                    }
                    if (m.isChecked) {
                      g.checkCount++
                    }
                  }
                  g.isChecked = g.checkCount == g.subItems.size
                }
              }
            }
          }
        }
        adapter.notifyDataSetChanged()
        refreshSelection(this@ChoosePersonViewModel)
      }
    }

  }

  private fun loadList(): Unit = with(config) {
    Logger.d(type.toString())
    loadingState.postValue(LoadingState.LOADING)
    // These two values are used only in the error report, to record which request failed and with
    // what argument.
    var linkFunc=""
    var parameter=""
    // Mode 1 loads by the current user's id, mode 3 by today's date as yyyy-MM-dd, and every other
    // type (including 2) by `libId`.
    val getUserList=when (type) {
      1 ->
        {
          Logger.d("AAAA")
          linkFunc="getCompanyHome"
          repo.loadCompanyHome(user.id)
        }
      3 ->
        {
          Logger.d("BBBB")
          linkFunc="getRemindUserList"
          parameter=VeDate.getStringDate(Date(), "yyyy-MM-dd")
          repo.loadRemindUsers(VeDate.getStringDate(Date(), "yyyy-MM-dd"))
        }
      else -> {
        Logger.d("CCCC")
        linkFunc="getCanRootGroupUsers"
        parameter=libId
        repo.loadCanRootGroupUsers(libId)
      }
    }

    // SMS reminders are only available to VIP users
    if (type==3&&user.isVip==0&& date=="2"){
      // On this path the list request is never subscribed, and the dialog's callbacks hand control
      // back to the host.
      showDialog(SomePicDialog.newInstance(R.drawable.some_pic_7).setVipCallback {
        goVipOrClose(1)
      }.setDismissCallback {
        goVipOrClose(0)
      },"vip")
    }else{
      // Results are handled on the main thread, and the subscription is tied to this ViewModel
      // through `bindLifecycle`.
      getUserList.observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this@ChoosePersonViewModel).subscribe({ data ->
        Logger.d(data)
        loadingState.postValue(LoadingState.IDLE)
        // Only status 200 builds the list. Any other status shows the server's errorMsg, and 105
        // additionally forces a re-login.
        if (JSONUtils.getInt(data, "status") == 200) {
          // Cleared first so that a reload does not append to an earlier tree.
          items.clear()
          val rsp = GsonUtil.fromJson(JSONUtils.getString(data, "data"), TeamRsp::class.java)
          val teamGroup = Group_Ins().apply {
            id = "我的团队"
            name = "我的团队"
            itemType=0
            isMyTeam=true
            if (date=="2"){
              // The SMS filter runs before the current user is removed, so the result holds
              // neither people who can't be reminded nor the user themselves.
              rsp.teamUserList.noGroupList=rsp.teamUserList.noGroupList.filter {
                it.canSmsRemind==1
              } as ArrayList<NoGroup>
            }
            rsp.teamUserList.noGroupList=rsp.teamUserList.noGroupList.filter {
              it.id!=user.id
            } as ArrayList<NoGroup>
            rsp.teamUserList.noGroupList.forEach {
              val subItem =
                GsonUtil.fromJson(GsonUtil.toJson(it), Member_InsF::class.java)
              subItem.itemType=2
              subItem.removeType=2
              addSubItem(subItem)
            }
          }
          // Totals members of non-empty subgroups only. Example: subgroups of 3, 0 and 2 with 4
          // ungrouped members give count 5 and a team count of 9, and the empty subgroup is not
          // shown.
          var count = 0
          rsp.teamUserList.haveGroupList.forEach {
            // The SMS filter runs before the emptiness test, so a subgroup left with nobody to
            // remind is not shown.
            if (date=="2"){
              it.userList=it.userList.filter {u->
                u.canSmsRemind==1
              } as ArrayList<User>
            }
            if (it.userList.isNotEmpty()) {
              val gr = Member_InsF().apply {
                name=it.name
                // `this.count` is the item's own count; plain `count` is the local total
                this.count=it.userList.size
                removeType=2
                count+=it.userList.size
                itemType=3
                it.userList.forEach { m ->
                  val subItem =
                    GsonUtil.fromJson(GsonUtil.toJson(m), Member_Ins::class.java)
                  subItem.itemType=4
                  addSubItem(subItem)
                }
              }
              teamGroup.addSubItem(gr)
            }
          }
          teamGroup.count=count+rsp.teamUserList.noGroupList.size
          items.add(teamGroup)
          // With nobody in the team, the state becomes EMPTY and the other groups are neither
          // built nor given to the adapter.
          if (teamGroup.count==0){
            loadingState.postValue(LoadingState.EMPTY)
            return@subscribe
          }

          // Other groups get the same two filters, keyed on `userId`. A group left with no members
          // is still added, with count 0.
          rsp.groupList.forEach {
            if (date=="2"){
              it.userList=it.userList.filter {users->
                users.canSmsRemind==1
              } as ArrayList<User>
            }
            it.userList=it.userList.filter {member->
              member.userId!=user.id
            } as ArrayList<User>
            val g = Group_Ins().apply {
              itemType=1
              id = it.id
              name = it.name
              this.count = it.userList.size

              it.userList.forEach { u ->
                val subItem =
                  GsonUtil.fromJson(GsonUtil.toJson(u), Member_InsF::class.java)
                // Copying `userId` into `id` lets the click handlers pair these rows with team
                // rows by `id`.
                subItem.id=subItem.userId
                subItem.removeType = 1
                subItem.itemType=5
                addSubItem(subItem)
              }
            }
            items.add(g)
          }
          // The adapter gets the list before checks are restored. Restoring then changes the same
          // objects in place, and `notifyDataSetChanged` redraws them.
          adapter.setNewData(items)
          // Restore the previously selected members
          ids.forEach {u->
            items.forEach { g ->
              if (g is Group_Ins) {
                // Team rows are matched on `id` and other groups' rows on `userId`. Every group is
                // recounted once per preselected id. Example: ids [x] with x in a subgroup of 2
                // gives that subgroup a checkCount of 1, so it stays unchecked.
                if (g.isMyTeam) {
                  g.checkCount = 0
                  g.subItems?.apply {
                    this.forEach { m ->
                      m.checkCount = 0
                      m.subItems?.apply {
                        this.forEach { n ->
                          if (n.id==u){
                            n.isChecked=true
                          }
                          if (n.isChecked) {
                            m.checkCount++
                          }
                        }
                        m.isChecked = m.checkCount == m.subItems.size
                      } ?: run {
                        if (m.id==u){
                          m.isChecked=true
                        }
                      }
                      if (m.isChecked) {
                        g.checkCount++
                      }
                    }
                    g.isChecked = g.checkCount == g.subItems.size
                  }
                } else {
                  g.checkCount = 0
                  g.subItems?.apply {
                    this.forEach { m ->
                      if (m.userId==u){
                        m.isChecked=true
                      }
                      if (m.isChecked) {
                        g.checkCount++
                      }
                    }
                    g.isChecked = g.checkCount == g.subItems.size
                  }
                }
              }
            }
          }

          adapter.notifyDataSetChanged()
          // Preselected ids that match no team row are dropped here, because `refreshSelection`
          // rebuilds `ids` from the team group alone.
          refreshSelection(this@ChoosePersonViewModel)
        } else {
          ToastUtils.show(Utils.getContext(), JSONUtils.getString(data, "errorMsg"))
          if (JSONUtils.getInt(data, "status") == 105) {
            reLogin()
          }
        }
      }, { throwable ->
        val stringBuffer = StringBuffer()
        // The handled exception is serialized together with the failing request name and argument.
        // It is reported with the user id read again from MMKV, and the safe call turns a missing
        // user into the text "null".
        CustomException.handleException(throwable).apply {
          Logger.d(GsonUtil.toJson(this))
          stringBuffer.append("${GsonUtil.toJson(this)}")
            .append("\nlinkfunc=${linkFunc}")
            .append("\nparameter=${parameter}")
          ErrorReporter.report(
            GsonUtil.toJson(
              ErrorTDO(
                "${stringBuffer}",
                "${GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id}"
              )
            )
          )
        }
        Logger.d(throwable.localizedMessage)
        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
        // A failure goes back to IDLE rather than EMPTY, so any list already shown stays in place.
        loadingState.postValue(LoadingState.IDLE)
      })
    }
  }

  /**
   * Returns the current selection for mode 1: the check-all flag plus the parallel `ids` and
   * `names` lists as extras.
   */
  private fun buildResultIntent(): Intent {
    Logger.d(GsonUtil.toJson(ids))
    Logger.d(GsonUtil.toJson(names))
    Logger.d(GsonUtil.toJson(isCheckAll))
    return Intent().apply {
      putExtra("isCheckAll", isCheckAll)
      putExtra("ids", ids)
      putExtra("names", names)
    }
  }

  /**
   * With nothing selected it shows a prompt and sends nothing. Otherwise ids are joined with
   * commas, for example [a, b] becomes "a,b", and added under `config.libId`. On success `doIt`
   * receives ("addsuccess", 2).
   */
  private fun addUsersToDatum(doIt: (Any, Int) -> Unit) {
    if (ids.size == 0) {
      showDialog(PromptDialog.newInstance("请选择人员","确定"),"err")
    } else {
      loadingState.postValue(LoadingState.LOADING)
      val userIds = ids.joinToString(separator = ",")
      Logger.d(userIds)
      repo.addUserInDatum(config.libId, userIds).observeOn(AndroidSchedulers.mainThread())
        .bindLifecycle(this@ChoosePersonViewModel).subscribe({ data ->
          Logger.d(data)
          if (JSONUtils.getInt(data, "status") == 200) {
            doIt("addsuccess", 2)
          } else {
            loadingState.postValue(LoadingState.IDLE)
            ToastUtils.show(Utils.getContext(), JSONUtils.getString(data, "errorMsg"))
            if (JSONUtils.getInt(data, "status") == 105) {
              reLogin()
            }
          }
        }, { throwable ->
        val stringBuffer = StringBuffer()
        CustomException.handleException(throwable).apply {
          Logger.d(GsonUtil.toJson(this))
          stringBuffer.append("${GsonUtil.toJson(this)}")
            .append("\nlinkfunc=addUserInDatum")
            .append("\nparameter=${config.libId}")
            .append("\nparameter=${userIds}")
          ErrorReporter.report(
            GsonUtil.toJson(
              ErrorTDO(
                "${stringBuffer}",
                "${GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id}"
              )
            )
          )
        }
        Logger.d(throwable.localizedMessage)
        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
        loadingState.postValue(LoadingState.IDLE)
      })
    }
  }

  /**
   * Sends the comma-joined ids, the numeric `config.date` and today's date. On success `doIt` gets
   * code 3 when date is 1 and code 4 for any other value. Empty selection and failures are handled
   * as in `addUsersToDatum`.
   */
  private fun remindUsers(doIt: (Any, Int) -> Unit) {
    if (ids.size == 0) {
      showDialog(PromptDialog.newInstance("请选择人员","确定"),"err")
    } else {
      loadingState.postValue(LoadingState.LOADING)
      val userIds = ids.joinToString(separator = ",")
      Logger.d(userIds)
      Logger.d(VeDate.getStringDate(Date(), "yyyy-MM-dd"))
      repo.remindUser(
        userIds,
        config.date.toInt(),
        VeDate.getStringDate(Date(), "yyyy-MM-dd")
      ).observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this@ChoosePersonViewModel).subscribe({ data ->
        Logger.d(data)
        if (JSONUtils.getInt(data, "status") == 200) {
          if (config.date.toInt() == 1) {
            doIt("addsuccess", 3)
          } else {
            doIt("addsuccess", 4)
          }
        } else {
          loadingState.postValue(LoadingState.IDLE)
          ToastUtils.show(Utils.getContext(), JSONUtils.getString(data, "errorMsg"))
          if (JSONUtils.getInt(data, "status") == 105) {
            reLogin()
          }
        }
      }, { throwable ->
        val stringBuffer = StringBuffer()
        CustomException.handleException(throwable).apply {
          Logger.d(GsonUtil.toJson(this))
          stringBuffer.append("${GsonUtil.toJson(this)}")
            .append("\nlinkfunc=remindUser")
            .append("\nparameter=${userIds}")
            .append("\nparameter=${config.date.toInt()}")
            .append("\nparameter=${VeDate.getStringDate(Date(), "yyyy-MM-dd")}")
          ErrorReporter.report(
            GsonUtil.toJson(
              ErrorTDO(
                "${stringBuffer}",
                "${GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id}"
              )
            )
          )
        }
        Logger.d(throwable.localizedMessage)
        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
        loadingState.postValue(LoadingState.IDLE)
      })
    }
  }

  /**
   * Mode 1 answers at once with the result Intent and code 1. Modes 2 and 3 reply only after their
   * request succeeds, and any other type does nothing.
   */
  fun submit(doIt: (Any, Int) -> Unit) {
    if (config.type== 1) {
      doIt(buildResultIntent(), 1)
    } else if (config.type== 2) {
      addUsersToDatum(doIt)
    } else if (config.type== 3){
      remindUsers(doIt)
    }
  }

}
