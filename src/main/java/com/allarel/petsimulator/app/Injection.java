/*
 * Wires the repository: the HTTP source wraps a Retrofit service made from the main client, and
 * the local source takes the config and record DAOs.
 */
package com.allarel.petsimulator.app;

import com.allarel.petsimulator.data.DataRepository;
import com.allarel.petsimulator.data.HttpDataSourceImpl;
import com.allarel.petsimulator.data.LocalDataSourceImpl;
import com.allarel.petsimulator.http.HttpApiService;
import com.allarel.petsimulator.http.RetrofitClient;
import com.allarel.petsimulator.room.config.ConfigDb;
import com.allarel.petsimulator.room.record.RecordDb;

/**
 * Builds the app's single DataRepository from the Retrofit service and the two Room databases.
 */
public class Injection {

    public static DataRepository provideDataRepository() {
        // Retrofit creates a new service proxy on each call.
        HttpApiService apiService = RetrofitClient.getInstance().create(HttpApiService.class);
        return DataRepository.getInstance(HttpDataSourceImpl.getInstance(apiService),
                LocalDataSourceImpl.getInstance(ConfigDb.getInstance().configDao(), RecordDb.getInstance().recordDao()));
    }
}
