package app.result.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/** listens for selections on the item, marks only the clicked item as selected and sends its values to the adapter's listener */
public final class SelectableItemClickListener implements View.OnClickListener {

    public final RelatedTitleAdapter.RelatedTitleViewHolder holder;
    public final RelatedTitleAdapter adapter;

    public SelectableItemClickListener(RelatedTitleAdapter adapter, RelatedTitleAdapter.RelatedTitleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // A holder being removed has no position (NO_POSITION, -1), and its click is dropped.
        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
        int size = adapter.items.size();
        // Exactly one item ends selected: the clicked one. Every other item's flag is cleared.
        for (int i = 0; i < size; i++) {
             adapter.items.get(i).setSelected(i == holder.getAbsoluteAdapterPosition());
        }
        Function2 listener = adapter.listener;
        if (listener != null) {
            // The holder is still bound here, so its position indexes items.
            listener.invoke(adapter.items.get(holder.getAbsoluteAdapterPosition()).getSource(), adapter.items.get(holder.getAbsoluteAdapterPosition()).getTarget());
        }
        // The old position is notified before selectedPosition is overwritten. Example: selected
        // 2, click 5, so items 2 and 5 rebind and 5 is stored.
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.notifyItemChanged(holder.getAbsoluteAdapterPosition());
        adapter.selectedPosition = holder.getAbsoluteAdapterPosition();
    }

}
