package app.shared.binding;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of the shared module, which has no binding layouts.
 */
public class SharedDataBinderMapper extends DataBinderMapper {
}
