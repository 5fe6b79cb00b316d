/*
 * Reads the drama SDK's watch history once in onCreate and lists each entry as one line of text;
 * the back arrow finishes the screen.
 */
package com.elvolio.xianying.user

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.djx.DJXSdk
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvolio.xianying.databinding.ActivityHistoryBinding

/** The dramas watched, as the drama SDK keeps them. */
@Route(path = "/elvolio/history")
class HistoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        val history = DJXSdk.service().watchHistory
        // The notice and the list are both set up; with no history the adapter just has no rows.
        binding.tvEmpty.visibility = if (history.isEmpty()) View.VISIBLE else View.GONE
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        // The adapter gets its own mutable copy, so later changes to the list the SDK returned do
        // not reach it.
        binding.rvHistory.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            android.R.layout.simple_list_item_1, history.toMutableList()
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(android.R.id.text1, item)
            }
        }
    }
}
