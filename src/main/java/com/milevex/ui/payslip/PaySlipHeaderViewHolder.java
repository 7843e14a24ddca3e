/*
 * Holds the title text view of a pay slip section header row, looked up from the row view when the
 * holder is created.
 */
package com.milevex.ui.payslip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.R;

public class PaySlipHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvTitle)
    protected TextView tvTitle;

    PaySlipHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
