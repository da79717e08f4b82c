// Stand-in for BaseRecyclerViewAdapterHelper 2.x util.ProviderDelegate: the item providers of a MultipleItemRvAdapter, keyed by view type.
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {

    private final SparseArray<BaseItemProvider<?, ?>> mItemProviders = new SparseArray<>();

    public void registerProvider(BaseItemProvider<?, ?> provider) {
        mItemProviders.put(provider.viewType(), provider);
    }

    /** The provider registered for viewType, or null. */
    public BaseItemProvider<?, ?> getProvider(int viewType) {
        return mItemProviders.get(viewType);
    }
}
