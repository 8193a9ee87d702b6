package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates. It hands every layout lookup to the app
 * module's mapper, which in turn adds the library adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.solvebex.montbellofficialapp.DataBinderMapperImpl());
  }
}
