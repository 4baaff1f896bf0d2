package androidx.databinding;

/**
 * The mapper DataBindingUtil creates, as every data-binding build generates it: it merges the
 * app's mapper and the mappers of the biz modules that hold data-binding layouts (mine), so their
 * layouts resolve even where the app's mapper does not list that module among its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalvedor.soft.android.presentation.DataBinderMapperImpl());
    addMapper(new com.dalvedor.module.biz.mine.DataBinderMapperImpl());
  }
}
