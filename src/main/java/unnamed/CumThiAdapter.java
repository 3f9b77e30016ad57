/*
 * Binds one row per cluster, with its id and name. Each row gets one click handler when its holder
 * is created. The handler reads the row's current position at tap time and passes the whole list
 * with that index to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravero.tracuu.R;
import com.bravero.tracuu.adapter.holder.CumThiHolder;

import java.util.List;

/**
 * Lists clusters, a row each with id and name; a tap on a row hands the list and its position on.
 */
public class CumThiAdapter extends RecyclerView.Adapter<CumThiHolder> {
    public interface OnClickItemListener {
        void onClickItem(List<CumThi> items, int position);
    }

    private final Context context;
    /**
     * The list is held by reference, so getItemCount and binding always read its current contents.
     */
    private final List<CumThi> items;
    private OnClickItemListener onClickItemListener;

    public CumThiAdapter(Context context, List<CumThi> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    public CumThiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CumThiHolder holder = new CumThiHolder(LayoutInflater.from(context).inflate(R.layout.item_cumthi, parent, false));
        // Holders are reused for other rows, so the position is read at click time rather than
        // captured. NO_POSITION, which comes up while the row is being removed or the data has
        // changed before layout, skips the click.
        holder.itemView.setOnClickListener(v -> {
            if (onClickItemListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The listener is given the list and an index, not the item, and looks the cluster
                // up itself.
                onClickItemListener.onClickItem(items, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(CumThiHolder holder, int position) {
        // The id and name are set on every bind, because a recycled holder still shows the
        // previous row's text.
        holder.getTvId().setText(items.get(position).getId());
        holder.getTvName().setText(items.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
