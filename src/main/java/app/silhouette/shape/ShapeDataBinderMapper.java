package app.silhouette.shape;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of the shape module, which has no binding layouts.
 */
public class ShapeDataBinderMapper extends DataBinderMapper {
}
