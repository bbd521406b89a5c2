/*
 * Shows a bottom popup that lists friends, an add-friend row, sent requests and received requests,
 * and lets the user look someone up by unique code. onCreate fills the header from
 * UserHelper.user, starts buildData, wires the search box and list clicks, and, when autoIn is
 * set, opens search straight away with unID. reBuildListToShow joins the four lists into allList
 * in a fixed order. FriendAdapter depends on that order to decide where section headers appear.
 * The click handlers and the adapter read the same lists, so both follow their current state.
 */
package com.solnevik.locketprox.page.friend

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Job

import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solnevik.baselib.utils.ViewUtils
import com.solnevik.bdlockscreen.ext.isHttpUrl
import com.solnevik.bdlockscreen.ext.setThrottledClick
import com.solnevik.locketprox.R
import com.solnevik.locketprox.bean.FriendBean
import com.solnevik.locketprox.databinding.ItemFriendBinding
import com.solnevik.locketprox.databinding.PopFriendBinding
import com.solnevik.locketprox.page.pick.PickFriendActivity
import com.solnevik.locketprox.store.User
import com.solnevik.locketprox.store.UserHelper

import app.share.LoadingDialog
import app.share.ShareHelper
import share.StatHelper

@SuppressLint("SetTextI18n")
class FriendPop(context: Context, var autoIn:Boolean= false, var unID:String?=null) : BaseBottomPopup(context) {
    /**
     * FRIEND, TO_OTHER_CONFIRM, TO_SELF_CONFIRM and ADD_FRIEND are the addStatus values that
     * choose each row's look and its click behaviour.
     */
    companion object {
        const val FRIEND = 0
        const val TO_OTHER_CONFIRM = 1
        const val TO_SELF_CONFIRM = 2
        const val ADD_FRIEND = 3
        /**
         * This is a companion var, so its value is shared by every FriendPop and changing it
         * affects all of them. It is the denominator in the "(n/max)" header and sets how many
         * slots remain on the add-friend row.
         */
        var maxCount = 8
        fun jumpTo(context: Context, path: String) {
            // Opens PickFriendActivity and passes path under its PATH extra.
            context.startActivity(Intent(context, PickFriendActivity::class.java).putExtra(PickFriendActivity.PATH, path))
        }
    }


    /**
     * Re-entry guard for the child-click listener. It is set at the start of a click and cleared
     * at the end of the same call.
     */
    var handTag = false
    lateinit var mBinding: PopFriendBinding
    /**
     * Built lazily on first use by FriendAdapterProvider, which receives this popup.
     */
    private val mAdapter by lazy(FriendAdapterProvider(this))
    /**
     * The list shown on screen. It is rebuilt from the three lists below, so edits made to it
     * directly are lost on the next rebuild.
     */
    var allList: MutableList<FriendBean>? = mutableListOf()
    var friendList: MutableList<FriendBean>? = mutableListOf()
    var otherAcceptList: MutableList<FriendBean>? = mutableListOf()
    var selfAcceptList: MutableList<FriendBean>? = mutableListOf()
    /**
     * Keeps only the most recent load. findPeopleById joins this job so that it checks lists the
     * load has already updated.
     */
    private var loadJob: Job? = null

    /**
     * Each call replaces loadJob and does not cancel the previous job. launchWhenCreated holds the
     * load until the popup's lifecycle is at least CREATED.
     */
    fun buildData() {
        loadJob = lifecycleScope.launchWhenCreated {
            loadFriendData()
        }
    }

    private fun findPeopleById(id: String?) {
        // Looking up your own code only shows a toast and never reaches the server.
        if (id == UserHelper.uniqueCode) {
            ViewUtils.showToast(
                context,
                context.getString(R.string.this_is_your_self)
            )
            return
        }
        lifecycleScope.launchWhenCreated {
            // The lists are checked once the load under way has ended.
            loadJob?.join()
            // Only the friend list is checked here. Users with a pending request still go to the
            // server lookup.
            if (friendList!!.any { it.uniqueCode==id }){
                ViewUtils.showToast(
                    context,
                    context.getString(R.string.tip_has_friend)
                )
            }else{
                searchUser(id.orEmpty())
            }
        }
    }

