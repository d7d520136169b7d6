/*
 * Stand-in for the auto image slider library's adapter (see SliderView): the slider asks it for
 * one page at a time.
 */
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    SliderView slider;

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public abstract int getCount();

    View page(ViewGroup parent, int position) {
        VH holder = onCreateViewHolder(parent);
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    public void notifyDataSetChanged() {
        if (slider != null) {
            slider.showPage();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
