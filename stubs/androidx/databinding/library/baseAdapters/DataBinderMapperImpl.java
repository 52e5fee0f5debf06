/*
 * Stand-in for the data-binding runtime's own mapper (androidx.databinding:databinding-runtime),
 * which no registry here serves: it has no layouts.
 */
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
}
