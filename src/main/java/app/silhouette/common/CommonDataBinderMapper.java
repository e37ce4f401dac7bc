package app.silhouette.common;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of the common module, which has no binding layouts.
 */
public class CommonDataBinderMapper extends DataBinderMapper {
}
