/*
 * Shows a paged list of withdrawal records along with monthly and total amounts read from
 * UserManager, under a pull-to-refresh layout. onCreate fills in the totals, then setupViews wires
 * the refresh and load-more gestures to loadData and requests the first page. loadData owns the
 * page counter and the shared rewardItems list: a refresh resets to page 1 and replaces the list,
 * while a load-more advances the page and appends. Each response ends the matching refresh or
 * load-more animation and picks the success or empty view through switchState.
 */
package com.elvolio.xianying.user

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import api.WithdrawLogApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvolio.xianying.bean.RewardItem
import com.elvolio.xianying.databinding.ActivityWithdrawLogBinding
import com.elvolio.xianying.user.adapter.WithdrawLogAdapter
import dialog.FollowQrcodeDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import account.UserManager
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import util.StatusBarUtil

@Route(path = "/elvolio/withdraw/Record")
class WithdrawLogActivity : AppCompatActivity() {

    var binding: ActivityWithdrawLogBinding? = null
    private var adapter: WithdrawLogAdapter? = null
    /**
     * Holds every page loaded since the last refresh; the adapter is built on this list and is
     * given it again after each append.
     */
    private val rewardItems = mutableListOf<RewardItem>()
    /**
     * 1-based page number sent to WithdrawLogApi; it changes only in loadData.
     */
    private var page = 1
    private var pageSize = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBar(this, true)
        binding = ActivityWithdrawLogBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // "0.0" is shown both when no withdrawal record is stored and when the amount field is
        // null.
        binding?.textMonthRmb?.text = UserManager.getWithdrawal()?.month_rmb ?: "0.0"
        binding?.textTotalRmb?.text = UserManager.getWithdrawal()?.total_rmb ?: "0.0"
        binding?.viewFollow?.setOnClickListener {
            FollowQrcodeDialog(this).show()
        }
        setupViews()
    }

    fun setupViews() {
        binding?.refreshLayout?.setEnableLoadMore(true)
        binding?.refreshLayout?.setRefreshHeader(ClassicsHeader(this))
        binding?.refreshLayout?.setRefreshFooter(ClassicsFooter(this))
        binding?.refreshLayout?.setOnLoadMoreListener { onLoadMore(it) }
        binding?.refreshLayout?.setOnRefreshListener { onRefresh(it) }
        binding?.refreshLayout?.setOnMultiListener(FooterStateListener())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.itemAnimator = null
        // Prevents a second adapter from being built if setupViews runs again, so the list view
        // keeps one adapter bound to rewardItems.
        if (adapter == null) {
            adapter = WithdrawLogAdapter(rewardItems)
            binding?.recyclerView?.adapter = adapter
        }
        adapter?.setOnItemClickListener { adapter, view, position ->
        }
        // The first load goes through the same path as a pull-to-refresh.
        loadData(false)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    /**
     * Example: after the first load, page is 1; two load-more gestures request pages 2 and 3, and
     * a refresh sends page 1 again and clears the earlier items when data arrives. A null response
     * is handled the same as an empty list.
     */
    fun loadData(loadMore: Boolean) {
        if (loadMore) {
            // The page is advanced before the request, so an empty load-more reply leaves it at
            // the advanced value while the footer is flagged as having no more data.
            page++
        } else {
            page = 1
        }
        WithdrawLogApi.getRewardLog(page, pageSize) { bean ->
            if (bean?.list.isNullOrEmpty()) {
                if (!loadMore) {
                    // An empty first page must remove the rows from a previous refresh before the
                    // empty view is shown.
                    rewardItems.clear()
                    adapter?.notifyDataSetChanged()
                    switchState(VIEW_STATE_EMPTY)
                    binding?.refreshLayout?.finishRefresh()
                } else {
                    // Existing items stay, and the footer switches to its no-more-data state so
                    // further load-more gestures stop loading.
                    binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            } else {
                if (!loadMore) {
                    // Clearing only on refresh keeps earlier pages when appending.
                    rewardItems.clear()
                }
                rewardItems.addAll(bean!!.list)
                adapter?.setList(rewardItems)
                switchState(VIEW_STATE_SUCCESS)
                if (!loadMore) {
                    binding?.refreshLayout?.finishRefresh()
                } else {
                    binding?.refreshLayout?.finishLoadMore()
                }
            }
        }
    }

    /**
     * Only the two state constants change anything; any other value leaves the views as they are.
     */
    private fun switchState(viewState: Int) {
        if (viewState == VIEW_STATE_SUCCESS) {
            binding?.refreshLayout?.setEnableRefresh(true)
            binding?.layoutContent?.visibility = View.VISIBLE
            binding?.layoutEmpty?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
        } else if (viewState == VIEW_STATE_EMPTY) {
            binding?.refreshLayout?.setEnableRefresh(true)
            binding?.layoutContent?.visibility = View.VISIBLE
            binding?.layoutEmpty?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.VISIBLE
        }
    }

    class FooterStateListener : SimpleMultiListener() {
        override fun onFooterMoving(footer: RefreshFooter, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, extendHeight: Int) {

        }
    }

    companion object {
        private const val VIEW_STATE_SUCCESS = 2
        private const val VIEW_STATE_EMPTY = 3

    }
}
