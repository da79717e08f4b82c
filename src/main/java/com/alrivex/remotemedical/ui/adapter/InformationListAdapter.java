/*
 * Mixed list of information items in which each item picks its own row provider through a
 * view-type number. The constructor finishes set-up so the three providers are registered before
 * any row is bound. An item's type must match a registered provider.
 */
package com.alrivex.remotemedical.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.alrivex.remotemedical.entity.InformationListData;
import com.alrivex.remotemedical.ui.adapter.provider.InformationSingleImageProvider;
import com.alrivex.remotemedical.ui.adapter.provider.InformationTextItemProvider;
import com.alrivex.remotemedical.ui.adapter.provider.InformationThreeImageProvider;

import java.util.List;

public class InformationListAdapter extends MultipleItemRvAdapter<InformationListData, BaseViewHolder> {

    /**
     * The codes used are 0, 1 and 3; an item's getViewType must return one of the registered
     * providers' view types.
     */
    public static final int SINGLE_TEXT = 0;
    public static final int SINGLE_IMG = 1;
    public static final int THREE_IMG = 3;

    public InformationListAdapter(@Nullable List<InformationListData> data) {
        super(data);
        // 结束初始化后调用
        finishInitialize();
    }


    /**
     * The type comes from the data object itself, so whoever builds the list decides each row's
     * look.
     */
    @Override
    protected int getViewType(InformationListData data) {
        return data.getViewType();
    }

    /**
     * finishInitialize invokes this method, and each provider added here handles one view type.
     */
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new InformationTextItemProvider());
        mProviderDelegate.registerProvider(new InformationSingleImageProvider());
        mProviderDelegate.registerProvider(new InformationThreeImageProvider());
    }
}
