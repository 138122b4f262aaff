package androidx.databinding;

/**
 * The app's merged mapper: the app module's mapper and, through collectDependencies, the mappers
 * of the libraries it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prilania.neweditdraw1889.DataBinderMapperImpl());
  }
}
