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
import footer.RefreshFooterView
import header.RefreshHeaderView
import listener.RefreshStateAdapter
import manager.UserManager
import refresh.FooterHandle
import refresh.RefreshHandle
import util.StatusBarUtil

@Route(path = "/elvolio/withdraw/Record")
class WithdrawLogActivity : AppCompatActivity() {

    var binding: ActivityWithdrawLogBinding? = null
    private var adapter: WithdrawLogAdapter? = null
    private val rewardItems = mutableListOf<RewardItem>()
    private var page = 1
    private var pageSize = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBar(this, true)
        binding = ActivityWithdrawLogBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Falls back to "0.0" when there is no withdrawal record or the field is null.
        binding?.textMonthRmb?.text = UserManager.getWithdrawal()?.month_rmb ?: "0.0"
        binding?.textTotalRmb?.text = UserManager.getWithdrawal()?.total_rmb ?: "0.0"
        binding?.viewFollow?.setOnClickListener {
            FollowQrcodeDialog(this).show()
        }
        setupViews()
    }

    fun setupViews() {
        binding?.refreshLayout?.B(true)
        binding?.refreshLayout?.G(RefreshHeaderView(this))
        binding?.refreshLayout?.I(RefreshFooterView(this))
        binding?.refreshLayout?.D { onLoadMore(it) }
        binding?.refreshLayout?.F { onRefresh(it) }
        binding?.refreshLayout?.E(FooterStateListener())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // With no item animator, replacing the rows runs no item animations.
        binding?.recyclerView?.itemAnimator = null
        // The adapter is built once over rewardItems. Later loads change that list and hand it
        // back to the adapter.
        if (adapter == null) {
            adapter = WithdrawLogAdapter(rewardItems)
            binding?.recyclerView?.adapter = adapter
        }
        adapter?.P { adapter, view, position ->
        }
        loadData(false)
    }

    private fun onRefresh(refreshLayout: RefreshHandle) {
        loadData(false)
    }

    private fun onLoadMore(refreshLayout: RefreshHandle) {
        loadData(true)
    }

    /**
     * Pages are 1-based. A refresh resets to page 1 and a load-more asks for the next page, so
     * after a refresh and two load-mores the request is page 3 with 20 rows.
     */
    fun loadData(loadMore: Boolean) {
        if (loadMore) {
            page++
        } else {
            page = 1
        }
        WithdrawLogApi.getRewardLog(page, pageSize) { bean ->
            if (bean?.list.isNullOrEmpty()) {
                // An empty first page clears the list and shows the empty state. An empty
                // load-more keeps the rows already shown.
                if (!loadMore) {
                    rewardItems.clear()
                    switchState(VIEW_STATE_EMPTY)
                    binding?.refreshLayout?.o()
                } else {
                    binding?.refreshLayout?.n()
                }
            } else {
                if (!loadMore) {
                    // Clearing only on refresh lets load-more append. Page 2's 20 rows follow page
                    // 1's 20, giving 40.
                    rewardItems.clear()
                }
                // Reaching this branch means isNullOrEmpty was false, so both bean and its list
                // are non-null here.
                rewardItems.addAll(bean!!.list)
                adapter?.N(rewardItems)
                switchState(VIEW_STATE_SUCCESS)
                if (!loadMore) {
                    binding?.refreshLayout?.o()
                } else {
                    binding?.refreshLayout?.j()
                }
            }
        }
    }

    /**
     * Only the two known states change visibility. Any other value leaves the views as they are.
     * The empty state keeps the list visible under the empty layout.
     */
    private fun switchState(viewState: Int) {
        if (viewState == VIEW_STATE_SUCCESS) {
            binding?.refreshLayout?.z(true)
            binding?.layoutContent?.visibility = View.VISIBLE
            binding?.layoutEmpty?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
        } else if (viewState == VIEW_STATE_EMPTY) {
            binding?.refreshLayout?.z(true)
            binding?.layoutContent?.visibility = View.VISIBLE
            binding?.layoutEmpty?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.VISIBLE
        }
    }

    class FooterStateListener : RefreshStateAdapter() {
        override fun onFooterMoving(footer: FooterHandle, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, extendHeight: Int) {

        }
    }

    companion object {
        private const val VIEW_STATE_SUCCESS = 2
        private const val VIEW_STATE_EMPTY = 3

    }
}
