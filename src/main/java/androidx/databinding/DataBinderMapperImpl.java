package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil loads by this name: the app's layouts and those of the libraries they
 * depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.allarel.petsimulator.DataBinderMapperImpl());
    }
}
