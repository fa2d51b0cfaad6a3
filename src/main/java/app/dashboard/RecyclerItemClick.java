package app.dashboard;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a button click to the adapter's onItemClick with the clicked item's type. Nothing
 * happens when no callback is set.
 */
public final class RecyclerItemClick implements android.view.View.OnClickListener {
    public final DashboardButtonAdapter adapter;
    public final DashboardButtonAdapter.ButtonViewHolder holder;

    @Override
    public final void onClick(android.view.View view) {
        Function1 onItemClick = adapter.onItemClick;
        // The position is read at click time, not bind time, so it reflects items moved since
        // binding; a holder being removed has none, and its click is dropped.
        int position = holder.getAbsoluteAdapterPosition();
        if (onItemClick != null && position != RecyclerView.NO_POSITION) {
            onItemClick.invoke(adapter.items.get(position).getType());
        }
    }

    public RecyclerItemClick(DashboardButtonAdapter adapter, DashboardButtonAdapter.ButtonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
