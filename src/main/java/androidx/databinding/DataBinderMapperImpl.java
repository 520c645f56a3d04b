package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name (the Android Gradle plugin generates it in a
 * Gradle build): it hands every lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evvalia.jiodataplans.DataBinderMapperImpl());
    }
}
