/*
 * Supplies one titled section of a sectioned RecyclerView adapter for pay slip entries, with a
 * header showing the section title and one row per entry in the given list. The adapter asks
 * getContentItemsTotal for the row count. It inflates the item and header layouts fixed in the
 * constructor and passes them to the matching view holder methods and bind methods.
 */
package com.milevex.ui.payslip;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.milevex.R;
import com.milevex.data.models.payslipdoms.PaySlipItem;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

class PaySlipSection extends StatelessSection {

    String title="";
    List<PaySlipItem> itemList;

    public PaySlipSection(String title, List<PaySlipItem> list) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_sub_payslip)
                .headerResourceId(R.layout.item_header_payslip)
                .build());

        this.title = title;
        this.itemList = list;
    }

    @Override
    public int getContentItemsTotal() {
        // The list must be non-null, because its size is read directly each time the adapter
        // counts rows.
        return itemList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new PaySlipItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getItemViewHolder only ever creates PaySlipItemViewHolder
        // instances for this section.
        PaySlipItemViewHolder itemHolder = (PaySlipItemViewHolder) holder;

        itemHolder.tvElementName.setText(itemList.get(position).elementTitle + "");
        // Amount is shown with grouping separators and two decimals in the default locale, so
        // 1234.5 becomes 1,234.50.
        itemHolder.tvAmount.setText(String.format("%,.2f",itemList.get(position).amount) + "");
        itemHolder.tvCurrency.setText(itemList.get(position).curTitle + "");
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new PaySlipHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        PaySlipHeaderViewHolder headerHolder = (PaySlipHeaderViewHolder) holder;
        headerHolder.tvTitle.setText(title);
    }

}
