package app.library.databinding;

import androidx.databinding.DataBinderMapper;

/**
 * Mapper of the library module, which has no binding layouts.
 */
public class LibraryDataBinderMapper extends DataBinderMapper {
}
