package androidx.databinding;

/**
 * The mapper DataBindingUtil creates, as every data-binding build generates it: it merges the
 * app's mapper, which brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalvedor.soft.android.presentation.DataBinderMapperImpl());
  }
}
