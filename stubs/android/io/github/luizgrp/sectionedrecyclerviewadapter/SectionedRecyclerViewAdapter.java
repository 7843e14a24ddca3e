/*
 * Stand-in for the SectionedRecyclerViewAdapter library's adapter, which no registry here serves;
 * written from the app's callers: the rows of every added section in order, each section's header
 * first. Each section gets its own two view types (header, item), so holders are never shared
 * across sections.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<StatelessSection> sections = new ArrayList<>();
    private final List<Integer> viewTypes = new ArrayList<>();
    private int nextViewType;

    public void addSection(StatelessSection section) {
        sections.add(section);
        viewTypes.add(nextViewType);
        nextViewType += 2;
    }

    public void removeAllSections() {
        sections.clear();
        viewTypes.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections)
            count += section.getSectionItemsTotal();
        return count;
    }

    /**
     * Returns {section index, item position}, the item position being -1 for the header.
     */
    private int[] locate(int position) {
        for (int i = 0; i < sections.size(); i++) {
            StatelessSection section = sections.get(i);
            int size = section.getSectionItemsTotal();
            if (position < size)
                return new int[]{i, section.hasHeader() ? position - 1 : position};
            position -= size;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return viewTypes.get(at[0]) + (at[1] == -1 ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatelessSection section = sections.get(viewTypes.indexOf(viewType & ~1));
        boolean header = (viewType & 1) == 0;
        View view = LayoutInflater.from(parent.getContext()).inflate(header
                ? section.parameters.headerResourceId : section.parameters.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == -1)
            sections.get(at[0]).onBindHeaderViewHolder(holder);
        else
            sections.get(at[0]).onBindItemViewHolder(holder, at[1]);
    }
}
