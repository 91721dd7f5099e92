package com.talrelix.app.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the adapters whose holders extend CustomRecycleViewHolder.
 */
public abstract class CustomRecyclerViewAdapter extends RecyclerView.Adapter<CustomRecycleViewHolder> {
}
