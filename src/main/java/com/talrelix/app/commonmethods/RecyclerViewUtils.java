/*
 * Attaches a vertical or horizontal layout manager to a RecyclerView, chosen by the identifier
 * "linear", "grid" or "staggered". For any other identifier the layoutManager argument is applied
 * unchanged, so it serves as the fallback. Reassigning the parameter never changes the caller's
 * variable.
 */
package com.talrelix.app.commonmethods;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class RecyclerViewUtils {

    public static void setLayoutManager(final Context context,
                                        String identifier,
                                        final RecyclerView recyclerView,
                                        RecyclerView.LayoutManager layoutManager,
                                        int columnsCount) {
        // A fixed size lets RecyclerView skip measuring itself again when adapter content changes,
        // which holds only if the view's size doesn't depend on its items.
        recyclerView.setHasFixedSize(true);
        // A null identifier throws NullPointerException from the string switch; columnsCount is
        // ignored for "linear".
        switch (identifier) {
            case "linear":
                layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                break;
            case "grid":
                layoutManager = new GridLayoutManager(context, columnsCount, RecyclerView.VERTICAL, false);
                break;
            case "staggered":
                layoutManager = new StaggeredGridLayoutManager(columnsCount, RecyclerView.VERTICAL);
                break;
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    public static void setHorizontalLayoutManager(final Context context, String identifier,
                                                  final RecyclerView recyclerView,
                                                  RecyclerView.LayoutManager layoutManager,
                                                  int columnsCount) {
        recyclerView.setHasFixedSize(true);
        switch (identifier) {
            case "linear":
                layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                break;
            case "grid":
                // In horizontal grids columnsCount sets the number of rows, because spans run
                // across the scroll direction.
                layoutManager = new GridLayoutManager(context, columnsCount, RecyclerView.HORIZONTAL, false);
                break;
            case "staggered":
                layoutManager = new StaggeredGridLayoutManager(columnsCount, RecyclerView.HORIZONTAL);
                break;
        }
        recyclerView.setLayoutManager(layoutManager);
    }

}
