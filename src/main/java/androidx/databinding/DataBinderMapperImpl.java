package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil loads: every module's mapper, each of which adds its
 * own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelvilin.android.phoneapp.DataBinderMapperImpl());
    addMapper(new com.pelvilin.appandroid.login.DataBinderMapperImpl());
    addMapper(new com.pelvilin.module_im.DataBinderMapperImpl());
    addMapper(new com.pelvilin.module_personcenter.DataBinderMapperImpl());
  }
}
