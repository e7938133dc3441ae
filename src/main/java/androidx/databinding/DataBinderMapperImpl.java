/*
 * The mappers are named as strings, so this file compiles even when a named module's class is
 * absent from the build.
 */
package androidx.databinding;

/**
 * The app's merged mapper that DataBindingUtil asks: the hy module's mapper, whose dependencies bring in
 * libbase's and the base adapters'. libbase's is also named here so its dialogs bind while hy's mapper is
 * still out of the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.callenix.app.hy.DataBinderMapperImpl");
        addMapper("com.callenix.app.libbase.DataBinderMapperImpl");
    }
}
