/*
 * Hands out one shared factory per Application and builds each requested view model by reflection,
 * passing the application and the repository.
 */
package com.allarel.petsimulator.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.allarel.petsimulator.data.DataRepository;

/**
 * Creates the screens' view models, each with the application and the app's single DataRepository.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private static volatile AppViewModelFactory INSTANCE;

    private final Application application;
    private final DataRepository repository;

    public static AppViewModelFactory getInstance(Application application) {
        // Double-checked locking on a volatile field. A different Application instance replaces
        // the factory, and the new factory asks Injection for the repository again.
        if (INSTANCE == null || INSTANCE.application != application) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null || INSTANCE.application != application) {
                    INSTANCE = new AppViewModelFactory(application, Injection.provideDataRepository());
                }
            }
        }
        return INSTANCE;
    }

    private AppViewModelFactory(Application application, DataRepository repository) {
        this.application = application;
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // getConstructor finds only a public constructor with exactly these two parameter
            // types.
            return modelClass.getConstructor(Application.class, DataRepository.class).newInstance(application, repository);
        } catch (ReflectiveOperationException e) {
            // A missing constructor, or one that throws, ends up here as an
            // IllegalArgumentException that names the class.
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName(), e);
        }
    }
}
