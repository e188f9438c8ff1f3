/*
 * Loads the start page through the injected repository's Retrofit call and returns the parsed body
 * or throws. A failed response or an empty body becomes ApiErrorException, and an IOException from
 * the network is rethrown unchecked, so callers never receive null.
 */
package de.cyvevia.framework.logic;

import de.renvivex.mvplib.annotations.MVPInject;
import de.cyvevia.framework.exceptions.ApiErrorException;
import de.cyvevia.framework.models.start.IAPIStart;
import de.cyvevia.framework.networking.IApiStartRepository;
import de.cyvevia.framework.networking.model.start.APIStart;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public class StartLogic implements IStartLogic {

    @MVPInject
    private IApiStartRepository mApiStartRepository;

    //region IStartLogic Members
    @NotNull
    @Override
    public IAPIStart getStartPage() {
        // The repository is filled by @MVPInject and is used without a null check, so injection
        // must happen before this is called.
        final Call<APIStart> call = mApiStartRepository.getStartPage();
        try {
            // execute blocks the calling thread until the request finishes or fails.
            final Response<APIStart> response = call.execute();
            if (response == null || !response.isSuccessful()) {
                throw new ApiErrorException(response);
            }
            final APIStart result = response.body();
            if (result == null) {
                throw new ApiErrorException(response);
            }
            return result;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    //endregion
}
