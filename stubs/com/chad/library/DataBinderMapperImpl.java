package com.chad.library;

/** Replacement of the mapper generated for BaseRecyclerViewAdapterHelper: like the base adapters' one, it holds no layouts. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
