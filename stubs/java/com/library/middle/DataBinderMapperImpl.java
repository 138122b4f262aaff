// Stand-in for the maker's library com.library.middle (not served): its data-binding mapper, which has no layouts.
package com.library.middle;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
