// Stand-in for the MVVM base library (not served by any registry): makes a screen's binding and
// view model the way both base screens need them.
package com.svkj.basemvvm.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class Bindings {
    private Bindings() {
    }

    /** Binds the root view with the binding class that the screen names as its first type argument. */
    @SuppressWarnings("unchecked")
    static <V extends ViewDataBinding> V bind(Object screen, Class<?> base, View root) {
        Class<?> type = screen.getClass();
        while (type.getSuperclass() != base) {
            type = type.getSuperclass();
        }
        Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (V) ((Class<?>) argument).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding for " + screen.getClass().getName(), e);
        }
    }

    static <T extends androidx.lifecycle.ViewModel> T provide(ViewModelStoreOwner owner,
            android.app.Application application, Class<T> modelClass) {
        return new ViewModelProvider(owner,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(modelClass);
    }
}
