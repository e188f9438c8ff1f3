package de.cyvevia.framework.exceptions;

import androidx.annotation.Nullable;

import retrofit2.Response;

/**
 * Thrown when a request to the backend failed or gave no usable body.
 */
public class ApiErrorException extends RuntimeException {

    @Nullable
    private final transient Response<?> mResponse;

    public ApiErrorException(@Nullable Response<?> response) {
        super(response == null ? "No response" : "HTTP " + response.code() + " " + response.message());
        mResponse = response;
    }

    @Nullable
    public Response<?> getResponse() {
        return mResponse;
    }

    /**
     * @return the HTTP status code of the response, or -1 when there was none
     */
    public int getCode() {
        return mResponse == null ? -1 : mResponse.code();
    }
}
