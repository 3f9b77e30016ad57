/*
 * Holds the two text views of one list row, id and name, which ButterKnife looks up once when the
 * holder is created so an adapter can fill them on each bind.
 */
package com.bravero.tracuu.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravero.tracuu.R;

public class CumThiHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvId)
    public TextView tvId;
    @BindView(R.id.tvName)
    public TextView tvName;

    public CumThiHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public TextView getTvId() {
        return tvId;
    }

    public TextView getTvName() {
        return tvName;
    }
}
