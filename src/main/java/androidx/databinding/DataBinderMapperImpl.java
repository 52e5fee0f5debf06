package androidx.databinding;

/**
 * The root mapper DataBindingUtil starts from. It holds the app module's mapper (otoapp),
 * which reaches every other through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.tornero.altezo.official.otoapp.DataBinderMapperImpl());
    }
}