    /**
     * The order is friends, then the add-friend row, then sent requests, then received requests.
     * For example, with 3 friends and maxCount 8, the add-friend row reads that 5 more people can
     * be added.
     */
    fun reBuildListToShow() {
        // A null allList is replaced with a new list so the apply block below always runs.
        if (null == allList) {
            allList = mutableListOf()
        }
        allList?.apply {
            clear()
            friendList?.let { addAll(it) }
            add(
                FriendBean(
                    1,
                    "", context.getString(R.string.add_new_friend),
                    "1",
                    String.format(context.getString(R.string.you_can_add_more_people), maxCount - (friendList?.size ?: 0)),
                    1,
                    1,
                    ADD_FRIEND
                )
            )
            otherAcceptList?.let { addAll(it) }
            selfAcceptList?.let { addAll(it) }
            // Hands the same allList instance to the adapter, which is also what the click
            // handlers index into.
            mAdapter.setList(allList)
        }


    }

    private fun setAdapterClickEvent() {
        // The stat event is logged for a tap on any row. Only the ADD_FRIEND row goes on to share
        // the invite.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            allList?.let {
                StatHelper.logEvent("friends.yaoqing.CK")
                if (it[position].addStatus == ADD_FRIEND) {
                    shareSelf()
                }
            }
        }
        // Child clicks fire only for the view ids registered here.
        mAdapter.addChildClickViewIds(R.id.iv_accept, R.id.iv_close, R.id.iv_delete, R.id.iv_refresh,
            R.id.iv_enter)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            allList?.let {
                // A second child click is ignored while handTag is true. The launched coroutines
                // below run after the flag has already been cleared.
                if (handTag) return@setOnItemChildClickListener
                handTag = true
                val bean = it[position]
                when (view.id) {
                    R.id.iv_accept -> {
                        // Accepting only acts on received requests. On any other row the accept
                        // button does nothing.
                        if (bean.addStatus == TO_SELF_CONFIRM) {
                            lifecycleScope.launchWhenCreated {
                                acceptFriend(this@FriendPop, bean)
                            }
                        }


                    }
                    R.id.iv_close -> {
                        // The close button does a different job for each group: it cancels a sent
                        // request, refuses a received one, or asks for confirmation before
                        // deleting a friend.
                        when (bean.addStatus) {

                            TO_OTHER_CONFIRM -> {
                                lifecycleScope.launchWhenCreated {
                                    deleteOtherAccept(bean)
                                }
                            }
                            TO_SELF_CONFIRM -> {
                                lifecycleScope.launchWhenCreated {
                                    refuseFriend(this@FriendPop, bean)
                                }
                            }
                            FRIEND -> {
                                LoadingDialog.show(DeleteFriendPopup(context, bean.userName, DeleteFriendAction(this, bean)))
                            }
                        }
                    }
                    R.id.iv_enter -> {
                        shareSelf()
                    }
                    // The refresh button is visible only on sent-request rows, and it reloads
                    // every list.
                    R.id.iv_refresh -> {
                        buildData()
                    }
                }
                handTag = false
            }
        }
    }

    private fun setSearchEvent() {
        // Focus decides the mode: with focus the search layout shows, without it the friend list
        // shows.
        mBinding.etFind.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                showSearchView()
            } else {
                showListView()
            }
        }
        mBinding.tvCancel.setThrottledClick(block = SearchClearClick(this))
        mBinding.llAddContainer.setThrottledClick(block = SearchAddClick(this))
        mBinding.etFind.setOnEditorActionListener { v, actionId, _ ->
            val search = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
            if (search) findPeopleById(v.text.toString().trim())
            search
        }
        mBinding.etFind.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Emptying the box hides clSearch but does not leave search mode.
                if ((p0?.length ?: 0) == 0) {
                    mBinding.clSearch.isVisible = false
                }
            }

        })
    }

    private fun shareSelf() {
        // The invite text is built from the user's own uniqueCode, which may be null.
        val inviteTxt = String.format(context.getString(R.string.search_auto_find),UserHelper.uniqueCode)
        ShareHelper.shareText(context, inviteTxt)
    }

    inner class FriendAdapter : BaseQuickAdapter<FriendBean, BaseViewHolder>(R.layout.item_friend) {
        /**
         * Each bind sets every view the branches use, because recycled holders keep the state of
         * the row they showed before.
         */
        override fun convert(holder: BaseViewHolder, item: FriendBean) {
            val binding = ItemFriendBinding.bind(holder.itemView)
            binding.apply {
                tvName.text = item.userName
                tvId.text = item.uniqueCode
                // Only http URLs are loaded with Glide. Other values fall back to a round
                // placeholder with the name's first character.
                if (item.headPic != null && item.headPic!!.isHttpUrl()){
                    tvFirstWord.isVisible = false
                    Glide.with(ivPhoto)
                        .load(item.headPic)
                        .apply(
                            RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(
                                    ConvertUtils.dp2px(
                                        54f
                                    )
                                )
                            )
                        )
                        .into(ivPhoto)
                }else{
                    ivPhoto.setImageResource(R.drawable.shape_round_33ffffff_60dp)
                    ivPhoto.setBackgroundResource(R.drawable.shape_round_33ffffff_65dp)
                    tvFirstWord.isVisible = true
                    item.userName?.let {
                        if (it.isNotEmpty()){
                            tvFirstWord.text = it[0].toString()
                        }
                    }

                }
                // Inside this block, get refers to allList, so positions must match the list last
                // passed to setList.
                allList?.apply {
                    when (item.addStatus) {
                        FRIEND -> {
                            // The friends header appears only on the first row. For example, 3
                            // friends and maxCount 8 show "(3/8)".
                            if (holder.adapterPosition == 0) {
                                tvNote.isVisible = true
                                tvNote.text =
                                    String.format(
                                        tvNote.context.getString(R.string.your_friends),
                                        " (${friendList?.size ?: 0}/$maxCount)"
                                    )
                            } else {
                                tvNote.isVisible = false
                            }
                            ivBg.setImageResource(R.mipmap.hy_tx_sel_rim)
                            ivAccept.isVisible = false
                            ivClose.isVisible = true
                            ivEnter.isVisible = false
                            ivRefresh.isVisible = false
                        }

                        TO_OTHER_CONFIRM -> {
                            // A header appears where the group starts. The first sent request
                            // follows the add-friend row, so its status differs from the row above
                            // and the header shows.
                            if (holder.adapterPosition - 1 >= 0 && get(holder.adapterPosition - 1).addStatus != item.addStatus) {
                                tvNote.isVisible = true
                                tvNote.text = tvNote.context.getString(R.string.sent_requests)
                            } else {
                                tvNote.isVisible = false
                            }
                            ivAccept.isVisible = false
                            ivClose.isVisible = true
                            ivEnter.isVisible = false
                            ivRefresh.isVisible = true
                            ivBg.setImageResource(R.drawable.shape_round_stroke_33ffffff_54dp)

                        }

                        TO_SELF_CONFIRM -> {
                            // The same group-start rule marks the first received request, whose
                            // row above is either the last sent request or the add-friend row.
                            if (holder.adapterPosition - 1 >= 0 && get(holder.adapterPosition - 1).addStatus != item.addStatus) {
                                tvNote.isVisible = true
                                tvNote.text = tvNote.context.getString(R.string.receive_requests)
                            } else {
                                tvNote.isVisible = false
                            }
                            ivAccept.isVisible = true
                            ivClose.isVisible = true
                            ivEnter.isVisible = false
                            ivRefresh.isVisible = false
                            ivBg.setImageResource(R.drawable.shape_round_stroke_33ffffff_54dp)
                        }

                        ADD_FRIEND -> {
                            // The add-friend row sits at position 0 only when there are no
                            // friends. In that case it carries the friends header with a count of
                            // 0.
                            if (holder.adapterPosition == 0) {
                                tvNote.isVisible = true
                                tvNote.text =
                                    String.format(
                                        tvNote.context.getString(R.string.your_friends),
                                        " (${friendList?.size ?: 0}/$maxCount)"
                                    )
                            } else {
                                tvNote.isVisible = false
                            }
                            ivAccept.isVisible = false
                            ivClose.isVisible = false
                            ivEnter.isVisible = true
                            ivRefresh.isVisible = false
                            // Sets a new 54dp square LayoutParams on the photo view for this row.
                            ivPhoto.setLayoutParams(
                                ConstraintLayout.LayoutParams(
                                    ConvertUtils.dp2px(54f),
                                    ConvertUtils.dp2px(54f)
                                )
                            )
                            ivPhoto.setImageResource(R.mipmap.add_tx)
                            // Clears any initial left in tvFirstWord by a recycled holder.
                            tvFirstWord.text = ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds a user taken from a lookup. It is not read anywhere in this class.
     */
    var currentSearchUser: User? = null
    override fun getBindingRoot(): View {
        // mBinding is assigned only here. Any access to it before this runs throws
        // UninitializedPropertyAccessException.
        mBinding = PopFriendBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        return mBinding.root
    }

    override fun onCreate() {
        super.onCreate()
        // The load starts before the autoIn branch below, so findPeopleById has a loadJob to wait
        // on.
        buildData()

        UserHelper.user?.apply {
            mBinding.tvId.text = String.format(context.getString(R.string.id),uniqueCode)
            mBinding.tvName.text = UserHelper.user?.userName?:""
            mBinding.tvIdSearchShow.text = String.format(context.getString(R.string.id), uniqueCode)
            // With no headPic the plain placeholder shows. With one, ivBg loads the picture and
            // ivBgG draws a rim around it.
            if (headPic == null) {
                mBinding.ivPhoto.isVisible = true
                mBinding.ivBg.isVisible = false
                mBinding.ivBgG.isVisible = false
            } else {
                mBinding.ivPhoto.isVisible = false
                mBinding.ivBg.isVisible = true
                mBinding.ivBgG.isVisible = true
                mBinding.ivBgG.setImageResource(R.mipmap.hy_tx_sel_rim)
                Glide.with(mBinding.ivBg)
                    .load(
                        headPic
                    )
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(
                                ConvertUtils.dp2px(
                                    54f
                                )
                            )
                        )
                    )
                    .into(mBinding.ivBg)
            }
        }
        mBinding.ivCopySelf.setThrottledClick(block = CopySearchIdClick(this))
        mBinding.tvName.setThrottledClick(block = RenameClickListener(this))

        mBinding.rl.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            // At this point allList may still be empty. The rows fill in once reBuildListToShow
            // passes a new list to the adapter.
            mAdapter.setList(allList)
        }
        // The search listeners are attached before the autoIn branch calls setText, so the text
        // watcher sees that change.
        setSearchEvent()
        setAdapterClickEvent()
        mBinding.ivInput.setThrottledClick { shareSelf() }
        // The lookup for unID is started directly instead of waiting for the user to press search.
        if (autoIn){
            //跳转过来的
            StatHelper.logEvent("share.addfriends.IM")
            showSearchView()
            mBinding.etFind.setText(unID)
            findPeopleById(unID)
        }
    }

    /**
     * Hides the list and the name and ID line, and shows the cancel button and the search-mode ID
     * line.
     */
    private fun showSearchView() {
        mBinding.tvCancel.isVisible = true
        mBinding.rl.isVisible = false
        mBinding.tvName.isVisible = false
        mBinding.tvId.isVisible = false
        mBinding.tvIdSearchShow.isVisible = true
        mBinding.ivInput.isVisible = false
    }

    /**
     * Reverses showSearchView exactly. It is public so code outside the focus listener can return
     * to the list.
     */
    fun showListView() {
        mBinding.tvCancel.isVisible = false
        mBinding.rl.isVisible = true
        mBinding.tvName.isVisible = true
        mBinding.tvId.isVisible = true
        mBinding.ivInput.isVisible = true
        mBinding.tvIdSearchShow.isVisible = false
    }


}
