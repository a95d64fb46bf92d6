/*
 * Backs a RecyclerView with one flat list that mixes header items and app entries. Each item's
 * type is its view type, and that type picks the layout inflated for it. Collapsing a header cuts
 * the run of CHILD items right after it out of the list and parks them on the header. Expanding
 * splices them back in at the same place. Each change is reported as a single range notification,
 * and the list passed to the constructor is mutated in place, so the caller's list changes with
 * every header tap.
 */
package com.lordelor.quotes.buddha;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable list of the other apps: a header shows or hides its entries, an entry opens its
 * store page.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ListHolder> {
    public static final int HEADER = 0;
    public static final int CHILD = 1;
    private List<Item> data;

    public AppListAdapter(List<Item> data) {
        this.data = data;
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Any type other than HEADER gets the entry layout. attachToRoot is false because
        // RecyclerView attaches the row itself.
        int layout = (type == HEADER) ? R.layout.applistheader : R.layout.applistitem;
        return new ListHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        // The item is captured rather than the position, because rows shift as headers expand and
        // collapse.
        final Item item = data.get(position);
        holder.text.setText(item.text);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry tap only opens the store page for its package and leaves the list
                // unchanged.
                if(item.type == CHILD) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + item.packageName));
                    v.getContext().startActivity(intent);
                    return;
                }
                // The index is looked up again at click time because earlier headers may have
                // moved this row since it was bound. Item does not override equals, so indexOf
                // matches this exact object.
                int pos = data.indexOf(item);
                // A null hidden list means the header is expanded. A non-null one, even an empty
                // one, means it is collapsed.
                if(item.invisibleChildren == null) {
                    // Shown: the entries under the header move back into its hidden list.
                    item.invisibleChildren = new ArrayList<>();
                    // Removing at pos + 1 each time pulls the following entries up one by one, and
                    // the loop stops at the next header or the list's end. Example: headers at 0
                    // and 4 with entries at 1 to 3 take three removals, which leave the second
                    // header at 1 and the hidden list holding the three entries in their original
                    // order.
                    while(data.size() > pos + 1 && data.get(pos + 1).type == CHILD)
                        item.invisibleChildren.add(data.remove(pos + 1));
                    // A header with no entries gets an empty list and a zero-length range, yet it
                    // still counts as collapsed from then on.
                    notifyItemRangeRemoved(pos + 1, item.invisibleChildren.size());
                } else {
                    // The entries go back at the same spot in their original order. Clearing the
                    // list to null afterwards marks the header expanded, so the next tap collapses
                    // it again.
                    data.addAll(pos + 1, item.invisibleChildren);
                    notifyItemRangeInserted(pos + 1, item.invisibleChildren.size());
                    item.invisibleChildren = null;
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The cast assumes the root of each inflated row is itself a TextView.
     */
    static class ListHolder extends RecyclerView.ViewHolder {
        TextView text;

        ListHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView;
        }
    }

    /**
     * A HEADER item keeps its entries in invisibleChildren while they are hidden; a CHILD
     * item carries the package name of its app.
     */
    public static class Item {
        public int type;
        public String text;
        public String packageName;
        public List<Item> invisibleChildren;

        public Item(int type, String text) {
            this.type = type;
            this.text = text;
        }

        public Item(int type, String text, String packageName) {
            this(type, text);
            this.packageName = packageName;
        }
    }
}
