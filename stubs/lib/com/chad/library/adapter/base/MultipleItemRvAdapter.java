// Stand-in for BaseRecyclerViewAdapterHelper 2.x MultipleItemRvAdapter: rows of several kinds, each laid out, bound and clicked by its provider.
package com.chad.library.adapter.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * Subclasses register their providers in registerItemProvider, which finishInitialize calls; the
 * provider whose viewType() equals getViewType(item) lays out, binds and handles that row.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    /** Call at the end of the subclass constructor. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    @SuppressWarnings("unchecked")
    private BaseItemProvider<T, V> provider(int viewType) {
        return (BaseItemProvider<T, V>) mProviderDelegate.getProvider(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(getData().get(position));
    }

    @Override
    protected int layoutFor(int viewType) {
        return provider(viewType).layout();
    }

    @NonNull
    @Override
    public V onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final V holder = super.onCreateViewHolder(parent, viewType);
        provider(viewType).mContext = parent.getContext();
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                return position != RecyclerView.NO_POSITION
                        && provider(holder.getItemViewType()).onLongClick(holder, getData().get(position), position);
            }
        });
        return holder;
    }

    @Override
    protected void convert(V helper, T item) {
        provider(helper.getItemViewType()).convert(helper, item, helper.getLayoutPosition());
    }

    @Override
    protected void onRowClick(V holder, View view, int position) {
        // Both the adapter's listener and the provider's onClick get each click here, whereas
        // BaseRecyclerViewAdapterHelper calls the provider's onClick only when no
        // OnItemClickListener is set.
        super.onRowClick(holder, view, position);
        provider(holder.getItemViewType()).onClick(holder, getData().get(position), position);
    }
}
