/*
 * Holds the name, amount and currency text views of one pay slip item row, finding them by id once
 * when the holder is built so the row can be reused.
 */
package com.milevex.ui.payslip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.R;

public class PaySlipItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvElementName)
    protected TextView tvElementName;

    @BindView(R.id.tvAmount)
    protected TextView tvAmount;

    @BindView(R.id.tvCurrency)
    protected TextView tvCurrency;

    public PaySlipItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
