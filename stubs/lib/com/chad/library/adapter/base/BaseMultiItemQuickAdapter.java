// Stand-in for BRVAH's BaseMultiItemQuickAdapter: one layout per MultiItemEntity type (stubs/).
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        int layout = layouts.get(viewType, 0);
        // This throws at once, whereas the library returns a placeholder layout id and fails only
        // when it tries to inflate it.
        if (layout == 0) {
            throw new IllegalArgumentException("no layout added for item type " + viewType);
        }
        return layout;
    }
}
