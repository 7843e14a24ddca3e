/*
 * Lists people in an organisation, each as a row with a photo and a name. The constructor stores
 * the context and list in inherited fields. onCreateViewHolder inflates an org row,
 * onBindViewHolder sets the image and name for one index, and getItemCount returns the list size.
 */
package com.milevex.ui.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milevex.R;
import com.milevex.data.models.Dummy_Data_Models.OrgHierarchy;

import java.util.ArrayList;

import teldavio.khakhrani.miscellaneous.base.RecyclerBaseAdapter;

public class OrgHierarchyAdapter extends RecyclerBaseAdapter<OrgHierarchy, OrgHierarchyAdapter.ViewHolder> {
    public OrgHierarchyAdapter(Context context, ArrayList<OrgHierarchy> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root)
        protected View root;

        @BindView(R.id.imvOrgPersonImage)
        protected ImageView imvPerson;
        @BindView(R.id.orgPersonName)
        protected Button orgPersonName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    @Override
    public OrgHierarchyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.org_item, parent, false);
        return new OrgHierarchyAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OrgHierarchyAdapter.ViewHolder holder, int position) {
        OrgHierarchy orgHierarchy = mDataList.get(position);
        // getPersonImg returns a resource id that is loaded straight into the image view.
        holder.imvPerson.setImageResource(orgHierarchy.getPersonImg());
        // The person's name is shown as the text of a Button, not a TextView.
        holder.orgPersonName.setText(orgHierarchy.getPersonName());

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
