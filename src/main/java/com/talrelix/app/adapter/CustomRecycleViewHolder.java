/*
 * Wraps an item view so the custom adapters can use one shared holder type.
 */
package com.talrelix.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CustomRecycleViewHolder extends RecyclerView.ViewHolder {

    public CustomRecycleViewHolder(View itemView) {
        super(itemView);
    }
}
