// Stand-in for the data binding runtime (androidx.databinding:databinding-adapters is not served):
// the mapper of the binding adapters library, which has no layouts of its own.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
