package app.services.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/** listens for item click on carousel and passes the item's position to the adapter's click listener */
public final class CarouselItemClickListener implements View.OnClickListener {

    public final CarouselAdapter.CarouselViewHolder holder;
    public final CarouselAdapter adapter;

    public CarouselItemClickListener(CarouselAdapter adapter, CarouselAdapter.CarouselViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        Function1 itemClickListener = adapter.itemClickListener;
        // The listener is optional. The position passed is the holder's absolute adapter position;
        // a holder no longer bound has -1 (NO_POSITION), and its click is dropped.
        if (itemClickListener != null && holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
            itemClickListener.invoke(holder.getAbsoluteAdapterPosition());
        }
    }

}
