package com.altezo.official.module.me_impl.me

import android.view.View
import androidx.databinding.DataBindingUtil
import auth.SiteAccount
import bindings.LayoutSimpleEntranceBinding
import bindings.LayoutUserInfoEntranceBinding
import bindings.LayoutWaitLoginEntranceBinding
import com.tornero.altezo.official.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import databinding.LayoutMeBottomBinding

/** The Me page's account row: a sign-in prompt while signed out, else the account's name. */
class MeAccountItem(private val account: SiteAccount?, private val onClick: (View) -> Unit) : Item() {

    override fun getLayout() = if (account == null) R.layout.j9 else R.layout.js

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if (account == null) {
            DataBindingUtil.bind<LayoutWaitLoginEntranceBinding>(viewHolder.itemView)
        } else {
            DataBindingUtil.bind<LayoutUserInfoEntranceBinding>(viewHolder.itemView)!!.name.text = account.getName()
        }
        viewHolder.itemView.setOnClickListener(onClick)
    }
}

/** A row of the Me page: its title, and what a tap opens. */
class MeEntryItem(private val title: Int, private val onClick: (View) -> Unit) : Item() {

    override fun getLayout() = R.layout.jc

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        DataBindingUtil.bind<LayoutSimpleEntranceBinding>(viewHolder.itemView)!!.title.setText(title)
        viewHolder.itemView.setOnClickListener(onClick)
    }
}

/** The bottom of the Me page: the app's version. */
class MeVersionItem(private val version: String) : Item() {

    override fun getLayout() = R.layout.e1

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<LayoutMeBottomBinding>(viewHolder.itemView)!!
        binding.version.text = binding.root.context.getString(R.string.me_version, version)
    }
}
